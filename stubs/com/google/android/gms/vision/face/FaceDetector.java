/*
 * Stand-in for Google Mobile Vision's FaceDetector (not served): finds faces with Android's own
 * android.media.FaceDetector, which tells no smile, so each face's smiling probability is unknown (-1).
 */
package com.google.android.gms.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class FaceDetector extends Detector<Face> {
    private static final int MAX_FACES = 5;

    @Override
    public SparseArray<Face> detect(Bitmap frame) {
        Bitmap rgb = frame.copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(rgb.getWidth() & ~1, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
        SparseArray<Face> faces = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            PointF middle = new PointF();
            found[i].getMidPoint(middle);
            float eyes = found[i].eyesDistance();
            faces.put(i, new Face(i, new PointF(middle.x - eyes, middle.y - eyes), 2 * eyes, 2.5f * eyes, -1f));
        }
        return faces;
    }
}
