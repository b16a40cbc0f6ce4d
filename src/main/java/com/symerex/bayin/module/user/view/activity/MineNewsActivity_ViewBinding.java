/*
 * Assigns the RefreshRecyclerView found in the source view to MineNewsActivity's field, throwing
 * if it is missing. unbind clears that field, and a second unbind throws.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class MineNewsActivity_ViewBinding implements Unbinder {
    private MineNewsActivity target;

    public MineNewsActivity_ViewBinding(MineNewsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        MineNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
