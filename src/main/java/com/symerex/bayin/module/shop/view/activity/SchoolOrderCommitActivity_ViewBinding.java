/*
 * Connects SchoolOrderCommitActivity to its layout. For each field it looks up the required view
 * by id, casts it to the field's type and stores it on the activity. Nine views get debouncing
 * click listeners that forward to target.onClicks. The click-bound views are also kept in private
 * fields, so unbind can detach their listeners and clear every view field. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.ZpPhoneEditText;

public class SchoolOrderCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private SchoolOrderCommitActivity target;

  /**
   * Each private View field holds a click-bound view only so unbind can later remove its listener.
   */
  private View viewNumReduce;

  private View viewNumAdd;

  private View viewCommit;

  private View viewTypeTwo;

  private View viewBoy;

  private View viewGirl;

  private View viewFoundation;

  private View viewNoFoundation;

  private View viewTypeOne;

  /**
   * source is the root view searched for every id. Each description string names the field or
   * method, and it is used in the error raised when an id is missing from the layout or its view
   * has the wrong type.
   */
  public SchoolOrderCommitActivity_ViewBinding(final SchoolOrderCommitActivity target,
      View source) {
    this.target = target;

    // A single local is reused for each click-bound view, which is found once and then serves both
    // the field cast and the listener.
    View view;
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.rlCoverBig = Utils.findRequiredViewAsType(source, R.id.rl_cover_big, "field 'rlCoverBig'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_reduce, "field 'ivNumReduce' and method 'onClicks'");
    target.ivNumReduce = Utils.castView(view, R.id.iv_num_reduce, "field 'ivNumReduce'", ImageView.class);
    viewNumReduce = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onClicks'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    viewNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.llSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_sale_price, "field 'llSalePrice'", LinearLayout.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClicks'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_time, "field 'tvTeacherTime'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivShopOne = Utils.findRequiredViewAsType(source, R.id.iv_shop_one, "field 'ivShopOne'", ImageView.class);
    target.ivShopTwo = Utils.findRequiredViewAsType(source, R.id.iv_shop_two, "field 'ivShopTwo'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_two, "field 'llTypeTwo' and method 'onClicks'");
    target.llTypeTwo = Utils.castView(view, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    viewTypeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onClicks'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    viewBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onClicks'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    viewGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_foundation, "field 'llFoundation' and method 'onClicks'");
    target.llFoundation = Utils.castView(view, R.id.ll_foundation, "field 'llFoundation'", LinearLayout.class);
    viewFoundation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noFoundation, "field 'llNoFoundation' and method 'onClicks'");
    target.llNoFoundation = Utils.castView(view, R.id.ll_noFoundation, "field 'llNoFoundation'", LinearLayout.class);
    viewNoFoundation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ZpPhoneEditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    target.ivFoundation = Utils.findRequiredViewAsType(source, R.id.iv_foundation, "field 'ivFoundation'", ImageView.class);
    target.ivNoFoundation = Utils.findRequiredViewAsType(source, R.id.iv_noFoundation, "field 'ivNoFoundation'", ImageView.class);
    // viewType is stored as a plain View, so no cast is needed.
    target.viewType = Utils.findRequiredView(source, R.id.view_type, "field 'viewType'");
    // ll_type_one has no field on the activity. It is looked up only to attach its click listener,
    // and it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_type_one, "method 'onClicks'");
    viewTypeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  /**
   * target is copied to a local and the field is cleared first, so a second call hits the null
   * check and throws.
   */
  @Override
  public void unbind() {
    SchoolOrderCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the views.
    target.ivCoverBig = null;
    target.rlCoverBig = null;
    target.tvTitle = null;
    target.llTime = null;
    target.tvSchoolName = null;
    target.ivNumReduce = null;
    target.tvNum = null;
    target.ivNumAdd = null;
    target.llSalePrice = null;
    target.tvBottomPrice = null;
    target.tvMoneyAll = null;
    target.tvCommit = null;
    target.tvTeacherTime = null;
    target.tvTeacherName = null;
    target.tvAddress = null;
    target.ivShopOne = null;
    target.ivShopTwo = null;
    target.llContent = null;
    target.llTypeTwo = null;
    target.llBottom = null;
    target.etName = null;
    target.llBoy = null;
    target.llGirl = null;
    target.etAge = null;
    target.llFoundation = null;
    target.llNoFoundation = null;
    target.etPhone = null;
    target.etOther = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.ivFoundation = null;
    target.ivNoFoundation = null;
    target.viewType = null;

    // Removing the listeners drops each view's reference, through its anonymous listener, back to
    // the activity.
    viewNumReduce.setOnClickListener(null);
    viewNumReduce = null;
    viewNumAdd.setOnClickListener(null);
    viewNumAdd = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewTypeTwo.setOnClickListener(null);
    viewTypeTwo = null;
    viewBoy.setOnClickListener(null);
    viewBoy = null;
    viewGirl.setOnClickListener(null);
    viewGirl = null;
    viewFoundation.setOnClickListener(null);
    viewFoundation = null;
    viewNoFoundation.setOnClickListener(null);
    viewNoFoundation = null;
    viewTypeOne.setOnClickListener(null);
    viewTypeOne = null;
  }
}
