/*
 * Links ShopOrderCommitActivity's view fields to views in its layout and sends clicks to its
 * onViewClicked. The constructor looks up each view by id, checking its type, and stores it in the
 * activity's field. The five clickable views are also kept here with listeners that call
 * target.onViewClicked. unbind nulls the activity's view fields and removes those listeners, and a
 * second call throws.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ShopOrderCommitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; cleared by unbind, which uses a null value to detect repeated calls.
   */
  private ShopOrderCommitActivity target;

  /**
   * Clickable views kept here so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View rlAddressView;
  private View ivNumReduceView;
  private View ivNumAddView;
  private View ivDiscountView;
  private View tvCommitView;

  /**
   * Any required view that is missing or of the wrong type throws during construction. The quoted
   * description names the field in the error message.
   */
  public ShopOrderCommitActivity_ViewBinding(final ShopOrderCommitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be both cast into the field and given a listener.
    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvActuPrice = Utils.findRequiredViewAsType(source, R.id.tv_actu_price, "field 'tvActuPrice'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_sale_price = Utils.findRequiredViewAsType(source, R.id.ll_sale_price, "field 'll_sale_price'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are looked up once as plain Views, then cast for the field. The same object
    // is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so every
    // clickable view shares the same throttling before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_address, "field 'tvNewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_reduce, "field 'ivNumReduce' and method 'onViewClicked'");
    target.ivNumReduce = Utils.castView(view, R.id.iv_num_reduce, "field 'ivNumReduce'", ImageView.class);
    ivNumReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onViewClicked'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    ivNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvReductionSel = Utils.findRequiredViewAsType(source, R.id.tv_reduction_sel, "field 'tvReductionSel'", TextView.class);
    target.tvReductionNor = Utils.findRequiredViewAsType(source, R.id.tv_reduction_nor, "field 'tvReductionNor'", TextView.class);
    target.tvReductionNull = Utils.findRequiredViewAsType(source, R.id.tv_reduction_null, "field 'tvReductionNull'", TextView.class);
    // iv_discount gets a listener that calls onViewClicked like the others, so clicks on it also
    // go to the activity's switch.
    view = Utils.findRequiredView(source, R.id.iv_discount, "field 'ivDiscount' and method 'onViewClicked'");
    target.ivDiscount = Utils.castView(view, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    ivDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_money_all is bound last; the constructor's order only matters for which missing view is
    // reported first.
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
  }

  /**
   * Must be called at most once, after which the activity's view fields are null.
   */
  @Override
  public void unbind() {
    ShopOrderCommitActivity target = this.target;
    // The check runs before anything is cleared, so a second call throws at once and changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding keeps no reference to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling each field releases the view hierarchy from the activity; code that reads these
    // fields afterwards sees null.
    target.tvSchoolName = null;
    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvTip = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvActuPrice = null;
    target.tv_sale_price = null;
    target.tvBottomPrice = null;
    target.iv_type = null;
    target.tv_num = null;
    target.ll_sale_price = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvAddress = null;
    target.rl_address = null;
    target.tvDefault = null;
    target.tvAddressName = null;
    target.tvPhone = null;
    target.tvNewAddress = null;
    target.ivNumReduce = null;
    target.ivNumAdd = null;
    target.tvDiscount = null;
    target.tvReductionSel = null;
    target.tvReductionNor = null;
    target.tvReductionNull = null;
    target.ivDiscount = null;
    target.tvCommit = null;
    target.tv_money_all = null;

    // Listeners are removed from the stored views, not the activity fields, because those fields
    // are already null by this point.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivNumReduceView.setOnClickListener(null);
    ivNumReduceView = null;
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivDiscountView.setOnClickListener(null);
    ivDiscountView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
