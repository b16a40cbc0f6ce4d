/*
 * Drives PaymentPresenter for a course order made directly through the service by order(), with a
 * view that records price, payment data, wallet and outcome. The first test checks the discounted
 * price, then the Alipay and WeChat calls, which only return payment data, then a wallet payment
 * that must lower the balance by the order's 80.00. The second test checks the failure callback
 * and toast when the balance is too small.
 */
package com.symerex.bayin.module.order.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.user.model.UserMoenyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class PaymentPresenterTest {

    static class V implements PaymentPresenter.PaymentView {
        String price, alipay;
        JSONObject wx;
        UserMoenyModel wallet;
        boolean paid, walletFailed;

        /**
         * Joins total and coupon as "total/coupon" so one string assertion covers both.
         */
        public void showPrice(String total, String coupon) { price = total + "/" + coupon; }
        public void showWxPay(JSONObject data) { wx = data; }
        public void showAlipay(String data) { alipay = data; }
        public void showWallet(UserMoenyModel w) { wallet = w; }
        public void onPaySuccess() { paid = true; }
        public void onQianbaoPay() { walletFailed = true; }
    }

    /** A new unpaid order of one lesson (80.00) of course 1. */
    private static OrderModel order() {
        return HttpManager.INSTANCE.getService().createOrder("1", "1", "1", "小明", "1", "1", "13800138000", "8", "").blockingFirst().data;
    }

    @Test
    public void balancePaymentLowersTheWallet() {
        TestLogin.login("13800138000");
        OrderModel order = order();
        V v = new V();
        PaymentPresenter p = new PaymentPresenter(v);
        p.loadWallet();
        p.loadOrderPrice("1", "240.00");
        // Wallet and price load at the same time; the wait needs both results before anything is
        // checked.
        Waits.until(() -> v.wallet != null && v.price != null);
        // 240.00 less a 20.00 coupon gives a total of 220.00.
        assertEquals("220.00/20.00", v.price);
        // BigDecimal keeps the later subtraction exact; its equals also compares scale, so
        // "300.00" minus "80.00" matches "220.00" but would not match "220.0".
        BigDecimal before = new BigDecimal(v.wallet.count);
        p.pay("alipay_standard", order.order_info.order_id, "");
        p.pay("wxpay_standard", order.order_info.order_id, "");
        // These two only return data for the payment apps; the balance check at the end shows they
        // took nothing from the wallet.
        Waits.until(() -> v.alipay != null && v.wx != null);
        assertTrue(v.alipay.contains(order.order_no));
        assertEquals("Sign=WXPay", v.wx.getString("package"));
        p.pay("qianbao_standard", order.order_info.order_id, "");
        Waits.until(() -> v.paid);
        // Cleared so the wait below sees the reloaded wallet, not the one from before payment.
        v.wallet = null;
        p.loadWallet();
        Waits.until(() -> v.wallet != null);
        assertEquals(before.subtract(new BigDecimal("80.00")), new BigDecimal(v.wallet.count));
    }

    @Test
    public void shortBalanceReachesTheWalletFailure() {
        TestLogin.login("13900000601");
        OrderModel order = order();
        V v = new V();
        new PaymentPresenter(v).pay("qianbao_standard", order.order_info.order_id, "");
        // This login is expected to hold too little balance, so the presenter reports onQianbaoPay
        // instead of onPaySuccess.
        Waits.until(() -> v.walletFailed);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(v.paid);
    }
}
