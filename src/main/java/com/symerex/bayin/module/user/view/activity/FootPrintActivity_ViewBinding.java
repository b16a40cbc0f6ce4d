/*
 * Looks up FootPrintActivity's RecyclerView and empty label by ID and assigns them to its fields.
 * No click handlers are bound here. unbind only clears the two fields, and it throws if it is
 * called twice.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the day list and its empty label.
 */
public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the ID or the view has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
