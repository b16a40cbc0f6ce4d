/*
 * Drives exam listing screens. A paged list goes through OpernListView, and hot, recommended and
 * further-page sections go through OpernView. Each constructor fills only one view field. So
 * loadPage needs a presenter built with an OpernListView, while loadMore, loadRecommend and
 * loadFavorites need one built with an OpernView. Paged calls take the page number and two label
 * filters from the caller. They report back a flag that is 0 on the last page and 1 otherwise.
 */
package com.symerex.bayin.opern.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.opern.model.OpernItem;

import java.util.List;

public class OpernListPresenter {

    OpernView view;

    public OpernListPresenter(OpernView view) {
        this.view = view;
    }

    /**
     * Fetches one page from getExamOpernList filtered by maxLabel and minLabel. Both the result
     * and any failure go to listView rather than view.
     */
    public void loadPage(int page, String maxLabel, String minLabel) {
        HttpManager.INSTANCE.getService()
                .getExamOpernList(maxLabel, minLabel, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<OpernItem>>() {
                    @Override
                    public void onSuccess(BaseListModel<OpernItem> opernItemBaseListModel) {
                        try {
                            // current_page 2 with last_page 5 gives 1, so showList is told another
                            // page exists. A null current_page is caught below and the list is not
                            // updated.
                            final int state = opernItemBaseListModel.current_page.equals(opernItemBaseListModel.last_page) ? 0 : 1;
                            listView.showList(opernItemBaseListModel.data, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // Only showError is called; the error code and message are dropped.
                        listView.showError();
                    }
                });
    }

    /**
     * View for the sectioned screen. loadRecommend feeds showHot, loadFavorites feeds
     * showRecommend and loadMore feeds showMore, so method names and sections do not line up one
     * to one.
     */
    public interface OpernView {
        void showHot(List<OpernItem> hot);

        void showRecommend(List<OpernItem> recommend);

        void showMore(List<OpernItem> list, int hasNext);

        void showError();
    }

    OpernListView listView;

    public OpernListPresenter(OpernListView listView) {
        this.listView = listView;
    }

    /**
     * Uses the same paging rule as loadPage, but calls getOpernListPage and sends the result to
     * view.showMore.
     */
    public void loadMore(int page, String maxLabel, String minLabel) {
        // The request is built with getExamVideoList, taking the same label and page arguments in
        // the same order as loadPage.
        HttpManager.INSTANCE.getService()
                .getExamVideoList(maxLabel, minLabel, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<OpernItem>>() {
                    @Override
                    public void onSuccess(BaseListModel<OpernItem> opernItemBaseListModel) {
                        try {
                            // The same rule as loadPage: current_page equal to last_page gives 0,
                            // for example page 6 of 6.
                            final int state = opernItemBaseListModel.current_page.equals(opernItemBaseListModel.last_page) ? 0 : 1;
                            view.showMore(opernItemBaseListModel.data, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // The failure goes to view, not listView, without the error message.
                        view.showError();
                    }
                });
    }

    /**
     * state matches showMore's hasNext: 0 on the last page and 1 when more pages remain.
     */
    public interface OpernListView {
        void showList(List<OpernItem> data, int state);

        void showError();
    }

    /**
     * Fills the hot section from getExamLevels in one unpaged request; a failure calls showError.
     */
    public void loadRecommend() {
        HttpManager.INSTANCE.getService()
                .getExamLevels()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<OpernItem>>() {
                    @Override
                    public void onSuccess(List<OpernItem> opernItems) {
                        try {
                            view.showHot(opernItems);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        view.showError();
                    }
                });
    }

    /**
     * Fills the recommended section from getExamMajorCategories in one unpaged request; a failure
     * calls showError.
     */
    public void loadFavorites() {
        HttpManager.INSTANCE.getService()
                .getExamMajorCategories()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<OpernItem>>() {
                    @Override
                    public void onSuccess(List<OpernItem> opernItems) {

                        try {
                            view.showRecommend(opernItems);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        view.showError();
                    }
                });
    }
}
