/*
 * Shows a dialog anchored to the bottom of the screen that shares one web page to WeChat, WeChat
 * Moments, QQ or Qzone through the Umeng share SDK. The caller builds the dialog, calls
 * setShareContent to fill the shared UMWeb, and then shows it. Each platform row starts a
 * ShareAction that reads that UMWeb and reports back through shareListener. Both constructors
 * finish by calling initView, which inflates dialog_share and lets ButterKnife wire the views and
 * clicks. The three-argument constructor can also show a report row whose taps go to the caller's
 * ReportListener.
 */
package com.symerex.bayin.module.index.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;

//分享dialog
public class ShareDialog extends Dialog {
    /**
     * Used to inflate the layout, to load thumbnails and the slogan string, and cast to Activity
     * for each ShareAction, so it must be an Activity before any share row is tapped.
     */
    Context context;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * initView reads this to set the report row's visibility. The one-argument constructor leaves
     * it false, so the row is GONE and cannot be tapped.
     */
    private boolean showReport;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    ReportListener reportListener;
    /**
     * All four platform actions share this listener. The dialog closes as soon as a share starts.
     * A failure shows a short "share failed" toast and logs the throwable's message, while results
     * and cancellations are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
            LogUtils.error(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    public ShareDialog(Context context) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        initView();
    }

    /**
     * Only setShareContent assigns this, and every platform action shares it, so setShareContent
     * must run before a share row is tapped.
     */
    UMWeb web;


    /**
     * Clips the title and description to their first 50 characters, then replaces empty ones with
     * fallbacks. Example: a 60-character title keeps characters 0 to 49, and an empty title
     * becomes the fixed app title. An empty img uses the logo mipmap as the thumbnail; otherwise
     * the string is passed to UMImage.
     */
    public void setShareContent(String articlesId, String title, String description, String img, String url) {
        web = new UMWeb(url);
        if (title != null && title.length() > 50) {
            title = title.substring(0, 50);
        }
        if (description != null && description.length() > 50) {
            description = description.substring(0, 50);
        }
        // Clipping runs first, so this emptiness check sees the clipped value.
        if (StringUtils.isEmpty(title)) {
            title = "八音";
        }
        web.setTitle(title);//标题
        if (StringUtils.isEmpty(img)) {
            web.setThumb(new UMImage(context, R.mipmap.logo));
        } else {
            web.setThumb(new UMImage(context, img));
        }
        if (StringUtils.isEmpty(description)) {
            description = context.getString(R.string.slogan);
        }
        web.setDescription(description);

    }

    @OnClick({
            R.id.ll_pyq,
            R.id.ll_qq,
            R.id.ll_report,
            R.id.ll_wechat,
            R.id.tv_cancle,
            R.id.ll_qzone,
            R.id.ll_collection
    })
    public void onViewClicked(View view) {
        // Each share row builds a fresh ShareAction for its own platform with the same web and
        // shareListener. Cancel only dismisses; a share dismisses through shareListener.onStart.
        switch (view.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.ll_wechat:
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.ll_report:
                // This case is reachable only while the report row is visible, which needs the
                // three-argument constructor with showReport true.
                reportListener.onReport();
                break;
            case R.id.ll_pyq:
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.ll_qq:
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.ll_qzone:
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            default:
                break;
        }
    }

    public interface ReportListener {
        void onReport();
    }

    public ShareDialog(Context context, boolean showReport, ReportListener reportListener) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.showReport = showReport;
        this.reportListener = reportListener;
        initView();
    }

    /**
     * ButterKnife.bind must fill the fields before llReport is touched. The window's bottom
     * gravity, transparent background and full-width, wrap-height layout pin the content to the
     * bottom edge. Every new dialog also sets the WeChat entry in PlatformConfig.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(view);

        if (showReport) {
            llReport.setVisibility(View.VISIBLE);
        } else {
            llReport.setVisibility(View.GONE);
        }
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }
}
