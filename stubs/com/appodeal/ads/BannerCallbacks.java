// Stand-in for the Appodeal ads SDK, which is not served: the callbacks the app implements.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean precache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerClicked();
}
