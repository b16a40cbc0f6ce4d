/*
 * Fills a placeholder row with one fixed message, or with a no-network message and picture when
 * offline. The context constructor argument is not stored. After onInitializeView binds the two
 * views, setData and setEmpty give identical output whatever data was passed.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;

public class EmptyWriteViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_empty)
    AppCompatTextView tvEmpty;
    @BindView(R.id.iv_empty)
    AppCompatImageView ivEmpty;

    public EmptyWriteViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.view_empty);
    }

    @Override
    public void onInitializeView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            tvEmpty.setText(R.string.no_net);
            ivEmpty.setImageResource(R.mipmap.img_no_net);
        } else {
            // The online message is a literal rather than a string resource, so it does not change
            // with the device language.
            tvEmpty.setText("该课程订单暂无核销数据");
            ivEmpty.setImageResource(R.mipmap.refresh_loading1);
        }
    }

    @Override
    public void setEmpty() {
        // Same two branches as setData, so an empty list and a data call render the same content.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            tvEmpty.setText(R.string.no_net);
            ivEmpty.setImageResource(R.mipmap.img_no_net);
        } else {
            tvEmpty.setText("该课程订单暂无核销数据");
            ivEmpty.setImageResource(R.mipmap.refresh_loading1);
        }
    }
}
