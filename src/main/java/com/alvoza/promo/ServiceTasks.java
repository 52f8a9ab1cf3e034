package com.alvoza.promo;

import android.content.Context;

/**
 * What PromoService keeps going while it runs: the ActionReceiver.
 */
public final class ServiceTasks {

    public static void start(Context context) {
        ActionReceiver.register(context);
    }

    public static void stop(Context context) {
        ActionReceiver.unregister(context);
    }
}
