package com.torvalor.ov.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper around the app's single private SharedPreferences file. Every call opens the file
 * through the given context, so any context of this app (activity, service or application) reads
 * and writes the same values.
 */
public class AppPreferencesManager {

    private static final String PREFERENCES_FILE_NAME = "ov_app_preferences";

    private AppPreferencesManager() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a string. A null value removes the key, so a later getString returns null.
     */
    public static void putString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * @return the stored string, or null when the key is absent
     */
    public static String getString(String key, Context context) {
        return getPreferences(context).getString(key, null);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored flag, or false when the key is absent
     */
    public static boolean getBoolean(String key, Context context) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putLong(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * @return the stored value, or 0 when the key is absent
     */
    public static long getLong(String key, Context context) {
        return getPreferences(context).getLong(key, 0L);
    }

    /**
     * Removes one key. Unlike the other methods, the context comes first.
     */
    public static void removeSharedPrefKey(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    /**
     * Removes every stored value, as on logout.
     */
    public static void clearSharedPref(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
