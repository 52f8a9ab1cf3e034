/*
 * Draws one tracked face on a GraphicOverlay. It draws a colored box and center dot, or, when its
 * own FaceBitmapSource has any entries, a bitmap stretched over the face. A tracker calls
 * updateFace with each detection, which stores the face and requests a redraw. drawFace then maps
 * detector coordinates into view coordinates through the overlay's translate and scale methods.
 * Bitmaps are picked round-robin and kept in a static map by face id, shared by every instance, so
 * a face keeps its bitmap until the rotation wraps and clears the map.
 */
package com.alvoza.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.face.Face;
import com.normetix.scarycamera.camera.facedetectvision.camera.GraphicOverlay;

import java.util.HashMap;

/**
 * Graphic instance for rendering a face's position, or a mask bitmap over it, within an associated
 * graphic overlay view.
 */
public class FaceOverlayGraphic extends GraphicOverlay.Graphic {
    private static final int COLOR_CHOICES[] = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };
    /**
     * Static, so each new instance advances it before use. The first instance gets CYAN, and the
     * colors wrap after all seven have been used.
     */
    private static int mCurrentColorIndex = 0;

    private Paint mFacePositionPaint;
    private Paint mTextPaint;
    private Paint mBoxPaint;
    private final RectF faceBox = new RectF();

    /**
     * drawFace reads this once into a local, so a single draw uses one Face even if updateFace
     * replaces it meanwhile.
     */
    private volatile Face mFace;
    private static FaceBitmapSource sharedLoader;
    private Bitmap faceBitmap;
    private Context context;
    private float smileScore;
    private boolean useBitmapMode = false;
    private int mFaceId;

    FaceOverlayGraphic(Context context, GraphicOverlay overlay, FaceBitmapSource loader) {
        super(overlay);
        this.context = context;

        // Only the first loader passed to any instance is kept for bitmap lookup. Later instances
        // still use their own loader's count to decide useBitmapMode.
        if(sharedLoader == null) {
            sharedLoader = loader;
        }

        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];

        mFacePositionPaint = new Paint();
        mFacePositionPaint.setColor(selectedColor);

        mTextPaint = new Paint();
        mTextPaint.setColor(selectedColor);
        mTextPaint.setTextSize(40.0f);

        mBoxPaint = new Paint();
        mBoxPaint.setColor(selectedColor);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(5.0f);

        // With any source entries, bitmaps replace the box drawing and the debug text turns
        // yellow.
        if(loader.getCount() != 0){
            useBitmapMode = true;
            mTextPaint.setColor(context.getResources().getColor(R.color.yellow));
        }
    }

    void setFaceId(int faceId) {
        mFaceId = faceId;
    }

    void updateFace(Face face) {
        mFace = face;
        setFaceId(face.getId());
        postInvalidate();
    }

    @Override
    public void drawFace(Canvas canvas) {
        Face face = mFace;
        if (face == null) {
            return;
        }

        // Face center and half extents in view coordinates.
        float x = translateX(face.getPosition().x + face.getWidth() / 2);
        float y = translateY(face.getPosition().y + face.getHeight() / 2);
        float rw = scaleX(face.getWidth() / 2.0f);
        float rh = scaleY(face.getHeight() / 2.0f);

        float left = x - rw;
        float top = y - rh;
        float right = x + rw;
        float bottom = y + rh;

        // Maps the smiling probability to a score. For example, 0.5 gives 7.5, and a probability
        // of -1 gives 0, which is shown as "--".
        smileScore = 5 * (1 + face.getIsSmilingProbability());

        if(context.getResources().getBoolean(R.bool.debug)) {
            // Because these are subtracted, the text is drawn 50 px to the right of and 50 px
            // above the face center.
            int dx = -50;
            int dy = 50;
            String smileDisplay = smileScore == 0 ? "--" : String.format("%.2f", smileScore);
            canvas.drawText(context.getResources().getString(R.string.smile_score) + " " + smileDisplay, x - dx, y - dy, mTextPaint);
        }

        if(useBitmapMode) {
            if(bitmapCache.containsKey(face.getId())) {
                faceBitmap = bitmapCache.get(face.getId());
            } else {
                int resourceId = sharedLoader.getResourceId(cacheIndex);

                Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
                // Scaled to the face size in detector units rather than view units. drawBitmap
                // then stretches it into faceBox.
                faceBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) face.getWidth(), (int) face.getHeight(), false);

                // Round robin: with 3 resources, the index goes 0, 1, 2, then wraps to 0 and
                // clears the map, so every face picks a fresh bitmap afterwards.
                if(cacheIndex < sharedLoader.getCount()-1){
                    ++cacheIndex;
                } else {
                    cacheIndex = 0;
                    bitmapCache.clear();
                }

                bitmapCache.put(face.getId(), faceBitmap);
            }
            faceBox.set(left, top, right, bottom);
            canvas.drawBitmap(faceBitmap, null, faceBox, null);
        } else {
            canvas.drawCircle(x, y, 10.0f, mFacePositionPaint);
            canvas.drawRect(left, top, right, bottom, mBoxPaint);
        }
    }

    /**
     * Static and unsynchronized, shared by every instance and keyed by face id. cacheIndex below
     * is shared the same way.
     */
    static private HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    static private int cacheIndex = 0;
}
