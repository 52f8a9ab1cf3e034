package com.alvoza.promo;

import android.content.Context;
import android.preference.PreferenceManager;

public class CounterResetter implements StartupTask {

    @Override
    public void execute(Context context) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("dsoc", 0)
                .apply();
    }

}
