/*
 * Butter Knife view binding for CourseSubscribeActivity. The constructor finds each required view
 * by resource id, checks its type and stores it in the matching field of the target. It also wires
 * the phone icon's clicks to target.onClicks through a debouncing listener. unbind sets every
 * bound field back to null, detaches that click listener and releases both the target and the
 * stored phone view. A second unbind call throws.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class CourseSubscribeActivity_ViewBinding implements Unbinder {
  private CourseSubscribeActivity target;

  /**
   * The phone view is kept here so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View viewIvPhone;

  public CourseSubscribeActivity_ViewBinding(final CourseSubscribeActivity target, View source) {
    this.target = target;

    // A single local variable, reused for the view that needs both a field and a click handler.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    // view1 and view2 are bound as plain View, so no type cast is checked for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
    target.tvSchoolAddress = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
    target.tvVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_verifycode, "field 'tvVerifycode'", TextView.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClicks'");
    // castView checks that the found view really is an ImageView before storing it.
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives while an earlier
    // click is still being handled. It then forwards to the activity's onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseSubscribeActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCoverBig = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.rlSchool = null;
    target.view1 = null;
    target.tvSchool = null;
    target.llAddress = null;
    target.view2 = null;
    target.ivZxing = null;
    target.tvSchoolAddress = null;
    target.tvVerifycode = null;
    target.ll_teacher = null;
    target.ll_time = null;
    target.tvNumber = null;
    target.ivPhone = null;
    target.rlContent = null;
    target.rlLoading = null;
    target.tvCourseNum = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
  }
}
