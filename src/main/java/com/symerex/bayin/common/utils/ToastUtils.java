package com.symerex.bayin.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.symerex.bayin.App;

/**
 * Shows a short toast with the application context. Calls from other threads (OkHttp callbacks)
 * are posted to the main thread.
 */
public class ToastUtils {

    public static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
    }
}
