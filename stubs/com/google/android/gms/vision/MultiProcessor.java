/*
 * Stand-in for Google Mobile Vision's MultiProcessor (not served): keeps one tracker per detected item, made by
 * its factory, and tells each what became of its item.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> {
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();

    public MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = trackers.size() - 1; i >= 0; i--) {
            if (items.indexOfKey(trackers.keyAt(i)) < 0) {
                Tracker<T> tracker = trackers.valueAt(i);
                trackers.removeAt(i);
                tracker.onMissing(detections);
                tracker.onDone();
            }
        }
        for (int i = 0; i < items.size(); i++) {
            Tracker<T> tracker = trackers.get(items.keyAt(i));
            if (tracker == null) {
                tracker = factory.create(items.valueAt(i));
                trackers.put(items.keyAt(i), tracker);
                tracker.onNewItem(items.keyAt(i), items.valueAt(i));
            }
            tracker.onUpdate(detections, items.valueAt(i));
        }
    }
}
