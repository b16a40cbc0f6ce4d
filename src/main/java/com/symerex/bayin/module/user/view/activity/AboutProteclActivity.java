package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.AppConstants;

/**
 * 协议/说明页：extra "type" 是分类（categoryId8 隐私协议，categoryId9 充值说明），"text" 是它的 HTML 正文。
 */
public class AboutProteclActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_protecl);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        initTitleWithBack(AppConstants.categoryId9.equals(type) ? "充值说明" : "隐私协议");
        webview.loadDataWithBaseURL(null, getIntent().getStringExtra("text"), "text/html", "utf-8", null);
    }
}
