/*
 * Builds one Retrofit ApiService over a configured OkHttpClient and hands it out through the enum
 * singleton. init must run first: it keeps the Context that the client needs for its cookie store
 * and cache directory, and it creates the service once. Each request passes
 * CacheForceInterceptorNoNet, gets the app and session headers, is logged with its body and
 * response, and is timed, while CacheInterceptorOnNet runs as the network interceptor.
 * transformer() adds the cache compose step, runs work on the io scheduler and delivers results on
 * the Android main thread.
 */
package com.symerex.bayin.common.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.orhanobut.logger.Logger;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppUtils;
import com.symerex.bayin.common.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;
import ren.yale.android.retrofitcachelibrx2.intercept.CacheForceInterceptorNoNet;
import ren.yale.android.retrofitcachelibrx2.intercept.CacheInterceptorOnNet;
import ren.yale.android.retrofitcachelibrx2.transformer.CacheTransformer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum HttpManager {

    INSTANCE;
    /**
     * Static and created only once, so a later init with another Context keeps the first service
     * and its client.
     */
    private static ApiService service;
    /**
     * Must be set by init before createOkHttpClient runs. It is read there for the cookie
     * persistor and the cache directory, and in addHeaders for the version code.
     */
    private Context mContext;

    public void init(Context context) {
        mContext = context;
        if (service == null) service = createService(ApiService.class, UrlConfig.apiHost);
        // Registered again on every init call; this listener answers true for every request and
        // response pair.
        RetrofitCache.getInstance().setCacheInterceptorListener((request, response) -> true);
    }

    public ApiService getService() {
        return service;
    }

    public OkHttpClient createOkHttpClient() {
        // Cookies are held in memory and persisted through SharedPreferences, so they survive app
        // restarts.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();//创建OkHttpClient对象
        builder.readTimeout(20, TimeUnit.SECONDS);//设置读取超时时间
        builder.connectTimeout(20, TimeUnit.SECONDS);//设置请求超时时间
        builder.writeTimeout(20, TimeUnit.SECONDS);//设置写入超时时间
        // Application interceptors run in the order added: CacheForceInterceptorNoNet, then the
        // headers, then response logging, then timing. Because headers come before logging, both
        // loggers see the added headers. The network interceptor runs after all of them, just
        // around the network call.
        builder.addInterceptor(new CacheForceInterceptorNoNet());
        builder.addNetworkInterceptor(new CacheInterceptorOnNet());
        builder.addInterceptor(chain -> addHeaders(chain));
        builder.addInterceptor(new ResponseLogInterceptor());
        builder.addInterceptor(new TimingInterceptor());
        builder.cookieJar(cookieJar);
        File httpCacheDirectory = new File(mContext.getCacheDir(), "httpcache");
        //设置缓存 200M
        Cache cache = new Cache(httpCacheDirectory, 200 * 1024 * 1024);
        builder.cache(cache);
        return builder.build();
    }

    /**
     * Meant for upstream.compose(...): subscribeOn puts the request on the io pool and observeOn
     * delivers results on the main thread.
     */
    public <T> ObservableTransformer<T, T> transformer() {
        return upstream ->
                upstream.compose(CacheTransformer.emptyTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T createService(Class<T> serviceClass, String url) {
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)//设置公共地址
                .client(createOkHttpClient())//设置OkHttp为底层
                .addConverterFactory(GsonConverterFactory.create())//设置Gson为默认数据转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Registers the Retrofit instance with RetrofitCache before the service proxy is created.
        RetrofitCache.getInstance().addRetrofit(retrofit);
        return retrofit.create(serviceClass);
    }

    /**
     * Adds four headers to every request: a fixed app marker, the stored token and telephone from
     * UserSession, and the app version code as a string. The values are read for each request, so
     * a change in the session applies to the next call.
     */
    private Response addHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("eityin-app", "appand")
                .addHeader("token", UserSession.getInstance().getStoredToken())
                .addHeader("telephone", UserSession.getInstance().getTelephone())
                .addHeader("version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .build());
    }

    /**
     * Logs each request with its URL, its GET query parameters or POST body, and its headers minus
     * the token, then logs the full response body as text.
     */
    private static class ResponseLogInterceptor implements Interceptor {
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public Response intercept(Chain chain) throws IOException {
            try {
                //这个chain里面包含了request和response，所以你要什么都可以从这里拿
                Request request = chain.request();
                String requestMethod = request.method();
                StringBuffer sb = new StringBuffer();
                sb.append("\r\nrequest: " + request.url().toString());

                // Only GET and POST get parameter logging; other methods log just the URL and
                // headers.
                if (requestMethod.equals("GET")) {
                    HttpUrl uri = request.url();
                    Set<String> name = uri.queryParameterNames();
                    sb.append("\r\nget = ");
                    for (String key : name) {
                        sb.append(key + ": " + uri.queryParameter(key) + "\n");
                    }

                } else if (requestMethod.equals("POST")) {
                    if (request.body() instanceof FormBody) {
                        RequestBody requestBody = request.body();
                        sb.append("\r\nformbody = ");
                        for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                            sb.append(((FormBody) requestBody).name(i) + ": " + ((FormBody) requestBody).value(i) + "\n");
                        }
                    } else {
                        RequestBody body = request.body();
                        // Other POST bodies are copied into a buffer and read as UTF-8, whatever
                        // charset they declare.
                        Buffer requestbuffer = new okio.Buffer();
                        body.writeTo(requestbuffer);
                        String bodyString = requestbuffer.readUtf8();
                        sb.append("\r\nrequestbody = " + bodyString);
                    }
                }

                // the session token is left out of the log
                sb.append("\r\nheaders: " + request.headers().newBuilder().removeAll("token").build().toString());

                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                // string() reads and closes the body, so the response is rebuilt below with a new
                // body made from the same text and media type. Without this, the caller would get
                // a body that has already been consumed.
                String content = response.body().string();//服务器返回的json
                Logger.d(sb.toString() + "\r\n" + content);
                Headers headers = response.headers();

                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            } catch (Exception e) {
                // Only a failure to reach the host shows the no-connection toast; the exception then
                // reaches the caller, wrapped in an IOException when it is not one already.
                e.printStackTrace();
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    ToastUtils.show("当前无网络连接");
                }
                if (e instanceof IOException) throw (IOException) e;
                throw new IOException(e);
            }
        }
    }

    /**
     * Logs the method, URL, headers minus the token and the request body before sending, then the
     * status, message and elapsed milliseconds after the response.
     */
    public class TimingInterceptor implements Interceptor {
        private final Charset UTF8 = Charset.forName("UTF-8");

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            RequestBody requestBody = request.body();
            String body = null;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The charset the request declares wins; without a content type or charset,
                    // UTF-8 is used.
                    charset = contentType.charset(UTF8);
                }
                body = buffer.readString(charset);
            }

            // the session token is left out of the log
            Logger.d("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                    request.method(), request.url(), request.headers().newBuilder().removeAll("token").build(), body);

            // Elapsed time covers everything after this interceptor: the network interceptor,
            // cache handling and the network round trip.
            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            ResponseBody responseBody = response.body();
            String rBody = null;

            Logger.d("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                    response.code(), response.message(), tookMs,
                    response.request().url(), body, rBody);

            return response;
        }
    }
}
