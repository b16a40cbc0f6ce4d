/*
 * Handles the second upload of a video post, the video file itself, which VideoUploadCallback
 * starts after the cover upload succeeds. It reaches the fragment, the event and the video object
 * name through that callback. It shows progress in the fragment's header bar and, on success,
 * submits the post and clears the cover state.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.view.View;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayin.common.receiver.OssUploader;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.StringUtils;

import java.util.Objects;

class ImageUploadCallback implements OssUploader.UploadCallback {
    final VideoUploadCallback videoCallback;
    ImageUploadCallback(VideoUploadCallback callback) { this.videoCallback = callback; }

    @Override public void onProgress(double p) {
        LogUtils.log("上传进度：" + p);
        // OSS callbacks may arrive off the main thread, so view changes are posted to the UI
        // thread; the progress value is truncated to an int, so 42.7 becomes 42.
        Objects.requireNonNull(videoCallback.fragment.getActivity()).runOnUiThread(() -> {
            videoCallback.fragment.progressBar.setVisibility(View.VISIBLE);
            videoCallback.fragment.progressBar.setProgress((int) p);
        });
    }

    @Override public void onSuccess(PutObjectResult r) {
        LogUtils.log(r.getETag() + "\n " + r.getServerCallbackReturnBody());
        Objects.requireNonNull(videoCallback.fragment.getActivity()).runOnUiThread(() -> {
            videoCallback.fragment.progressBar.setProgress(0);
            videoCallback.fragment.progressBar.setVisibility(View.GONE);
            // The post carries the video and the cover as the temp path prefix plus their object
            // names: videoCallback.path for the video and the fragment's uploadFileKey for the
            // cover.
            videoCallback.fragment.presenter.submitVideoPost(
                videoCallback.event.workstype_id, videoCallback.event.privacytype_id,
                StringUtils.encodeText(videoCallback.event.title), videoCallback.event.title,
                AppConstants.tempPathPrefix + videoCallback.path,
                AppConstants.tempPathPrefix + videoCallback.fragment.uploadFileKey);
            // The whole cache directory is then deleted, removing the saved and compressed cover,
            // and both names are reset to empty strings.
            CacheUtils.deleteDir(CacheUtils.getCachePath());
            videoCallback.fragment.uploadFileKey = "";
            videoCallback.fragment.videoFileName = "";
        });
    }

    @Override public void onFailure() {
        // A failed video upload hides the bar and shows the video failure toast on the UI thread;
        // no post is submitted.
        videoCallback.fragment.getActivity().runOnUiThread(() -> videoCallback.fragment.showUploadFailed("视频上传失败，请稍后重试"));
    }

    @Override public void onTaskStarted(OSSAsyncTask task) { videoCallback.fragment.uploadTask = task; }
}
