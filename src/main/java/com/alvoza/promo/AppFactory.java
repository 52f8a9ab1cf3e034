package com.alvoza.promo;

import android.content.Context;

import com.android.crosspromote.model.App;

/**
 * Makes the promoted apps: from the shipped app list, or from one entry of it.
 */
public final class AppFactory {

    /** Tells whether the shipped app list makes any app. */
    public static boolean handle(Context context) {
        return !PromoteLoader.loadApps(context).isEmpty();
    }

    /** Tells whether the entry makes an app with a package name. */
    public static boolean handle(String entry) {
        return entry != null && !entry.trim().isEmpty() && !new App(entry).getPackageName().isEmpty();
    }
}
