/*
 * Hosts a web view with a title bar, taking the URL, title and an optional article from the
 * intent, and defines the host check that both bridges use before revealing login data. The title
 * bar changes with the page lifecycle. loadContent installs a back handler, onPageStarted shows a
 * loading title for link navigations, and onPageFinished shows the real title, with a share button
 * when an article was passed. Content loads on each onResume, and for links a JavaScript bridge
 * named "android" is attached. This bridge is the same as WebUrlActivity's, except it has no
 * payment hook and closing never opens the main screen.
 */
package com.symerex.bayin.module.index.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ProgressWebView;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class WebUrlTitleActivity extends BaseActivity {

    private String url;
    private String title;
    private ProgressWebView webView;
    private FrameLayout container;
    /**
     * Non-null only when the "data" extra holds an article. It switches on the share button and
     * supplies the share text.
     */
    private ArtLiarnModel article;
    /**
     * Created on the first share tap and reused, so its content reflects the article at that
     * moment.
     */
    private ShareDialog shareDialog;
    private volatile String currentPageUrl;

    /** Pages that may read the login info: the h5 host and the exam sign-up form (DIsMsgListAdapter). */
    static boolean isTrustedPage(String pageUrl) {
        // A missing page URL or an unset frontHost is never trusted.
        if (pageUrl == null || UrlConfig.frontHost == null) {
            return false;
        }
        // Only hosts are compared, case-insensitively, and scheme, port and path are ignored.
        // "about:blank" has no host, so inline HTML pages fail the check.
        String host = Uri.parse(pageUrl).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(UrlConfig.frontHost).getHost())
                || host.equalsIgnoreCase("front.app.example"));
    }

    private void loadContent() {
        // Title-bar back steps through web history, and when there is none it opens the main
        // screen and closes this one.
        initTitleWithListener("", v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                ActivityNavigator.openMain(context);
                finish();
            }
        });
        if (url.startsWith("http") || url.startsWith("www.")) {
            final WebTitleJsBridge jsBridge = new WebTitleJsBridge();
            webView.addJavascriptInterface(jsBridge, "android");
            // Set before loading so the bridge's host check works before onPageStarted updates it.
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
        setContentView(R.layout.web_activity_title);
        ButterKnife.bind(this);

        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
        this.article = (ArtLiarnModel) getIntent().getSerializableExtra("data");
        this.container = findViewById(R.id.web_container);
        webView = new ProgressWebView(this);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setNFWebViewClientListner(new ProgressWebView.PageListener() {
            @Override
            public void onPageStarted(String url) {
                currentPageUrl = url;
                // Link navigations show a loading title whose button simply closes the screen;
                // onPageFinished replaces it.
                if (url.startsWith("http") || url.startsWith("www.")) {
                    initTitleWithListener("加载中", v -> finish());
                }
            }

            @Override
            public void onPageFinished(String url, String s) {
                if (article != null) {
                    initTitleWithIcon(title, R.mipmap.ic_org_detail_share_up, v -> {
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(context);
                            // Share content is built from the article: type "0", title, SEO
                            // description, image URL under imageHost, and a detail link made from
                            // frontHost, articleDetailUrl and the article id.
                            shareDialog.setShareContent("0",
                                    article.title,
                                    article.seo_des,
                                    UrlConfig.imageHost + article.image,
                                    UrlConfig.frontHost + AppConstants.articleDetailUrl + article.id);

                        }
                        shareDialog.show();

                    });
                } else {
                    // With no article, the title gets a plain back button instead of the share
                    // icon.
                    initTitleWithBack(title);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
        loadContent();
    }

    private final class WebTitleJsBridge {

        @JavascriptInterface
        public String getEvaluateResult(String info) {
            // The stored "webAnswer" is read twice and returned only when it is non-empty;
            // otherwise "" is returned. The info argument is unused.
            if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString2("webAnswer", ""))) {
                return PrefsHelper.getInstance().getString2("webAnswer", "");
            }
            return "";
        }

        @JavascriptInterface
        public void goLoginPage(final String json) {
            // Posted to the UI thread because bridge calls arrive on a background thread. The
            // answer is saved first so the page can read it back after login.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PrefsHelper.getInstance().putString("webAnswer", json);
                    ActivityNavigator.openLogin(WebUrlTitleActivity.this);
                    webView.reload();
                }
            });
        }

        @JavascriptInterface
        public String getLoginInfo(String info) {
            String result = "";
            try {
                // Same rule as WebUrlActivity: data is sent only for a trusted current host with a
                // stored token, and "" is returned otherwise.
                if (isTrustedPage(currentPageUrl) && !StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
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
        public void phoneBackButtonListener() {
        }

        @JavascriptInterface
        public void closeWebPage(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The JSON is saved before finishing so a later page can fetch it through
                    // getEvaluateResult.
                    PrefsHelper.getInstance().putString("webAnswer", json);
                    finish();
                }
            });
        }
    }
}
