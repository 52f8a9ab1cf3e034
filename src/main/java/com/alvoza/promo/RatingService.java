package com.alvoza.promo;

import android.app.IntentService;
import android.content.Intent;

public final class RatingService extends IntentService {

    public RatingService() {
        super("Rating");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        StoreLauncher.openAppPageInStore(getApplicationContext());
    }

}
