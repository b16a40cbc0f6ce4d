package com.symerex.bayin.common.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: true when the last accepted tap was less than the interval ago.
 */
public class ClickUtils {

    private static long lastClickTime = -1000;
    private static long lastDoubleClickTime = -1000;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastDoubleClickTime && now - lastDoubleClickTime < 500) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
