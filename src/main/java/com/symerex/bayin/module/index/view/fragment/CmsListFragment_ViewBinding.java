/*
 * Binds CmsListFragment's single RefreshRecyclerView from the inflated view and clears it again on
 * unbind.
 */
package com.symerex.bayin.module.index.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CmsListFragment_ViewBinding implements Unbinder {
  private CmsListFragment target;

  public CmsListFragment_ViewBinding(CmsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CmsListFragment target = this.target;
    // Clearing target before the field makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
