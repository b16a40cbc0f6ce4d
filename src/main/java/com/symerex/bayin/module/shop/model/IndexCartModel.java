/*
 * Groups what a cart screen receives: the cart, a delivery address, coupon availability and the
 * currency for prices. Every part is Serializable.
 */
package com.symerex.bayin.module.shop.model;

import com.symerex.bayin.module.user.model.AddressModel;

import java.io.Serializable;

public class IndexCartModel implements Serializable{


    public CartInfoModel cartInfo;
    public AddressModel.AddressList addressInfo;
    public CouponInfo couponInfo;
    public Currency currency;

    public static class CouponInfo implements Serializable{
        public String enable;
        public String Couponcount;
        public String CouponInfo;
    }

    public static class Currency implements Serializable{

        public String code;
        public String symbol;
        /**
         * Kept as text like every field here, so any numeric use needs parsing.
         */
        public String rate;
    }

}
