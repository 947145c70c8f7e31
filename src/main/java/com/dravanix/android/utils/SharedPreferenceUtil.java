package com.dravanix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's own preference file. App.onCreate calls init, so the other methods
 * can be used anywhere after start. putValue only stages a value; save writes the staged values.
 */
public class SharedPreferenceUtil {

    private static final String PREF_FILE = "app_preferences";

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Opens the preference file of the given context's application; within one application later
     * calls keep the same file and staged values.
     */
    public static void init(Context context) {
        SharedPreferences current = context.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (current != preferences) {
            preferences = current;
            editor = preferences.edit();
        }
    }

    public static void putValue(String key, String value) {
        editor.putString(key, value);
    }

    public static void putValue(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void putValue(String key, long value) {
        editor.putLong(key, value);
    }

    /**
     * Writes the staged values to disk before returning.
     */
    public static void save() {
        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }
}
