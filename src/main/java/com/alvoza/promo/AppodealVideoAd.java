package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.SkippableVideoCallbacks;
import com.appodeal.ads.utils.Log;

public class AppodealVideoAd extends AdNetworks.AdBase implements RewardedVideoCallbacks,
                                                       SkippableVideoCallbacks {
    private boolean skipped = false;

    private int placement = 128;

    public AppodealVideoAd(Context context, LoadCallback listener) {
        super(context, listener);
    }

    @Override
    public void initialize() {
        Appodeal.setAutoCache(placement, false);
        Appodeal.confirm(2);
        Appodeal.setRewardedVideoCallbacks(this);
        UserSettingsHelper.applySettings(context, Appodeal.getUserSettings(context));
        Appodeal.setSkippableVideoCallbacks(this);
        Appodeal.cache((Activity)context, placement);
        Appodeal.setTesting(testMode);
        Appodeal.setLogLevel(testMode ?
                                                              Log.LogLevel.verbose:
                                                              Log.LogLevel.none);

        Appodeal.initialize((Activity)context, getAppKey(), AdCallbacks.types);
    }

    @Override
    public void show(Activity activity) {
        Appodeal.show(activity, placement);
    }

    @Override
    public boolean isReady() {
        return Appodeal.isLoaded(placement);
    }

    @Override
    public void onRewardedVideoLoaded() {
        try {
            listener.notifyLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        try {
            listener.notifyFailed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoShown() {
        try {
            listener.notifyShown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoFinished(int amount, String name) {
        try {
            listener.onVideoFinished(amount, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        try {
            listener.notifyClosed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoLoaded() {
        try {
            listener.notifyLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoFailedToLoad() {
        try {
            listener.onLoadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoShown() {
        skipped = false;
        try {
            listener.notifyShown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoFinished() {
        try {
            listener.onVideoFinished(0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoClosed(boolean innerFinished) {
        try {
            if (!skipped) {
                listener.onLoadComplete();
            }
            listener.notifyClosed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
