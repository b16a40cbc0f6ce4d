/*
 * Fetches one OpernItem by id and passes it to the OpernDetailView given at construction; a failed
 * request shows the server's message as a toast.
 */
package com.symerex.bayin.opern.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.opern.model.OpernItem;

public class OpernDetailPresenter {

    public interface OpernDetailView {
        void showDetail(OpernItem item);
    }

    OpernDetailView view;

    public OpernDetailPresenter(OpernDetailView view) {
        this.view = view;
    }

    /**
     * id is sent as a string without parsing, so no format check happens before the request.
     */
    public void loadDetail(String id) {
        HttpManager.INSTANCE.getService()
                .getOpernDetail(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<OpernItem>() {
                    @Override
                    public void onSuccess(OpernItem opernItem) {
                        try {
                            // Exceptions thrown by showDetail are printed and swallowed, so they
                            // do not propagate out of onSuccess.
                            view.showDetail(opernItem);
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
