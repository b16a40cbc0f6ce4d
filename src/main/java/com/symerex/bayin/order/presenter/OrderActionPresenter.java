/*
 * Carries out actions on an existing order (confirming receipt, cancelling and deleting) and loads
 * order detail and logistics, all for one OrderActionView. The three state-changing actions share
 * a pattern: on success they post an OrderStatusEvent on the default EventBus so other subscribers
 * can refresh, then call the view. Failures show a toast, except for logistics, whose failures are
 * ignored.
 */
package com.symerex.bayin.order.presenter;

import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.order.model.LogisticsModel;
import com.symerex.bayin.module.shop.model.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单操作 Presenter
 */
public class OrderActionPresenter {

    /**
     * Each callback fires only after a successful response. A failed action leaves the view
     * uncalled.
     */
    public interface OrderActionView {
        void onOrderConfirmed();
        void onOrderCancelled();
        void onOrderDeleted();
        void showOrderDetail(OrderListModel detail);
        void showLogistics(LogisticsModel logistics);
    }

    OrderActionView view;

    public OrderActionPresenter(OrderActionView view) {
        this.view = view;
    }

    /** 确认收货 */
    public void confirmReceipt(String orderId) {
        // The response body is not read. Success alone triggers the event and the callback.
        HttpManager.INSTANCE.getService().confirmOrder(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            // Posting before the view callback means subscribers hear of the
                            // change even if onOrderConfirmed throws. The catch prints any
                            // exception from either step and stops there.
                            EventBus.getDefault().post(new OrderStatusEvent());
                            view.onOrderConfirmed();
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** 取消订单 */
    public void cancelOrder(String orderId) {
        HttpManager.INSTANCE.getService().cancelOrder(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            // Follows the same order as confirmReceipt, with a fixed success toast
                            // between the event and the view callback.
                            EventBus.getDefault().post(new OrderStatusEvent());
                            ToastUtils.show("取消成功");
                            view.onOrderCancelled();
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** 删除订单 */
    public void deleteOrder(String orderId) {
        HttpManager.INSTANCE.getService().removeOrder(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            // Deletion posts the same argument-less OrderStatusEvent, so a
                            // listener cannot tell a delete from a confirm or cancel by the event
                            // alone.
                            EventBus.getDefault().post(new OrderStatusEvent());
                            view.onOrderDeleted();
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** 加载订单详情 */
    public void loadOrderDetail(String orderId) {
        // The detail is passed through without a null check or try block.
        HttpManager.INSTANCE.getService().getOrderView(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<OrderListModel>() {
                    @Override
                    public void onSuccess(OrderListModel detail) {
                        view.showOrderDetail(detail);
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** 加载物流信息 */
    public void loadLogistics(String orderId) {
        // The model is handed over as returned. The empty onFailure means a failed request
        // produces neither a callback nor a toast.
        HttpManager.INSTANCE.getService().getLogistics(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<LogisticsModel>() {
                    @Override
                    public void onSuccess(LogisticsModel logistics) {
                        view.showLogistics(logistics);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }
}
