/*
 * Gives number and price text views one font, loaded from the assets on first use and shared after
 * that. Each method only picks normal or bold style.
 */
package com.symerex.bayin.common.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Number and price fonts. The DIN faces are stood in by assets/fonts/DejaVuSansCondensed.ttf,
 * the bold faces drawn bold from it.
 */
public class FontUtils {

    private static final String FONT = "fonts/DejaVuSansCondensed.ttf";
    /**
     * Loaded once from the assets of the first text view passed in.
     */
    private static Typeface typeface;

    private static void apply(TextView textView, int style) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), FONT);
        }
        // When the font has no bold face of its own, the view draws a synthetic bold.
        textView.setTypeface(typeface, style);
    }

    public static void setDinRegular(TextView textView) {
        apply(textView, Typeface.NORMAL);
    }

    /**
     * Looks the same as setDinRegular.
     */
    public static void setDinMedium(TextView textView) {
        apply(textView, Typeface.NORMAL);
    }

    public static void setDinBold(TextView textView) {
        apply(textView, Typeface.BOLD);
    }

    /**
     * Looks the same as setDinBold.
     */
    public static void setDinBlack(TextView textView) {
        apply(textView, Typeface.BOLD);
    }

    public static void setDigitFont(TextView textView) {
        apply(textView, Typeface.NORMAL);
    }

    public static void setPriceFont(TextView textView) {
        apply(textView, Typeface.BOLD);
    }
}
