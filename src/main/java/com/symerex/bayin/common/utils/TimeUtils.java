package com.symerex.bayin.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats. Server times are Unix timestamps in seconds. Day labels ("MM-dd") match the
 * grouping times of the community lists and the browse records.
 */
public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm of a timestamp in seconds. */
    public static String formatTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    /** yyyy-MM-dd HH:mm:ss of a timestamp in seconds. */
    public static String formatDateTime(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000);
    }

    /** yyyy-MM-dd of a timestamp in seconds. */
    public static String formatDate(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** True when the end time (seconds, as text) has passed. */
    public static boolean isExpired(String endTime) {
        return Long.parseLong(endTime) * 1000 < System.currentTimeMillis();
    }

    /** Today as MM-dd. */
    public static String getTodayDate() {
        return format("MM-dd", System.currentTimeMillis());
    }

    public static String getTodayString() {
        return getTodayDate();
    }

    public static String getCurrentDate() {
        return getTodayDate();
    }

    public static String getCurrentTime() {
        return getTodayDate();
    }

    /** Milliseconds now, used to name uploaded files. */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A folder name for today's files, ending in a separator, e.g. "20240315/". */
    public static String dateFolder() {
        return format("yyyyMMdd", System.currentTimeMillis()) + "/";
    }
}
