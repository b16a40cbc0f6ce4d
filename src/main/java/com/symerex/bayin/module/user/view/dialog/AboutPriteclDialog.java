package com.symerex.bayin.module.user.view.dialog;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.b_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class AboutPriteclDialog extends b_2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The view with id tv_content is bound here as a WebView.
     */
    @BindView(R.id.tv_content)
    WebView webview;

    @OnClick(R.id.iv_close)
    public void onClicks() {
        throw null;
    }
}
