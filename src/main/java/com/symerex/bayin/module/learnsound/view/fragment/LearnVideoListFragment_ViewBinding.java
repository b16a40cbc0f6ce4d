/*
 * Binds the single list view of LearnVideoListFragment from the root view by id, failing when the
 * id is not found or has another type, and unbind releases it.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class LearnVideoListFragment_ViewBinding implements Unbinder {
    private LearnVideoListFragment target;

    public LearnVideoListFragment_ViewBinding(LearnVideoListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        LearnVideoListFragment target = this.target;
        // Clearing twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
