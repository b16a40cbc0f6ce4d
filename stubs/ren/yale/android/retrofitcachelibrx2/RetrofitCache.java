// Stand-in for RetrofitCache (rx2, not served): keeps its settings; responses are cached only by OkHttp's own Cache.
package ren.yale.android.retrofitcachelibrx2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class RetrofitCache {
    private static final RetrofitCache INSTANCE = new RetrofitCache();
    private Context context;
    private CacheInterceptorListener cacheInterceptorListener;
    private final List<Retrofit> retrofits = new ArrayList<>();

    public static RetrofitCache getInstance() {
        return INSTANCE;
    }

    public RetrofitCache init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Kept but never read in this stub. The library's interceptors ask such a listener whether a
     * response may be cached.
     */
    public RetrofitCache setCacheInterceptorListener(CacheInterceptorListener listener) {
        this.cacheInterceptorListener = listener;
        return this;
    }

    public RetrofitCache addRetrofit(Retrofit retrofit) {
        retrofits.add(retrofit);
        return this;
    }
}
