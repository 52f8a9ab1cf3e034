package com.alvoza.promo;

/**
 * Settings of the open camera that the overlay follows.
 */
public final class CameraSettings {
    /** True while the front camera, whose preview is mirrored, is open. */
    public static boolean isMirrored = false;
}
