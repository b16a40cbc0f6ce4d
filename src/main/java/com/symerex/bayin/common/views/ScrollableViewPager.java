/*
 * ViewPager that measures itself to an exact stored height for the current page when one is
 * recorded, and otherwise measures normally. Its single-argument setCurrentItem never animates.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class ScrollableViewPager extends ViewPager {


    /**
     * Maps a page position to a height in pixels; a position with no entry falls back to the
     * caller's measure spec.
     */
    private Map<Integer, Integer> heightByPosition = new HashMap<>(2);

    /**
     * Current position of the view pager
     */
    private int currentPosition;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (heightByPosition.containsKey(currentPosition)) {
            // The stored height replaces the parent's spec with EXACTLY, so the pager takes that
            // height whatever its children ask for.
            height = heightByPosition.get(currentPosition);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always passes false, so switching pages through this overload is never animated.
        super.setCurrentItem(item, false);
    }

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
