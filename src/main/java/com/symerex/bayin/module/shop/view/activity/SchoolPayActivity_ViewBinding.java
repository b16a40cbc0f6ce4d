/*
 * Connects SchoolPayActivity's @BindView fields and @OnClick handler to its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it, and wires the
 * five clickable rows to onViewClicked through debouncing listeners. Those rows are also kept in
 * fields of this class, so unbind can clear every bound field on the activity and then detach the
 * listeners. unbind may run only once; a second call throws.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Unbinder for the activity; it holds the target only from construction until unbind.
 */
public class SchoolPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private SchoolPayActivity target;

  /**
   * Clickable rows are kept here so unbind can remove their listeners; the discount row has no
   * activity field, so discountView is the only reference to it.
   */
  private View payView;

  private View yueView;

  private View alipayView;

  private View wxpayView;

  private View discountView;

  public SchoolPayActivity_ViewBinding(SchoolPayActivity act, View source) {
    this.target = act;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type, so the layout and the field types must stay in step.
    act.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    act.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    act.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    act.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    act.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    act.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    View view;
    // Rows that are both fields and click targets are looked up once, cast for the field, and
    // given a listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    act.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    payView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, so a fast double tap on the pay row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClicked(p0);
      }
    });
    act.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    act.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
    act.tvYueMoney = Utils.findRequiredViewAsType(source, R.id.tv_yue_money, "field 'tvYueMoney'", TextView.class);
    act.tvNoYue = Utils.findRequiredViewAsType(source, R.id.tv_no_yue, "field 'tvNoYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    act.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClicked(p0);
      }
    });
    act.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", AppCompatTextView.class);
    act.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    act.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onViewClicked'");
    act.llWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClicked(p0);
      }
    });
    act.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    act.tvReductionSel = Utils.findRequiredViewAsType(source, R.id.tv_reduction_sel, "field 'tvReductionSel'", TextView.class);
    act.tvReductionNor = Utils.findRequiredViewAsType(source, R.id.tv_reduction_nor, "field 'tvReductionNor'", TextView.class);
    act.tvReductionNull = Utils.findRequiredViewAsType(source, R.id.tv_reduction_null, "field 'tvReductionNull'", TextView.class);
    act.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    act.llReductionSel = Utils.findRequiredViewAsType(source, R.id.ll_reduction_sel, "field 'llReductionSel'", LinearLayout.class);
    // The discount row is bound only for its click, so it is looked up without a cast and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClicked'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolPayActivity act = this.target;
    // A second unbind finds target already null and throws.
    if (act == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Clearing the fields drops the activity's references to the views after unbind.
    act.tvTime = null;
    act.tvPrice = null;
    act.tvGoodsName = null;
    act.ivAlipay = null;
    act.ivWxpay = null;
    act.tvPrice2 = null;
    act.ll_pay = null;
    act.ivYue = null;
    act.llContent = null;
    act.tvYueMoney = null;
    act.tvNoYue = null;
    act.llYue = null;
    act.tvEmpty = null;
    act.rlLoading = null;
    act.llAlipay = null;
    act.llWxpay = null;
    act.tvDiscount = null;
    act.tvReductionSel = null;
    act.tvReductionNor = null;
    act.tvReductionNull = null;
    act.ivDiscount = null;
    act.llReductionSel = null;
    // Removing the listeners stops the retained rows from calling onViewClicked on the activity
    // after unbind.
    payView.setOnClickListener(null);
    payView = null;
    yueView.setOnClickListener(null);
    yueView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    discountView.setOnClickListener(null);
    discountView = null;
  }
}
