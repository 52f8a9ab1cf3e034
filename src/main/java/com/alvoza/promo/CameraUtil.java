package com.alvoza.promo;

import android.graphics.Matrix;

public final class CameraUtil {

    /**
     * Maps the camera driver's face coordinates (-1000..1000) to a view of the given size.
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}
