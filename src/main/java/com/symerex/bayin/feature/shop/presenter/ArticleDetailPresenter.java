/*
 * Loads and acts on a single article for one ArticleDetailView: detail, paged comments, posting a
 * comment, favouriting and share info. Each call sends a request through HttpManager's service. On
 * success it calls the matching view method inside a try block, so an exception thrown by the view
 * is printed instead of propagating. Failures show a toast for the detail, comment submission and
 * favourite calls and are ignored for comment and share loading. A failed submission also opens
 * the login screen.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.symerex.bayin.App;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.feature.shop.model.ArticleDetailModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.school.model.CommentListModel;

import com.alibaba.fastjson.JSONObject;

public class ArticleDetailPresenter {
    /**
     * Set once by the constructor and called without a null check in every success path.
     */
    ArticleDetailView view;

    public ArticleDetailPresenter(ArticleDetailView view) {
        this.view = view;
    }

    /*
    文章详情
     */
    public void loadArticleDetail(String article_id) {
        // Failure messages are shown as a toast; the view gets no call.
        HttpManager.INSTANCE.getService().getArticleDetail(article_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ArticleDetailModel>() {
                    @Override
                    public void onSuccess(ArticleDetailModel data) {
                        try {
                            view.showArticleDetail(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /*
    获取评论列表
     */
    public void loadComments(String articleId, int pageIndex) {
        // Comments are requested with the fixed type "article" and the page number as a string.
        HttpManager.INSTANCE.getService().getReviewList(articleId, "article", String.valueOf(pageIndex))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommentListModel>() {
                    @Override
                    public void onSuccess(CommentListModel data) {
                        // A null body is skipped silently, so the view gets no call.
                        if (data != null) {
                            try {
                                // hasMore is 0 when pageIndex equals pageTotal as strings and 1
                                // otherwise: pageIndex "1" with pageTotal "3" gives 1. A null
                                // pageIndex throws, and the catch drops the page.
                                int hasMore = data.pageIndex.equals(data.pageTotal) ? 0 : 1;
                                view.showComments(data, hasMore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public void submitComment(String reviewId,  String content) {
        // Posts through the product review endpoint, with the fixed values "5" and "article"
        // placed around the content and reviewId as the first argument.
        HttpManager.INSTANCE.getService().submitProductReview(reviewId, "5", content, "article")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            view.onCommentSubmitted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Any failure, whatever its code, opens the login screen from the
                        // application context and then shows the message.
                        ActivityNavigator.openLogin(App.getInstance());
                        ToastUtils.show(msg);
                    }
                });
    }

    /*
    收藏文章
     */
    public void collectArticle(String articleId) {
        // Only success reaches the view, through onCollected; the response body is not read.
        HttpManager.INSTANCE.getService().likeArticle(articleId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            view.onCollected();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 加载文章的分享信息
     */
    public void loadShareInfo(String id) {
        // Share info is requested with the fixed type "goodArticle" and the article id.
        HttpManager.INSTANCE.getService().getStoreShare("goodArticle", id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel data) {
                        try {
                            view.showShare(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * Callbacks, each matched to one load or action above; hasMore is 1 while more comment pages
     * remain.
     */
    public interface ArticleDetailView {
        void showArticleDetail(ArticleDetailModel model);
        void showComments(CommentListModel data, int hasMore);
        void onCommentSubmitted();
        void onCollected();
        void showShare(ShareModel data);
    }
}
