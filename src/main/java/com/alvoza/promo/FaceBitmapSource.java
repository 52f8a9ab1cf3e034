package com.alvoza.promo;

/**
 * The mask images drawn over faces, by index.
 */
public interface FaceBitmapSource {
    int getCount();

    int getResourceId(int index);
}
