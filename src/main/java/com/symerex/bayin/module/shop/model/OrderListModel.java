/*
 * One page of orders: page position and total as strings, plus the order details.
 */
package com.symerex.bayin.module.shop.model;

import com.symerex.bayin.data.shop.model.OrderModel;

import java.util.List;

public class OrderListModel{


    public String pageIndex;
    public String pageTotal;
    public List<OrderModel.OrderDetailModel> orderList;


}
