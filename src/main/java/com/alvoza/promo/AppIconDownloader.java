/*
 * Parses an HTML Document for an image URL, rewrites that URL so it requests the App's icon size,
 * and downloads the image through URL.openConnection. The decoded bitmap becomes the App's icon.
 * The selector, the attribute name and both replacement patterns are built at run time by
 * decodeText from PARSER_KEY.
 */
package com.alvoza.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.crosspromote.model.App;

import java.io.InputStream;
import java.net.URL;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AppIconDownloader implements DocumentParser {
    private static final byte[] PARSER_KEY = {(byte) 0x1F, (byte) 0xB4, (byte) 0x97, (byte) 0x02, (byte) 0xE2, (byte) 0xBD, (byte) 0x45, (byte) 0xF5, (byte) 0xFA, (byte) 0xC3, (byte) 0xDC, (byte) 0x45, (byte) 0xF6, (byte) 0xF7, (byte) 0xBD, (byte) 0xF3, (byte) 0xFD, (byte) 0x30, (byte) 0xC2, (byte) 0xEB, (byte) 0xF0, (byte) 0x08, (byte) 0xEA, (byte) 0x3C, (byte) 0xBB, (byte) 0xF3, (byte) 0x03, (byte) 0xF1, (byte) 0xF9, (byte) 0xF8, (byte) 0x06, (byte) 0xEB, (byte) 0xF7, (byte) 0xFB, (byte) 0x2D, (byte) 0x02, (byte) 0xF7};
    private static int parserSeed = 0xAD;

    @Override
    public void parse(Document document, App destinationApp) throws Exception {
        Elements elements = document.select(decodeText((byte) -PARSER_KEY[7], (byte) -PARSER_KEY[12], (byte) -PARSER_KEY[15]));
        // Only the first matching element is used. With no match, get(0) throws
        // IndexOutOfBoundsException, which propagates to the caller.
        String urlString = elements.get(0).attr(decodeText(25, (byte) 0, (byte) 1)).replaceFirst(decodeText((byte) -PARSER_KEY[13], (byte) (PARSER_KEY[6] - 1), (byte) 0), decodeText(27, (byte) -PARSER_KEY[7], (byte) -PARSER_KEY[33]));

        // replaceAll treats its first argument as a regular expression, and the icon size is
        // appended to the replacement as decimal text.
        InputStream imageInputStream =
                new URL(urlString.replaceAll(decodeText(0, (byte) 75, PARSER_KEY[21]), decodeText((byte) -PARSER_KEY[12], (byte) 54, (byte) 0) + destinationApp.getIconSize()))
                        .openConnection().getInputStream();

        // decodeStream returns null for data it cannot decode, so the icon may be set to null.
        Bitmap icon = BitmapFactory.decodeStream(imageInputStream);
        imageInputStream.close();
        destinationApp.setIcon(icon);
    }

    // Decodes an obfuscated string from PARSER_KEY.
    private static String decodeText(int keyStart, byte base, byte length) {
        // Produces length+2 bytes and interns the resulting string. Each byte after the first is
        // the previous one minus the next PARSER_KEY entry minus 9, reading the key from
        // keyStart+4 onward.
        int keyIndex = keyStart + 4;
        int index = 0;
        int value = 115 - base;
        int size = length + 2;
        byte[] key = PARSER_KEY;
        byte[] bArr = new byte[size];
        if (key == null) {
            value = size + -keyIndex - 9;
            keyIndex++;
        }
        while (true) {
            int current = index;
            index++;
            bArr[current] = (byte) value;
            if (index == size) {
                return new String(bArr, 0).intern();
            }
            value = value + (-key[keyIndex]) - 9;
            keyIndex++;
        }
    }
}
