package com.alvoza.promo;

import android.content.Context;

/**
 * Probes whether the store app is installed, as AdvertisingIdHelper does before it asks for the advertising id.
 */
public final class InstallProbe {
    private static final String STORE_PACKAGE = "com.android.vending";

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
