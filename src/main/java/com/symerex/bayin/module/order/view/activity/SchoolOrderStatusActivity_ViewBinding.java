package com.symerex.bayin.module.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the course order page's views and forwards delete clicks to onViewClicked.
 */
public class SchoolOrderStatusActivity_ViewBinding implements Unbinder {
  private SchoolOrderStatusActivity target;

  private View deleteView;

  public SchoolOrderStatusActivity_ViewBinding(final SchoolOrderStatusActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_sale_price, "field 'llSalePrice'", LinearLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvActuPrice = Utils.findRequiredViewAsType(source, R.id.tv_actu_price, "field 'tvActuPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_order_delete, "field 'tvOrderDelete' and method 'onViewClicked'");
    target.tvOrderDelete = Utils.castView(view, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolOrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTitle = null;
    target.tvSchoolName = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvStudent = null;
    target.tvPhone = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvTotalPrice = null;
    target.llSalePrice = null;
    target.tvSalePrice = null;
    target.tvActuPrice = null;
    target.tvOrderDelete = null;
    target.llContent = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
