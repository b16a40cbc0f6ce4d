/*
 * Connects WalletActivity's layout to its fields. The recharge and withdrawal labels are both
 * fields and click targets routed to onClicks; the price, content and info views are fields only.
 * unbind reverses every assignment and throws if it is called twice.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvRechargeView;

  private View tvWithdrawalView;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView checks that the id exists and that the view is a
    // TextView. If either check fails, the error names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClicks'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap can't open the recharge screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClicks'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecharge = null;
    target.tvWithdrawal = null;
    target.tvPrice = null;
    target.llContent = null;
    target.tvInfo = null;

    // Only the two clickable views carry listeners, so only they need clearing; this lets those
    // views drop their reference to the activity.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
  }
}
