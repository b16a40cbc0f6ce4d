/*
 * Carries one string code, passed in through the constructor.
 */
package com.symerex.bayin.module.user.model;

/**
 * 微信回调
 */

public class WeiXEvent {

    public String code;

    public WeiXEvent(String code) {

        this.code = code;
    }
}
