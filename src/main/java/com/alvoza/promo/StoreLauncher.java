package com.alvoza.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreLauncher {

    public static void openStorePage(Context actualContext) {
        String packageName = actualContext.getPackageName();
        openStoreListing(actualContext, packageName);
    }

    public static void openStoreListing(Context actualContext, String packageName) {
        try {
            actualContext.startActivity(new Intent(decodeString(encodedBytes[7], encodedBytes[15], encodedBytes[69]).intern(), Uri.parse(decodeString((byte) (encodedBytes[29] - 1), encodedBytes[7], (byte) (encodedBytes[7] | 0xd)).intern() + packageName)));
        } catch (ActivityNotFoundException exception) {
            actualContext.startActivity(new Intent(decodeString(encodedBytes[7], encodedBytes[15], encodedBytes[69]).intern(), Uri.parse(decodeString(encodedBytes[19], encodedBytes[19], encodedBytes[7]).intern() + packageName)));
        }
    }

    public static void openAppPageInStore(Context actualContext) {
        String packageName = actualContext.getPackageName();
        try {
            actualContext.startActivity(new Intent(decodeString(encodedBytes[7], encodedBytes[15], encodedBytes[69]).intern(), Uri.parse(decodeString((byte) (encodedBytes[29] - 1), encodedBytes[7], (byte) (encodedBytes[7] | 0xd)).intern() + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException exception) {
            actualContext.startActivity(new Intent(decodeString(encodedBytes[7], encodedBytes[15], encodedBytes[69]).intern(), Uri.parse(decodeString(encodedBytes[19], encodedBytes[19], encodedBytes[7]).intern() + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static final byte[] encodedBytes = new byte[] {
                                                            44,   -45,  122,  -75, 16,  -7,  17,  0,    -3,   -2,   -51, 62,  8,   9,   -12,  12,  9,   -67, 54,  5,   20,   -8,  9,   2,   -61, 43,  -10,  -1,  21,  15,  3,   -1,  6,   -54,  -8, 3,   68,  -1,   -8,  27,  -72, 60,  11,  3,    -5,  8,  -4,   -52,  56, 15,  1,   -59, 71,  4,  -2,  6,  -10,  -51, 53,  18,  3,   6,    -65,  56,  4,   18,   -16, 11,  6,  10,  -49, 45,  -2,  -36,  -9,    20,   -4,  -3,  18,   -55,   -8,
                                                            3,    56,   4,    18,   -16, 11,  6,  10,  -49, 45,   -2,  -36 };

    private static int seed = 184;

    private static String decodeString(int keyIdx, byte first, short signature) {
        int key = 109 - first;
        int idx = 0;
        final byte[] encodedBytes = StoreLauncher.encodedBytes;
        int index = keyIdx * 5 + 4;
        int size = 46 - signature * 2;
        byte[] decodedBytes = new byte[size];
        int lastIdx = size - 1;
        if (encodedBytes == null) {
            key = lastIdx + index - 3;
            index++;
        }

        while (true) {
            decodedBytes[idx] = (byte) key;
            if (idx++ == lastIdx) {
                return new String(decodedBytes, 0);
            }
            key = key + encodedBytes[index] - 3;
            index++;
        }
    }

}
