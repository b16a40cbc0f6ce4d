/*
 * Finds TuiKeDialog's three text views by id under the source root and assigns them to its fields;
 * unbind sets them back to null. Each lookup fails with an exception if the id is missing or the
 * view has the wrong type.
 */
package com.symerex.bayin.module.curriculum.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class TuiKeDialog_ViewBinding implements Unbinder {
  private TuiKeDialog target;

  @UiThread
  public TuiKeDialog_ViewBinding(TuiKeDialog target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiKeDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
