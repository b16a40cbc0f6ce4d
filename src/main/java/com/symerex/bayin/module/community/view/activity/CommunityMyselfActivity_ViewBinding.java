/*
 * Fills CommunityMyselfActivity's recyclerView field from the layout, failing if the id is missing
 * or not a RefreshRecyclerView; unbind nulls it and throws if the binding was already cleared.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CommunityMyselfActivity_ViewBinding implements Unbinder {
  private CommunityMyselfActivity target;

  public CommunityMyselfActivity_ViewBinding(CommunityMyselfActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityMyselfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
