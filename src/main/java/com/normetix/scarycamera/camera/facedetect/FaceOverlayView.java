/*
 * Draws over a camera preview either a scaled overlay picture or an outline box for each detected
 * face. Callers supply a picker of drawable ids, the face array and the orientations, and setFaces
 * and setDisplayOrientation trigger a redraw. The picker, the current image index and the face
 * bookkeeping are static. Every instance therefore shares them, and the image assignment carries
 * over between views and frames.
 */
package com.normetix.scarycamera.camera.facedetect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.alvoza.promo.CameraSettings;
import com.alvoza.promo.CameraUtil;
import com.alvoza.promo.OverlayPicker;
import com.normetix.scarycamera.R;

import java.util.HashMap;

public class FaceOverlayView extends View {


	private Bitmap overlayBitmap;
	private static HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

	private Paint boxPaint;
	private Paint fillPaint;

	private Camera.Face[] faces;
	private int     displayOrientation;
	private int     orientation;
	private boolean hasOverlayImages = false;
	private static  OverlayPicker picker;
	private static int               imageIndex       = 0;
	private Context                  context          = null;
	private static int               faceCounter      = 0;
	private static int               lastFaceCount    = 0;
	private static boolean           hadFaces         = false;

	private Matrix matrix;
	private RectF  faceRect;

	public FaceOverlayView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public FaceOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	public FaceOverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();
	}

	private void initPaints() {
		boxPaint = new Paint();
		boxPaint.setAntiAlias(true);
		boxPaint.setDither(true);
		boxPaint.setColor(Color.GREEN);
		boxPaint.setAlpha(128);
		boxPaint.setStyle(Paint.Style.STROKE);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setDither(true);
		fillPaint.setTextSize(20);
		fillPaint.setColor(Color.GREEN);
		fillPaint.setStyle(Paint.Style.FILL);

		matrix   = new Matrix();
		faceRect = new RectF();
	}

	public void setPicker(OverlayPicker p) {
		// Only the first picker given is kept, for every instance. hasOverlayImages, however, is
		// set per instance from whichever picker is passed.
		if (picker == null) {
			picker = p;
		}

		if (p.getCount() > 0) {
			hasOverlayImages = true;
		}
	}

	public void setFaces(Camera.Face[] faces) {
		this.faces = faces;
		invalidate();
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setDisplayOrientation(int displayOrientation) {
		this.displayOrientation = displayOrientation;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (faces != null && faces.length > 0) {
			lastFaceCount = faces.length;
			hadFaces = true;
			canvas.save();
			// The canvas is turned by -orientation here, and each face matrix is turned by
			// +orientation. restore undoes the canvas turn after all faces are drawn.
			canvas.rotate(-orientation);
			float scaleFactor   = 1f;

			if (hasOverlayImages) {
				for (Camera.Face face : faces) {
					matrix.reset();
					faceRect.setEmpty();

					CameraUtil.prepareMatrix(matrix, false, displayOrientation, getWidth(), getHeight());
					faceRect.set(face.rect);

					matrix.postRotate(orientation);

					// The resource holds a percentage, so 150 gives 1.5.
					scaleFactor = context.getResources().getInteger(R.integer.overlay_scale_factor) / 100.0f;

					// These pre-operations scale each point about the face centre. With scale 1.5
					// and centre x 100, the shift is -50: x 100 stays at 100, and x 120 maps to
					// 180 - 50 = 130.
					matrix.preTranslate(
							(-(scaleFactor - 1f)) * faceRect.centerX(),
							(-(scaleFactor - 1f)) * faceRect.centerY()
					);
					matrix.preScale(scaleFactor, scaleFactor);
					matrix.mapRect(faceRect);

					// A face that maps to an empty rectangle is skipped before the index advances,
					// so it uses no image; createScaledBitmap also needs a positive size.
					if (faceRect.width() <= 0 || faceRect.height() <= 0) {
						continue;
					}

					int drawableId = picker.getDrawableId(imageIndex);
					overlayBitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
					overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, (int) faceRect.width(), (int)faceRect.height(), false);

					// Advance to the next overlay image for each face, wrapping around
					if (faceCounter < (faces.length - 1)) {
						faceCounter++;
						if (imageIndex < (picker.getCount() - 1)) {
							imageIndex++;
						} else {
							imageIndex = 0;
						}
					} else {
						// On the last face the index steps back by faces.length - 1, so the same
						// faces keep the same images each frame. With 5 images, 2 faces and index
						// 1, the faces draw images 1 and 2, then the index returns to 1.
						faceCounter = 0;
						imageIndex -= faces.length - 1;

						if (imageIndex < 0) {
							imageIndex = imageIndex * -1;
						}

						if (imageIndex > (picker.getCount() - 1)) {
							imageIndex = 0;
						}
					}

					// When the view is mirrored, the rectangle is reflected across the view:
					// horizontally if orientation is non-zero, otherwise vertically.
					if (!CameraSettings.isMirrored) {
						canvas.drawBitmap(overlayBitmap, faceRect.left, faceRect.top, null);
					} else {
						if (orientation != 0) {
							canvas.drawBitmap(overlayBitmap, (getWidth() - faceRect.left) - faceRect.width(), faceRect.top, null);
						} else {
							canvas.drawBitmap(overlayBitmap, faceRect.left, (getHeight() - faceRect.top) - faceRect.height(), null);
						}
					}
				}
			} else {
				// Without overlay images, each face gets the translucent green stroke box.
				for (Camera.Face face : faces) {
					faceRect.set(face.rect);
					matrix.mapRect(faceRect);
					canvas.drawRect(faceRect, boxPaint);
				}
			}

			canvas.restore();
		} else if (hasOverlayImages){
			if (overlayBitmap != null) {
				overlayBitmap.recycle();
			}

			// When the faces disappear, the index moves past the images just shown. With index 1
			// and 2 faces last seen, the next faces start at image 3.
			if (hadFaces) {
				imageIndex += lastFaceCount;
				hadFaces = false;
			}

			if (imageIndex > (picker.getCount() - 1)) {
				imageIndex = 0;
			}

			if (imageIndex < 0) {
				imageIndex = imageIndex * -1;
			}
		}
	}
}
