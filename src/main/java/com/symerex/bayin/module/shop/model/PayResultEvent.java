/*
 * Event with no fields; subscribers can only match on its type.
 */
package com.symerex.bayin.module.shop.model;

public class PayResultEvent {
    public PayResultEvent() {
    }
}
