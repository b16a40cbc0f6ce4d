// Stand-in for RetrofitCache (rx2, not served): application interceptor that passes requests on unchanged.
package ren.yale.android.retrofitcachelibrx2.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheForceInterceptorNoNet implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
