/*
 * Reads and writes single boolean and string settings by key, fetching the default preferences
 * again on each call.
 */
package com.pelvalix.recorder.best.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept in the default shared preferences, the store the recorder service reads them from.
 */
public class PrefUtils {

    public static boolean readBooleanValue(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent; a key that holds a non-string value makes
     * getString throw.
     */
    public static String readStringValue(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but a read straight afterwards already sees
        // the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveStringValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
