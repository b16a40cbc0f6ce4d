/*
 * Binds YuEDialog's views from an inflated layout. The constructor looks up each view by id,
 * stores it in the matching dialog field, and routes clicks on the close icon to onClicks through
 * a debouncing listener. unbind clears those fields and the listener; it works once, and a second
 * call throws IllegalStateException.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.InputView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

public class YuEDialog_ViewBinding implements Unbinder {
  private YuEDialog target;

  private View ivCloseView;

  public YuEDialog_ViewBinding(YuEDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The close view is also kept in ivCloseView, so unbind can remove its click listener after
    // the dialog's fields are cleared.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClicks'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", InputView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YuEDialog target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ivClose = null;
    target.virtualKeyboardView = null;
    target.password = null;
    target.tvTitle = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
