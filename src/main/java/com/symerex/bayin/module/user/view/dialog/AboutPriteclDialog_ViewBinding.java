/*
 * ButterKnife binding for AboutPriteclDialog. It assigns the title and web view fields from the
 * source view and routes clicks on iv_close to onClicks. unbind reverses both steps.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class AboutPriteclDialog_ViewBinding implements Unbinder {
  private AboutPriteclDialog target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View closeView;

  public AboutPriteclDialog_ViewBinding(AboutPriteclDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicks'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  public void unbind() {
    AboutPriteclDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;

    // Removing the listener drops the anonymous listener's reference to target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
