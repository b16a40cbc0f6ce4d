/*
 * Connects the activity's three view fields to the views with matching ids in the given root,
 * using ButterKnife's required-view lookup, which fails if a view is absent or of another type.
 * unbind nulls those fields and the stored target.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

public class SetModifyPay2Activity_ViewBinding implements Unbinder {
  private SetModifyPay2Activity target;

  public SetModifyPay2Activity_ViewBinding(SetModifyPay2Activity target, View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", VerifyPwdCodeView.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SetModifyPay2Activity target = this.target;
    // The target is cleared on the first unbind, which is how a repeat call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.virtualKeyboardView = null;
    target.tvText = null;
  }
}
