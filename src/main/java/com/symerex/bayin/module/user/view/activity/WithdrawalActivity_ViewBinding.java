/*
 * Connects WithdrawalActivity's view fields to views in the layout and sends taps on the fill-all
 * label to onClicks. The constructor looks up each required view by id, which fails if the id is
 * missing. unbind clears every field and the click listener, and it may run only once.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View clickView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll' and method 'onClicks'");
    target.tvPriceAll = Utils.castView(view, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvPriceAll = null;
    target.tvMaxPrice = null;
    target.etCode = null;
    target.etName = null;

    // Removing the listener drops the reference to the activity held by the anonymous click
    // listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
