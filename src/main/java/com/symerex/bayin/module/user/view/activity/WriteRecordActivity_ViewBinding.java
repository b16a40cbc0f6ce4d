/*
 * Sets WriteRecordActivity's recyclerView from the layout by id and fails if the view is missing.
 * unbind clears it again, and a second unbind throws IllegalStateException.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class WriteRecordActivity_ViewBinding implements Unbinder {
  private WriteRecordActivity target;

  public WriteRecordActivity_ViewBinding(WriteRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.recyclerView = null;
  }
}
