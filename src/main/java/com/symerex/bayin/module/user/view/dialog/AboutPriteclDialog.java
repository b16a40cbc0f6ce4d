/*
 * Declares a dialog fragment whose title text view and web view are bound through ButterKnife,
 * with a handler attached to the iv_close view.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class AboutPriteclDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    WebView webview;

    @OnClick(R.id.iv_close)
    public void onClicks() {
        throw null;
    }
}
