package com.alvoza.promo;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.normetix.scarycamera.camera.facedetectvision.camera.GraphicOverlay;

/**
 * Factory for creating a face tracker to be associated with a new face.  The multiprocessor
 * uses this factory to create face trackers as needed -- one for each individual.
 */
public class FaceTrackerFactory implements MultiProcessor.Factory<Face> {
    private GraphicOverlay mGraphicOverlay;
    private FaceBitmapSource faceBitmapSource;
    private Context context;

    public FaceTrackerFactory(Context context, GraphicOverlay graphicOverlay, FaceBitmapSource faceBitmapSource) {
        mGraphicOverlay = graphicOverlay;
        this.context = context;
        this.faceBitmapSource = faceBitmapSource;
    }

    @Override
    public Tracker<Face> create(Face face) {
        return new FaceTracker(context, mGraphicOverlay, faceBitmapSource);
    }
}
