/*
 * Loads the push message list one page at a time and marks all messages as read. loadNews asks for
 * a page of 10 and tells the view which page to request next; on failure it toasts and ends the
 * view's refresh. readAllNews reports success through onAllRead and only toasts on failure.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.NewsMsgModel;

import java.util.List;

/**
 * The message list, 10 a page, and "mark all as read".
 */
public class NewsPresenter {

    public interface NewsView {
        void onRefreshFinished();

        void onAllRead();

        /**
         * nextPage is the page to ask for next, or 0 after the last page.
         */
        void onNewsLoaded(List<NewsMsgModel> data, int nextPage);
    }

    private final NewsView view;

    public NewsPresenter(NewsView view) {
        this.view = view;
    }

    /**
     * page is final so that the observer can compute the next page from it when the answer
     * arrives.
     */
    public void loadNews(final int page) {
        HttpManager.INSTANCE.getService()
                .getPushList(String.valueOf(page), "10")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<NewsMsgModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<NewsMsgModel> data) {
                        // last_page arrives as a string and is parsed here; the next page is page
                        // + 1 while page is below it, and 0 otherwise. For example, page 2 with
                        // last_page "3" gives 3, and page 3 gives 0.
                        view.onNewsLoaded(data.data, page < Integer.parseInt(data.last_page) ? page + 1 : 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRefreshFinished();
                    }
                });
    }

    public void readAllNews() {
        HttpManager.INSTANCE.getService()
                .markAllPushRead()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        view.onAllRead();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
