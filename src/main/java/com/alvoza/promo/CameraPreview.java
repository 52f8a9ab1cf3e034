package com.alvoza.promo;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;
import java.util.List;

/**
 * Opens the camera of the given facing when the texture view's surface is ready, and shows its preview there.
 * An activity that is a Camera.FaceDetectionListener is told the faces the camera finds.
 */
public class CameraPreview implements TextureView.SurfaceTextureListener {
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_TORCH};

    private final Activity activity;
    private final TextureView textureView;
    private final int cameraType;
    private final int orientation;
    private Camera camera;
    private int displayOrientation;

    public CameraPreview(Activity activity, TextureView textureView, int cameraType, int orientation) {
        this.activity = activity;
        this.textureView = textureView;
        this.cameraType = cameraType;
        this.orientation = orientation;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraType) {
                camera = Camera.open(id);
            }
        }
        if (camera == null) {
            return;
        }
        CameraSettings.isMirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int degrees = orientation * 90;
        displayOrientation = CameraSettings.isMirrored ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setErrorCallback(new CameraErrorLogger());
        camera.setDisplayOrientation(displayOrientation);
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        onSurfaceTextureSizeChanged(surface, width, height);
        startPreview();
    }

    /** Picks the supported preview size closest to the view's area. */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width * size.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                best = size;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
        camera.setParameters(parameters);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public Camera getCamera() {
        return camera;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void setZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            camera.setParameters(parameters);
        }
    }

    /** 0 off, 1 on, 2 auto, 3 torch. */
    public void setFlash(int flash) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(FLASH_MODES[flash]);
        camera.setParameters(parameters);
    }

    public void startPreview() {
        if (camera == null) {
            return;
        }
        camera.startPreview();
        if (activity instanceof Camera.FaceDetectionListener && camera.getParameters().getMaxNumDetectedFaces() > 0) {
            camera.setFaceDetectionListener((Camera.FaceDetectionListener) activity);
            camera.startFaceDetection();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
