package com.alvoza.promo;

import android.content.Context;

public class PreferenceCleaner implements StartupTask {

    @Override
    public void execute(Context context) throws Exception {
        new PromoStats(context).resetSessionCount();
    }
}
