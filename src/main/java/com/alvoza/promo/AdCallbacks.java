package com.alvoza.promo;

/**
 * The ad types the app initializes the ad network with: the banner (64) and the video (128).
 */
public final class AdCallbacks {
    public static final int types = 64 | 128;
}
