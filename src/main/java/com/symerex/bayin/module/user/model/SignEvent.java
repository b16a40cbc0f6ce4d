/*
 * A single boolean, set in the constructor, that controls whether the sign-in dialog is shown.
 */
package com.symerex.bayin.module.user.model;

/**
 * 更新首页签到弹框隐藏显示
 */

public class SignEvent {
    public boolean sign;

    public SignEvent(boolean sign) {
        this.sign = sign;
    }
}
