package com.alvoza.promo;

/**
 * A view that shows the apps an AppLoadTask loads for it.
 */
public interface BannerHost extends AppActionListener {
}
