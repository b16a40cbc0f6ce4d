/*
 * Receives the result of an order request made for one row of OrderSchoolListAdapter. On success
 * it opens the school payment screen with the returned order, using the row view's context. On
 * failure it shows the error message as a toast.
 */
package com.symerex.bayin.module.user.view.adapter;

import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.school.model.OrderModel;

class OrderSubscriber extends BaseObserver<OrderModel> {
    final OrderSchoolListAdapter.ViewHolder holder;

    OrderSubscriber(OrderSchoolListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(OrderModel m) {
        ActivityNavigator.openSchoolPay(holder.itemView.getContext(), m);
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        ToastUtils.show(msg);
    }
}
