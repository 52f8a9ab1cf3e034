package com.alvoza.promo;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionCheck extends AdProvider {
    private static final String[] permissions;
    private static final byte[] permissionData = {
            85, 51, 100, -66, 12, -11, 13, -4, -7, -6, -55, 65, -12, 12, -6, -5, 9, -1, -11, 5, -2,
            -65, 35, -14, -3, 1, 3, 12, -18, 25, -30, 12, -1, 4, 10, -29, 11, -3, 2, -5, -8, 14, -16, -2, 12, -11, 13, -4, -7, -6, -55,
            65, -12, 12, -6, -5, 9, -1, -11, 5, -2, -65, 40, -6, -10, 10, -16, 25, -27, 18, -5, -16, 12, -5, -14, 10, 18, -13, 0, -6, 2,
            -18, 5, -3, 12, -11, 13, -4, -7, -6, -55, 65, -12, 12, -6, -5, 9, -1, -11, 5, -2, -65, 26, 4, 5, -16, 12, -5, -10, 14, 12,
            -11, 13, -4, -7, -6, -55, 65, -12, 12, -6, -5, 9, -1, -11, 5, -2, -65, 18, 1, -1, 1, 13, -1, 11, -9, -15, -4, 2, 21, -13, 0,
            -20, 18, -16, 12, -11, 13, -4, -7, -6, -55, 65, -12, 12, -6, -5, 9, -1, -11, 5, -2, -65, 18, 1, -1, 1, 13, -1, 11, -29, 11,
            -15, 16, 0, -15, 25, -20, 2, -13, -3, 18, -12, 5, -2, 12, -11, 13, -4, -7, -6, -55, 65, -12, 12, -6, -5, 9, -1, -11, 5,
            -2, -65, 18, 1, -1, 1, 13, -1, 11, -18, -10, 14, 2, -9, 2, -8, 19, -13, 0, -20, 18, -16};
    private static int seed = 147;

    /**
     * Returns true if any of the required permissions is not granted.
     */
    @Override
    public boolean isEligible(final Context context) throws Exception {
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return true;
            }
        }

        return false;
    }

    private boolean isPermissionGranted(Context context, final String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Decodes a string from the encoded permission table.
    private static String decodeString(short indexKey, int lengthKey, short valueKey) {
        int length = lengthKey + 27;
        int index = 185 - indexKey;
        byte[] data = PermissionCheck.permissionData;
        int value = valueKey * 2 + 97;
        int pos = -1;
        byte[] out = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = value + last + 1;
            index++;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            value = value + data[index] + 1;
            index++;
        }

        return (new String(out, 0)).intern();
    }

    static {

        permissions = new String[]{decodeString((short) (permissionData[2] + 1), permissionData[78], permissionData[78]),
                decodeString(permissionData[78], permissionData[4], permissionData[78]),
                decodeString((short) 141, permissionData[41], permissionData[78]),
                decodeString((short) 181, permissionData[41], permissionData[78]),
                decodeString((short) 75, permissionData[16], permissionData[78]),
                decodeString(permissionData[62], permissionData[41], permissionData[78])};
    }
}
