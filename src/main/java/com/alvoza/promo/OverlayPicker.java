package com.alvoza.promo;

/**
 * The overlay images (the "image" raw resources), picked by index.
 */
public class OverlayPicker implements FaceBitmapSource {
    private final ResourceIdStore store = new ResourceIdStore();

    @Override
    public int getCount() {
        return store.imageCount();
    }

    public int getDrawableId(int index) {
        return store.imageId(index);
    }

    @Override
    public int getResourceId(int index) {
        return getDrawableId(index);
    }
}
