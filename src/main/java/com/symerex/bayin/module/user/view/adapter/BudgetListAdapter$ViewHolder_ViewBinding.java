/*
 * Connects a BudgetListAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each required id inside the given source view and stores it, cast to the expected widget
 * type, in the holder's matching field. unbind later drops those references. The constructor must
 * run before the holder reads any of its view fields, and unbind may run only once per binding.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class BudgetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BudgetListAdapter.ViewHolder target;

  public BudgetListAdapter$ViewHolder_ViewBinding(BudgetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source,
    // so a layout lacking any of these six ids makes binding fail at construction.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BudgetListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llTitle = null;
    target.tvTime = null;
    target.llContent = null;
  }
}
