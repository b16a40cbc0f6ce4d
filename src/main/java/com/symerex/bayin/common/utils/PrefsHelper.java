/*
 * Reads and writes the app's private preferences file through one shared instance. Each call looks
 * the preferences up again through App, and writes are applied without waiting for the disk.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.symerex.bayin.App;

/**
 * The app's SharedPreferences, opened through App.getInstance() on every call.
 */
public class PrefsHelper {

    private static final String NAME = "bayin_prefs";
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The system keeps one preferences object per name, so looking it up each time reuses the same
     * data.
     */
    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Like getString, but a stored empty value also gives defValue.
     */
    public String getString2(String key, String defValue) {
        // For example, a stored "" with a default of "0" returns "0", while getString would return
        // "".
        String value = prefs().getString(key, defValue);
        return StringUtils.isEmpty(value) ? defValue : value;
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // A value stored under this key with another type makes this throw ClassCastException.
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
