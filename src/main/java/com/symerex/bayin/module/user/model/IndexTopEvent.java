package com.symerex.bayin.module.user.model;

/**
 * 跳转
 */

public class IndexTopEvent {
}
