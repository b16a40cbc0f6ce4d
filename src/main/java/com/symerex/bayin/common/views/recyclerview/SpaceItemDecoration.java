/*
 * Item decoration that puts a fixed pixel gap to the left of and below every item.
 */
package com.symerex.bayin.common.views.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个条目设置左边和底部的间距
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int miSpace;
    public SpaceItemDecoration(int space) {
        miSpace=space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The super call zeroes the rect, so top and right stay at 0.
        outRect.left = outRect.bottom = miSpace;
    }
}
