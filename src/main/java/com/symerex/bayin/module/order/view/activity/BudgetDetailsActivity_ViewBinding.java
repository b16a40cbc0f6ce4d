/*
 * Connects BudgetDetailsActivity to its layout: the constructor finds each required view in source
 * by id and writes it into the activity's fields, with ButterKnife throwing if a view is missing
 * or of the wrong type. The refund row also gets a click listener that forwards to onClicks.
 * unbind reverses this by clearing the target, every bound field and the listener, and may be
 * called only once.
 */
package com.symerex.bayin.module.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class BudgetDetailsActivity_ViewBinding implements Unbinder {
  private BudgetDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the target reference is cleared.
   */
  private View refundView;

  public BudgetDetailsActivity_ViewBinding(final BudgetDetailsActivity target, View source) {
    this.target = target;

    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_sale_price, "field 'llSalePrice'", LinearLayout.class);
    View view;
    // The refund view is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onClicks'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    refundView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BudgetDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.tvTitle = null;
    target.tvPayType = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvPayTime = null;
    target.llSalePrice = null;
    target.llRefund = null;
    target.llContent = null;

    refundView.setOnClickListener(null);
    refundView = null;
  }
}
