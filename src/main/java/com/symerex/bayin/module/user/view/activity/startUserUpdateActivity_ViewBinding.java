/*
 * Binds startUserUpdateActivity's etName from the layout and sends taps on iv_log_close to
 * onclicklistener. That view is kept only as clickView, so unbind can remove its listener after
 * clearing etName.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class startUserUpdateActivity_ViewBinding implements Unbinder {
  private startUserUpdateActivity target;

  private View clickView;

  public startUserUpdateActivity_ViewBinding(startUserUpdateActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // The view is required even though no field holds it, so a layout without this id fails when
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_log_close, "method 'onclicklistener'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicklistener();
      }
    });
  }

  @Override
  public void unbind() {
    startUserUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
