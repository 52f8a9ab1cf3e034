package com.alvoza.promo;

import android.content.Context;

public final class VideoCountResetter implements StartupTask {

    @Override
    public void execute(Context context) throws Exception {
        new PromoStats(context).resetVideoCount();
    }

}
