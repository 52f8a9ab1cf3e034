/*
 * Abstract banner ad base that leaves view creation to subclasses and ignores pause and
 * activity-attach events. It also supplies wrap-content layout params that center the banner
 * horizontally in a RelativeLayout parent.
 */
package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdData;

public abstract class BaseBannerAdView extends AdData {
    public abstract View createView();

    public BaseBannerAdView(Context context) {
        super(context);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onActivityAttached(Activity activity) {

    }


    /**
     * Builds a new params object on each call, so a caller can change it without affecting others.
     */
    public RelativeLayout.LayoutParams createLayoutParams() {
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        return adLayoutParams;
    }
}
