package com.alvoza.promo;

import android.graphics.Picture;
import android.graphics.RectF;

/**
 * Holds a picture together with its source bounds and optional bounds.
 */
public class PictureLayer {

    private Picture picture;
    /**
     * A rectangle that holds the boundary of the image; {@code null} until set.
     */
    private RectF bounds = null;
    private RectF sourceBounds;

    /**
     * Constructs a new layer with specified parameters.
     *
     * @param picture   The picture for the layer.
     * @param sourceBounds The source boundary of the picture.
     */
    PictureLayer(Picture picture, RectF sourceBounds) {
        this.picture = picture;
        this.sourceBounds = sourceBounds;
    }

    /**
     * @return The picture of this layer.
     */
    public Picture getPicture() {
        return picture;
    }

    void setBounds(RectF bounds){
        this.bounds = bounds;
    }

}
