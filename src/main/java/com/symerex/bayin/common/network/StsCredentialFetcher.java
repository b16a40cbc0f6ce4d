/*
 * Requests temporary storage credentials from the configured host, stores them in AppConstants,
 * then notifies a listener. fetchToken posts a signed form through a plain OkHttpClient, so none
 * of HttpManager's headers, cookies, cache or logging apply. Callers act in onTokenReady, reading
 * the new values from AppConstants.
 */
package com.symerex.bayin.common.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.SignUtils;
import com.symerex.bayin.common.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StsCredentialFetcher {
    /**
     * Set once by the constructor and called from the response thread.
     */
    TokenListener listener;

    public StsCredentialFetcher(TokenListener listener) {
        this.listener = listener;
    }

    public void fetchToken() {
        // The sign field is SignUtils.sign applied to the name, code and secret concatenated in
        // that order, with no separator.
        FormBody body = new FormBody.Builder()
                .add("name", AppConstants.defaultName)
                .add("operate", AppConstants.defaultCode)
                .add("sign", SignUtils.sign(AppConstants.defaultName + AppConstants.defaultCode + AppConstants.defaultSecret))
                .build();
        Request request = new Request.Builder()
                .url(UrlConfig.ossTempHost)
                .post(body)
                .build();
        // A new client is built on each call.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // Callbacks run on an OkHttp worker thread, not the main thread; a failed call is told to
        // the user and the listener never fires, so no uploader is built.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read as text and trimmed before fastjson parses it.
                    String content = response.body().string().trim();
                    JSONObject result = JSON.parseObject(content);
                    // The listener fires only on the "200" branch, after all three AppConstants
                    // fields are written; SecurityToken goes into ossSecurityToken.
                    if (result.getString("code").equals("200")) {
                        AppConstants.ossAccessKeyId = result.getJSONObject("data").getString("AccessKeyId");
                        AppConstants.ossAccessKeySecret = result.getJSONObject("data").getString("AccessKeySecret");
                        AppConstants.ossSecurityToken = result.getJSONObject("data").getString("SecurityToken");
                        listener.onTokenReady();
                    } else {
                        // A non-200 reply shows the server's message and leaves the previous
                        // AppConstants values unchanged.
                        ToastUtils.show(result.getString("message"));
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed: there is no toast and
                    // no listener call.
                    e.printStackTrace();
                }
            }
        });
    }

    public interface TokenListener {
        void onTokenReady();
    }
}
