/*
 * Holds the teaching content screen's web view, comment row, content container and the container
 * named empty. TeachingContentFragment_ViewBinding fills these fields.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;

public class TeachingContentFragment extends LazyFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
}
