package com.alvoza.promo;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ads.AdView;

/**
 * Tells the app, by a local broadcast, what happened to a banner.
 */
public final class BannerEvents {
    public static final String ACTION = "com.alvoza.promo.BANNER_EVENT";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_BANNER = "banner";

    public static void notifyLoaded(AdView banner) {
        send(banner, "loaded");
    }

    public static void notifyFailed(AdView banner) {
        send(banner, "failed");
    }

    public static void notifyShown(AdView banner) {
        send(banner, "shown");
    }

    public static void notifyClicked(AdView banner) {
        send(banner, "clicked");
    }

    public static void trackClick(AdView banner) {
        notifyClicked(banner);
    }

    private static void send(AdView banner, String event) {
        Intent intent = new Intent(ACTION)
                .putExtra(EXTRA_EVENT, event)
                .putExtra(EXTRA_BANNER, banner.getClass().getName());
        LocalBroadcastManager.getInstance(banner.getContext()).sendBroadcast(intent);
    }
}
