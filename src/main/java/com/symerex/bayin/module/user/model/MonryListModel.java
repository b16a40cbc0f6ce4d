/*
 * An amount as a string plus a click flag, both set in the constructor.
 */
package com.symerex.bayin.module.user.model;

/**
 * 优惠券底部价格数据list
 */
public class MonryListModel {
    public MonryListModel(String money, boolean isClick) {
        this.money = money;
        this.isClick = isClick;
    }

    //金额
    public String money;
    //是否点击
    public boolean isClick;
}
