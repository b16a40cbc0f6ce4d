/*
 * ButterKnife fills the WebView and LinearLayout fields and routes clicks on ll_comment_more to
 * onClicks; nothing is loaded into the WebView here.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;

/**
 * 机构介绍 (unused: CurriculumDetailsActivity shows the introduction inline)
 */
public class MechanismIntroduceFragment extends LazyFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;

    @OnClick(R.id.ll_comment_more)
    public void onClicks() {
    }
}
