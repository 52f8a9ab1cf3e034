package com.alvoza.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RatingPrefs {
    /**
     * Returns whether or not the user has rated the app already.
     *
     */
    public static boolean isRated(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("rated", false);
    }

    /**
     * Marks the app as rated.
     *
     */
    public static void setRated(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("rated", true).apply();
    }
}
