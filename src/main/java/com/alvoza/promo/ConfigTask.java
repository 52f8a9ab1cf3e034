package com.alvoza.promo;

import android.content.Context;
import android.preference.PreferenceManager;

public class ConfigTask implements StartupTask {


    @Override
    public void execute(Context context) throws Exception {
        clearFlag(context);
    }

    private static void clearFlag(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("drvuc").apply();
    }

}
