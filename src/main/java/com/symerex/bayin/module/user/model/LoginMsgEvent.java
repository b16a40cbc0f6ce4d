package com.symerex.bayin.module.user.model;

/**
 * 登陆成功的消息
 */

public class LoginMsgEvent {
}
