package com.alvoza.promo;

import android.content.Context;

public final class SocialStepCheck extends AdProvider {

    @Override public boolean isEligible(Context context) {
        return !(new PromoStats(context).isSocialStep());
    }

    @Override public boolean shouldSkip(Context context) {
        return false;
    }

}
