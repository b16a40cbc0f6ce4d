/*
 * Checks OrderActionPresenter for a signed-in user: detail and logistics of a shipped order,
 * cancelling and then deleting a fresh order, and a refused cancel. The recording view V turns
 * each callback into a field that the tests poll with Waits.until. Cancel takes an increment_id
 * while delete takes an order_id, so the second test reads both from the pay info.
 */
package com.symerex.bayin.order.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.module.order.model.LogisticsModel;
import com.symerex.bayin.module.shop.model.PayInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class OrderActionPresenterTest {

    /**
     * Each callback sets one field or flag, and nothing resets them, so a wait cannot miss a
     * callback that has already run.
     */
    static class V implements OrderActionPresenter.OrderActionView {
        boolean confirmed, cancelled, deleted;
        OrderListModel detail;
        LogisticsModel logistics;

        public void onOrderConfirmed() { confirmed = true; }
        public void onOrderCancelled() { cancelled = true; }
        public void onOrderDeleted() { deleted = true; }
        public void showOrderDetail(OrderListModel d) { detail = d; }
        public void showLogistics(LogisticsModel l) { logistics = l; }
    }

    @Test
    public void detailAndLogisticsOfAShippedOrder() {
        TestLogin.login("13800138000");
        V v = new V();
        OrderActionPresenter p = new OrderActionPresenter(v);
        // Both requests start before the wait, which covers either order of completion.
        p.loadOrderDetail("1");
        p.loadLogistics("1");
        Waits.until(() -> v.detail != null && v.logistics != null);
        assertEquals("1100000001|十二孔中音C调陶笛", v.detail.order.increment_id + "|" + v.detail.order.products.productsList.get(0).name);
        assertEquals("顺丰速运|SF1234567890", v.logistics.qianshouInfo.comName + "|" + v.logistics.qianshouInfo.kuaidiNum);
    }

    @Test
    public void anOrderMadeFromTheCartIsCancelledThenDeleted() {
        TestLogin.login("13800138000");
        ApiService api = HttpManager.INSTANCE.getService();
        // Puts product "5" in the cart. getPayInfo then supplies the increment_id and order_id
        // used below.
        api.addCartProduct("5", 1).blockingFirst();
        PayInfoModel info = api.getPayInfo(null).blockingFirst().data;
        V v = new V();
        OrderActionPresenter p = new OrderActionPresenter(v);
        p.cancelOrder(info.increment_id);
        Waits.until(() -> v.cancelled);
        // Delete is sent only after the cancel callback, so it acts on the cancelled order.
        p.deleteOrder(info.order_id);
        Waits.until(() -> v.deleted);
        // Reads the order straight from the service and expects its message for an order that does
        // not exist.
        assertEquals("订单不存在", api.getOrderView(info.order_id).blockingFirst().message);
    }

    @Test
    public void refusedCancelShowsTheServerMessage() {
        TestLogin.login("13800138000");
        V v = new V();
        // 1100000001 is the increment_id of the shipped order in the first test, and the server
        // refuses to cancel it.
        new OrderActionPresenter(v).cancelOrder("1100000001");
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前订单不可取消", ShadowToast.getTextOfLatestToast());
        // The refusal reaches the user only as a toast; onOrderCancelled must not run.
        assertFalse(v.cancelled);
    }
}
