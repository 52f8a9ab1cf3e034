package com.alvoza.promo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.normetix.scarycamera.camera.facedetect.FaceOverlayView;

/**
 * The app's start: the camera screen, with the face overlay over the preview, the shutter and the cross-promotion
 * banner. The shutter saves the preview with the overlay's drawing over it.
 */
public class MainActivity extends Activity implements Camera.FaceDetectionListener, View.OnClickListener {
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
        findViewById(R.id.shutter_button).setOnClickListener(this);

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
    public void onClick(View v) {
        View overlay = findViewById(R.id.face_overlay);
        Bitmap drawing = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(drawing));
        BitmapUtils.saveMergedBitmap(this, cameraController.getBitmap(), drawing);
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
