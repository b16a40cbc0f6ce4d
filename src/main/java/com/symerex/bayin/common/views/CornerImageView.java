/*
 * Before the image is drawn, onDraw clips the canvas to a rounded rectangle the size of the view.
 * setRoundCorner changes the radius and asks for a redraw.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（圆角半径单位px，0为直角）
 */
public class CornerImageView extends AppCompatImageView {
    /**
     * Defaults to 0, so nothing is clipped until setRoundCorner is called with a positive value.
     */
    private int roundCorner;
    /**
     * Reused on every draw so that onDraw does not allocate. reset() clears the shape from the
     * last frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCorner > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, roundCorner, roundCorner, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
