/*
 * Finds each view of a question row by id in the root view and stores it, cast to its declared
 * type, into the matching field of MyQuestionAdapter.ViewHolder. unbind nulls all six fields
 * again.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class MyQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyQuestionAdapter.ViewHolder target;

  public MyQuestionAdapter$ViewHolder_ViewBinding(MyQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an IllegalStateException that names the
    // quoted field.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvVideoName = null;
    target.tvAnswer = null;
    target.llAnswer = null;
  }
}
