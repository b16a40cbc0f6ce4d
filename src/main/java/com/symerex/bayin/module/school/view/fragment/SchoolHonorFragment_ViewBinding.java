/*
 * Binder that injects the six views of `SchoolHonorFragment` from its layout and clears them all
 * on unbind. A missing view or a wrong type fails with the quoted field description.
 */
package com.symerex.bayin.module.school.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class SchoolHonorFragment_ViewBinding implements Unbinder {
  private SchoolHonorFragment target;

  public SchoolHonorFragment_ViewBinding(SchoolHonorFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", AppCompatImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", AppCompatTextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolHonorFragment target = this.target;
    // A second unbind throws `IllegalStateException`. The target reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.empty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.webview = null;
    target.llCommentMore = null;
  }
}
