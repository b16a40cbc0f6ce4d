/*
 * Wires three views of a ModifyPayPwdActivity from its inflated layout. The constructor looks each
 * one up by id and casts it into the activity's field, and unbind clears those fields again. The
 * binding holds the activity until unbind, which may run only once.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target, View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", VerifyPwdCodeView.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // A second unbind finds target already null and throws, so clearing runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.virtualKeyboardView = null;
    target.tvText = null;
  }
}
