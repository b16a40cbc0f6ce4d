/*
 * Runs the order screens against the server: a shipped shop order and its logistics dialog, an
 * unpaid shop order that is paid, cancelled and then deleted, a course order that is deleted, and
 * the bill detail screen for a balance record, a course order and a shop order. Orders are set up
 * through the service via api() before a screen opens, and the server is asked again afterwards to
 * check that a cancel or delete was stored. Helpers such as start, waitText, tap, text and dialog
 * come from ShopScreens; shopOrder waits on the bottom button's text, which shows the order has
 * loaded and which state the screen took.
 */
package com.symerex.bayin.module.order.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.order.view.dialog.LogisticsInfoDialog;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.shop.model.PayInfoModel;
import com.symerex.bayin.module.shop.view.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.UserFixture;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 订单详情 of shop and course orders, and 账单详情. */
@RunWith(AppTestRunner.class)
public class OrderScreensTest {

    private static ApiService api() {
        return HttpManager.INSTANCE.getService();
    }

    /**
     * Presses the positive button of the dialog that dialog() returns, then runs the main looper
     * so the click's work completes.
     */
    private static void confirm() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens a shop order by id and waits until tv_order_commit reads BUTTON; the text depends on
     * the order's state, "确认收货" when shipped and "付款" when unpaid in these tests.
     */
    private static ShareInstrumentOrderStatusActivity shopOrder(String orderId, String button) {
        ShareInstrumentOrderStatusActivity a = start(ShareInstrumentOrderStatusActivity.class, new Intent().putExtra("order_id", orderId));
        waitText(a, R.id.tv_order_commit, button);
        return a;
    }

