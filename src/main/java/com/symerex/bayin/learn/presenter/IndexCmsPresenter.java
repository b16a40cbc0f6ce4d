/*
 * Loads one article's content and its share data by id, and sends a like or unlike for it,
 * reporting each outcome to the IndexCmsView given at construction. Article ids arrive as strings
 * and are parsed to int before each request. A non-numeric id therefore throws
 * NumberFormatException in the caller before anything is sent. Liking uses the token stored in
 * UserSession, and the view learns the new state only after the server accepts the request.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.ShareModel;

public class IndexCmsPresenter {

    public interface IndexCmsView {
        void showCms(IndexCmsModel model);

        void showShare(ShareModel model);

        void onLiked();

        void onUnliked();
    }

    IndexCmsView view;

    public IndexCmsPresenter(IndexCmsView view) {
        this.view = view;
    }

    public void loadCms(String newsId) {
        HttpManager.INSTANCE.getService()
                .getArticlePage(Integer.parseInt(newsId))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexCmsModel>() {
                    @Override
                    public void onSuccess(IndexCmsModel model) {
                        try {
                            // Exceptions from showCms are printed and swallowed rather than
                            // propagating out of onSuccess.
                            view.showCms(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    /**
     * Unlike loadCms, a failed share request gives no feedback: onFailure is empty and the view
     * gets no callback.
     */
    public void loadShare(String newsId) {
        HttpManager.INSTANCE.getService()
                .getArticleShare(Integer.parseInt(newsId))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel shareModel) {
                        try {
                            view.showShare(shareModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * action goes to the server unchanged. On success, 1 leads to onLiked and any other value,
     * such as 0, leads to onUnliked. On failure only a toast appears and neither callback fires.
     */
    public void toggleLike(final String articleId, final int action) {
        HttpManager.INSTANCE.getService()
                .setArticleFabulous(UserSession.getInstance().getStoredToken(), Integer.parseInt(articleId), action)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (action == 1) {
                            view.onLiked();
                        } else {
                            view.onUnliked();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                });
    }
}
