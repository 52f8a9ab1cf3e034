package com.alvoza.promo;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.normetix.scarycamera.camera.facedetectvision.camera.GraphicOverlay;

public class FaceTracker extends Tracker<Face> {
    private GraphicOverlay mOverlay;
    private FaceOverlayGraphic mFaceGraphic;

    FaceTracker(Context context, GraphicOverlay overlay, FaceBitmapSource faceBitmapSource) {
        mOverlay = overlay;
        mFaceGraphic = new FaceOverlayGraphic(context, overlay, faceBitmapSource);
    }

    /**
     * Assigns the new face's id to its graphic.
     */
    @Override
    public void onNewItem(int faceId, Face item) {
        mFaceGraphic.setFaceId(faceId);
    }

    /**
     * Update the position/characteristics of the face within the overlay.
     */
    @Override
    public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
        mOverlay.add(mFaceGraphic);
        mFaceGraphic.updateFace(face);
    }

    /**
     * Hide the graphic when the corresponding face was not detected.
     */
    @Override
    public void onMissing(Detector.Detections<Face> detectionResults) {
        mOverlay.remove(mFaceGraphic);
    }

    /**
     * Remove the graphic annotation from the overlay.
     */
    @Override
    public void onDone() {
        mOverlay.remove(mFaceGraphic);
    }
}
