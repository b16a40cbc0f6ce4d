package com.symerex.bayin.module.musical.view.adapter;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.alibaba.fastjson.JSONObject;
import android.text.TextUtils;

/**
 * 类功能: 点赞结果回调
 */
class LikeResultCallback extends BaseObserver<JSONObject> {
    final RecommendAdapter.ViewHolder viewHolder;
    final ArticleListModel.ArticleItem item;

    LikeResultCallback(RecommendAdapter.ViewHolder viewHolder, ArticleListModel.ArticleItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onSuccess(JSONObject o) {
        // A "status" of "1" marks the item liked and raises its count by one; any other status
        // marks it unliked. An empty like_count counts as zero; otherwise it must parse as an
        // integer, or this line throws.
        int likeCount = TextUtils.isEmpty(item.like_count) ? 0 : Integer.parseInt(item.like_count);
        if (o.getString("status").equals("1")) {
            viewHolder.ivLike.setImageResource(R.mipmap.musical_store_button_like_sel);
            item.is_like = "1";
            item.like_count = String.valueOf(likeCount + 1);
        } else {
            viewHolder.ivLike.setImageResource(R.mipmap.musical_store_button_like_nor);
            item.is_like = "0";
            // The count never drops below zero: "0" stays "0".
            item.like_count = String.valueOf(Math.max(0, likeCount - 1));
        }
        // This refreshes the whole list because the callback keeps no adapter position.
        viewHolder.getBindingAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        ToastUtils.show(msg);
    }
}
