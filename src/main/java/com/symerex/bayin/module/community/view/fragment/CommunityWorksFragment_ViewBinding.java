/*
 * Butter Knife binder that finds the required recyclerView in the fragment's view, fills the
 * field, and sets it back to null on unbind.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CommunityWorksFragment_ViewBinding implements Unbinder {
  private CommunityWorksFragment target;

  public CommunityWorksFragment_ViewBinding(CommunityWorksFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityWorksFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
