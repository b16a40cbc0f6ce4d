/*
 * Handles the cover upload that uploadVideo starts, the first step of a video post, and holds the
 * fragment, the video object name and the event for the next step.
 */
package com.symerex.bayin.module.community.view.fragment;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayin.common.receiver.OssUploader;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.module.community.model.SendInfoEvent;

class VideoUploadCallback implements OssUploader.UploadCallback {
    final CommunityFragment fragment; final String path; final SendInfoEvent event;
    VideoUploadCallback(CommunityFragment fragment, String path, SendInfoEvent event) {
        this.fragment = fragment; this.path = path; this.event = event;
    }
    @Override public void onProgress(double p) { LogUtils.log("上传进度：" + p); }
    @Override public void onSuccess(PutObjectResult r) {
        LogUtils.log(r.getETag() + "\n " + r.getServerCallbackReturnBody());
        // Once the cover is stored, the local video file at event.url is uploaded under the object
        // name path, and ImageUploadCallback finishes the post.
        fragment.ossUploader.upload(fragment.getActivity(), path, event.url, new ImageUploadCallback(this));
    }
    /**
     * A failed cover upload ends the sequence here; nothing more is uploaded or submitted.
     */
    @Override public void onFailure() {}
    /**
     * Recording the task keeps the fragment's uploadTask pointing at the upload in progress.
     */
    @Override public void onTaskStarted(OSSAsyncTask task) { fragment.uploadTask = task; }
}
