/*
 * Puts the fragment's refreshable list view into its recyclerView field, throwing if the layout
 * lacks that id or the view is of another type. unbind sets the field back to null and throws if
 * called a second time.
 */
package com.symerex.bayin.module.user.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class BudgetListFragment_ViewBinding implements Unbinder {
    private BudgetListFragment target;

    public BudgetListFragment_ViewBinding(BudgetListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        BudgetListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
