package com.alvoza.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.pedant.SweetAlert.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class BitmapUtils {
	/**
	 * Both input bitmaps are recycled during the merge and must not be used afterwards.
	 */
	public static void saveMergedBitmap(Context context, Bitmap backgroundImage,
			Bitmap frontImage) {
		Bitmap savableBitmap = mergeBitmaps(backgroundImage, frontImage);
		saveBitmap(context, savableBitmap);
		
	}

	public static void saveBitmap(Context context, Bitmap savableBitmap) {
    	SaveImageTask task = new SaveImageTask(context, savableBitmap);
    	// The task ignores this argument. The file is written on a background thread, and the
    	// toast shows on the UI thread.
    	task.execute("");
    }
	
	/**
	 * The output takes the background's size and config. The front image is stretched to that size
	 * without keeping its aspect ratio.
	 */
	public static Bitmap mergeBitmaps(Bitmap backgroundImage, Bitmap frontImage) {
		
		int height = backgroundImage.getHeight();
		int width = backgroundImage.getWidth();
		
		frontImage = Bitmap.createScaledBitmap(frontImage, width, 
				height, false);

		Bitmap merged = Bitmap.createBitmap(width, height,
				backgroundImage.getConfig()); 
		Canvas canvas = new Canvas(merged);
		canvas.drawBitmap(backgroundImage, 0, 0, null);
		backgroundImage.recycle();
		canvas.drawBitmap(frontImage, 0, 0, null);
		frontImage.recycle();
		return merged;
	}
	
	/**
	 * Unlike mergeBitmaps, the front image keeps its own size and is placed by the matrix. The
	 * output is always ARGB_8888 at the background's size, and both inputs are recycled.
	 */
	public static Bitmap drawWithMatrix(Bitmap backgroundImage, Bitmap frontImage, Matrix matrix){
		Bitmap merged = Bitmap.createBitmap(backgroundImage.getWidth(),
				backgroundImage.getHeight(), Bitmap.Config.ARGB_8888); 
		
		Canvas canvas = new Canvas(merged);
		canvas.drawBitmap(backgroundImage, 0, 0, null);
		backgroundImage.recycle();
		canvas.drawBitmap(frontImage, matrix, null); 
		frontImage.recycle();
		return merged;
	}	
	
	// Scales the bitmap to cover the new size, then crops the centered part
	public static Bitmap centerCrop(Bitmap bitmap, int newWidth, int newHeight) {

		int sourceWidth = bitmap.getWidth();
		int sourceHeight = bitmap.getHeight();

		float xScale = (float) newWidth / sourceWidth;
		float yScale = (float) newHeight / sourceHeight;

		int top = 0;
		int left = 0;
		float scaledWidth;
		float scaledHeight;
		// Scale by the larger factor so both sides cover the target, then split the overflow
		// evenly. Example: 200x100 into 100x100 gives xScale 0.5 and yScale 1, a scaled size of
		// 200x100, and left = 50.
		if (xScale > yScale) {
			scaledWidth = newWidth;
			scaledHeight = sourceHeight * xScale;
			top = (int) ((scaledHeight - newHeight) / 2.0F);
		} else {
			scaledHeight = newHeight;
			scaledWidth = sourceWidth * yScale;
			left = (int) ((scaledWidth - newWidth) / 2.0F);
		}

		return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true),
				left, top, newWidth, newHeight);
	}
	
	/**
	 * Builds <external storage>/<storagePath>/<prefix><timestamp><postfix>. Only one directory
	 * level is created. The timestamp has second resolution and uses the 24-hour clock (HH).
	 */
	private static String buildFilePath(String storagePath, String filePrefix, String filePostfix){
		java.util.Date date= new java.util.Date();
 		String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

 		String path = Environment.getExternalStorageDirectory().toString();
 		File dir = new File(path + "/" + storagePath);
 		if (!dir.exists()) {
 			dir.mkdir();
 		}
 		String newName = dir.toString() + "/"+ filePrefix + format + filePostfix;
		return newName;
	}

	private static class SaveImageTask extends AsyncTask<String, Void, String> {
		private Context context;
    	private Bitmap bitmap;
    	
    	
    	public SaveImageTask(Context context, Bitmap bitmap) {
    		super();
    		this.context = context;
    		this.bitmap = bitmap;
    	}

		@Override
		protected void onPreExecute() {
		  super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String newName = buildFilePath(context.getResources().getString(R.string.app_name), "2131099756_", ".png");
	 		File file = new File(newName);
	 		// An existing file with the same name is replaced.
	 		if (file.exists())
	 			file.delete();
	 		try {
	 			OutputStream fOut = new FileOutputStream(file);
	 			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
	 			fOut.flush();
	 			fOut.close();
	 			if (!written)
	 				return null;
	 		} catch (FileNotFoundException e) {
	 			e.printStackTrace();
	 			return null;
	 		} catch (IOException e) {
	 			e.printStackTrace();
	 			return null;
			}
	 		
	 		// Only a written file is scanned. A null result tells that writing failed.
	 		GalleryScanner scanner = new GalleryScanner(context);
	 		scanner.scanFile(newName);
	 		
	 		return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
		  // The result string is not shown. The toast tells whether the file was written.
		  showToast(result);
		}
		
		protected void showToast(String result){
			Toast.makeText(context, result != null ? "Saved to gallery" : "Could not save the photo", Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}
}
