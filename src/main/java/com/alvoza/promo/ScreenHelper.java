package com.alvoza.promo;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a screen's own action bar, a view in its layout, in place of the window's one.
 */
public class ScreenHelper {
    private final Activity activity;
    private boolean enabled;
    private CharSequence title;
    private TextView actionBar;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes the screen's title and hides the window's action bar while the screen's own one is enabled. */
    public void init() {
        title = activity.getTitle();
        ActionBar windowBar = activity.getActionBar();
        if (enabled && windowBar != null) {
            windowBar.hide();
        }
    }

    public void bind(Activity activity, int actionBarId) {
        actionBar = (TextView) activity.findViewById(actionBarId);
    }

    public void refresh() {
        if (actionBar != null) {
            actionBar.setText(title);
            actionBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
