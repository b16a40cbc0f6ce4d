package com.symerex.bayin.feature.shop.model;

/*
缓存分类数据后发送的事件
 */
public class MusicalUpdateEvent {
}
