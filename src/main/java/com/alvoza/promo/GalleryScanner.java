package com.alvoza.promo;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to add a saved file to the gallery.
 */
public class GalleryScanner {
    private final Context context;

    public GalleryScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
