package com.alvoza.promo;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

/**
 * Loads an app through the loader off the main thread and hands the result to the banner.
 */
public class AppLoadTask extends AsyncTask<App, Void, App> {
    private final AppAdLoader loader;
    private final BannerHost host;

    public AppLoadTask(AppAdLoader loader, BannerHost host) {
        this.loader = loader;
        this.host = host;
    }

    @Override
    protected App doInBackground(App... apps) {
        return loader.loadAd(apps[0]);
    }

    @Override
    protected void onPostExecute(App app) {
        if (app != null && app.isLoaded()) {
            host.onAppLoaded(app);
        } else {
            host.onAppFailed(app);
        }
    }
}
