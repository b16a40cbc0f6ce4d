/*
 * Applies the result of a like toggle on one feed post. The server's isSupport flag and supportNum
 * count are written back into the post model, then the row's holder redraws its like state from
 * those two values. A failure only shows the message as a toast.
 */
package com.symerex.bayin.module.community.view.adapter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityModel;

import com.alibaba.fastjson.JSONObject;

class CommunityZanSubscriber extends BaseObserver<JSONObject> {
    final CommunityItemAdapter.ViewHolder holder;
    final CommunityModel model;

    CommunityZanSubscriber(CommunityItemAdapter.ViewHolder holder, CommunityModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onSuccess(JSONObject result) {
        model.isSupport = result.getIntValue("isSupport");
        model.zan_count = result.getIntValue("supportNum");
        holder.setZanState(model.zan_count, model.isSupport);
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
