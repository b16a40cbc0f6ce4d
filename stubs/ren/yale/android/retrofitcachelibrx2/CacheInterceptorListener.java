// Stand-in for RetrofitCache (rx2, not served): decides whether a response may be cached.
package ren.yale.android.retrofitcachelibrx2;

import okhttp3.Request;
import okhttp3.Response;

public interface CacheInterceptorListener {
    boolean canCache(Request request, Response response);
}
