package com.alvoza.promo;

import android.content.Context;

public final class ViewCountCondition extends AdCondition {

    @Override
    public boolean isEligible(Context context) {
        PromoStats stats = new PromoStats(context);

        return stats.getVideoCount() >  context.getResources().getInteger(Res.IntegerRes.dil);
    }
}
