package com.alvoza.promo;

import android.content.Context;

/**
 * Tells whether the promotion's background work (PromoService) is switched off, by the
 * promo_disabled setting.
 */
public final class ReferrerTracker {

    public static boolean isDisabled(Context context) {
        return context.getResources().getBoolean(R.bool.promo_disabled);
    }
}
