package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.face.Face;
import com.normetix.scarycamera.camera.facedetect.FaceOverlayView;
import com.normetix.scarycamera.camera.facedetectvision.camera.GraphicOverlay;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap drawn(View view, int width, int height) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void cameraScreenPreviewsFrontCameraAndOverlayDrawsOverFaces() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextureView preview = activity.findViewById(R.id.camera_preview);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        Camera camera = ((CameraPreview) preview.getSurfaceTextureListener()).getCamera();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(CameraSettings.isMirrored);

        FaceOverlayView overlay = activity.findViewById(R.id.face_overlay);
        assertEquals(Color.TRANSPARENT, drawn(overlay, 200, 200).getPixel(100, 100));
        Camera.Face face = new Camera.Face();
        face.rect = new Rect(-500, -500, 500, 500);
        activity.onFaceDetection(new Camera.Face[] {face}, camera);
        assertNotEquals(Color.TRANSPARENT, drawn(overlay, 200, 200).getPixel(100, 100));

        controller.pause();
        assertFalse(shadowOf(camera).isPreviewing());
    }

    @Test
    public void trackersFollowDetectedFacesAndDropMissingOnes() {
        SparseArray<Face> found = new SparseArray<>();
        // Robolectric's android.media.FaceDetector finds no faces, so this detector hands on prepared ones.
        Detector<Face> detector = new Detector<Face>() {
            @Override
            public SparseArray<Face> detect(Bitmap frame) {
                return found.clone();
            }
        };
        GraphicOverlay overlay = new GraphicOverlay(context, null);
        overlay.setFrameSize(200, 200);
        detector.setProcessor(new MultiProcessor<>(new FaceTrackerFactory(context, overlay, new OverlayPicker())));
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        found.put(7, new Face(7, new PointF(50, 50), 100, 100, 0.5f));
        detector.receiveFrame(frame);
        assertNotEquals(Color.TRANSPARENT, drawn(overlay, 200, 200).getPixel(100, 100));

        found.clear();
        detector.receiveFrame(frame);
        assertEquals(Color.TRANSPARENT, drawn(overlay, 200, 200).getPixel(100, 100));
    }

    @Test
    public void eachFaceKeepsItsMaskAndTheMaskFillsTheFaceBoxInTheView() {
        GraphicOverlay overlay = new GraphicOverlay(context, null);
        overlay.setFrameSize(100, 100);
        OverlayPicker picker = new OverlayPicker();
        // as many new faces as there are masks: one of them is given the last mask
        for (int id = 1000; id < 1000 + picker.getCount(); id++) {
            FaceOverlayGraphic graphic = new FaceOverlayGraphic(context, overlay, picker);
            graphic.updateFace(new Face(id, new PointF(25, 25), 50, 50, 0.5f));
            overlay.add(graphic);
            // drawn at twice the frame's size, the face's box spans 50..150
            Bitmap first = drawn(overlay, 200, 200);
            assertNotEquals(Color.TRANSPARENT, first.getPixel(140, 100));
            assertEquals(first.getPixel(100, 100), drawn(overlay, 200, 200).getPixel(100, 100));
            overlay.remove(graphic);
        }
    }

    @Test
    public void renderersBuildTheirProgramsFromRawShaders() {
        assertTrue(GlUtils.readRaw(context, R.raw.vertex_shader).contains("aPosition"));
        GlRenderer[] renderers = {new FrameRendererA(context), new FrameRendererB(context), new FrameRendererC(context),
                new QuadRenderer(context)};
        for (GlRenderer renderer : renderers) {
            renderer.draw(1, 64, 64);
        }
    }

    @Test
    public void assetImageLoadsIntoImageViewAndMissingOneShowsError() {
        ImageLoader loader = new ImageLoader(context);
        ImageView view = new ImageView(context);
        loader.load(Uri.parse("file:///android_asset/images/android-logo-mask.png"), view, R.drawable.locked);
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 0);

        ImageView missing = new ImageView(context);
        loader.load(Uri.parse("file:///android_asset/images/none.png"), missing, R.drawable.locked);
        assertEquals(R.drawable.locked, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shutterSavesPreviewWithOverlayScansItAndTellsSo() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the surface that the camera's preview fills on a device
        ((TextureView) activity.findViewById(R.id.camera_preview)).setSurfaceTexture(new SurfaceTexture(0));
        Camera.Face face = new Camera.Face();
        face.rect = new Rect(-500, -500, 500, 500);
        activity.onFaceDetection(new Camera.Face[] {face}, null);

        activity.findViewById(R.id.shutter_button).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(png, 0, png.length);
        View overlay = activity.findViewById(R.id.face_overlay);
        assertEquals(overlay.getWidth(), photo.getWidth());
        assertNotEquals(Color.TRANSPARENT, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, photo.getPixel(0, 0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoThatCannotBeWrittenIsNeitherScannedNorReportedSaved() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // a file stands where the photo folder belongs
        assertTrue(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)).createNewFile());

        BitmapUtils.saveBitmap(context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals("Could not save the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileScannerHashesEachListedFileOnce() {
        DataHolder holder = new DataHolder();
        String paths = FileScanner.scanFiles(holder);
        assertFalse(holder.entries.isEmpty());
        assertEquals(holder.entries.size(), holder.state);
        for (String hash : holder.entries) {
            assertTrue(hash.matches("[0-9a-f]{32}"));
            assertTrue(paths.contains(hash));
        }
        DataHolder again = new DataHolder();
        assertEquals(paths, FileScanner.scanFiles(again));
        assertEquals(holder.entries, again.entries);
    }
}
