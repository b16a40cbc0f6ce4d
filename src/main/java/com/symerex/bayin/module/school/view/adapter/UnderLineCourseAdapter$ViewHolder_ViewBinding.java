/*
 * Fills the nine view fields of a course row holder from a row view and clears them on unbind.
 * Each lookup finds a view by id and casts it to the field's class, including the tag flow layout
 * and the RelativeLayout held in llMoeny.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class UnderLineCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnderLineCourseAdapter.ViewHolder target;

  public UnderLineCourseAdapter$ViewHolder_ViewBinding(UnderLineCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the view is absent or of another class; the quoted text names the field
    // in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", RelativeLayout.class);
    target.tvLessonType = Utils.findRequiredViewAsType(source, R.id.tv_lesson_type, "field 'tvLessonType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling target first makes a second unbind throw rather than clear
    // the fields twice.
    UnderLineCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSchoolName = null;
    target.tvAddress = null;
    target.tagFlow = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.llMoeny = null;
    target.tvLessonType = null;
  }
}
