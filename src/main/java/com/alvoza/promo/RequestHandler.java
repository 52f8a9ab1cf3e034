package com.alvoza.promo;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of the requests it can handle.
 */
public abstract class RequestHandler {

    public static final class Result {
        final InputStream stream;
        final ImageLoader.LoadedFrom loadedFrom;

        public Result(InputStream stream, ImageLoader.LoadedFrom loadedFrom) {
            this.stream = stream;
            this.loadedFrom = loadedFrom;
        }
    }

    public abstract boolean canHandleRequest(LoadRequest data);

    public abstract Result load(LoadRequest data, int networkPolicy) throws IOException;
}
