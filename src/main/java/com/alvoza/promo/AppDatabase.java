package com.alvoza.promo;

import android.content.Context;

/**
 * The database of the loaded apps: NetworkFactory does its work.
 */
public class AppDatabase extends NetworkFactory {
    public AppDatabase(Context context) {
        super(context);
    }
}
