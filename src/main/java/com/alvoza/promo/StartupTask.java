package com.alvoza.promo;

import android.content.Context;

/**
 * A task the app runs in the background, daily or when a service starts.
 */
public interface StartupTask {
    void execute(Context context) throws Exception;
}
