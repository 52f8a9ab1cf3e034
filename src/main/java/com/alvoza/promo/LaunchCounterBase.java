package com.alvoza.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts launches under a name in the app's default preferences.
 */
public class LaunchCounterBase {

    protected static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Counts one more launch under name and returns the new count.
     */
    protected static int getCountForName(Context context, String name) {
        int count = getPrefs(context).getInt(name, 0) + 1;
        getPrefs(context).edit().putInt(name, count).apply();
        return count;
    }
}
