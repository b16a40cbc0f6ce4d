/*
 * ScrollView that, once a drag turns out to be mostly horizontal, stops intercepting for the rest
 * of that gesture. The gesture is then not claimed as a vertical scroll and stays available to the
 * child or a parent pager.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 使左右ViewPager的滑动区域只响应在手指在ViewPager上下滑动在滑动结束后才响应外层的ViewPager的滑动
 */
public class ScrollableScrollView extends ScrollView {
    private float downX;
    private float downY;
    private float touchSlop;
    /**
     * True for the remainder of a gesture once a horizontal swipe has been seen; it is reset on
     * down, up and cancel.
     */
    private boolean isIntercepted;


    public ScrollableScrollView(Context context) {
        this(context, null);
    }

    public ScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                isIntercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, every later move in the same gesture returns false without checking
                // distances again.
                if (isIntercepted) {
                    return false;
                } else {
                    // For example, with a slop of 16, a press at (100,100) and a move to (130,110)
                    // gives dx 30 > dy 10 and 30 > 16, so the swipe counts as horizontal.
                    if ((Math.abs(downX - moveX) > Math.abs(downY - moveY))
                            && ((Math.abs(downX - moveX) > touchSlop))) {
                        // 左右滑动
                        isIntercepted = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isIntercepted = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
