package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the text page.
 */
public class AboutProteclActivity_ViewBinding implements Unbinder {
  private AboutProteclActivity target;

  public AboutProteclActivity_ViewBinding(AboutProteclActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutProteclActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
