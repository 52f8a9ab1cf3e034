/*
 * Reports whether loading an App's promo data succeeded or failed.
 */
package com.alvoza.promo;

import com.android.crosspromote.model.App;

public interface AppActionListener {
    void onAppLoaded(App app);
    void onAppFailed(App app);
}
