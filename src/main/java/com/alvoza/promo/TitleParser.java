package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class TitleParser implements DocumentParser {
    private static final byte[] encoded = {78, -77, 89, -8, -5, -13, 72, -59, 5, 55, -52, -15, 0, 67, -71, 11, -11, 8, 7};
    private static int salt = 96;

    @Override
    public void parse(Document doc, App app) throws Exception {
        Elements elms;
        String selector;
        selector =
                decodeString(encoded[12], encoded[12], encoded[12]).intern();
        elms = doc.select(selector);
        app.setTitle(elms.get(0).text());
    }

    // Decodes a string from the encoded table.
    private static String decodeString(short lengthKey, short indexKey, byte valueKey) {
        int index = 3 - indexKey * 3;
        int length = 16 - lengthKey * 4;
        int value = valueKey * 3 + 100;
        int pos = 0;
        byte[] data = TitleParser.encoded;
        byte[] out = new byte[length];
        if (data == null) {
            value = length + -value;
        }
        while (true) {
            out[pos++] = (byte) value;
            ++index;
            if (pos == length) {
                break;
            }
            value += -data[index];
        }

        return new String(out, 0);
    }
}
