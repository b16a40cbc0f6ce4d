/*
 * Draws an on/off switch as a pill-shaped track with a round white thumb, toggled by clicks.
 * setChecked flips the state at once, tells the listener, and animates progress from its current
 * value to 0 or 1 over 200 ms. onDraw reads progress both for the thumb's position and for
 * blending the track between its off and on colors.
 */
package com.symerex.bayin.common.views.switchButton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换开/关（不可用时不响应），状态变化时回调OnCheckedChangeListener
 */
public class SwitchButton extends View implements Checkable {
    private boolean checked;
    // 滑块位置：0为关，1为开
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A disabled View does not run its click listener, so toggling stops while the switch is
        // disabled.
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /** animate为false时滑块直接到位 */
    public void setChecked(boolean checked, boolean animate) {
        // Setting the current state returns early, so calling setChecked(true) twice notifies the
        // listener only once.
        if (this.checked == checked) return;
        this.checked = checked;
        // Cancelling stops an earlier animator's updates from overwriting progress.
        if (animator != null) animator.cancel();
        if (animate) {
            // Starting from the current progress lets a reversed tap slide back from mid-way, for
            // example from 0.6 down to 0.
            animator = ValueAnimator.ofFloat(progress, checked ? 1 : 0).setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = checked ? 1 : 0;
            invalidate();
        }
        // The listener runs right away, while the thumb is still moving, and isChecked already
        // returns the new state.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp; resolveSize keeps an exact size from the parent and
        // caps the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), inset = h / 15;
        paint.setColor(blend(Color.parseColor("#E5E5E5"), Color.parseColor("#21D398"), progress));
        // This comes after setColor, which replaces alpha as well; the track is half transparent
        // when disabled, and the later setColor(Color.WHITE) brings the thumb back to full alpha.
        paint.setAlpha(isEnabled() ? 255 : 128);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float radius = h / 2 - inset;
        // With h 30 and w 50 px, inset is 2 and the radius 13, and the thumb's center moves from x
        // 15 at progress 0 to x 35 at 1.
        canvas.drawCircle(h / 2 + (w - h) * progress, h / 2, radius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated linearly: red going from 200 to 100 at f 0.25 gives 175.
        // Color.rgb returns an opaque color, so alpha is not blended.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.rgb(r, g, b);
    }
}
