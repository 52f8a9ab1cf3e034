/*
 * Chooses one video variant from a list by comparing its height with a ceiling, then logs the
 * chosen height. A private helper builds the text appended to that log line from a static byte
 * table.
 */
package com.my.target.core.utils;

import com.my.target.Tracer;
import com.my.target.nativeads.models.VideoData;

import java.util.List;

public final class n {

    /**
     * Byte table read by decodeString, whose bytes are subtracted one at a time from a running
     * value to form the output bytes.
     */
    private static final byte[] encoded = new byte[] {21, 37, -128, -58};
    private static int seed = 152;

    // Picks the highest quality not above maxQuality, otherwise the lowest one above it
    public static VideoData a(List<VideoData> videoDataList, int maxQuality) {
        // Stays null until the first entry is seen, so the first entry is always taken. An empty
        // list returns null and logs quality 0.
        VideoData configuredVideoData = null;
        int configuredQuality = 0;

        for (VideoData videoData : videoDataList) {
            int quality = videoData.getHeight();

            // With maxQuality 720 and heights 1080, 480, 720: 1080 is taken as the first entry.
            // 480 replaces it because the held height is above the ceiling. 720 then replaces 480
            // as a higher height still within the ceiling, so 720 is returned.
            if (configuredVideoData == null
                    || (quality <= maxQuality && configuredQuality > maxQuality)
                    || (quality <= maxQuality && quality > configuredQuality)
                    || (quality > maxQuality && quality < configuredQuality)) {
                configuredVideoData = videoData;
                configuredQuality = quality;
            }
        }

        Tracer.d("Accepted videoData quality = " + configuredQuality + decodeString((short)-1, 0, (short)0).intern());
        return configuredVideoData;
    }

    // Decodes an obfuscated string from the byte table
    private static String decodeString(short indexKey, int lengthKey, short valueKey) {
        int index = indexKey + 4;
        int value = 112 - 2 * valueKey;
        int pos = 0;
        byte[] data = encoded;
        byte[] out = new byte[(lengthKey * 2) + 1];
        if (data == null) {
            value = -value + out.length;
        }
        while (true) {
            int current = pos;
            index++;
            pos = current + 1;
            out[current] = (byte)value;
            if (pos == out.length) {
                return new String(out, 0);
            }
            value += -data[index];
        }
    }

}
