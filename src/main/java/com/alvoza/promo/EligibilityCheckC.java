package com.alvoza.promo;

import android.content.Context;

public final class EligibilityCheckC extends AdProvider {

    @Override public boolean isEligible(Context context) {
        return !ExpiryDateUtil.isExpired(context);
    }

    @Override public boolean shouldSkip(Context context) {
        return false;
    }

}
