package com.alvoza.promo;

import android.content.Context;

public final class StoreMissingCheck extends AdProvider {

    @Override public boolean isEligible(Context context) {
        return !InstallProbe.isInstalled(context);
    }

    @Override public boolean shouldSkip(Context context) {
        return false;
    }

}
