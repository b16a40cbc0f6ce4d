package com.symerex.bayin.module.index.model;

//通知首页，改变福利好课tab切换的ui
public class RefreshTabEvent {
}
