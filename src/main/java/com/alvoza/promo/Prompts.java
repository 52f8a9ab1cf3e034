package com.alvoza.promo;

import android.content.Context;

public final class Prompts {

    /**
     * A prompt that may be shown on the given context.
     */
    public abstract static class BaseAd {
        protected final Context context;

        public BaseAd(Context context) {
            this.context = context;
        }

        public abstract boolean enabled();

        public abstract void dismiss();
    }
}
