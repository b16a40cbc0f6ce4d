/*
 * Passes every argument to GridLayoutManager unchanged and adds no behaviour of its own.
 */
package com.symerex.bayin.common.views.lib;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在列表里的图片网格：高度 wrap_content 时 GridLayoutManager 会量出全部行。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
