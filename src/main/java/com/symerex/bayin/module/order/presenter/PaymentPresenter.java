/*
 * Drives the payment screen. It fetches the price after a coupon, submits a payment and loads the
 * wallet balance, each through HttpManager's service and a BaseObserver that reports to the single
 * PaymentView. Every failure here shows its message as a toast. pay branches on the payType string
 * it was given: the view receives WeChat data, an Alipay URL or a plain success, and the wallet
 * type also gets an extra failure callback.
 */
package com.symerex.bayin.module.order.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.UserMoenyModel;

import com.alibaba.fastjson.JSONObject;

/**
 * 支付 Presenter
 */
public class PaymentPresenter {

    public interface PaymentView {
        void showPrice(String totalPrice, String couponPrice);
        void showWxPay(JSONObject data);
        void showAlipay(String data);
        void showWallet(UserMoenyModel wallet);
        void onPaySuccess();
        void onQianbaoPay();
    }

    PaymentView view;

    public PaymentPresenter(PaymentView view) {
        this.view = view;
    }

    /** 加载订单价格 */
    public void loadOrderPrice(String orderId, String discountId) {
        // Reads total_price and coupon_price from the JSON response as strings. With fastjson a
        // missing key yields null, which is passed on to showPrice unchanged.
        HttpManager.INSTANCE.getService().useCoupon(orderId, discountId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        view.showPrice(data.getString("total_price"), data.getString("coupon_price"));
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /** 支付 */
    public void pay(String payType, String moneyPrice, String payPrice) {
        // payType must be non-null, because both callbacks call equals on it.
        HttpManager.INSTANCE.getService().payOrder(payType, moneyPrice, payPrice)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Example: wxpay_standard hands the whole response object to showWxPay,
                        // and alipay_standard passes only its requestUrl string. Any other type,
                        // such as qianbao_standard, is treated as finished and calls onPaySuccess.
                        if (payType.equals("wxpay_standard")) {
                            view.showWxPay(data);
                        } else if (payType.equals("alipay_standard")) {
                            view.showAlipay(data.getString("requestUrl"));
                        } else {
                            view.onPaySuccess();
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                        // Only the wallet type gets a second callback after the toast. The other
                        // types end with the toast alone.
                        if (payType.equals("qianbao_standard")) {
                            view.onQianbaoPay();
                        }
                    }
                });
    }

    /** 加载钱包信息 */
    public void loadWallet() {
        // The balance model is forwarded to showWallet as received.
        HttpManager.INSTANCE.getService().getBalance()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserMoenyModel>() {
                    @Override
                    public void onSuccess(UserMoenyModel data) {
                        view.showWallet(data);
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }
}
