package com.alvoza.promo;

/**
 * What a video ad reports to the one who loads it.
 */
public interface LoadCallback {
    void notifyLoaded(AdNetworks.AdBase ad);

    void notifyFailed(AdNetworks.AdBase ad);

    void notifyShown(AdNetworks.AdBase ad);

    void notifyClosed(AdNetworks.AdBase ad);

    /** The video played to its end; amount and name tell its reward. */
    void onVideoFinished(int amount, String name);

    /** The skippable video is done with: closed unskipped, or failed to load. */
    void onLoadComplete();
}
