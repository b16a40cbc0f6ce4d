/*
 * Holds order data for both a paged order list and a single order's detail: list and its page
 * counters carry order summaries, while order carries one order's full record. Every value is a
 * string, so totals and counts need parsing before arithmetic.
 */
package com.symerex.bayin.feature.shop.model;

import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.shop.model.ProductsModel;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable {
    /**
     * Page counters are kept as text, so a caller must parse them to compare them as numbers.
     */
    public String pageCount;
    public String page;
    public List<OrderItemModel> list;
    /**
     * Filled for a single-order response; nothing in this class ties it to the entries in list.
     */
    public OrderDetailModel order;

    /**
     * One row of the order list, holding its own id, number, prices, counts, status and image.
     */
    public static class OrderItemModel implements Serializable {

        public String order_id;
        public String order_no;
        public String userfront_id;
        public String goods_id;
        public String buy_num;
        public String pay_price;
        public String total_price;
        public String status;
        public String create_time;
        public String total_num;
        public String institution;
        public String lesstype;
        public String stock;
        public String name;
        public String stock_used;
        /**
         * Reuses SchoolBannerModel, whose image field holds the picture that SchoolBannerHolder
         * loads.
         */
        public SchoolBannerModel image;
    }

    /**
     * Full record of one order, with customer, address, payment and totals fields as flat strings.
     */
    public static class OrderDetailModel implements Serializable {

        public String order_id;
        public String increment_id;
        public String customer_id;
        public String customer_email;
        public String customer_firstname;
        public String customer_lastname;
        public String customer_telephone;
        public String tracking_number;
        public String shipping_method;
        public String coupon_code;
        public String correlation_id;
        public String payment_method;
        public String payment_type;
        public String payment_token;
        public String payer_id;
        public String receiver_id;
        public String paypal_order_datetime;
        public String secure_merchant_account_id;
        public String checkout_method;
        public String charset;
        public String txn_type;
        public String ipn_track_id;
        public String verify_sign;
        /**
         * The base_ totals and the unprefixed ones below are kept apart as received; nothing here
         * converts between them or reads order_to_base_rate.
         */
        public String base_grand_total;
        public String base_shipping_total;
        public String base_subtotal;
        public String base_subtotal_with_discount;
        public String order_currency_code;
        public String payment_fee;
        public String grand_total;
        public String shipping_total;
        public String subtotal;
        public String subtotal_with_discount;
        public String currency_symbol;
        public String order_to_base_rate;
        public String base_payment_fee;
        public String customer_group;
        public String customer_is_guest;
        /**
         * Address parts are separate strings, and state and country each appear twice, once plain
         * and once with a _name suffix.
         */
        public String customer_address_country;
        public String customer_address_state;
        public String customer_address_zip;
        public String customer_address_city;
        public String customer_address_street1;
        public String customer_address_street2;
        public String customer_address_state_name;
        public String customer_address_country_name;
        public String if_is_return_stock;
        public String is_default;
        public String order_status;
        public String order_remark;
        public String total_weight;
        public String is_changed;
        public String protection_eligibility;
        public String protection_eligibility_type;
        public String store;
        public String remote_ip;
        public String version;
        public String build;
        public String theme_type;
        public String created_at;
        public String updated_at;
        public String items_count;
        public String txn_id;
        public String message;
        /**
         * Products of this order, typed as ProductsModel.
         */
        public ProductsModel products;
    }
}
