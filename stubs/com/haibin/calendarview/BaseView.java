// Stand-in for com.haibin.calendarview (not served): draws days in a 7-column grid through the subclass's hooks; a tap selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    List<Calendar> mItems = new ArrayList<>();
    Calendar mSelected;
    CalendarView mParent;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        int[] colors = {0xFF333333, 0xFFCCCCCC, 0xFF333333, Color.WHITE, 0xFFFF5C4D};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(15 * density);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFF5A623);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF21D398);
        mItemHeight = (int) (48 * density);
    }

    /** Called before each drawing, once the item sizes are known. */
    protected void onPreviewHook() {
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (mItems.size() + 6) / 7;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(rows, 1) * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            drawDay(canvas, c, getPaddingLeft() + i % 7 * mItemWidth, i / 7 * mItemHeight, c.hasScheme(), c.sameDay(mSelected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap selects a day, and long presses are not handled. The library's view
        // also reports long clicks to a listener.
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = Math.min(6, (int) ((event.getX() - getPaddingLeft()) / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + col;
            if (col >= 0 && index >= 0 && index < mItems.size() && mParent != null) {
                mParent.onDayClick(mItems.get(index));
            }
            performClick();
        }
        return true;
    }
}
