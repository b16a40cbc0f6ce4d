/*
 * Binds RechargeActivity's layout. Eight views are both fields and click sources, and each of them
 * gets a debounced listener that calls the one onClicks method. Thirteen more are plain fields.
 * The constructor looks up each clickable view once, casts it for the field, keeps a private
 * reference and attaches the listener. unbind then nulls all twenty-one fields and detaches the
 * eight listeners through those private references. An instance is single use, because target
 * becomes null and a second unbind throws.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.symerex.bayin.common.views.NoScrollGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the recharge screen; the pay choices, amount shortcuts, tv_type, tv_commit and ll_comment_more go to onClicks.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here means the bindings are
   * already gone.
   */
  private RechargeActivity target;

  /**
   * Each view* field mirrors one clickable view, so its listener can be removed in unbind even
   * after the matching activity field has been nulled.
   */
  private View viewLlWxpay;

  private View viewLlAlipay;

  private View viewLlCommentMore;

  private View viewTvMoneyStart;

  private View viewTvMoneyHorizontal;

  private View viewTvMoneyEnd;

  private View viewTvCommit;

  private View viewTvType;

  /**
   * Every ID is searched for under source, and any missing ID throws at once. Fields assigned
   * before the failure stay set, so the layout must hold all twenty-one IDs for binding to finish.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding it was for.
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onClicks'");
    target.llWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    viewLlWxpay = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being handled in the same frame, so a fast double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the tapped view, so onClicks must tell the
        // pay choices, the amount shortcuts, the type, the submit and the more entry apart by view
        // ID.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClicks'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onClicks'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    viewLlCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The three amount shortcuts follow the same pattern: field, kept reference and listener.
    view = Utils.findRequiredView(source, R.id.tv_money_start, "field 'tvMoneyStart' and method 'onClicks'");
    target.tvMoneyStart = Utils.castView(view, R.id.tv_money_start, "field 'tvMoneyStart'", TextView.class);
    viewTvMoneyStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_horizontal, "field 'tvMoneyHorizontal' and method 'onClicks'");
    target.tvMoneyHorizontal = Utils.castView(view, R.id.tv_money_horizontal, "field 'tvMoneyHorizontal'", TextView.class);
    viewTvMoneyHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_end, "field 'tvMoneyEnd' and method 'onClicks'");
    target.tvMoneyEnd = Utils.castView(view, R.id.tv_money_end, "field 'tvMoneyEnd'", TextView.class);
    viewTvMoneyEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Submit shares its entry point with the selection views; only the view ID passed to onClicks
    // tells it apart.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClicks'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClicks'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // From here on the views are fields only, and taps on them are not routed anywhere by this
    // binding. Each field name must match the activity's field exactly, or this assignment no
    // longer compiles.
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared before any work is done, so a repeated
    // call sees null and throws.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are detached; that order is fine because
    // detaching uses the private view references and not these fields.
    target.tvMoneyAll = null;
    target.etMoney = null;
    target.gridview = null;
    target.llOther = null;
    target.llWxpay = null;
    target.llAlipay = null;
    target.llPay = null;
    target.tvCommit = null;
    target.rlContent = null;
    target.tvMoneyStart = null;
    target.tvMoneyHorizontal = null;
    target.tvMoneyEnd = null;
    target.tvInfo = null;
    target.llMoeny = null;
    target.tvType = null;
    target.tvTitle = null;
    target.llCommentMore = null;
    target.tvBottomPrice = null;
    target.llContent = null;
    target.ivAlipay = null;
    target.ivWxpay = null;

    // Removing each listener drops the anonymous class, which holds the activity through its
    // captured target parameter. The views then no longer keep the activity reachable through
    // their click handlers.
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlCommentMore.setOnClickListener(null);
    viewLlCommentMore = null;
    viewTvMoneyStart.setOnClickListener(null);
    viewTvMoneyStart = null;
    viewTvMoneyHorizontal.setOnClickListener(null);
    viewTvMoneyHorizontal = null;
    viewTvMoneyEnd.setOnClickListener(null);
    viewTvMoneyEnd = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}
