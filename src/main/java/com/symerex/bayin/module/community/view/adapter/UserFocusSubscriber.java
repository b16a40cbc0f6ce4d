/*
 * Handles the follow toggle result for one row of CommunityUserListAdapter. The returned
 * focusStatus is stored on the SearchUserModel, and the row's button is redrawn only while the
 * holder still shows that model. The change is then posted on the default EventBus keyed by
 * userfront_id. A failure only toasts the message.
 */
package com.symerex.bayin.module.community.view.adapter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.SearchUserModel;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

class UserFocusSubscriber extends BaseObserver<JSONObject> {
    final CommunityUserListAdapter.ViewHolder holder;
    final SearchUserModel model;

    UserFocusSubscriber(CommunityUserListAdapter.ViewHolder holder, SearchUserModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onSuccess(JSONObject result) {
        this.model.focusStatus = result.getString("focusStatus");
        // The identity check covers holder recycling. If the holder was rebound to another user
        // while the request ran, the model is still updated but the other user's button is left
        // alone.
        if (holder.boundData == this.model) {
            holder.updateAttention(this.model.focusStatus);
        }
        EventBus.getDefault().post(new CommunityAttentionEvent(this.model.userfront_id, this.model.focusStatus));
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
