/*
 * Thin wrappers around android.util.Log, with several names for the same debug and error calls.
 */
package com.symerex.bayin.common.utils;

import android.util.Log;

/**
 * Logcat output under the tag "bayin" (or the given tag).
 */
public class LogUtils {

    private static final String TAG = "bayin";

    public static void d(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * log, debug and print all log at debug level under the default tag.
     */
    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void error(String msg) {
        e(msg);
    }
}
