/*
 * Requests one text by its category id and passes the answer's "content" field to the view, or
 * toasts the server's message on failure. The caller builds it with a view and calls
 * requestProtocol once for each text it shows.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * Loads an agreement or explanation text by its category id (AppConstants.categoryId8 privacy,
 * categoryId9 recharge) and hands its content to the view.
 */
public class AboutUsContract {

    public interface AboutUsView {
        void openProtocol(String content);
    }

    private final AboutUsView view;

    public AboutUsContract(AboutUsView view) {
        this.view = view;
    }

    public void requestProtocol(String categoryId) {
        HttpManager.INSTANCE.getService()
                .getBannerEditor(categoryId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Only the "content" key is read, and fastjson's getString gives null when
                        // that key is absent, so openProtocol may receive null.
                        view.openProtocol(data.getString("content"));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
