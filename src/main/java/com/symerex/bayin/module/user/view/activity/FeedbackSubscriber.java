/*
 * Observes the feedback submission for FeedbackActivity. Success shows a confirmation toast and
 * closes the activity; failure shows an error toast and leaves the form open.
 */
package com.symerex.bayin.module.user.view.activity;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;

class FeedbackSubscriber extends BaseObserver<Object> {

    final FeedbackActivity activity;

    FeedbackSubscriber(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object jsonResponse) {
        ToastUtils.show("提交成功");
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show("提交失败");
    }
}
