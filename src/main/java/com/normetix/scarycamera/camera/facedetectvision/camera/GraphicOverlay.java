package com.normetix.scarycamera.camera.facedetectvision.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view that draws graphics over the camera preview, such as a mask over each face found.
 * Frame coordinates are scaled to the view by the frame size given in setFrameSize.
 */
public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private final Set<Graphic> graphics = new HashSet<>();
    private int frameWidth;
    private int frameHeight;

    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void drawFace(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScale();
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScale();
        }

        public float translateX(float x) {
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        postInvalidate();
    }

    private float widthScale() {
        return frameWidth == 0 ? 1f : (float) getWidth() / frameWidth;
    }

    private float heightScale() {
        return frameHeight == 0 ? 1f : (float) getHeight() / frameHeight;
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.drawFace(canvas);
            }
        }
    }
}
