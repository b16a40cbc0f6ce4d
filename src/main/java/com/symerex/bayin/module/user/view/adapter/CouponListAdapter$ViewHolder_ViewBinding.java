/*
 * Connects a CouponListAdapter.ViewHolder to the eleven views of one inflated coupon row. The
 * constructor finds each required id inside source and assigns it, cast to its widget type, to the
 * holder's field, and unbind releases every reference. Binding must happen before setData touches
 * the fields.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The field tv_¥ is looked up by the id tv_1, not by an id matching its name. Renaming either
    // the field or the id means changing this line, the unbind line below and the holder's
    // @BindView together.
    target.tv_¥ = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_¥'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", LinearLayout.class);
    target.ivIsExprired = Utils.findRequiredViewAsType(source, R.id.iv_isExprired, "field 'ivIsExprired'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivSelect = null;
    target.tvCoupon = null;
    target.tv_¥ = null;
    target.tvTime = null;
    target.llContent = null;
    target.tvInfo = null;
    target.flContent = null;
    target.llMoeny = null;
    target.ivIsExprired = null;
    target.rlContent = null;
  }
}
