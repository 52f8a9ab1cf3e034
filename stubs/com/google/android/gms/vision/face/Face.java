/* Stand-in for Google Mobile Vision's Face (not served): a face's id, position, size and smile. */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {
    private final int id;
    private final PointF position;
    private final float width;
    private final float height;
    private final float smiling;

    public Face(int id, PointF position, float width, float height, float smiling) {
        this.id = id;
        this.position = position;
        this.width = width;
        this.height = height;
        this.smiling = smiling;
    }

    public int getId() {
        return id;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getIsSmilingProbability() {
        return smiling;
    }
}
