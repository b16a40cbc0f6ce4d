/*
 * Generic ViewHolder that keeps the item last passed to setData; subclasses override the empty
 * hooks to build, fill and react to their rows.
 */
package com.symerex.bayin.common.views.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目：构造时加载布局并调用 onInitializeView，setData 绑定数据，点击条目调用 onItemViewClick。
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs inside the constructor chain, before a subclass's field initializers run, so
        // any subclass field that has an initializer is reset after onInitializeView assigns it.
        onInitializeView(itemView);
        // The lambda reads data when the click happens, so it reports the item from the latest
        // setData, or null before the first one.
        itemView.setOnClickListener(v -> onItemViewClick(data));
    }

    public void onInitializeView(View itemView) {
    }

    public void setData(T data) {
        this.data = data;
    }

    /** 没有数据的条目（加载中、空列表）绑定时调用 */
    public void setEmpty() {
    }

    public void onItemViewClick(T data) {
    }
}
