/*
 * Mirrors the keys PayActivity copies into a PayReq, except package, which has no field here.
 */
package com.symerex.bayin.module.shop.model;

public class PayWxModel {

    public  String appid;
    public  String partnerid;
    public  String prepayid;
    public  String noncestr;
    public  String timestamp;
    public  String sign;

}
