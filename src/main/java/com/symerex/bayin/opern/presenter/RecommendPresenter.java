/*
 * Fetches a single unpaged list of OpernItem entries with no arguments and hands it to the
 * RecommendView given at construction. A failed request is dropped, so in that case the view gets
 * no callback.
 */
package com.symerex.bayin.opern.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.opern.model.OpernItem;

import java.util.List;

public class RecommendPresenter {
    public interface RecommendView {
        void showRecommend(List<OpernItem> recommend);

    }

    RecommendView view;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
    }


    public void loadRecommend() {
        HttpManager.INSTANCE.getService()
                .getExamMajorList()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<OpernItem>>() {
                    @Override
                    public void onSuccess(List<OpernItem> opernItems) {
                        try {
                            // Exceptions thrown by showRecommend are printed and swallowed inside
                            // onSuccess.
                            view.showRecommend(opernItems);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing happens on failure: there is no toast and no view call.
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
    }
}
