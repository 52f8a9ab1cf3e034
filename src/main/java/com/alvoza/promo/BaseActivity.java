package com.alvoza.promo;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity whose screen is set up through a ScreenHelper.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, new ScreenHelper(this));
    }

    public abstract void onCreate(Bundle savedInstanceState, ScreenHelper screenHelper);
}
