/*
 * Shows one article passed as the "cms" extra. The title appears at once, and the body, read
 * count, time and like state fill in when the presenter returns the full record through showCms.
 * The article field starts as the extra and is then replaced by the loaded record; the like row,
 * share icon and the onLiked/onUnliked callbacks all read and update it. Tapping the like row
 * checks login and network, then asks the presenter to toggle. onDestroy destroys the web view and
 * nulls it, so a late showCms returns early.
 */
package com.symerex.bayin.module.index.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.learn.presenter.IndexCmsPresenter;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.user.model.CmsRecordModel;
import com.symerex.bayin.module.user.model.TaskModel;

import java.util.List;

public class CmsDetailActivity extends BaseActivity implements IndexCmsPresenter.IndexCmsView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.iv_parise)
    ImageView ivParise;
    @BindView(R.id.ll_parise)
    LinearLayout ll_parise;
    @BindView(R.id.tv_parise)
    TextView tv_parise;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    IndexCmsModel article;
    IndexCmsPresenter presenter;
    ShareDialog shareDialog;
    /**
     * Sent to toggleLike: 1 when the article is currently liked, 2 when it is not.
     */
    int likeAction;

    /**
     * Creates the presenter and requests the full article before the web view settings are
     * applied, while the title from the extra fills the header. JavaScript and DOM storage are on
     * and the app cache is off.
     */
    private void initWebView() {

        presenter = new IndexCmsPresenter(this);
        presenter.loadCms(article.article_id);
        tvTitle.setText(article.title);


        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void showCms(final IndexCmsModel cms) {
        article = cms;
        // The web view is null after onDestroy, so nothing is drawn once the screen is gone.
        if (webview == null) {
            return;
        }
        try {
            llContent.setVisibility(View.VISIBLE);
            tvTitle.setText(article.title);
            article.article_collect = cms.article_collect;
            tvVisible.setText("阅读 " + cms.click_count);
            tv_time.setText(cms.add_time);

            if (cms.content.startsWith("http") || cms.content.startsWith("www.")) {
                webview.loadUrl(cms.content);

            } else {
                webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHtmlHead() + cms.content + "</html>", "text/html", "utf-8",
                        null);
            }
            // The like row and its count appear about 1000 ms after the content. An article_like
            // of "1" shows the selected thumb and keeps the flag "1"; any other value shows the
            // plain thumb and sets "0".
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    ll_parise.setVisibility(View.VISIBLE);
                    tv_parise.setText("点赞 " + cms.like_count);
                    if (cms.article_like.equals("1")) {
                        article.article_like = "1";
                        ivParise.setImageResource(R.mipmap.thumbs_button_sel);
                    } else {
                        article.article_like = "0";
                        ivParise.setImageResource(R.mipmap.thumbs_button_nor);
                    }
                }
            };
            handler.sendEmptyMessageDelayed(0, 1000);

            saveCmsRecord(new CmsRecordModel(article.cover_image, cms.title, cms.article_id));

            if (UserSession.getInstance().isReady()) {
                List<TaskModel> models = UserSession.getInstance().getTaskList();
                // the first unfinished reading task (type 2) counts this article
                for (TaskModel model : models) {
                    if (model.task_type == 2 && model.status.completed < model.status.total) {

                        ToastUtils.show(model.name + "任务完成，经验值+" + model.default_experience);

                        // Raises the count locally, e.g. 0 of 3 becomes 1 of 3. break stops after
                        // the first match, so only one task gains per article.
                        model.status.completed++;

                        break;
                    }
                }

            }

        } catch (Exception e) {
            // Any exception in these steps, such as from a null content or like flag, is only
            // printed, and the remaining steps are skipped.
            e.printStackTrace();

        }

    }

    /**
     * Sets the flag to "0" and lowers the count by one, e.g. "5" becomes "4". A count that is not
     * a whole number makes parseInt throw.
     */
    @Override
    public void onLiked() {
        article.article_like = "0";
        article.like_count = String.valueOf(Integer.parseInt(article.like_count) - 1);
        tv_parise.setText("点赞 " + article.like_count);

        ivParise.setImageResource(R.mipmap.thumbs_button_nor);
    }

    /**
     * Sets the flag to "1" and raises the count by one, e.g. "5" becomes "6".
     */
    @Override
    public void onUnliked() {
        article.article_like = "1";
        article.like_count = String.valueOf(Integer.parseInt(article.like_count) + 1);
        tv_parise.setText("点赞 " + article.like_count);

        ivParise.setImageResource(R.mipmap.thumbs_button_sel);
    }

    @Override
    public void showShare(ShareModel share) {
        // The dialog and its content are set only on the first call. Later calls reuse that
        // content even if new share data arrives.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareContent(article.article_id, share.title, share.description, share.cover_image, share.jumplink);
        }

        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_cms_detail_act);


        // The status bar colour is set only on API levels above 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(CmsDetailActivity.this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        article = (IndexCmsModel) getIntent().getSerializableExtra("cms");
        // Without the extra, onCreate stops before the title bar and initWebView, so no presenter
        // is created and nothing loads.
        if (article == null) {
            return;
        }

        initTitleWithIcon("", R.mipmap.share_black, view -> {
            presenter.loadShare(article.article_id);
        });

        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        UMShareAPI.get(this).release();
    }


    @OnClick(R.id.ll_parise)
    public void onViewClicked() {

        // Without a stored token, login opens instead. With no network, a toast shows. Otherwise
        // the current flag picks the action.
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            ActivityNavigator.openLogin(context);
            return;
        }

        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            ToastUtils.show("当前无网络状态");
            return;
        }

        if (article.article_like.equals("1")) {

            likeAction = 1;

        } else {
            likeAction = 2;
        }
        presenter.toggleLike(article.article_id, likeAction);

    }
}
