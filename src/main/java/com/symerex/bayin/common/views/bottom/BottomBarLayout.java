/*
 * Collects its BottomBarItem children once inflation finishes, gives each a click handler, and
 * keeps exactly one item marked as current. With a ViewPager attached, a click only moves the
 * pager and the pager's page-change callback does the selecting; without one, the click calls
 * select directly. Both paths end in select, which unmarks the previous item, marks the new one
 * and then notifies the listener.
 */
package com.symerex.bayin.common.views.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：子View为BottomBarItem，与ViewPager联动（点击某项切到对应页，页面切换时更新选中项）
 */
public class BottomBarLayout extends LinearLayout {
    /**
     * Holds only the BottomBarItem children, in child order, so an index here can differ from the
     * child index.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Starts at 0, matching the first item that onFinishInflate marks as selected.
     */
    private int currentPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) continue;
            // The position is the index in items, not the child index, so other child views do not
            // shift the pager pages.
            final int position = items.size();
            items.add((BottomBarItem) child);
            child.setOnClickListener(v -> {
                if (viewPager != null) {
                    // Jumps straight to the page; the selection then arrives through
                    // onPageSelected rather than from here.
                    viewPager.setCurrentItem(position, false);
                } else {
                    select(position);
                }
            });
        }
        // Marks the first item without going through select, so no listener is notified about the
        // initial state.
        if (!items.isEmpty()) items.get(0).setSelected(true);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the bar with the page the pager already shows; a pager on page 0 changes nothing,
        // because select ignores the current position.
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setMessageCount(int position, int count) {
        // The position indexes items; a value outside its range throws from List.get.
        items.get(position).setMessageCount(count);
    }

    private void select(int position) {
        // Repeated and out-of-range positions return early, so the listener fires only on a real
        // change.
        if (position == currentPosition || position >= items.size()) return;
        int previous = currentPosition;
        items.get(previous).setSelected(false);
        items.get(position).setSelected(true);
        currentPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }
}
