/*
 * Fetches art-learning categories and pages of art entries, and hands the results to the
 * ArtLearnView given at construction. Each load method builds one request on the shared service
 * and subscribes a BaseObserver. On success it passes the parsed data to the view, and on failure
 * it shows the server's error message as a toast. The presenter keeps no paging state: the caller
 * passes the page number and reads the hasNext flag from showArtList to decide whether to ask for
 * more.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.learnsound.model.Cat;

import java.util.List;

public class ArtLearnPresenter {

    public interface ArtLearnView {
        void showCats(List<Cat> cats);

        /**
         * hasNext is 0 on the last page and 1 when another page exists, as computed in
         * loadArtList.
         */
        void showArtList(List<ArtLiarnModel> list, int hasNext);
    }

    ArtLearnView view;

    public ArtLearnPresenter(ArtLearnView view) {
        this.view = view;
    }

    public void loadCats() {
        HttpManager.INSTANCE.getService()
                .getLanmuList()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<Cat>>() {
                    @Override
                    public void onSuccess(List<Cat> cats) {
                        try {
                            // Any exception thrown by showCats is printed and swallowed, so it
                            // does not propagate out of onSuccess.
                            view.showCats(cats);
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
     * Each request asks for 10 entries of the given category. The caller tracks page and stops
     * once showArtList reports hasNext 0.
     */
    public void loadArtList(String catId, int page) {
        HttpManager.INSTANCE.getService()
                .getArtLearnList(catId, page, 10)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<ArtLiarnModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<ArtLiarnModel> artLiarnModelBaseListModel) {
                        try {
                            // The flag is 0 only when current_page equals last_page: page 3 of 3
                            // gives 0, and page 2 of 5 gives 1. A null current_page throws here,
                            // the catch below prints it, and the view is not called.
                            final int state = artLiarnModelBaseListModel.current_page.equals(artLiarnModelBaseListModel.last_page) ? 0 : 1;
                            view.showArtList(artLiarnModelBaseListModel.data, state);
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
}
