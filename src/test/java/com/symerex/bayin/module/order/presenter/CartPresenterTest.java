/*
 * Tests CartPresenter against the server the test runner reaches, through one view object that
 * records each callback. One test adds a product through the service, loads the cart with the
 * presenter, raises the quantity by one and reloads to check quantity and total. The other two
 * check a course order preview's price and the error path for an unknown course. Waits.until polls
 * until a callback has filled a field, so each assertion reads a result the presenter has already
 * delivered.
 */
package com.symerex.bayin.module.order.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.SchoolOrderModel;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.model.IndexCartModel;
import com.symerex.bayin.module.shop.model.ProductsModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class CartPresenterTest {

    /**
     * Implements both presenter views and keeps what each callback brought; callbacks no test
     * reads are left empty, and onOrderError joins code and message with a space, giving "400
     * 课程不存在" for the unknown course.
     */
    static class V implements CartPresenter.CartView, CartPresenter.OrderView {
        IndexCartModel cart;
        boolean updated;
        SchoolOrderModel order;
        String error;

        public void showCart(IndexCartModel c) { cart = c; }
        public void showCoupons(List<DiscountModel.CouponList> coupons) { }
        public void onCartDeleted() { }
        public void onCartUpdated() { updated = true; }
        public void showOrder(SchoolOrderModel o) { order = o; }
        public void onOrderError(String code, String message) { error = code + " " + message; }
    }

    @Test
    public void cartLinesAndQuantityChangesComeBack() {
        TestLogin.login("13900000501");
        HttpManager.INSTANCE.getService().addCartProduct("2", 1).blockingFirst();
        V v = new V();
        // The cast hands the presenter v as a CartView only, since V implements both view
        // interfaces.
        CartPresenter p = new CartPresenter((CartPresenter.CartView) v);
        p.loadCart();
        Waits.until(() -> v.cart != null);
        ProductsModel.Product line = v.cart.cartInfo.products.productsList.get(0);
        assertEquals("六孔入门陶笛|1", line.name + "|" + line.qty);
        p.updateCart("add_one", line.item_id);
        Waits.until(() -> v.updated);
        // Cleared so the next wait blocks until the reloaded cart arrives instead of returning at
        // once on the old one.
        v.cart = null;
        p.loadCart();
        Waits.until(() -> v.cart != null);
        // After add_one the line's quantity went from 1 to 2, and the whole cart's grand total is
        // expected to read 178.00.
        assertEquals("2|178.00", v.cart.cartInfo.products.productsList.get(0).qty + "|" + v.cart.cartInfo.grand_total);
    }

    @Test
    public void coursePreviewIsPricedByLessons() {
        TestLogin.login("13900000502");
        V v = new V();
        // Course 1 with two lessons; at 80.00 a lesson, as the payment tests' helper states, the
        // preview totals 160.00.
        new CartPresenter((CartPresenter.OrderView) v).createOrder("1", "2", "1");
        Waits.until(() -> v.order != null);
        assertEquals("160.00|陶笛零基础入门", v.order.order_total_price + "|" + v.order.goods_list.get(0).title);
    }

    @Test
    public void unknownCourseReachesOrderError() {
        TestLogin.login("13900000502");
        V v = new V();
        new CartPresenter((CartPresenter.OrderView) v).createOrder("999", "1", "1");
        Waits.until(() -> v.error != null);
        assertEquals("400 课程不存在", v.error);
        // A failed create must leave showOrder uncalled.
        assertNull(v.order);
    }
}
