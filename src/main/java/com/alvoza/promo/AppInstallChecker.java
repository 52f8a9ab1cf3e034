package com.alvoza.promo;

import android.content.Context;

import com.android.crosspromote.model.App;

public class AppInstallChecker {

    public static boolean isInstalled(Context context, App app) {
        try {
            context.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
