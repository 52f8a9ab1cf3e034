/*
 * Callback that receives an AdResult once an ad is ready.
 */
package com.alvoza.promo;

public interface AdLoadCallback {
    void onAdReady(AdResult ad);
}
