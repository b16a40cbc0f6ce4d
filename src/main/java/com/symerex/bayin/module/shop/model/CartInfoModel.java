/*
 * Holds one cart's totals, costs, weights, coupon, store, chosen shipping and payment methods,
 * item count and product list, with every scalar kept as a string. IndexCartModel carries it as
 * cartInfo.
 */
package com.symerex.bayin.module.shop.model;

import java.io.Serializable;

public class CartInfoModel implements Serializable{

    public  String cart_id;
    public  String product_total;
    public  String coupon_code;
    public  String coupon_cost;
    public  String base_coupon_cost;
    public  String shipping_cost;
    public  String base_shipping_cost;
    public  String product_weight;
    public  String product_volume;
    public  String product_volume_weight;
    public  String grand_total;
    public  String base_product_total;
    public  String base_grand_total;
    public  String store;
    public  String shipping_method;
    public  String payment_method;
    /**
     * ProductsModel and its nested Product are Serializable too, so the whole cart tree can be
     * serialized together.
     */
    public  ProductsModel products;
    public  String items_count;

}
