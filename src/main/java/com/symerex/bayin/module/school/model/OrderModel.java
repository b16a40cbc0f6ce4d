/*
 * Serializable order summary with status, price, count and address fields, a nested OrderInfo and
 * a coupon list. It can be passed whole between screens.
 */
package com.symerex.bayin.module.school.model;

import com.symerex.bayin.module.shop.model.DiscountModel;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable{

    public String order_id;
    public String order_no;//订单号
    public String add_time;//添加时间

    public String total_price;
    public String remaining_time;//剩余支付
    public String total_num;//商品数量

    /**
     * The top-level status is an object with an int value and a text, but OrderInfo.order_status
     * is a plain string.
     */
    public OrderStatusBean order_status;
    public String institution_name;
    public String goods_name;

    /**
     * userfront_id is an int here but a string inside OrderInfo.
     */
    public int  userfront_id;
    public String  ordercopy_id;

    public String address;
    /**
     * An int code: 1, 2 or 3.
     */
    public int goodstype_id;//1线下 2直播 3录播

    public OrderInfo order_info;


    public static class OrderInfo implements Serializable{

        public String order_id;
        public String order_no;//订单号
        public String create_time;//添加时间
        public String total_price;
        public String order_amount;


        public String  userfront_id;//用户ID
        public String  ordercopy_id;//拷贝订单ID

        public String goods_id;//课程ID
        public String goodstype_id;
        public String total_num;//商品数量

        public String update_time;

        public String order_status;
    }

    /**
     * No field of OrderModel uses Address.
     */
    public static class Address implements Serializable{
        public String consignee;
        public String mobile;
        public String address;

    }

    public  static class OrderStatusBean implements Serializable {

        public int value;
        public String text;
    }


    /**
     * Serializing an OrderModel with coupons set also serializes each coupon element, which works
     * only if that element type is Serializable.
     */
    public List<DiscountModel.CouponList.Model> coupons;


}
