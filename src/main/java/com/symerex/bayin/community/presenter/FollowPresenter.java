/*
 * Sends follow and support requests and reports their outcome to one of two view interfaces. Each
 * constructor sets only its own view field. An instance built with a FollowView must be used for
 * loadFansStatus, and one built with a SupportView must be used for support.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;

public class FollowPresenter extends Object {

    public interface FollowView {
        void onFansStatusLoaded(String status_id);
    }

    FollowView followView;

    public FollowPresenter(FollowView view) {
        this.followView = view;
    }

    public void loadFansStatus(String user_id) {
        HttpManager.INSTANCE.getService().followUser(user_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        // Reads fans_status_id as a string from the JSON result. fastjson returns
                        // null for this if the key is absent.
                        String res = apiResult.getString("fans_status_id");
                        followView.onFansStatusLoaded(res);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public interface SupportView {
        void onSupportLoaded(int isSupport, int supportNum);
    }

    SupportView supportView;

    public FollowPresenter(SupportView view) {
        this.supportView = view;
    }

    /**
     * Calls supportWork with the user and post ids, then passes the server's support flag and
     * count on to the view.
     */
    public void support(String user_id, String community_comment_id) {
        HttpManager.INSTANCE.getService().supportWork(user_id, community_comment_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        // getIntValue yields 0 for a missing key, so an absent field reaches the
                        // view as isSupport 0 and supportNum 0.
                        int isSupport = apiResult.getIntValue("isSupport");
                        int supportNum = apiResult.getIntValue("supportNum");

                        supportView.onSupportLoaded(isSupport, supportNum);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

}
