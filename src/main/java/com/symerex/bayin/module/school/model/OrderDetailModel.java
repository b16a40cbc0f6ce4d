/*
 * Holds one order's details for display: ids, amounts, consignee address, timing, a reimbursement
 * block, support phone, totals, tracking lines, goods and a status log. Most values are strings,
 * including amounts and status codes.
 */
package com.symerex.bayin.module.school.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel {

    /**
     * Holds a string code, so compare it as text, for example "1" or "2".
     */
    public String order_status_code;//order_status 是否完善收货地址 2  取消订单 1

    public String order_id;
    public String order_sn;
    public String formated_add_time;
    public String goods_amount;
    public String formated_goods_amount;
    public String seller_name;//商户名称

    public String consignee;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String address;

    public String confirm_time;//最晚发货时间
    public String pay_time;
    /**
     * A string code as well, with "0" and "1" as the values named in the comment.
     */
    public String pay_status;//状态 1 待发货 0 待付款

    public String label_order_status;

    public ReimbursedTime reimbursed_time;//报销时间
    public String service_phone;//客服电话

    /**
     * total and kuaidi start as null, while goods_list and order_status_log start as empty lists.
     */
    public List<Total> total;
    public List<Kuaidi> kuaidi;
    public List<Goods> goods_list = new ArrayList<>();//商品列表
    public List<OrderStatus> order_status_log = new ArrayList<>();//订单进度

    public static class Goods {
        /**
         * img is created with each Goods, so img.thumb can be read without a null check on img.
         */
        public ImageModel img = new ImageModel();
        public String rec_id;
        public String goods_id;
        public String is_commented;//是否评价过
        public String name;
        public String goods_number;
        public String formated_shop_price;
        public String buy_quantity;
        public String describe;
        public String share_qinfang_days;
        public String share_qinfang_times;

    }

    /**
     * 订单进度
     */
    public static class OrderStatus {

        public String order_status;//未发货
        public int icon;

        public String time;
        public String message;
        public String status;


        /**
         * The empty constructor leaves every field null and icon at 0. The second one sets only
         * order_status and icon, leaving time, message and status null.
         */
        public OrderStatus() {
        }

        public OrderStatus(String order_status, int icon) {
            this.order_status = order_status;
            this.icon = icon;
        }
    }

    /**
     * All totals here are strings.
     */
    public static class Total {
        public String gongji;//合计
        public String goods_amount;//商品总价
        public String saving;//优惠
        public String goods_number;//商品数量
    }

    /**
     * 报销时间
     */
    public static class ReimbursedTime {
        public String time;
        public String back_time;
        public String responsible_person;
        public String address;
        public String hint;
    }

    /**
     * 物流信息
     */
    public static class Kuaidi {

        public String context;

    }

}
