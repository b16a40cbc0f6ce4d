/*
 * Serves two screens: loadIndex fetches the home data for the user's stored position and gives it
 * to an IndexView. loadNews fetches one page of articles for a category and gives it to an
 * IndexListView. Each constructor sets only its own view field and leaves the other null. So
 * loadIndex needs a presenter built with an IndexView, and loadNews one built with an
 * IndexListView.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.index.model.IndexModel;

import java.util.List;

public class IndexPresenter {
    IndexView view;

    public IndexPresenter(IndexView view) {
        this.view = view;
    }

    public interface IndexView {
        void showIndex(IndexModel model);
    }

    public void loadIndex() {
        HttpManager.INSTANCE.getService()
                .getHomeIndex(String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexModel>() {
                    @Override
                    public void onSuccess(IndexModel indexModel) {
                        // This call has no try block, unlike the other success handlers, so an
                        // exception from showIndex is not caught here.
                        view.showIndex(indexModel);
                    }

                    // Failures are dropped: the view receives no callback.
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
    }

    public interface IndexListView {
        void showNews(List<IndexCmsModel> newsList, int hasMore);

        void showError();
    }

    IndexListView listView;

    public IndexPresenter(IndexListView listView) {
        this.listView = listView;
    }

    public void loadNews(int page, String category) {
        HttpManager.INSTANCE.getService()
                .getArticleList(category, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexListCmsModel>() {
                    @Override
                    public void onSuccess(IndexListCmsModel indexListCmsModel) {
                        try {
                            // hasMore is always passed as 1, whatever the response contains.
                            listView.showNews(indexListCmsModel.newsList, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // showError is the only failure signal; the error code and message are not
                        // passed on.
                        listView.showError();
                    }
                });
    }
}
