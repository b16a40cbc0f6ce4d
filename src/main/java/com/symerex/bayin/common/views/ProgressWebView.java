/*
 * Wraps WebView with an optional thin progress strip, page callbacks, image upload and handoff of
 * links to other apps. Every constructor runs initWebView, which adds the strip, sets storage,
 * cache and script options and installs the page, chrome and download clients. Page starts and
 * progress updates feed slowlyProgressBar and the PageListener. Non-http links and downloads leave
 * as ACTION_VIEW intents, and only when some activity can take them. A file-chooser request stores
 * its callback and opens an image picker under request code 10000; the host activity must pass its
 * result to onActivityResult, which answers the stored callback once and then clears it.
 */
package com.symerex.bayin.common.views;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.NetworkUtils;

import java.util.List;

public class ProgressWebView extends WebView {
    /**
     * Built only when showProgressBar is true at initWebView time, and set back to null by
     * destroy, so every use checks it for null first.
     */
    public SlowlyProgressBar slowlyProgressBar;
    View placeholderView;
    PageListener pageListener;
    /**
     * The field initializer runs after super(), so it is already true when a constructor calls
     * initWebView; only the two-argument constructor changes it, and it does so before init.
     */
    boolean showProgressBar = true;
    /**
     * Kept so that launchFilePicker can cast it to Activity. With a non-Activity context both
     * picker attempts throw ClassCastException, which the catch blocks take, and the page gets a
     * cancelled answer.
     */
    private Context context;
    /**
     * Pending callback from the single-Uri openFileChooser overloads; onActivityResult answers it
     * and clears it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback from onShowFileChooser; onActivityResultAboveL answers it with an array and
     * clears it.
     */
    private ValueCallback<Uri[]> uploadCallbackAboveL;

    public ProgressWebView(Context context) {
        super(context);
        this.context = context;
        initWebView(context);

    }

    /**
     * Passing show as false builds the view with no progress strip, so slowlyProgressBar stays
     * null.
     */
    public ProgressWebView(Context context, boolean show) {
        super(context);
        this.context = context;
        showProgressBar = show;
        initWebView(context);

    }

