/*
 * Binds RecommendFragment's recyclerView field to the RefreshRecyclerView with id recyclerView
 * inside the given view. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.symerex.bayin.module.musical.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a RefreshRecyclerView, so
        // a layout mismatch fails when the fragment is bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
