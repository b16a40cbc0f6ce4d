/*
 * Applies the result of a follow or unfollow tapped in a user page header. The returned status is
 * stored on the adapter's user and drawn on the header's attention button. It is then posted on
 * the default EventBus keyed by the adapter's userId, so other listeners can sync.
 */
package com.symerex.bayin.module.community.view.adapter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

class HeadFocusSubscriber extends BaseObserver<JSONObject> {

    HeadFocusSubscriber(CommutityUserAdapter.HeadViewHolder headHolder) {
        this.headHolder = headHolder;
    }

    final CommutityUserAdapter.HeadViewHolder headHolder;

    @Override
    public void onSuccess(JSONObject result) {
        // The status is saved before the button is redrawn, so a later rebind of the header reads
        // the same value the button shows.
        headHolder.adapter.user.fans_status_id = result.getString("fans_status_id");
        headHolder.updateAttentionButton(result.getString("fans_status_id"));
        EventBus.getDefault().post(new CommunityAttentionEvent(headHolder.adapter.userId, headHolder.adapter.user.fans_status_id));
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
