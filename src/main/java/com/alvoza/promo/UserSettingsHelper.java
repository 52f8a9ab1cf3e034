package com.alvoza.promo;

import android.content.Context;

import com.appodeal.ads.UserSettings;

public final class UserSettingsHelper {

    /**
     * Tells the ad network the user's age when the app sets one (0: none).
     */
    public static void applySettings(Context context, UserSettings settings) {
        int age = context.getResources().getInteger(R.integer.age_restrictions);
        if (age > 0) {
            settings.setAge(age);
        }
    }
}
