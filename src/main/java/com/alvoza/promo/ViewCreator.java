/*
 * Builds an AdView for a given index and may throw any Exception.
 */
package com.alvoza.promo;

import android.content.Context;

import ads.AdView;

public interface ViewCreator {
    AdView create(Context context, int index) throws Exception;
}
