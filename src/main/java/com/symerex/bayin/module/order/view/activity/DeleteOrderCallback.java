/*
 * Handles the delete-order response for SchoolOrderStatusActivity: both outcomes hide its loading
 * indicator, success shows a toast and closes the activity, failure toasts the server message and
 * keeps it open.
 */
package com.symerex.bayin.module.order.view.activity;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;

/** 删除订单回调 */
class DeleteOrderCallback
        extends BaseObserver<Object> {

    final SchoolOrderStatusActivity activity;


    DeleteOrderCallback(SchoolOrderStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.dismissLoading();
        ToastUtils.show("删除成功");
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();
        ToastUtils.show(msg);
    }
}
