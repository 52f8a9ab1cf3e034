// Stand-in for the Appodeal ads SDK, which is not served. It loads nothing from a network and never pays:
// an ad type asked for loads a local placeholder, reported on the main thread as the SDK reports it;
// without an app key every asked type fails to load.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.utils.Log;

public final class Appodeal {
    private static final String TAG = "Appodeal";
    private static final int BANNER = 64;
    private static final int REWARDED_VIDEO = 128;
    private static final int BANNER_HEIGHT = 50;

    private static final UserSettings userSettings = new UserSettings();

    private static int manualCache = 0;
    private static int pending = 0;
    private static int loaded = 0;
    private static boolean testing = false;
    private static Log.LogLevel logLevel = Log.LogLevel.none;
    private static String appKey = null;
    private static BannerCallbacks bannerCallbacks;
    private static RewardedVideoCallbacks rewardedCallbacks;
    private static SkippableVideoCallbacks skippableCallbacks;
    private static TextView bannerView;

    private Appodeal() {}

    public static void setAutoCache(int adTypes, boolean autoCache) {
        manualCache = autoCache ? manualCache & ~adTypes : manualCache | adTypes;
    }

    public static void confirm(int adTypes) {
        log("confirm " + adTypes);
    }

    public static void setTesting(boolean testing) {
        Appodeal.testing = testing;
    }

    public static void setLogLevel(Log.LogLevel logLevel) {
        Appodeal.logLevel = logLevel;
    }

    public static void setSmartBanners(boolean smartBanners) {
        log("smart banners " + smartBanners);
    }

    public static UserSettings getUserSettings(Context context) {
        return userSettings;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedCallbacks = callbacks;
    }

    public static void setSkippableVideoCallbacks(SkippableVideoCallbacks callbacks) {
        skippableCallbacks = callbacks;
    }

    /** Loads the asked types that cache themselves, and those cache() asked for before. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        Appodeal.appKey = appKey;
        log("initialize " + adTypes + (testing ? " (testing)" : ""));
        load(adTypes & ~manualCache | pending);
        pending = 0;
    }

    public static void cache(Activity activity, int adTypes) {
        if (appKey == null) {
            pending |= adTypes;
        } else {
            load(adTypes);
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) != 0;
    }

    public static View getBannerView(Activity activity) {
        if (bannerView == null || bannerView.getContext() != activity) {
            bannerView = new TextView(activity);
            bannerView.setText("Ad");
            bannerView.setVisibility(View.GONE);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerCallbacks != null) bannerCallbacks.onBannerClicked();
                }
            });
        }
        return bannerView;
    }

    /** Shows a loaded ad of the given types: a video plays through at once. */
    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & BANNER) != 0 && isLoaded(BANNER)) {
            getBannerView(activity).setVisibility(View.VISIBLE);
            if (bannerCallbacks != null) bannerCallbacks.onBannerShown();
            return true;
        }
        if ((adTypes & REWARDED_VIDEO) != 0 && isLoaded(REWARDED_VIDEO)) {
            loaded &= ~REWARDED_VIDEO;
            if (rewardedCallbacks != null) {
                rewardedCallbacks.onRewardedVideoShown();
                rewardedCallbacks.onRewardedVideoFinished(0, "");
                rewardedCallbacks.onRewardedVideoClosed(true);
            }
            if ((manualCache & REWARDED_VIDEO) == 0) load(REWARDED_VIDEO);
            return true;
        }
        return false;
    }

    /** Shows the banner again when its screen comes back. */
    public static void onResume(Activity activity, int adTypes) {
        if (bannerView != null && bannerView.getVisibility() == View.VISIBLE) {
            show(activity, adTypes & BANNER);
        }
    }

    private static void load(final int adTypes) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean ok = appKey != null && appKey.length() > 0;
                log((ok ? "loaded " : "failed to load ") + adTypes);
                if ((adTypes & BANNER) != 0) {
                    if (ok) loaded |= BANNER;
                    if (bannerCallbacks != null) {
                        if (ok) bannerCallbacks.onBannerLoaded(BANNER_HEIGHT, false);
                        else bannerCallbacks.onBannerFailedToLoad();
                    }
                }
                if ((adTypes & REWARDED_VIDEO) != 0) {
                    if (ok) loaded |= REWARDED_VIDEO;
                    if (rewardedCallbacks != null) {
                        if (ok) rewardedCallbacks.onRewardedVideoLoaded();
                        else rewardedCallbacks.onRewardedVideoFailedToLoad();
                    }
                }
            }
        });
    }

    private static void log(String message) {
        if (logLevel == Log.LogLevel.verbose) android.util.Log.v(TAG, message);
    }
}
