package com.alvoza.promo;

import java.io.File;

final class FileScanner {

    private static final byte[] encodedBytes = {26, 39, -116, -83, -46, -4, 15, -2, 9, 1, 15, -59, 4, 9, 18, 58, -59, 4, 9, 18, 3};
    private static int keyIndex = 158;
    private static String pendingName = null;
    private static final DataHolder defaultState = new DataHolder();
    private static String cachedPaths = null;
    private static final DataHolder defaultCache = new DataHolder();

    // Builds length + 1 bytes: each byte is derived from the previous one and the next entry of encodedBytes
    private static String decodeString(int offset, byte start, byte length) {
        int value = start;
        int index = offset + 4;
        byte[] resultBytes = new byte[length + 1];
        int last = resultBytes.length - 1;
        int pos = -1;
        while (true) {
            pos++;
            resultBytes[pos] = (byte) value;
            index++;
            if (pos == last) {
                break;
            }
            value = value - encodedBytes[index] + 6;
        }
        return new String(resultBytes, 0).intern();
    }

    public static String scanFiles(DataHolder data) {
        if (cachedPaths == null) {
            String[] files = new File(decodeString(11, (byte) 47, encodedBytes[12])).list();
            int count = files.length;
            for (int i = 0; i < count; i++) {
                String name = files[i];
                byte prefixOffset = (byte) (keyIndex & 7);
                byte prefixStart = (byte) (prefixOffset | 0x29);
                String prefix = decodeString(prefixOffset, prefixStart, (byte) (prefixStart & 0x15));
                byte suffixOffset = (byte) -encodedBytes[9];
                byte suffixStart = (byte) (suffixOffset & 0x2f);
                String entry = prefix + name + decodeString(suffixOffset, suffixStart, (byte) (suffixStart & 0x17));
                byte separatorOffset = (byte) -encodedBytes[9];
                byte separatorStart = (byte) (separatorOffset + 1);
                String hashed = HashHelper.compute(entry, decodeString(separatorOffset, separatorStart, separatorStart), defaultCache);
                StringBuilder builder = new StringBuilder().append(cachedPaths);
                String part;
                if (!hashed.isEmpty()) {
                    byte endOffset = (byte) (keyIndex & 7);
                    part = hashed + decodeString(endOffset, (byte) (endOffset + 4), (byte) (encodedBytes[9] - 1));
                } else {
                    part = "";
                }
                cachedPaths = builder.append(part).toString();
            }
        }
        if (data != null) {
            data.state = defaultCache.state;
            data.entries.addAll(defaultCache.entries);
        }
        return cachedPaths;
    }
}
