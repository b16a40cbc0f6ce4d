/*
 * Serializable school order detail: an OrderinfoBean with the order's own fields, the related
 * StudentInformationModel, and institution, address and coordinate strings. BudgetDetailsActivity
 * takes from orderinfo only pay_price, total_price, paycompany_id, pay_time, order_no and
 * order_id; the rest is carried but not read there.
 */
package com.symerex.bayin.module.order.model;

import com.symerex.bayin.module.shop.model.StudentInformationModel;

import java.io.Serializable;

public class SchoolOrderDetailModel implements Serializable {

    public OrderinfoBean orderinfo;
    public StudentInformationModel student;
    public String institution;
    public String address;
    public String latitude;
    public String longitude;

    /**
     * Flat order record with all values as strings; the detail screen compares pay_price with the
     * exact text "0.00", so a zero written any other way, such as "0", counts as non-zero.
     */
    public static class OrderinfoBean implements Serializable {

        public String order_id;
        public String is_used;
        public String create_time;
        public String update_time;
        public String sort;
        public String goods_id;
        public String name;
        public String order_status;
        public String receipt_status;
        public String receipt_time;
        public String refundstatus;
        public String transaction_id;
        public String institution;
        public String goodstype_id;
        public String lesstype;
        public String ordercopy_id;
        public String orderlessonunion_id;
        public String order_no;
        public String total_num;
        public String total_price;
        public String pay_status;
        public String pay_time;
        public String buy_num;
        public String coupon_price;
        public String delete_time;
        public String status;
        public String stock;
        public String stock_used;
        public String userfront_id;
        public String title;
        public String paycompany_id;
        public String pay_price;

    }
}
