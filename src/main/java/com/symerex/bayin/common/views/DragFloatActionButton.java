/*
 * State is kept across one gesture. ACTION_DOWN records the raw finger position and the view's
 * position. ACTION_MOVE turns on dragging once the finger has moved farther than the system touch
 * slop, then moves the view by the finger's offset. ACTION_UP snaps a dragged view to a side. Raw
 * screen coordinates are used because the view itself moves under the finger.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（不出父布局），松手后贴到较近的左/右边；未拖动时按普通点击处理
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // With a touch slop of 16 px, a move of dx=10, dy=12 (about 15.6) stays a tap,
                // while dx=12, dy=12 (about 17) starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging && parent != null) {
                    // Clamped between 0 and the parent size minus the view size, so the button
                    // stays fully inside the parent.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (parent != null) {
                        // Compares the button's centre with the parent's centre. In a 1080-wide
                        // parent, a 100-wide button at x=500 has its centre at 550 and goes right
                        // to 980.
                        float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(toX).setDuration(200).start();
                    }
                    // 拖动结束不算点击
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Passing a cancel to the superclass clears its pressed state and pending
                    // click, so no click is performed.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        // Down, a non-dragged up and all other actions go to the superclass, which handles the
        // press and the click.
        return super.onTouchEvent(event);
    }
}
