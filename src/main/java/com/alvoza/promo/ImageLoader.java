package com.alvoza.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.ReferenceQueue;

/**
 * Loads an image into an ImageView, through the first request handler that can handle its address.
 */
public class ImageLoader {
    public enum Priority { LOW, NORMAL, HIGH }

    public enum LoadedFrom { MEMORY, DISK, NETWORK }

    final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    private final RequestHandler[] handlers;

    public ImageLoader(Context context) {
        handlers = new RequestHandler[] {new AssetRequestHandler(context)};
    }

    /** Loads the image at uri into target; on failure target shows errorResId, if given. */
    public void load(Uri uri, ImageView target, int errorResId) {
        run(new ImageRequest<ImageView>(this, target, new LoadRequest(uri, Priority.NORMAL), 0, 0,
                errorResId, null, uri.toString(), null, false) {
            @Override
            void onError() {
                ImageView view = getTarget();
                if (view != null && errorResId != 0) {
                    view.setImageResource(errorResId);
                }
            }

            @Override
            void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
                ImageView view = getTarget();
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    private void run(ImageRequest<?> request) {
        for (RequestHandler handler : handlers) {
            if (!handler.canHandleRequest(request.getRequest())) {
                continue;
            }
            try {
                RequestHandler.Result result = handler.load(request.getRequest(), request.getNetworkPolicy());
                try (InputStream stream = result.stream) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    request.done = true;
                    if (bitmap != null && !request.isCancelled()) {
                        request.onBitmapLoaded(bitmap, result.loadedFrom);
                        return;
                    }
                }
            } catch (Exception e) {
                break;
            }
        }
        request.onError();
    }
}
