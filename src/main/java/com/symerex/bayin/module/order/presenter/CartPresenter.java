/*
 * Connects the cart and order-creation screens to the HTTP service. Each public method sends one
 * request through HttpManager's service, applies the shared transformer, and passes the result to
 * a view callback inside a BaseObserver. The constructor used decides which view is held, CartView
 * or OrderView, and the other field stays null, so a caller should only invoke methods that report
 * to the view it supplied. The cart methods drop failures silently, while createOrder forwards the
 * failure code and message to OrderView.
 */
package com.symerex.bayin.module.order.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.SchoolOrderModel;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.model.IndexCartModel;

import java.util.List;

/**
 * 购物车 Presenter
 */
public class CartPresenter {

    /**
     * Callbacks for the cart screen. loadCart, loadCoupons, deleteCart and updateCart report here,
     * and only on success.
     */
    public interface CartView {
        void showCart(IndexCartModel cart);
        void showCoupons(List<DiscountModel.CouponList> coupons);
        void onCartDeleted();
        void onCartUpdated();
    }

    /**
     * Callbacks for order creation. createOrder is the only method that reports here, on success
     * or on failure.
     */
    public interface OrderView {
        void showOrder(SchoolOrderModel order);
        void onOrderError(String code, String message);
    }

    /**
     * Set only by the CartView constructor. It is null when the presenter is built with an
     * OrderView.
     */
    CartView cartView;
    OrderView orderView;

    public CartPresenter(CartView view) {
        this.cartView = view;
    }

    public CartPresenter(OrderView view) {
        this.orderView = view;
    }

    /** 加载购物车 */
    public void loadCart() {
        // The response body goes straight to showCart. The empty onFailure means a failed request
        // produces no callback at all.
        HttpManager.INSTANCE.getService().getCartIndex()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexCartModel>() {
                    @Override
                    public void onSuccess(IndexCartModel data) {
                        cartView.showCart(data);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载优惠券列表 */
    public void loadCoupons() {
        // The coupon list is forwarded as received, with no null or empty check.
        HttpManager.INSTANCE.getService().getCouponList()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<DiscountModel.CouponList>>() {
                    @Override
                    public void onSuccess(List<DiscountModel.CouponList> data) {
                        cartView.showCoupons(data);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 删除购物车商品 */
    public void deleteCart(String productId) {
        // Sends productId to the service's updateCartAddress call. Any successful response,
        // whatever its body, is reported as a deletion.
        HttpManager.INSTANCE.getService().updateCartAddress(productId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        cartView.onCartDeleted();
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 更新购物车商品数量 */
    public void updateCart(String productId, String number) {
        // number is passed through as a string without checks. The view gets only onCartUpdated,
        // not the new cart, so fetching fresh contents (for example with loadCart) is up to the
        // view.
        HttpManager.INSTANCE.getService().updateCartItem(productId, number)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        cartView.onCartUpdated();
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 创建订单 */
    public void createOrder(String productIds, String addressId, String couponId) {
        // productIds, addressId and couponId are forwarded as given. Unlike the cart calls, this
        // one reports failures by passing the server's code and message to onOrderError.
        HttpManager.INSTANCE.getService().addSchoolCart(productIds, addressId, couponId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolOrderModel>() {
                    @Override
                    public void onSuccess(SchoolOrderModel data) {
                        orderView.showOrder(data);
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        orderView.onOrderError(code, message);
                    }
                });
    }
}
