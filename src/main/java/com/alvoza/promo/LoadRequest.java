package com.alvoza.promo;

import android.net.Uri;

/**
 * An image to load: where from, and how urgently.
 */
public class LoadRequest {
    public final Uri uri;
    public final ImageLoader.Priority priority;

    public LoadRequest(Uri uri, ImageLoader.Priority priority) {
        this.uri = uri;
        this.priority = priority;
    }
}
