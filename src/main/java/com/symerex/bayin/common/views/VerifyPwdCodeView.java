/*
 * Gives up the EditText's normal look: the background, cursor and long press are turned off. Each
 * frame draws six equal cells across the width, with a dot in each cell that holds a character.
 * The length filter stops input at six characters, so the text length never exceeds the cell
 * count.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位支付密码输入框：画6个格子，每输入一位在格子中画一个圆点（不显示明文）；
 * 内容由自定义数字键盘通过setText写入
 */
public class VerifyPwdCodeView extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    // 阿拉伯语等从右往左的语言：圆点从右边开始
    private boolean arCountry;

    public VerifyPwdCodeView(Context context) {
        this(context, null);
    }

    public VerifyPwdCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#D4D4D4"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        // Sets a 48 dp minimum height only when no minimum was set already, for example from XML.
        if (getMinimumHeight() == 0) setMinHeight((int) (48 * density));
    }

    public void setArCountry(boolean arCountry) {
        this.arCountry = arCountry;
        invalidate();
    }

    public String getTextToStirng() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is inset by half the stroke width so the outer border lines are not cut off
        // at the view's edges.
        float half = borderPaint.getStrokeWidth() / 2;
        // For example, a width of 600 with a 3 px stroke gives half = 1.5 and a cell width of
        // 99.5.
        float cell = (getWidth() - 2 * half) / COUNT;
        float top = half, bottom = getHeight() - half;
        int length = getTextToStirng().length();
        for (int i = 0; i < COUNT; i++) {
            rect.set(half + i * cell, top, half + (i + 1) * cell, bottom);
            canvas.drawRect(rect, borderPaint);
            // With 2 characters, left-to-right filling uses cells 0 and 1, and right-to-left
            // filling uses cells 4 and 5.
            boolean filled = arCountry ? i >= COUNT - length : i < length;
            if (filled) {
                // The dot radius is one eighth of the cell's smaller side.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, bottom - top) / 8, dotPaint);
            }
        }
    }
}
