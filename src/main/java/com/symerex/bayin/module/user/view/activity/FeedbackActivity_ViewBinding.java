/*
 * Connects FeedbackActivity's layout to the activity. The constructor looks up tag_flow and
 * et_content and stores them on its fields. It also puts a debounced click listener on tv_commit
 * that calls onViewClicked. unbind undoes all three, and it can run only once.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the type tags and the text; tv_commit goes to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the tv_commit listener, because tv_commit has no field on the
   * activity.
   */
  private View viewTvCommit;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Once target is null the binding counts as undone, so a second unbind throws instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlow = null;
    target.etContent = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
