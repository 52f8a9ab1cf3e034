package com.alvoza.promo;

import android.content.Context;

public class DisabledPrompt extends Prompts.BaseAd {

    public DisabledPrompt(Context context) {
        super(context);
    }

    @Override public boolean enabled() {
        return false;
    }

    @Override public void dismiss() {}

}
