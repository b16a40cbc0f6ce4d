/*
 * Pending-payment details PayActivity loads; remaining is parsed as seconds left for the
 * countdown.
 */
package com.symerex.bayin.module.shop.model;

import java.io.Serializable;

public class PayInfoModel implements Serializable{

    public  String order_id;
    public  String remaining;
    public  String grand_total;
    public  String requestUrl;
    public  String increment_id;
    public  String name;


}
