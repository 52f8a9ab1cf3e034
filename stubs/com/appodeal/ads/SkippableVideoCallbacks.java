// Stand-in for the Appodeal ads SDK, which is not served: the callbacks the app implements.
package com.appodeal.ads;

public interface SkippableVideoCallbacks {
    void onSkippableVideoLoaded();

    void onSkippableVideoFailedToLoad();

    void onSkippableVideoShown();

    void onSkippableVideoFinished();

    void onSkippableVideoClosed(boolean finished);
}
