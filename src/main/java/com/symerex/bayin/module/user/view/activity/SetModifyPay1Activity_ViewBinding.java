/*
 * Looks up SetModifyPay1Activity's password view, keypad and hint text by ID and stores them on
 * its fields. It sets no listeners, because the activity attaches its own in onCreate. unbind
 * clears the three fields once and throws on a second call.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the password field, the keypad and the hint.
 */
public class SetModifyPay1Activity_ViewBinding implements Unbinder {
  private SetModifyPay1Activity target;

  public SetModifyPay1Activity_ViewBinding(SetModifyPay1Activity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // provide VerifyPwdCodeView and VirtualKeyboardView under these IDs.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", VerifyPwdCodeView.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SetModifyPay1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.virtualKeyboardView = null;
    target.tvText = null;
  }
}
