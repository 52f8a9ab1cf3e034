package com.alvoza.promo;

import android.hardware.Camera;
import android.util.Log;

public class CameraErrorLogger implements Camera.ErrorCallback {

    @Override
    public void onError(int error, Camera camera) {
        Log.e("CameraErrorCallback", "Encountered an unexpected camera error: " + error);
    }
}
