package com.alvoza.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default preferences.
 */
public class PrefsHelper {

    protected static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected static void setBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    protected static void setInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
