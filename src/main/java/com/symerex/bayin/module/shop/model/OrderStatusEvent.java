/*
 * Event with no data that PayActivity posts when pay_result reads success.
 */
package com.symerex.bayin.module.shop.model;

public class OrderStatusEvent {

    public OrderStatusEvent() {
    }
}