    @Override
    public void destroy() {
        // Releases the progress helper before the WebView itself is torn down.
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }
        super.destroy();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebView(context);
    }

    /**
     * Returns true when at least one activity matches with the default category. Callers check
     * this first because startActivity throws ActivityNotFoundException when nothing resolves.
     */
    private boolean canHandleIntent(Intent intent) {
        PackageManager pm = App.getInstance().getApplicationContext().getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * 调用第三方系统的图库
     */
    private void launchFilePicker() {
        try {
            // First tries ACTION_PICK on external images, then falls back to ACTION_GET_CONTENT,
            // using the same request code 10000 either way.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            ((Activity) context).startActivityForResult(
                    intent, 10000);
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                intent.setType("image/*");
                ((Activity) context).startActivityForResult(intent,
                        10000);
            } catch (Exception e2) {
                e2.printStackTrace();
                // No picker could open: answer the page as for a cancelled pick.
                onActivityResult(10000, Activity.RESULT_CANCELED, null);
            }
        }
    }

    /**
     * Ignores other request codes and calls where no callback is pending. The Uri is
     * data.getData() only for RESULT_OK with data, and null in every other case. When the array
     * callback is set, it takes precedence and onActivityResultAboveL builds its own answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000)
            return;

        if (null == uploadCallback && null == uploadCallbackAboveL)
            return;

        Uri uri = null;
        if (data != null && resultCode == Activity.RESULT_OK) {
            uri = data.getData();
        }
        if (uploadCallbackAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
    }

    /**
     * A cancel or missing data gives null. Otherwise clip items fill the array first, and a
     * non-null data string then replaces it. For example, a result with three clip items plus a
     * data string answers with just the one parsed Uri.
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000
                || uploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

        }
        // A null answer tells the page that no file was chosen; clearing the field lets a later
        // chooser request store a fresh callback.
        uploadCallbackAboveL.onReceiveValue(results);
        uploadCallbackAboveL = null;
    }


    public void onProgressStart() {
        if (slowlyProgressBar != null)
            slowlyProgressBar.onProgressStart();
    }

    /**
     * Replaces any earlier listener; null turns the page callbacks off.
     */
    public void setNFWebViewClientListner(PageListener listener) {
        this.pageListener = listener;
    }

    private void initWebView(Context context) {
        if (showProgressBar) {
            ProgressBar progressbar = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleHorizontal);
            // Width -1 means match parent and the height is 2dp, placed at (0,0). AbsoluteLayout
            // params apply because WebView extends AbsoluteLayout.
            progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1,
                    DensityUtils.dp2px(context, 2.0F), 0, 0));
            progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.web_progress_bg));
            slowlyProgressBar = new SlowlyProgressBar(progressbar);
            addView(progressbar);
        }

        setHorizontalScrollBarEnabled(false);//水平不显示
        setVerticalScrollBarEnabled(false); //垂直不显示

        WebSettings webSetting = this.getSettings();

        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // One private app directory serves as both the geolocation database path and the web
        // database path.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationEnabled(true);// 启用地理定位
        webSetting.setGeolocationDatabasePath(dir);// 设置定位的数据库路径

        webSetting.setDatabasePath(dir);
        webSetting.setAppCacheEnabled(true);
        webSetting.setBlockNetworkImage(false);


        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String appCachePath = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        // 设置缓存路径
        webSetting.setAppCachePath(appCachePath);
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        webSetting.setAppCacheMaxSize(5 * 1024 * 1024);// 设置缓冲大小，我设的是5M

        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 设置布局方式
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The cache mode is chosen once, at construction, from the network state at that moment;
        // it does not follow later changes in connectivity.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            //没网，读取本地缓存
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            //按照webkit默认方式处理缓存
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }


        webSetting.setUseWideViewPort(true); //将图片调整到适合webView大小
        // 设置优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true); // 支持文件读取
        webSetting.setSaveFormData(true);
        webSetting.setLoadsImagesAutomatically(true); // 支持自动加载图片


        setWebChromeClient(new ProgressChromeClient());


        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A null page title becomes "", so the string checks below never see null.
                String title = "";

                if (view.getTitle() == null) {
                    title = "";
                } else {
                    title = view.getTitle();
                }
                if (pageListener != null) {
                    if (title.startsWith("http") || title.contains(":") || title.contains("/")) {//标题像URL时传空标题
                        pageListener.onPageFinished("", url);
                    } else {
                        pageListener.onPageFinished(title, url);
                    }
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("onPageStarted", url);
                // Restarts the progress strip on every navigation, including redirects that fire
                // onPageStarted.
                onProgressStart();
                if (pageListener != null) {
                    pageListener.onPageStarted(url);
                }
                // The placeholder is dropped on the first started page whose URL contains "http"
                // and is not re-added here.
                if (url.contains("http") && placeholderView != null) {
                    removeView(placeholderView);
                    placeholderView = null;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load whose certificate fails; no error page or prompt is
                // shown from here.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("Override", url);
                // Any scheme that does not start with "http" (which also covers https), such as
                // "tel:", is sent to the system. True is returned even when no app can handle it,
                // so the WebView never tries to load it. Component and selector are cleared so the
                // intent resolves only by action, category and data.
                if (!url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (canHandleIntent(intent)) {
                        getContext().startActivity(intent);
                    }
                    return true;
                }
                // For http(s) URLs the listener decides first; if it declines, the default client
                // behaviour applies.
                if (pageListener != null && pageListener.shouldOverrideUrlLoading(view, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        setDownloadListener(new DownloadStartListener());

        // Consumes every long click, so the WebView's own long-press handling never runs.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Callbacks for the host: onPageFinished receives a title, or "" when the title looks like a
     * URL, and shouldOverrideUrlLoading returning true stops the WebView from loading an http(s)
     * URL.
     */
    public interface PageListener {
        void onPageStarted(String url);

        void onPageFinished(String title, String url);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * Downloads are not fetched in-app; the URL is handed to whatever activity can view it, and
     * nothing happens when none can.
     */
    private class DownloadStartListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // 指定下载地址
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // 交给系统处理该地址来下载文件
            if (canHandleIntent(intent)) {
                context.startActivity(intent);
            }
        }

    }

    public class ProgressChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (slowlyProgressBar != null)
                slowlyProgressBar.onProgressChange(newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            uploadCallback = filePathCallback;
            launchFilePicker();
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            uploadCallback = filePathCallback;
            launchFilePicker();
        }

        @Override
        public boolean onShowFileChooser(
                WebView view,
                ValueCallback<Uri[]> filePath,
                FileChooserParams fileChooserParams) {
            uploadCallbackAboveL = filePath;
            launchFilePicker();
            // Returning true promises that filePath will be answered later, through
            // onActivityResultAboveL.
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Denies location to every origin, and with retain set to false the denial is not
            // kept.
            callback.invoke(origin, false, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);

        }

        /**
         * These overrides only delegate, so alerts, prompts, confirms and permission requests get
         * the default WebChromeClient handling.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
        }

    }
}
