/*
 * Tells a host when promo ads finish loading and when an app is clicked.
 */
package com.alvoza.promo;

import com.android.crosspromote.model.App;

public interface AppAdListener {
    void onAdLoaded();

    void onAppClicked(App app);
}
