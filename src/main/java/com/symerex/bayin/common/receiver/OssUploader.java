/*
 * Uploads local files to an OSS bucket through the OSS Android SDK. initClient must run before
 * upload, because upload calls ossClient, which only initClient builds, using STS credentials from
 * AppConstants. upload prefixes the key with tempPathPrefix, starts an asynchronous put and
 * reports progress, success or failure through UploadCallback. The started task is then passed to
 * the callback.
 */
package com.symerex.bayin.common.receiver;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.LogUtils;

public class OssUploader {

    private OSS ossClient;

    private Context context;

    private String endpoint;

    private String bucket;


    /**
     * onProgress receives a percentage, and onFailure carries no error detail.
     */
    public interface UploadCallback {
        void onFailure();
        void onProgress(double progress);
        void onTaskStarted(OSSAsyncTask task);
        void onSuccess(PutObjectResult result);
    }

    /**
     * Stores context, endpoint and bucket; no client exists until initClient runs.
     */
    public OssUploader(Context context, String akId, String akSecret, String endpoint, String bucket) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucket = bucket;
    }

    public void initClient() {

        //初始化ossClient

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                AppConstants.ossAccessKeyId, AppConstants.ossAccessKeySecret, AppConstants.ossSecurityToken);
        //第一个参数：上下文对象，第二个Endpoint,第三个参数：STS信息
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // 15 * 1000 ms gives 15-second connect and socket timeouts, with at most 9 concurrent
        // requests and 2 retries on error.
        clientConfiguration.setConnectionTimeout(15 * 1000);
        clientConfiguration.setSocketTimeout(15 * 1000);
        clientConfiguration.setMaxConcurrentRequest(9);
        clientConfiguration.setMaxErrorRetry(2);
        // an endpoint given as an IP address needs its Host header named
        clientConfiguration.setIpWithHeader(android.net.Uri.parse(endpoint).getAuthority());
        // A failure here is only printed, which leaves ossClient null.
        try {
            ossClient = new OSSClient(context, endpoint, credentialProvider, clientConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upload(final Context context, String objectKey, String uploadFilePath, final UploadCallback callback) {
        // Every key goes under tempPathPrefix; for example, "a.jpg" becomes tempPathPrefix +
        // "a.jpg".
        objectKey = AppConstants.tempPathPrefix + objectKey;
        if(objectKey == null || objectKey.equals("")) {
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);

        // An empty path returns before any task starts, so the callback receives no call at all.
        if(uploadFilePath == null || uploadFilePath.equals("")){
            LogUtils.d("请选择上传文件....");
            return;
        }
        // 进度条设置 ， 这里异步上传进度返回在后台线程
        LogUtils.d("正在上传中....");
        put.setProgressCallback((request, currentSize, totalSize) -> {
            LogUtils.d("currentSize: " + currentSize + " totalSize: " + totalSize);
            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25.0; multiplying by 1.0 keeps the
            // division from truncating the long values.
            double s = (currentSize * 1.0 / totalSize) * 100;

            if(callback != null){
                callback.onProgress(s);//进度条更新
            }
        });

        OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if(callback != null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.d("UploadFailure");
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtils.e("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                            "  *例如，当网络不可用时，这个异常将被抛出");
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("UploadFailure：表示在OSS服务端发生错误");
                    LogUtils.d("ErrorCode", serviceException.getErrorCode());
                    LogUtils.d("RequestId", serviceException.getRequestId());
                    LogUtils.d("HostId", serviceException.getHostId());
                    LogUtils.d("RawMessage", serviceException.getRawMessage());
                }

                if(callback != null){
                    callback.onFailure();
                }
            }
        });

        // This runs after the put has been queued, so with an asynchronous upload the other
        // callbacks may fire before or after it.
        if (callback != null)
        callback.onTaskStarted(task);
    }
}
