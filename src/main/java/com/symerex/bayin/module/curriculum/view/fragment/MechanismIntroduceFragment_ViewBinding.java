/*
 * Binds MechanismIntroduceFragment's web view and its more-comments row, and sends debounced taps
 * on that row to onClicks. unbind nulls both fields and removes the row's listener; a second call
 * throws.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class MechanismIntroduceFragment_ViewBinding implements Unbinder {
  private MechanismIntroduceFragment target;

  private View llCommentMoreView;

  @UiThread
  public MechanismIntroduceFragment_ViewBinding(final MechanismIntroduceFragment target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
    View view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onClicks'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    // The row is kept here so unbind can still detach its listener after the fragment's field is
    // nulled.
    llCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.llCommentMore = null;

    // Removing the listener releases the fragment it captured.
    llCommentMoreView.setOnClickListener(null);
    llCommentMoreView = null;
  }
}
