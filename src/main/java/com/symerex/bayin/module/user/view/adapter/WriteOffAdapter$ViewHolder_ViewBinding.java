/*
 * ButterKnife binding for the write-off row holder. The constructor finds the time and type text
 * views in the row and assigns them to the holder, and unbind clears them again.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class WriteOffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteOffAdapter.ViewHolder target;

  public WriteOffAdapter$ViewHolder_ViewBinding(WriteOffAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row layout, naming the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteOffAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
  }
}
