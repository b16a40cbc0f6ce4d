/*
 * Sets per-item offsets so items are separated by the given pixel gaps, with none on the outer
 * edges. The layout manager picks the rule: grid items split the column gap between left and right
 * and get a top gap from the second row on; horizontal linear lists give a left gap, and every
 * other manager a top gap, to each item but the first.
 */
package com.symerex.bayin.common.views.recyclerview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目间距（像素）：列与列之间 horizontalSpace，行与行之间 verticalSpace，四周外边不留。
 * 普通竖向列表只有行间距，横向列表只有列间距。
 */
public class SpaceItemGridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemGridDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative adapter position (RecyclerView.NO_POSITION) leaves outRect unchanged.
        if (position < 0) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int column = params.getSpanIndex();
            // every column gives up the same width: column i keeps i*s/n on its left
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + params.getSpanSize()) * horizontalSpace / spanCount;
            // getSpanGroupIndex counts rows, so every item in the first row, whatever its span
            // size, gets no top gap.
            outRect.top = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) > 0 ? verticalSpace : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position > 0 ? horizontalSpace : 0;
        } else {
            outRect.top = position > 0 ? verticalSpace : 0;
        }
    }
}
