/*
 * Connects the twelve views of a MyQuestionDetailsActivity to its fields by id and routes clicks
 * on the look text view to the activity's onClicks. unbind nulls every field, then detaches that
 * click listener and drops the saved view, so neither the activity nor the listener stays
 * reachable through the binding.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class MyQuestionDetailsActivity_ViewBinding implements Unbinder {
  private MyQuestionDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's tvLook field has been
   * nulled.
   */
  private View tvLookView;

  public MyQuestionDetailsActivity_ViewBinding(final MyQuestionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    // tv_look is looked up once as a plain view so the same instance can be cast into tvLook,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClicks'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    target.tvVideoLine = Utils.findRequiredViewAsType(source, R.id.tv_video_line, "field 'tvVideoLine'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionDetailsActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvQuestion = null;
    target.tvTime = null;
    target.tvVideoName = null;
    target.tvLook = null;
    target.tvVideoLine = null;
    target.tvTeacher = null;
    target.tvAnswer = null;
    target.tvAnswerTime = null;
    target.llAnswer = null;
    target.scrollView = null;
    target.rlLoading = null;

    // Done through the saved view, since target.tvLook is already null at this point.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
