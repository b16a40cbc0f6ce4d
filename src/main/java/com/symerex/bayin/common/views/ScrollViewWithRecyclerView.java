/*
 * ScrollView that takes over a gesture from its children once the finger has moved vertically by
 * more than the system touch slop.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 类描述：可与RecyclerView组合使用的ScrollView
 */

public class ScrollViewWithRecyclerView extends ScrollView {




    /**
     * 记录手指按下时的Y坐标
     */
    private int lastTouchY;
    /**
     * 滑动系数
     */
    private int touchSlop;

    public ScrollViewWithRecyclerView(Context context) {
        super(context);
        setSlop(context);
    }

    public ScrollViewWithRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public ScrollViewWithRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    /**
     * Reads the touch slop in pixels for this screen's density.
     */
    private void setSlop(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used, so the child's scroll position or translation does not
                // change the distance measured. The start point is reset only on ACTION_DOWN.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 16px, a press at y=500 and a move to y=520 gives 20
                // > 16, so the ScrollView takes the gesture. Horizontal movement is never counted.
                if (Math.abs((int) ev.getRawY()-lastTouchY)>touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
