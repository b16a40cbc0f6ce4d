/*
 * Luban compression callback for UserActivity: once compression succeeds it gives the result a
 * random name and hands the file to the activity's OSS uploader, with an UploadListener to carry
 * on the avatar update. The start and error callbacks do nothing, so a failed compression shows no
 * message.
 */
package com.symerex.bayin.module.user.view.activity;

import android.util.Log;

import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.ToastUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressListener implements OnCompressListener {
    final UserActivity activity;

    CompressListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        Log.e("dev", file.getName());
        // 随机生成上传文件名
        String fileName = (int) (Math.random() * 90000001 + 1) + AppConstants.jpgSuffix;
        // No uploader while the upload credentials could not be fetched.
        if (activity.ossUploader == null) {
            ToastUtils.show("图片上传失败，请稍后重试");
            return;
        }
        activity.ossUploader.upload(activity, fileName, CacheUtils.getImageCacheDir() + file.getName(), new UploadListener(this, fileName, file));
    }

    @Override
    public void onError(Throwable e) {

    }
}
