package com.symerex.bayin.common.utils;

import android.text.InputFilter;

/**
 * Limits a field to the given number of characters; longer input is cut.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
