/*
 * Looks up TeachingContentFragment's four views by id under the source root, checking that each
 * has the expected type, and nulls them on unbind. No listeners are attached, so unbind only has
 * fields to clear.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class TeachingContentFragment_ViewBinding implements Unbinder {
  private TeachingContentFragment target;

  @UiThread
  public TeachingContentFragment_ViewBinding(TeachingContentFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingContentFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.empty = null;
    target.webview = null;
    target.llCommentMore = null;
  }
}
