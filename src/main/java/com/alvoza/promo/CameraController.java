package com.alvoza.promo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

public class CameraController {

    private TextureView textureView;
    private int layoutId = R.layout.camera_fragment;
    public CameraPreview preview;
    private Activity activity;
    private int orientation;

    public CameraController(Activity activity) {
        this.activity = activity;
    }

    public void attach(int resource, int cameraType, int orientation) {
        this.orientation = orientation;
        textureView = activity.findViewById(resource);
        assert(textureView != null);
        preview = new CameraPreview(activity, textureView, cameraType, orientation);
        textureView.setSurfaceTextureListener(preview);
        textureView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                preview.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
            }
        });
    }

    public void setZoom(int zoom) {
        if (preview != null) {
            preview.setZoom(zoom);
        }
    }

    public void setFlash(int flash) {
        if (preview != null) {
            preview.setFlash(flash);
        }
    }

    public Camera getCamera() {
        return preview.getCamera();
    }

    public Bitmap getBitmap() {
        return textureView.getBitmap();
    }

    public void startPreview() {
        if (preview != null) {
            preview.startPreview();
        }
    }

    public void stopPreview() {
        if (preview != null) {
            preview.stopPreview();
        }
    }

    public void hide() {
        if (textureView != null) {
            textureView.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        if (textureView != null) {
            textureView.setVisibility(View.VISIBLE);
        }
    }
}
