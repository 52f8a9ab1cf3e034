package com.alvoza.promo;

import android.content.Context;

public abstract class AdCondition {

    public abstract boolean isEligible(Context context) throws Exception;

    public boolean shouldSkip(Context context) throws Exception {
        return false;
    }

    public boolean shouldRetry(Context context) throws Exception  {
        return false;
    }
}
