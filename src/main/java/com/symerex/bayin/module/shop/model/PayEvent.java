/*
 * EventBus event holding an error code; PayActivity's onPaySuccess posts 0.
 */
package com.symerex.bayin.module.shop.model;

public class PayEvent {
    public int errCode;

    public PayEvent(int errCode) {
        this.errCode = errCode;
    }
}
