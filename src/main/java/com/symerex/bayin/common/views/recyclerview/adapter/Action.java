/*
 * Single no-argument callback; RecyclerAdapter posts one as its load-more action.
 */
package com.symerex.bayin.common.views.recyclerview.adapter;

/**
 * 刷新、加载更多等动作的回调
 */
public interface Action {
    void onAction();
}
