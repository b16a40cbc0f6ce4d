/*
 * Zoomable image view drawn through an image matrix. The matrix is built from baseMatrix, which
 * fits the drawable into the view, and zoomMatrix, which holds the user's zoom and pan. Touches
 * feed a scale detector and a gesture detector. Each change goes through applyMatrix, which
 * measures the drawn image bounds and writes an edge-clamping translation back into zoomMatrix.
 * resetMatrix runs whenever the drawable or view size changes, recomputing the fit and discarding
 * any zoom. fitImage is the hook subclasses override to choose the base placement.
 */
package com.symerex.bayin.common.views.lib.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：整图居中显示，双指缩放（1 到 4 倍），双击在 1 倍与 2 倍间切换，放大后拖动，单击即 performClick。
 * 图片边缘不会被拖进视图内，比视图小的方向保持居中。
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper limit for zoomMatrix's scale, measured relative to the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Identity until the view has a size and the drawable an intrinsic width.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Its X scale is what getScale reports, so 1 means the fitted size.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Reused scratch matrix passed to setImageMatrix on every change.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Scratch buffer for Matrix.getValues, reused to avoid allocation per touch.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the step so the total scale stays between 1 and MAX_SCALE. At scale 3
                // with factor 1.5, min(1.5, 4/3) yields 1.333 and a total of 4. At scale 1 with
                // factor 0.8, the max with 1/1 keeps it at 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above fit returns to the fitted image. At exactly 1 the tap doubles the
                // scale around the touched point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports previous minus current position, so the values are
                // negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout, so a double tap never also counts as a
                // click.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // super 的构造函数也会调到这里，那时矩阵还没建好
        if (zoomMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size invalidates the fit, so any zoom is dropped as well.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the gesture detector is skipped so the fingers are not
        // read as a scroll or double tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // 放大时拖动归图片，不让外层的 ViewPager 翻页
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Consuming every event keeps the full touch sequence flowing to the detectors.
        return true;
    }

    public float getScale() {
        zoomMatrix.getValues(values);
        // Reads only MSCALE_X because zoomMatrix is only ever scaled uniformly and translated.
        return values[Matrix.MSCALE_X];
    }

    /** 原始大小的图片放进视图时的矩阵：整图居中。 */
    protected void fitImage(Matrix matrix, float drawableWidth, float drawableHeight, float viewWidth, float viewHeight) {
        matrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight), new RectF(0, 0, viewWidth, viewHeight),
                Matrix.ScaleToFit.CENTER);
    }

    private void resetMatrix() {
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // Before layout (width 0) or with a drawable lacking intrinsic size, baseMatrix stays
        // identity. onSizeChanged recomputes it later.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            fitImage(baseMatrix, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), getWidth(), getHeight());
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies zoom after the base fit, so zoom focus points and pan distances are
        // in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = offset(rect.left, rect.right, getWidth());
            float dy = offset(rect.top, rect.bottom, getHeight());
            // The correction is stored in zoomMatrix too, so the next gesture starts from the
            // clamped position and overscroll never accumulates.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /** 比视图小就居中，比视图大就不让边缘进到视图里。 */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // Centres a side no larger than the view: width 600 at left 100 in a 1000 view shifts
            // by (1000 - 600) / 2 - 100 = 100, putting left at 200.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // Larger image with a gap on the leading side: left 50, right 2050 shifts by -50 to
            // close the gap.
            return -start;
        }
        // Gap on the trailing side: left -1500, right 500 in a 1000 view shifts by 500 so the
        // right edge meets the view's edge.
        return end < size ? size - end : 0;
    }
}
