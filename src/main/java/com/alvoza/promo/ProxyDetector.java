package com.alvoza.promo;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

public final class ProxyDetector extends AdCondition {
    @Override
    public boolean isEligible(Context context) throws Exception {
        return isProxyEnabled(context);
    }

    public static boolean isProxyEnabled(Context context) {
        try {
            final boolean iceCreamSandwichOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
            if (iceCreamSandwichOrLater) {
                String proxyAddress = System.getProperty(decodeString(encodedBytes[5], (byte) -encodedBytes[12], encodedBytes[5]).intern());
                return proxyAddress != null && !proxyAddress.equals("");
            } else {
                String host = Proxy.getHost(context);
                return (host != null && !host.equals(""));
            }
        } catch (Exception e) {
            return true;
        }
    }

    private static final byte[] encodedBytes = new byte[] {
                                                            85,  51,  100, -66, 12,  0,  -4,  -66, 66,  2,   -3,  9,   1,   -49, 39,  4,   1 };

    private static int seed = 109;

    private static String decodeString(short keyIdx, byte first, short length) {
        int index = first + 4;
        int key = 104 - keyIdx * 2;
        byte[] encodedBytes = ProxyDetector.encodedBytes;
        int idx = -1;
        int size = 14 - length * 2;
        byte[] decodedBytes = new byte[size];
        int lastIdx = size - 1;
        if (encodedBytes == null) {
            key = index + key;
        }

        while (true) {
            index++;
            idx++;
            decodedBytes[idx] = (byte) key;
            if (idx == lastIdx) {
                return new String(decodedBytes, 0);
            }
            key += encodedBytes[index];
        }
    }
}
