/*
 * Stores and reloads an App's icon and screenshot bitmaps as PNG files in the app's private files
 * directory, and acts as the cache step of the pipeline. File names start with an MD5 hex digest
 * of the package name, so each package gets its own set of files. The icon name adds the icon
 * size, and image names add a fixed middle part and a running index. saveAppImages writes both
 * kinds of file. process reads the icon and, when the app has images, every matching image file,
 * throwing CacheMissException when either is absent.
 */
package com.alvoza.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.crosspromote.model.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppBitmapCache implements AppPipelineStep {
    private Context context;

    public AppBitmapCache(Context context) {
        this.context = context;
    }

    public boolean hasCachedIcon(App app) {
        File cacheFolder = context.getFilesDir();

        final String cacheName = cacheName(app);

        File[] files = cacheFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // When hashing fails, cacheName is null and the filter accepts nothing, so the
                // result is false.
                return cacheName != null && name.contains(cacheName);
            }
        });

        return files.length != 0;
    }

    private String iconSuffix(App app) {
        return "_ic_x" + app.getIconSize();
    }

    private String cacheName(App app) {
        String fileName = null;
        try {
            // For example, an icon size of 96 gives the digest followed by _ic_x96. The method
            // returns null when the digest cannot be computed.
            fileName = md5Hex(app.getPackageName()) + iconSuffix(app);
        } catch (Exception e) {

        }
        return fileName;
    }

    /**
     * Matches by substring, so true only means at least one image file exists. Any exception,
     * including a failed digest, yields false.
     */
    public boolean hasCachedImages(App app) {
        try {
            final String fileNamePrefix = md5Hex(app.getPackageName()) + "_" + decodeKey(0, ((byte) 0xFF), (short) 0).intern() + "_";

            File cacheFolder = context.getFilesDir();

            File[] files = cacheFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name != null && name.contains(fileNamePrefix);
                }
            });

            return files.length != 0;

        } catch (Exception e) {
            return false;
        }
    }

    public void saveAppImages(App app) throws Exception {
        saveBitmap(app.getIcon(), cacheName(app));
        saveImageList(app);
    }

    private void saveImageList(App app) throws Exception {
        List<Bitmap> images = app.getImages();

        String fileNamePrefix = md5Hex(app.getPackageName()) + "_" + decodeKey(0, ((byte) 0xFF), (short) 0).intern() + "_";

        // Images are saved as prefix0, prefix1 and so on, in list order. An empty list writes
        // nothing.
        for (int i = 0; i < images.size(); i++) {
            saveBitmap(images.get(i), fileNamePrefix + i);
        }
    }

    private void saveBitmap(Bitmap bitmap, String key) throws Exception {
        FileOutputStream fileOutputStream = context.openFileOutput(key, Context.MODE_PRIVATE);
        // PNG is lossless, so the encoder ignores the quality argument of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        fileOutputStream.close();
    }

    @Override
    public App process(final App input) throws Exception {
        loadIcon(input);
        // Images are read only for apps that report having them, which mirrors the imagesMissing
        // test in the loader.
        if (input.hasImages()) {
            loadAppImages(input);
        }
        return input;
    }

    private Bitmap loadBitmap(String fileName) throws Exception {
        InputStream stream = context.openFileInput(fileName);
        // decodeStream returns null for data it cannot decode. A missing file makes openFileInput
        // throw FileNotFoundException instead.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        stream.close();
        return bitmap;
    }

    private void loadAppImages(App input) throws Exception {
        final String fileNamePrefix = md5Hex(input.getPackageName()) + "_" + decodeKey(0, ((byte) 0xFF), (short) 0).intern() + "_";

        File cacheFolder = context.getFilesDir();

        File[] files = cacheFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.contains(fileNamePrefix);
            }
        });

        // No matching file is reported as a cache miss rather than as an empty image list.
        if (files.length == 0) {
            throw new CacheMissException();
        }

        // File.listFiles guarantees no order, so images may be added in a different order from the
        // one they were saved in.
        for (File file : files) {
            input.addImage(loadBitmap(file.getName()));
        }
    }

    private void loadIcon(App input) throws Exception {
        Bitmap icon = loadBitmap(cacheName(input));
        // A null decode result becomes a cache miss, so callers see a single failure type.
        if (icon == null) {
            throw new CacheMissException();
        }
        input.setIcon(icon);
    }

    private String md5Hex(String text) throws NoSuchAlgorithmException {
        // Algorithm names are matched case-insensitively, so "md5" selects MD5. getBytes uses the
        // platform default charset.
        MessageDigest d = MessageDigest.getInstance("md5");
        byte[] textBytes = text.getBytes();
        byte[] bd = d.digest(textBytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bd) {
            // OR-ing in 0x100 forces three hex digits, so substring(1, 3) keeps both digits
            // including a leading zero. For example, byte 0x0A becomes 0x10A, then "10a", then
            // "0a".
            int value = (b & 0xFF) | 0x100;
            sb.append(Integer.toHexString(value).substring(1, 3));
        }
        return sb.toString();
    }

    private static final byte[] KEY_BYTES = new byte[]{(byte) 0x0F, (byte) 0x3F, (byte) 0x33, (byte) 0x21};
    private static int keySeed = 0x8F;

    /**
     * Decodes an obfuscated string from KEY_BYTES.
     *
     * @return Decoded String
     */
    private static String decodeKey(int strLen, byte j, short bArrLen) {
        // Fills bArrLen*3+1 bytes. Each byte after the first is the previous one plus the next
        // KEY_BYTES entry, and the bytes become the string through the String(byte[], int hibyte)
        // constructor.
        int index = -1;
        int keyIndex = j + 4;
        byte[] key = KEY_BYTES;
        int value = 112 + (strLen * 3);
        byte[] bytes = new byte[(bArrLen * 3) + 1];
        int length = bytes.length - 1;
        if (key == null) {
            value += length;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            keyIndex++;
            if (index == length) {
                return new String(bytes, 0);
            }
            value += key[keyIndex];
        }
    }
}
