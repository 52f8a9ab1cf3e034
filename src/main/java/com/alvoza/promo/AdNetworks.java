package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.AdView;

public final class AdNetworks {

    private static String appKey(Context context) {
        return context.getString(R.string.appodeal_app_key);
    }

    /**
     * A full-screen ad that loads, shows and reports to its listener.
     */
    public abstract static class AdBase {
        protected final Context context;
        protected final LoadCallback listener;
        protected final boolean testMode;

        public AdBase(Context context, LoadCallback listener) {
            this.context = context;
            this.listener = listener;
            this.testMode = context.getResources().getBoolean(R.bool.testing);
        }

        public String getAppKey() {
            return appKey(context);
        }

        public abstract void initialize();

        public abstract void show(Activity activity);

        public abstract boolean isReady();
    }

    /**
     * A banner ad that makes its view, shows and resumes it.
     */
    public abstract static class Banner extends AdView {
        protected final boolean testing;
        protected final String appKey;

        public Banner(Context context) {
            super(context);
            this.testing = context.getResources().getBoolean(R.bool.testing);
            this.appKey = appKey(context);
        }

        public abstract View createBannerView();

        public abstract void resumeBanner();

        public abstract void showBanner(Activity activity);
    }
}
