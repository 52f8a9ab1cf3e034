package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.utils.Log;

public class BannerAd extends AdNetworks.Banner implements BannerCallbacks {
    public BannerAd(Context context) {
        super(context);
    }

    @Override
    public void onBannerLoaded(int height, boolean precache) {
        try {
            BannerEvents.notifyLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadBanner() {
        try {
            BannerEvents.notifyLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        try {
            BannerEvents.notifyFailed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerShown() {
        try {
            BannerEvents.notifyShown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerClicked() {
        try {
            BannerEvents.notifyClicked(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createBannerView() {
        Appodeal.confirm(2);

        UserSettingsHelper.applySettings(context, Appodeal.getUserSettings(context));

        Appodeal.setTesting(testing);
        Appodeal.setLogLevel(testing ? Log.LogLevel.verbose : Log.LogLevel.none);

        Appodeal.setSmartBanners(false);

        Appodeal.setBannerCallbacks(this);
        Appodeal.initialize((Activity) context, appKey, AdCallbacks.types);
        return Appodeal.getBannerView((Activity) context);
    }

    @Override
    public void resumeBanner() {
        Appodeal.onResume((Activity) context, 64);
    }

    @Override
    public void showBanner(Activity activity) {
        Appodeal.show(activity, 64);
    }

}
