package com.symerex.bayin.module.user.model;

/**
 * 刷新个人信息的消息
 */

public class ModifyInfoEvent {
}
