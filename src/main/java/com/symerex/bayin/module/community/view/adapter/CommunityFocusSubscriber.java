/*
 * Handles the server reply to a follow or unfollow sent from a community feed row. The returned
 * fans_status_id is stored on the tapped post and copied to every post in the same adapter by the
 * same author. The change is then posted on the default EventBus and the whole list is redrawn. A
 * failure only shows the server message.
 */
package com.symerex.bayin.module.community.view.adapter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityModel;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

class CommunityFocusSubscriber extends BaseObserver<JSONObject> {
    final CommunityItemAdapter.ViewHolder holder;
    final CommunityModel model;

    CommunityFocusSubscriber(CommunityItemAdapter.ViewHolder holder, CommunityModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onSuccess(JSONObject result) {
        model.focusStatus = result.getString("fans_status_id");
        // Matching on user_id rather than on the post keeps every row by this author consistent,
        // so no other row shows a stale follow button after the redraw below.
        for (CommunityModel communityModel : holder.adapter.getDatas()){
            if(communityModel.userInfo.user_id.equals(model.userInfo.user_id)){
                communityModel.focusStatus = model.focusStatus;
            }
        }
        EventBus.getDefault().post(new CommunityAttentionEvent(model.userInfo.user_id, model.focusStatus));
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
