/*
 * Describes coupons in two parts: Couponstatus holds counts per coupon state, and CouponList holds
 * one page of coupons whose data list has a Model for each coupon. Every nested type is
 * Serializable, so the whole tree serializes as one object.
 */
package com.symerex.bayin.module.shop.model;

import java.io.Serializable;
import java.util.List;

public class DiscountModel implements Serializable {

    public Couponstatus couponstatus;
    public CouponList list;

    public static class Couponstatus implements Serializable{

        public String unused;
        public String used;
        public String due;

    }



    public static class CouponList implements Serializable{

        /**
         * Paging values arrive as strings, so any arithmetic on them needs parsing first.
         */
        public String current_page;
        public String total;
        public String per_page;
        public String last_page;
        public String coupon_code;
        public String type;
        public String discount;
        public String coupon_name;
        public String coupon_description;
        public String coupon_id;
        public String expiration_date;
        /**
         * A plain boolean, so it is false unless something sets it; it is not tied to the one in
         * Model.
         */
        public boolean isClick;
        public List<Model> data;




        public static class Model implements Serializable {

            public String id;
            public String coupon_sum;
            public String coupontype_id;
            public String title;
            public String condition;
            public String time;
            /**
             * Per-coupon flag, false by default, separate from the list-level isClick.
             */
            public boolean isClick;

        }
    }


}
