package com.my.target.core.utils;

import com.my.target.Tracer;
import com.my.target.nativeads.models.VideoData;

import java.util.List;

public final class n {

    private static final byte[] $ = new byte[] {21, 37, -128, -58};
    private static int $$ = 152;

    // Picks the highest quality not above maxQuality, otherwise the lowest one above it
    public static VideoData a(List<VideoData> videoDataList, int maxQuality) {
        VideoData configuredVideoData = null;
        int configuredQuality = 0;

        for (VideoData videoData : videoDataList) {
            int quality = videoData.getHeight();

            if (configuredVideoData == null
                    || (quality <= maxQuality && configuredQuality > maxQuality)
                    || (quality <= maxQuality && quality > configuredQuality)
                    || (quality > maxQuality && quality < configuredQuality)) {
                configuredVideoData = videoData;
                configuredQuality = quality;
            }
        }

        Tracer.d("Accepted videoData quality = " + configuredQuality + $((short)-1, 0, (short)0).intern());
        return configuredVideoData;
    }

    // Decodes an obfuscated string from the byte table
    private static String $(short lenlen, int len, short mlen) {
        int i = lenlen + 4;
        int temp = 112 - 2 * mlen;
        int i2 = 0;
        byte[] bytes = $;
        byte[] bytes2 = new byte[(len * 2) + 1];
        if (bytes == null) {
            temp = -temp + bytes2.length;
        }
        while (true) {
            int i3 = i2;
            i++;
            i2 = i3 + 1;
            bytes2[i3] = (byte)temp;
            if (i2 == bytes2.length) {
                return new String(bytes2, 0);
            }
            temp += -bytes[i];
        }
    }

}
