/*
 * Assigns the two views of an EmptyWriteViewHolder from source by id and type, failing if either
 * is missing or mistyped, and clears them again in unbind.
 */
package com.symerex.bayin.common.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class EmptyWriteViewHolder_ViewBinding implements Unbinder {
  private EmptyWriteViewHolder target;

  public EmptyWriteViewHolder_ViewBinding(EmptyWriteViewHolder target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", AppCompatTextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EmptyWriteViewHolder target = this.target;
    // Clearing target first means a repeated unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.ivEmpty = null;
  }
}
