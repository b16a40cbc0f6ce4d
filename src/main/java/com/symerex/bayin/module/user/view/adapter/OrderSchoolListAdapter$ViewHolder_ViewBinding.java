/*
 * Resolves each view of an order row by id in the root view and assigns it, cast to its declared
 * type, to the matching field of OrderSchoolListAdapter.ViewHolder. This includes the status
 * action text and the bottom bar that setData shows or hides. unbind nulls all eleven fields.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class OrderSchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind.
   */
  private OrderSchoolListAdapter.ViewHolder target;

  public OrderSchoolListAdapter$ViewHolder_ViewBinding(OrderSchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // from the row or the found view has a different type, so the layout must keep every one of
    // these ids.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSchoolListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvType = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.rlContent = null;
    target.tvOrderStatus = null;
    target.llBottom = null;
  }
}
