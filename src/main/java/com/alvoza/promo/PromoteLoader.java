package com.alvoza.promo;

import android.content.Context;
import android.util.Log;

import com.android.crosspromote.model.App;

import java.util.ArrayList;
import java.util.List;

public class PromoteLoader {

    private static String[] readAppNames(Context context) {
        return context.getResources().getStringArray(PromoteRes.ArrayRes.promote);
    }

    public static List<App> loadApps(Context context) {
        return toApps(readAppNames(context));
    }

    private static List<App> toApps(String[] appNames) {
        List<App> apps = new ArrayList<>(appNames.length);

        for (String appName: appNames) {
            apps.add(new App(appName));
        }

        for (App app: apps) {
            Log.d("Crosspromote 0", app == null ? "null" : "not null " + app.getPackageName());
        }

        return apps;
    }
}
