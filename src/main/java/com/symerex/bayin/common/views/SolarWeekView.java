/*
 * Paints calendar week cells in the same style as the month cells, as a single row whose vertical
 * centre is half the item height. A selected day gets a filled circle, a scheme day gets a white
 * ring with three coloured dots, and the day number follows its state. onPreviewHook must set
 * circleRadius before any drawing.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

import java.util.List;

public class SolarWeekView extends WeekView {

    /**
     * Fill paint for the three dots; each dot replaces its colour from the day's schemes.
     */
    private Paint schemePaint = new Paint();
    private int circleRadius;
    private int dotRadius;

    public SolarWeekView(Context context) {
        super(context);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dp2px(context, 1.2f));
        mSchemePaint.setColor(Color.WHITE);

        // 3.6dp rounded to the nearest pixel; at density 2 that is 7.2 + 0.5, which becomes 7px.
        dotRadius = dp2px(context, 3.6f);

        schemePaint.setColor(Color.RED);
        // BlurMaskFilter needs software rendering; the second setLayerType call replaces the layer
        // paint set here.
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);

        schemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        mSchemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onPreviewHook() {
        // A 90x60 cell gives 60 / 5 * 2 = 24px.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int centerX = x + mItemWidth / 2;
        // A week row has no y offset, so every circle is centred at half the item height.
        int centerY = mItemHeight / 2;
        canvas.drawCircle(centerX, centerY, circleRadius, mSchemePaint);

        // The three dots read schemes 0 to 2, so a scheme day with fewer than three schemes throws
        // IndexOutOfBoundsException.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        schemePaint.setColor(schemes.get(0).getShcemeColor());

        // Angles are in degrees with y pointing down: -10° sits just above the right side, -140°
        // upper left and 100° lower left.
        double angle = Math.PI / 180 * -10;
        int dx = (int) (centerX + circleRadius * Math.cos(angle));
        int dy = (int) (centerY + circleRadius * Math.sin(angle));
        canvas.drawCircle(dx, dy, dotRadius, schemePaint);

        schemePaint.setColor(schemes.get(1).getShcemeColor());
        double angle2 = Math.PI / 180 * -140;
        int dx2 = (int) (centerX + circleRadius * Math.cos(angle2));
        int dy2 = (int) (centerY + circleRadius * Math.sin(angle2));
        canvas.drawCircle(dx2, dy2, dotRadius, schemePaint);

        schemePaint.setColor(schemes.get(2).getShcemeColor());
        double angle3 = Math.PI / 180 * 100;
        int dx3 = (int) (centerX + circleRadius * Math.cos(angle3));
        int dy3 = (int) (centerY + circleRadius * Math.sin(angle3));
        canvas.drawCircle(dx3, dy3, dotRadius, schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float cy = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            // Plain days use mCurMonthTextPaint whichever month they fall in; only today differs.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
