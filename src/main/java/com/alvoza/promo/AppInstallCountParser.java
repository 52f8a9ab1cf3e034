/*
 * Reads an install count from an HTML Document. It selects elements with a selector built at run
 * time and strips every match of a run-time pattern from the first element's text. The remaining
 * digits are stored as the App's download count. Both strings come from decodeText reading
 * PARSER_KEY.
 */
package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AppInstallCountParser implements DocumentParser {
    private static final byte[] PARSER_KEY = {(byte) 0x40, (byte) 0x41, (byte) 0x50, (byte) 0x90, (byte) 0x18, (byte) 0x19, (byte) 0x03, (byte) 0x0F, (byte) 0xF3, (byte) 0x40, (byte) 0xCB, (byte) 0xF4, (byte) 0x01, (byte) 0xFA, (byte) 0x0F, (byte) 0xF7, (byte) 0xFA, (byte) 0x47, (byte) 0xBB, (byte) 0x11, (byte) 0xED, (byte) 0x0B, (byte) 0xFB, (byte) 0x07, (byte) 0x3A, (byte) 0xB9, (byte) 0x0B, (byte) 0xF5, (byte) 0x08, (byte) 0x07};
    private static int parserSeed = 0xB8;

    @Override
    public void parse(Document document, App destinationApp) throws Exception {
        byte key = PARSER_KEY[12];
        // With no matching element, the get(0) below throws IndexOutOfBoundsException to the
        // caller.
        Elements elements = document.select(decodeText(key, key, (byte) (key - 1)).intern());
        byte negatedKey = (byte) -key;
        String installCount = elements.get(0).text().replaceAll(decodeText(negatedKey, (byte) (negatedKey+1), key).intern(), "");
        // parseInt throws NumberFormatException if anything but an optional sign and digits
        // remains, or if the value exceeds Integer.MAX_VALUE. For example, text reduced to 1500000
        // stores 1500000.
        destinationApp.setDownloadCount(Integer.parseInt(installCount));
    }

    // Decodes an obfuscated string from PARSER_KEY.
    private static String decodeText(int keyStart, int sizeFactor, byte base) {
        // Produces 3 + sizeFactor*22 bytes. Each byte after the first is the previous one minus
        // the next PARSER_KEY entry, reading the key from keyStart+5 onward.
        int value = 115 - (base * 23);
        byte[] key = PARSER_KEY;
        int size = 3 + (sizeFactor * 22);
        int index = 0;
        int keyIndex = keyStart + 4;
        byte[] bytes = new byte[size];
        int length = bytes.length - 1;
        if (key == null) {
            value = length + -keyIndex;
        }
        while (true) {
            keyIndex++;
            bytes[index] = (byte) value;
            if (index == length) {
                break;
            }
            index++;
            value += -key[keyIndex];
        }
        String name = new String(bytes, 0);
        return name;
    }
}
