/*
 * OSS upload callback. Once the compressed avatar is stored under fileName, it asks the server to
 * set the user's avatar to that object and passes the reply to UserInfoSubscriber. That subscriber
 * also gets this listener so it can delete the uploaded local file afterwards. An upload failure
 * only shows a toast.
 */
package com.symerex.bayin.module.user.view.activity;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.receiver.OssUploader;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.ToastUtils;

import java.io.File;

class UploadListener implements OssUploader.UploadCallback {
    final String fileName;
    final File file;

    UploadListener(CompressListener compressListener, String fileName, File file) {
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public void onTaskStarted(OSSAsyncTask task) {

    }

    @Override
    public void onProgress(double progress) {
        LogUtils.log("上传进度：" + progress);
    }

    @Override
    public void onSuccess(PutObjectResult result) {
        LogUtils.log(result.getETag() + "\n " + result.getServerCallbackReturnBody());
        // The avatar path sent is tempPathPrefix plus the same random name used as the upload key,
        // sent with the stored session token.
        HttpManager.INSTANCE.getService()
                .updateAvatar(UserSession.getInstance().getStoredToken(), AppConstants.tempPathPrefix + fileName)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new UserInfoSubscriber(this));
    }

    @Override
    public void onFailure() {
        ToastUtils.show("图片上传失败，请稍后重试");
    }
}
