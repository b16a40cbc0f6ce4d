/*
 * Applies a like toggle result to one row of UserCommunityItemMyselfAdapter. It stores isSupport
 * and supportNum on the post model, then updates that row's count text and like icon directly
 * instead of rebinding the list. A failure only toasts the server message.
 */
package com.symerex.bayin.module.community.view.adapter;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityModel;

import com.alibaba.fastjson.JSONObject;

class SupportCallback extends BaseObserver<JSONObject> {
    final CommunityModel model;
    final UserCommunityItemMyselfAdapter.ViewHolder holder;

    SupportCallback(UserCommunityItemMyselfAdapter adapter, CommunityModel model, UserCommunityItemMyselfAdapter.ViewHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onSuccess(JSONObject result) {
        model.isSupport = result.getIntValue("isSupport");
        model.zan_count = result.getIntValue("supportNum");
        // The count text and icon follow the same rules as the adapter's onBindViewHolder, so the
        // row looks the same as it would after a later rebind.
        holder.tvZanNum.setText(model.zan_count == 0 ? "0" : String.valueOf(model.zan_count));
        // Only isSupport equal to 1 shows the filled click_zan19 icon. Any other value shows
        // click_zan0.
        if(model.isSupport == 1) {
            holder.ivZan.setImageResource(R.mipmap.click_zan19);
        } else {
            holder.ivZan.setImageResource(R.mipmap.click_zan0);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
