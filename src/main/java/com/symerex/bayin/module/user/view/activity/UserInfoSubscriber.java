/*
 * Handles the server's reply to an avatar update. On success it stores the returned avatar path,
 * and a ModifyInfoEvent makes UserActivity reload its header. It then deletes the compression
 * leftovers and shows a confirmation. On failure it shows the server's message.
 */
package com.symerex.bayin.module.user.view.activity;

import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.ModifyInfoEvent;

import org.greenrobot.eventbus.EventBus;

class UserInfoSubscriber extends BaseObserver<UserModel> {
    final UploadListener uploadListener;

    UserInfoSubscriber(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSuccess(UserModel data) {
        UserSession.getInstance().getUser().avatar_img = "";
        PrefsHelper.getInstance().putString(AppConstants.userHeadKey, data.avatar_img);
        EventBus.getDefault().post(new ModifyInfoEvent());
        // 清理压缩产生的临时文件
        CacheUtils.delete(CacheUtils.getCacheDir() + uploadListener.file.getName());
        CacheUtils.delete(CacheUtils.getImageCacheDir());
        ToastUtils.show("修改成功");
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.show(msg);
    }
}
