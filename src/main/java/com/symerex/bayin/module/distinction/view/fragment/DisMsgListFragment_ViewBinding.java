/*
 * Assigns the fragment's recyclerView field from the view with that id, failing if the layout
 * lacks it, and clears the field again on unbind.
 */
package com.symerex.bayin.module.distinction.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class DisMsgListFragment_ViewBinding implements Unbinder {
  private DisMsgListFragment target;

  public DisMsgListFragment_ViewBinding(DisMsgListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    DisMsgListFragment target = this.target;
    // unbind works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
