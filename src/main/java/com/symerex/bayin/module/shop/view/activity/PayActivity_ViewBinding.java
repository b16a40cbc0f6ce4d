/*
 * Binds PayActivity's views and click handlers in the constructor and undoes them in unbind. Each
 * required lookup throws, using the quoted field or method text, when the id is missing or the
 * view has the wrong type. All four clickable rows route through DebouncingOnClickListener to the
 * single onViewClicked, so rapid repeat taps are dropped.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View payView;

  private View alipayView;

  private View wxpayView;

  private View yueView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    // ll_pay is both a bound field and a click target, so it is fetched once, cast to
    // LinearLayout, and kept as payView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    // The method rows have no field in PayActivity; only the View is kept here so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'onViewClicked'");
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'onViewClicked'");
    yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.ivAlipay = null;
    target.ivWxpay = null;
    target.tvPrice2 = null;
    target.ll_pay = null;
    target.ivYue = null;

    // Each listener captures target, so removing them drops the views' references back to the
    // activity.
    payView.setOnClickListener(null);
    payView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    yueView.setOnClickListener(null);
    yueView = null;
  }
}
