/*
 * A list item that inflates the refresh header layout and starts its frame animation once the view
 * is initialised.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;

/**
 * 列表第一页数据到来前显示的“加载中”条目。
 */
public class LoadingViewHolder extends BaseViewHolder {

    public LoadingViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.view_refresh_header);
    }

    @Override
    public void onInitializeView(View itemView) {
        // The image's drawable must be an AnimationDrawable or the cast fails. start() is needed
        // because the frames do not run on their own.
        ImageView loading = itemView.findViewById(R.id.iv_loading);
        ((AnimationDrawable) loading.getDrawable()).start();
    }
}
