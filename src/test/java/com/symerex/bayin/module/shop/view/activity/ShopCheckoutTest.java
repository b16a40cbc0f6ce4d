/*
 * Checks the shop order flow. cart() puts one unit of a product into the cart and opens
 * ShopOrderCommitActivity until its cartInfo loads. payForCart() logs in, saves an address, fills
 * the cart and opens PayActivity with an empty intent, so the pay screen works from the cart
 * alone. payByBalance then picks the wallet, opens the pay-password dialog and types the digits.
 * Each test uses its own phone number, so carts, addresses and balances start fresh for it.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.content.Intent;
import android.view.View;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.VirtualKeyboardView;
import com.symerex.bayin.module.order.view.activity.ShareInstrumentOrderStatusActivity;
import com.symerex.bayin.module.shop.view.dialog.YuEDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.UserFixture;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 确认订单 and 收银台 of the shop: the cart with its address and quantity, then paying the order made from it. */
@RunWith(AppTestRunner.class)
public class ShopCheckoutTest {

    private static ApiService api() {
        return HttpManager.INSTANCE.getService();
    }

    private static ShopOrderCommitActivity cart(String productId) {
        api().addCartProduct(productId, 1).blockingFirst();
        // The product id is passed as the rec_id extra.
        ShopOrderCommitActivity a = start(ShopOrderCommitActivity.class, new Intent().putExtra("rec_id", productId));
        // A non-null cartInfo marks that the cart request has returned.
        Waits.until(() -> a.cartInfo != null);
        return a;
    }

    @Test
    public void cartShowsAddressAndLineAndChangesQuantity() {
        TestLogin.login("13900000821");
        saveAddress("13900000821");
        ShopOrderCommitActivity a = cart("2");
        // The phone number is shown masked, with its first three and last four digits kept.
        assertEquals("小明|139****0821|北京市海淀区中关村大街1号", text(a, R.id.tv_address_name) + "|" + text(a, R.id.tv_phone) + "|" + text(a, R.id.tv_address));
        assertEquals("六孔入门陶笛|1|￥89.00", text(a, R.id.tv_title) + "|" + text(a, R.id.tv_num) + "|" + text(a, R.id.tv_actu_price));
        // One more unit doubles the line, 2 × 89.00 = 178.00, shown with the full-width ￥ sign
        // this screen uses.
        tap(a, R.id.iv_num_add);
        waitText(a, R.id.tv_actu_price, "￥178.00");
        assertEquals("2", text(a, R.id.tv_num));
        tap(a, R.id.tv_commit);
        assertEquals(PayActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void submittingWithoutAnAddressIsRefused() {
        TestLogin.login("13900000822");
        ShopOrderCommitActivity a = cart("5");
        // With no saved address, tv_new_address is shown and submitting is refused.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_new_address).getVisibility());
        tap(a, R.id.tv_commit);
        waitToast("请先完善地址信息");
    }

    private static PayActivity payForCart(String phone, String productId) {
        TestLogin.login(phone);
        saveAddress(phone);
        api().addCartProduct(productId, 1).blockingFirst();
        PayActivity pay = start(PayActivity.class, new Intent());
        // An empty tv_price means the order has not been made from the cart yet.
        Waits.until(() -> !text(pay, R.id.tv_price).isEmpty());
        // tv_time must read as two-digit hours, minutes and seconds.
        assertTrue(text(pay, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        return pay;
    }

    /** Opens the pay-password dialog from 余额支付 and types PWD. */
    private static YuEDialog payByBalance(PayActivity pay, String pwd) {
        tap(pay, R.id.ll_yue);
        tap(pay, R.id.ll_pay);
        // The dialog is found under the empty tag it is added with.
        YuEDialog d = (YuEDialog) pay.getSupportFragmentManager().findFragmentByTag("");
        typePassword((VirtualKeyboardView) d.getView().findViewById(R.id.virtualKeyboardView), pwd);
        return d;
    }

    @Test
    public void checkoutShowsTheOrderMadeFromTheCartAndWeChatNeedsTheApp() {
        PayActivity pay = payForCart("13900000823", "5");
        // With no coupon, the price and the total both equal the single item's 25.00.
        assertEquals("古筝义甲|25.00|25.00", text(pay, R.id.tv_goods_name) + "|" + text(pay, R.id.tv_price) + "|" + text(pay, R.id.tv_price2));
        tap(pay, R.id.ll_wxpay);
        tap(pay, R.id.ll_pay);
        waitToast("您还未安装微信客户端");
    }

    @Test
    public void balanceShortOfThePriceIsRefused() {
        PayActivity pay = payForCart("13900000824", "5");
        api().setPayPassword("", "123456", "123456").blockingFirst();
        payByBalance(pay, "123456");
        // This user has no top-up, so the balance cannot cover 25.00 and the pay screen stays
        // open.
        waitToast("余额不足");
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void aWrongPayPasswordClosesTheDialog() {
        PayActivity pay = payForCart("13900000825", "5");
        api().setPayPassword("", "123456", "123456").blockingFirst();
        // A wrong password shows a toast and removes the dialog, which isAdded() turning false
        // confirms.
        YuEDialog d = payByBalance(pay, "654321");
        waitToast("支付密码错误");
        Waits.until(() -> !d.isAdded());
    }

    @Test
    public void balancePaymentPaysTheOrderAndOpensIt() {
        PayActivity pay = payForCart("13900000826", "6");
        // Tops up 100.00 so that the wallet covers the order.
        UserFixture.balance(UserSession.getInstance().getStoredToken(), "100.00");
        api().setPayPassword("", "123456", "123456").blockingFirst();
        payByBalance(pay, "123456");
        Intent next = started(pay);
        // A successful payment finishes the pay screen and starts the order screen, whose intent
        // carries order_id.
        assertTrue(pay.isFinishing());
        ShareInstrumentOrderStatusActivity order = start(ShareInstrumentOrderStatusActivity.class, next);
        Waits.until(() -> text(order, R.id.tv_title).equals("古筝琴码"));
        // After a wallet payment, the server reports the order as processing.
        assertEquals("processing", api().getOrderView(next.getStringExtra("order_id")).blockingFirst().data.order.order_status);
        // 100.00 minus the product's price leaves 40.00, so product 6 costs 60.00.
        assertEquals("40.00", api().getBalance().blockingFirst().data.count);
    }
}
