/*
 * Binds RetrievePwdActivity's phone field, code field and send-code label to its fields. Taps on
 * both tv_send_code and tv_commit go through debounced listeners to the single onViewClicked
 * method, which tells them apart by ID. unbind nulls the three fields, removes both listeners and
 * throws if it is called again.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the phone and code fields; tv_send_code and tv_commit go to onViewClicked.
 */
public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  /**
   * tv_send_code is both a field and a click source, so it has this kept reference as well as
   * target.tvSendCode.
   */
  private View viewTvSendCode;

  /**
   * tv_commit has no field on the activity, so this reference is the only way unbind reaches it.
   */
  private View viewTvCommit;

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // Debounced, so a quick double tap reaches onViewClicked once and starts one request instead
    // of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast because only the click is bound, so any View type works under
    // tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // These listeners are removed after the fields are nulled; the private references keep that
    // working.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
