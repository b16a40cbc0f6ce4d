/*
 * Shows one article (diary) in detail and lets the user comment on it, like it and share it.
 * onCreate reads the article id from the intent and asks ArticleDetailPresenter for the article
 * and the first page of comments. The presenter answers through the ArticleDetailView callbacks
 * below: showArticleDetail, showComments, showShare, onCommentSubmitted and onCollected. Comments
 * are appended to commentList, which is shared with CommentAdapter. The page and hasMore fields
 * drive paging, which starts when the scroll view reaches its bottom. Sending a comment and liking
 * both need a stored token, and without one the login screen opens instead.
 */
package com.symerex.bayin.module.musical.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ArticleDetailModel;
import com.symerex.bayin.feature.shop.presenter.ArticleDetailPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.musical.view.adapter.CommentAdapter;
import com.symerex.bayin.module.musical.view.adapter.DiaryListAdapter;
import com.symerex.bayin.module.school.model.CommentListModel;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetailActivity extends BaseActivity implements ArticleDetailPresenter.ArticleDetailView {

    @BindView(R.id.scollview)
    NestedScrollView scollview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_visible)
    TextView tvVisible;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_parise)
    ImageView ivParise;
    @BindView(R.id.tv_parise)
    TextView tvParise;
    @BindView(R.id.ll_parise)
    LinearLayout llParise;
    @BindView(R.id.rv_musical)
    RecyclerView rvMusical;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Whether the send bar is at its resting position; it starts true because the bar begins
     * visible. The scroll listener flips it so the slide animation starts only once per change of
     * scroll direction.
     */
    private boolean sendBarShown = true;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String articleId;

    /**
     * One-based comment page number. It grows by one each time the bottom is reached while hasMore
     * is true, and goes back to 1 after a comment is posted.
     */
    int page = 1;

    /**
     * This same list instance is handed to CommentAdapter, so it is always changed in place and
     * then followed by notifyDataSetChanged; assigning a new list would leave the adapter showing
     * the old one.
     */
    List<CommentListModel.Comment> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * Set only from showComments, so it stays false and paging cannot start until the first
     * comment response arrives.
     */
    boolean hasMore;
    private ArticleDetailPresenter presenter;
    private ShareDialog shareDialog;
    /**
     * Mirrors is_like from the article detail and is flipped on every onCollected call.
     */
    private boolean liked;

    @OnClick({R.id.tv_send, R.id.iv_parise, R.id.iv_back, R.id.iv_more})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // An empty stored token means no logged-in user: the login screen opens and
                // nothing is posted, and the typed text stays in the field.
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(DiaryDetailActivity.this);
                    return;
                }
                // Text is trimmed before the check, so whitespace-only input sends nothing and is
                // not cleared. The field is cleared as soon as the request is made, before its
                // result is known.
                if (StringUtils.isNotEmpty(etContent.getText().toString().trim())) {
                    presenter.submitComment(articleId, etContent.getText().toString().trim());
                    etContent.setText("");
                }
                break;
            case R.id.iv_parise:

                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(DiaryDetailActivity.this);
                    return;
                }
                // The like icon is not changed here; onCollected updates it once the presenter
                // reports back.
                presenter.collectArticle(articleId);
                break;
            case R.id.iv_more:
                // Share info is requested on every tap, and showShare then opens the dialog.
                presenter.loadShareInfo(articleId);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        ButterKnife.bind(this);
        articleId = getIntent().getStringExtra("artcile_id");
        presenter = new ArticleDetailPresenter(this);
        // Both requests go out before initViews sets up the adapter and the web view, so those
        // must exist by the time the presenter's callbacks run.
        presenter.loadArticleDetail(articleId);
        presenter.loadComments(articleId, page);
        initViews();
    }

    private void initViews() {

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        //相关推荐
        rvMusical.setFocusable(false);
        rvMusical.setFocusableInTouchMode(false);
        rvMusical.addItemDecoration(new SpaceItemGridDecoration(9, 75));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvMusical.setLayoutManager(linearLayoutManager);

        // Neither list can take focus, so laying them out does not make the NestedScrollView jump
        // to them.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager2);
        commentAdapter = new CommentAdapter(context, commentList);
        recyclerView.setAdapter(commentAdapter);


        InputFilter[] filters = {new MaxLengthFilter(200)};
        etContent.setFilters(filters);
        scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A positive difference means the content scrolled up (the finger moved down the
                // page). For example, oldScrollY 100 and scrollY 130 give 30, so the bar slides
                // down by its own height out of view. A negative difference slides it back to 0. A
                // difference of zero changes nothing.
                if (scrollY - oldScrollY > 0 && sendBarShown) {
                    sendBarShown = false;
                    rlSend.animate().translationY(rlSend.getHeight());
                } else if (scrollY - oldScrollY < 0 && !sendBarShown) {
                    sendBarShown = true;
                    rlSend.animate().translationY(0);
                }
                View contentView = v.getChildAt(0);
                // This is the largest possible scroll offset. For example, content 3000 px tall in
                // a 1800 px viewport gives 1200, and the next page loads only when scrollY equals
                // it exactly.
                int bottomToBottom = contentView.getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == bottomToBottom) {
                    if (hasMore) {
                        page += 1;
                        presenter.loadComments(articleId, page);
                    }
                }
            }
        });
    }

    @Override
    public void showComments(CommentListModel models, int hasNext) {
        // Only a hasNext of 1 keeps paging on; any other value stops it.
        this.hasMore = hasNext == 1;
        // A null or empty page leaves the list and adapter untouched, but hasMore has already been
        // updated above.
        if (models.commentList != null && models.commentList.size() > 0) {
            commentList.addAll(models.commentList);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showArticleDetail(ArticleDetailModel articleDetailModel) {
        // The content area is made visible only once the detail has arrived.
        rlContent.setVisibility(View.VISIBLE);

        // When webview is null, every update below is skipped, including the title, the like state
        // and the recommendations.
        if (webview != null) {
            // Any exception, such as a null articleInfo or is_like, is printed and stops the
            // remaining steps. Fields already set stay as they are.
            try {
                tvTitle.setText(articleDetailModel.articleInfo.title);
                tvVisible.setText("阅读 " + articleDetailModel.articleInfo.review_count);
                tvTime.setText(articleDetailModel.articleInfo.created_at);
                // An is_like of "1" shows the final frame of the thumbs-up; any other value shows
                // the first frame.
                if (articleDetailModel.articleInfo.is_like.equals("1")) {
                    liked = true;
                    ivParise.setImageResource(R.mipmap.thumbs_up_00016);
                } else {
                    liked = false;
                    ivParise.setImageResource(R.mipmap.thumbs_up_00000);
                }

                if (articleDetailModel.articleInfo.content.startsWith("http")|| articleDetailModel.articleInfo.content.startsWith("www.")) {
                    webview.loadUrl(articleDetailModel.articleInfo.content);
                } else {
                    webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHtmlHead() + articleDetailModel.articleInfo.content + "</html>", "text/html", "utf-8", null);
                }

                //相关推荐
                DiaryListAdapter diaryListAdapter = new DiaryListAdapter(context, articleDetailModel.relationProduct);
                // A new adapter is built for each detail result, so the recommendations are
                // replaced rather than appended.
                rvMusical.setAdapter(diaryListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void showShare(ShareModel model) {
        try {
            // The dialog is built, and its content set, only on the first call. Later calls show
            // the same dialog with that first content, even though loadShareInfo fetches the data
            // again each time.
            if (this.shareDialog == null) {
                this.shareDialog = new ShareDialog(this.context);
                this.shareDialog.setShareContent("0", model.title, model.description, model.cover_image, model.jumplink);
            }

            this.shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCommentSubmitted() {
        ToastUtils.show("发表成功");
        // Going back to page 1 and clearing the list makes the reload show the new comment without
        // duplicating the comments already loaded.
        page = 1;
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        presenter.loadComments(articleId, page);
    }

    @Override
    public void onCollected() {
        // When not yet liked, the thumbs_list animation plays once and liked becomes true.
        // Otherwise the same drawable is set without being started, and liked becomes false.
        if (!liked) {
            ivParise.setImageDrawable(getResources().getDrawable(R.drawable.thumbs_list));
            // This cast only works while thumbs_list is an animation-list drawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivParise.getDrawable();
            animationDrawable.setOneShot(true);
            animationDrawable.start();
            liked = true;
        } else {
            ivParise.setImageDrawable(getResources().getDrawable(R.drawable.thumbs_list));
            liked = false;
        }
    }
}
