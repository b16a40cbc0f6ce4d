/*
 * Converts dp and sp to whole pixels, rounding to the nearest pixel.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp to pixel conversions.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, and 27.5 + 0.5 = 28 pixels.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Uses the system metrics, as no context is given. */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
