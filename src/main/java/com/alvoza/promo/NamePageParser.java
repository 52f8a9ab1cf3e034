package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NamePageParser implements DocumentParser {

    @Override
    public void parse(Document doc, App app) throws Exception {
        byte containerKey = (byte) (selectorBytes[16] + 1);
        Elements elements = doc.select(decodeString(containerKey, containerKey, containerKey).intern());
        byte nameKey = (byte) -selectorBytes[16];
        Elements name = elements.select(decodeString(nameKey, nameKey, nameKey).intern());
        String appName = name.first().child(0).text();
        app.setName(appName);
    }

    private static final byte[] selectorBytes = new byte[] {27, 59, -109, -9, -71, 9, -9, -10, 72, -66, -4, -5, 11, 54, -56, -14, -1, -8, 13,
            -11, -8, -7, -15, 70, -56, -3, -16, 14, -17, 7, -9, -6, 9, -8, -1};
    private static int seed = 193;

    private static String decodeString(short valueKey, short positionKey, byte lengthKey) {
        int position = 20 - positionKey * 17;
        int index = -1;
        int length = lengthKey * 3 + 15;
        int value = 100 - valueKey * 54;
        byte[] data = selectorBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = last + -position - 2;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(result, 0);
            }
            value = value + -data[position] - 2;
        }
    }
}