    /** The seeded user's shipped order, only read, on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aShippedOrderShowsItsLogistics() {
        TestLogin.login("13800138000");
        ShareInstrumentOrderStatusActivity a = shopOrder("1", "确认收货");
        // The phone number must come back masked as 138****8000.
        assertEquals("1100000001|十二孔中音C调陶笛|数量1|￥299.00|138****8000", text(a, R.id.tv_order_num) + "|" + text(a, R.id.tv_title)
                + "|" + text(a, R.id.tv_tip) + "|" + text(a, R.id.tv_actu_price) + "|" + text(a, R.id.tv_phone));
        for (int id : new int[]{R.id.tv_order_num, R.id.tv_order_commit}) {                  // below the title bar, on the screen
            assertTrue(a.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        // The click is repeated inside the wait, so a click made before the dialog can open is
        // simply tried again until a fragment tagged "logistics" exists.
        Waits.until(() -> {
            a.findViewById(R.id.ll_prompt).performClick();
            idle();
            return a.getSupportFragmentManager().findFragmentByTag("logistics") != null;
        });
        LogisticsInfoDialog d = (LogisticsInfoDialog) a.getSupportFragmentManager().findFragmentByTag("logistics");
        assertEquals("顺丰速运|SF1234567890", text(d.getView(), R.id.tv_company) + "|" + text(d.getView(), R.id.tv_no));
        tap(d.getView().findViewById(R.id.tv_close));
        // Closing must remove the dialog fragment.
        assertTrue(!d.isAdded());
    }

    @Test
    public void aLogisticsDialogRestoredAfterItsModelIsGoneCloses() {
        TestLogin.login("13800138000");
        // Built through a controller rather than start so that the same screen can be recreated
        // below.
        ActivityController<ShareInstrumentOrderStatusActivity> c = Robolectric.buildActivity(ShareInstrumentOrderStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareInstrumentOrderStatusActivity.class).putExtra("order_id", "1")).setup();
        waitText(c.get(), R.id.tv_order_commit, "确认收货");
        Waits.until(() -> {
            c.get().findViewById(R.id.ll_prompt).performClick();
            idle();
            return c.get().getSupportFragmentManager().findFragmentByTag("logistics") != null;
        });
        EventBus.getDefault().removeAllStickyEvents();                  // as after the process was restarted
        c.recreate();
        idle();
        // The restored logistics dialog, now without its data, must not stay: no fragment with
        // that tag may remain.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("logistics"));
    }

    @Test
    public void anUnpaidOrderPaysOrIsCancelledThenDeleted() {
        TestLogin.login("13900000841");
        // An address is saved before product 5 goes in the cart; getPayInfo(null) then returns the
        // id and increment_id of the unpaid order used below.
        saveAddress("13900000841");
        api().addCartProduct("5", 1).blockingFirst();
        PayInfoModel info = api().getPayInfo(null).blockingFirst().data;
        ShareInstrumentOrderStatusActivity a = shopOrder(info.order_id, "付款");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_cancle).getVisibility());
        tap(a, R.id.tv_order_commit);
        Intent pay = started(a);
        // Paying opens PayActivity with the order's increment_id in the user_id extra.
        assertEquals(PayActivity.class.getName() + "|" + info.increment_id, pay.getComponent().getClassName() + "|" + pay.getStringExtra("user_id"));
        tap(a, R.id.tv_order_cancle);
        // Cancelling asks for confirmation; after it the screen finishes and the server must
        // report the order as canceled.
        confirm();
        Waits.until(a::isFinishing);
        assertEquals("canceled", api().getOrderView(info.order_id).blockingFirst().data.order.order_status);

        ShareInstrumentOrderStatusActivity again = start(ShareInstrumentOrderStatusActivity.class, new Intent().putExtra("order_id", info.order_id));
        // Reopened, the cancelled order offers deletion on the same button, and after confirming
        // the server no longer knows the order.
        waitText(again, R.id.tv_order_cancle, "删除订单");
        tap(again, R.id.tv_order_cancle);
        confirm();
        Waits.until(again::isFinishing);
        assertEquals("订单不存在", api().getOrderView(info.order_id).blockingFirst().message);
    }

    @Test
    public void courseOrderShowsItsStateAndAnUnpaidOneIsDeleted() {
        TestLogin.login("13900000842");
        // Course 1 with two lessons, so the screen must show 160.00 and the unpaid status text.
        OrderModel order = api().createOrder("1", "2", "1", "小红", "2", "1", "13900000842", "9", "").blockingFirst().data;
        SchoolOrderStatusActivity a = start(SchoolOrderStatusActivity.class, new Intent().putExtra("order_id", order.order_id));
        waitText(a, R.id.tv_status, "待支付");
        assertEquals("陶笛零基础入门|数量 2节|小红  9岁|￥160.00", text(a, R.id.tv_title) + "|" + text(a, R.id.tv_num) + "|"
                + text(a, R.id.tv_student) + "|" + text(a, R.id.tv_actu_price));
        tap(a, R.id.tv_order_delete);
        confirm();
        waitToast("删除成功");
        assertTrue(a.isFinishing());
        assertEquals("订单不存在", api().getSchoolOrderDetail(order.order_id).blockingFirst().message);
    }

    @Test
    public void billDetailsOfABalanceRecordAndOfACourseAndAShopOrder() {
        TestLogin.login("13800138000");
        // A balance record is opened by its id_fds type with the record id in user_id; its refund
        // row must stay hidden.
        BudgetDetailsActivity a = start(BudgetDetailsActivity.class, new Intent().putExtra("id_fds", "balancetopup_id").putExtra("user_id", "1"));
        waitText(a, R.id.tv_title, "20.00");
        assertEquals("官方活动|TU1709251200|" + View.GONE, text(a, R.id.tv_pay_type) + "|" + text(a, R.id.tv_order_price) + "|"
                + a.findViewById(R.id.ll_refund).getVisibility());

        TestLogin.login("13900000843");
        // The balance is set to 200.00 so both wallet payments below go through: 80.00 for one
        // lesson and 25.00 for product 5, leaving 95.00.
        UserFixture.balance(UserSession.getInstance().getStoredToken(), "200.00");
        OrderModel order = api().createOrder("1", "1", "1", "小明", "1", "1", "", "8", "").blockingFirst().data;
        api().payOrder("qianbao_standard", order.order_id, "").blockingFirst();
        BudgetDetailsActivity b = start(BudgetDetailsActivity.class, new Intent().putExtra("user_id", order.order_id));
        waitText(b, R.id.tv_order_price, order.order_no);
        assertEquals("80.00|余额", text(b, R.id.tv_title) + "|" + text(b, R.id.tv_pay_type));
        // The payment time must have the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(b, R.id.tv_order_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        saveAddress("13900000843");
        api().addCartProduct("5", 1).blockingFirst();
        PayInfoModel shop = api().getPayInfo(null).blockingFirst().data;
        api().payOrder("qianbao_standard", shop.order_id, "").blockingFirst();
        BudgetDetailsActivity c = start(BudgetDetailsActivity.class, new Intent().putExtra("user_id", shop.order_id));
        waitText(c, R.id.tv_order_price, shop.increment_id);
        // The loading view must be gone once the shop order's bill shows.
        assertEquals("25.00|余额|" + View.GONE, text(c, R.id.tv_title) + "|" + text(c, R.id.tv_pay_type) + "|" + c.findViewById(R.id.rl_loading).getVisibility());
    }
}
