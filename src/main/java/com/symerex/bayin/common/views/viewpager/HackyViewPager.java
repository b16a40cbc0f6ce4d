/*
 * Wraps ViewPager's touch interception in a try/catch; everything else is plain ViewPager
 * behavior.
 */
package com.symerex.bayin.common.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放大图片的ViewPager：双指缩放时ViewPager的onInterceptTouchEvent可能抛出IllegalArgumentException（pointerIndex out of range），此处吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // False means the pager does not take over the gesture, so the event keeps going to
            // the child view, such as a zoomed image.
            return false;
        }
    }
}
