/*
 * Hosts a full-screen web view for the "url" extra, which may be a link or an HTML fragment,
 * falling back to a page under UrlConfig.frontHost when it is empty. onCreate builds and
 * configures a ProgressWebView, tracks the current page through its listener and adds it to the
 * container. Content is loaded in loadContent on every onResume. For links, a JavaScript bridge
 * named "android" lets the page read a stored answer, open login, read the token and phone number
 * on trusted hosts, or close the screen. The back key walks web history before leaving.
 */
package com.symerex.bayin.module.index.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ProgressWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebUrlActivity extends BaseActivity {

    private String url;
    private ProgressWebView webView;
    private FrameLayout container;
    private String mainFlag = "";
    /**
     * Volatile because loadContent and onPageStarted write it on the UI thread, while getLoginInfo
     * reads it on the background thread that serves JavascriptInterface calls.
     */
    private volatile String currentPageUrl;

    private void loadContent() {
        if (url.startsWith("http") || url.startsWith("www.") || url.startsWith("https")) {
            final WebJsBridge jsBridge = new WebJsBridge();
            // Only link loads get the bridge; inline HTML has no "android" object.
            webView.addJavascriptInterface(jsBridge, "android");
            // Set before loading so getLoginInfo can check the host even before onPageStarted
            // fires.
            currentPageUrl = url.startsWith("www.") ? "http://" + url : url;
            webView.loadUrl(currentPageUrl);
        } else {
            // Anything that is not a link is rendered as inline HTML
            webView.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.htmlHead() + url + "</html>", "text/html",
                    "utf-8", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        this.url = getIntent().getStringExtra("url");
        mainFlag = "";
        // getStringExtra returns null when "isMain" is absent, which is why closeWebPage checks
        // isNotEmpty before comparing.
        mainFlag = getIntent().getStringExtra("isMain");
        if (StringUtils.isEmpty(url)) {
            url = UrlConfig.frontHost + "app-h5/art-test/index.html";
        }

        this.container = (FrameLayout) findViewById(R.id.web_container);
        // If building the web view throws, the activity finishes with webView still null, and
        // onDestroy's null check then skips cleanup.
        try {
            webView = new ProgressWebView(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setNFWebViewClientListner(new ProgressWebView.PageListener() {
            @Override
            public void onPageStarted(String url) {
                // Follows in-page navigation so the host check in getLoginInfo sees the page
                // actually loading, not the start URL.
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(String url, String s) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every navigation itself.
                return false;
            }

        });
        container.addView(webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // The view is detached from its parent before destroy is called.
                container.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            // When the page has history, back is consumed here; otherwise the base class handles
            // it and normally leaves the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && null != webView && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } catch (Exception ignored) {

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page reloads when returning from another screen, for
        // example from the login screen opened by goLoginPage.
        loadContent();
    }

    private final class WebJsBridge {

        @JavascriptInterface
        public String getEvaluateResult(String info) {
            // Returns the JSON last saved under "webAnswer" by goLoginPage or closeWebPage, or ""
            // if none. The info argument is unused.
            if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString2("webAnswer", ""))) {
                return PrefsHelper.getInstance().getString2("webAnswer", "");
            }
            return "";
        }

        @JavascriptInterface
        public void goLoginPage(final String json) {
            // Bridge calls arrive off the main thread, so navigation and reload are posted to the
            // UI thread.
            runOnUiThread(() -> {
                PrefsHelper.getInstance().putString("webAnswer", json);
                ActivityNavigator.openLogin(WebUrlActivity.this);
                webView.reload();
            });
        }

        @JavascriptInterface
        public String getLoginInfo(String info) {
            String result = "";
            try {
                // Token and telephone are returned only when a token is stored and the current
                // page's host passes isTrustedPage. In every other case, including a JSON error,
                // the result is "".
                if (WebUrlTitleActivity.isTrustedPage(currentPageUrl) && !StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    JSONObject json = new JSONObject();
                    json.put("token", UserSession.getInstance().getStoredToken());
                    json.put("telephone", UserSession.getInstance().getTelephone());
                    result = json.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @JavascriptInterface
        public void goPay() {
        }

        @JavascriptInterface
        public void phoneBackButtonListener() {
        }
        @JavascriptInterface
        public void closeWebPage(final String json) {
            runOnUiThread(() -> {
                PrefsHelper.getInstance().putString("webAnswer", json);
                // The main screen opens first only when the "isMain" extra was exactly "1"; the
                // page is closed in every case.
                if (StringUtils.isNotEmpty(mainFlag) && mainFlag.equals("1")) {
                    ActivityNavigator.openMain(context);
                }
                finish();
            });
        }
    }
}
