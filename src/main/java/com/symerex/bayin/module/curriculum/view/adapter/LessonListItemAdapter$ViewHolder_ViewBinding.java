/*
 * ButterKnife binding for LessonListItemAdapter.ViewHolder. The constructor finds each view by id
 * in source and stores it in the holder's matching field, and unbind clears those fields again. It
 * runs when the holder calls ButterKnife.bind.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class LessonListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings were already cleared.
   */
  private LessonListItemAdapter.ViewHolder target;

  public LessonListItemAdapter$ViewHolder_ViewBinding(LessonListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonListItemAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivImage = null;
    target.tvTitle = null;
    target.tagFlow = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.llMoeny = null;
    target.tvAddress = null;
    target.tvSchoolName = null;
  }
}
