// Stand-in for RetrofitCache (rx2, not served): transformer that leaves the stream as it is.
package ren.yale.android.retrofitcachelibrx2.transformer;

import io.reactivex.ObservableTransformer;

public class CacheTransformer {
    public static <T> ObservableTransformer<T, T> emptyTransformer() {
        return upstream -> upstream;
    }
}
