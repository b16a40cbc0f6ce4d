/*
 * NestedScrollView that hides its top content before an inner scrolling child moves, and reveals
 * that content again only once the child is back at its top. Its own scroll range is the first
 * child's height minus its own height.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public class StickHeadScrollView extends NestedScrollView {


    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Joins only vertical nested scrolls; horizontal ones are left to others.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // With content 1500px tall in a 1000px view the range is 500. At scrollY 500 or more the
        // fling goes to the inner view; at 200 this view flings and consumes it.
        if (getScrollY() >= getChildAt(0).getHeight() - getHeight()) {
            return false;
        } else {
            fling((int) velocityY);
            return true;
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 外层先于内层View消费滑动距离
        if (!dispatchNestedPreScroll(dx, dy, consumed, null)) {
            // 手指是向上滑动的
            boolean hiddenTop = dy > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight();
            // 手指向下滑动且内层View已滚到顶部
            boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
            // The whole dy is scrolled here and marked as consumed, so the inner view gets none of
            // it for this step.
            if (hiddenTop || showTop) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }
}
