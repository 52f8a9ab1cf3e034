/*
 * Stand-in for Google Mobile Vision's Detector (not served): finds items in each frame it is given and hands
 * them to its processor.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {
    private MultiProcessor<T> processor;

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public abstract SparseArray<T> detect(Bitmap frame);

    public void setProcessor(MultiProcessor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Bitmap frame) {
        if (processor != null) {
            processor.receiveDetections(new Detections<>(detect(frame)));
        }
    }
}
