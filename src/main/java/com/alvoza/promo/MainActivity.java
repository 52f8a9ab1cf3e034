package com.alvoza.promo;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.ViewGroup;

import com.normetix.scarycamera.camera.facedetect.FaceOverlayView;

/**
 * The app's start: the camera screen, with the face overlay over the preview and the cross-promotion banner.
 */
public class MainActivity extends Activity implements Camera.FaceDetectionListener {
    private CameraController cameraController;
    private CrossPromoBannerView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_fragment);

        cameraController = new CameraController(this);
        cameraController.attach(R.id.camera_preview, Camera.CameraInfo.CAMERA_FACING_FRONT,
                getWindowManager().getDefaultDisplay().getRotation());
        ((FaceOverlayView) findViewById(R.id.face_overlay)).setPicker(new OverlayPicker());

        PromoService.startIfNotRunning(this);

        if (getResources().getBoolean(R.bool.isCrossPromoteEnabled)) {
            banner = new CrossPromoBannerView(this);
            ((ViewGroup) findViewById(R.id.banner_container)).addView(banner.getView());
        }
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        ((FaceOverlayView) findViewById(R.id.face_overlay)).setFaces(faces);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraController.startPreview();
        if (banner != null) {
            banner.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (banner != null) {
            banner.onPause();
        }
        cameraController.stopPreview();
        super.onPause();
    }
}
