package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RatePageParser implements DocumentParser {

	@Override
	public void parse(Document doc, App app) throws Exception {
		Elements elements = doc.select(decodeString((byte) (seed & 0x1b), (byte) (encodedSelectors[7] - 1), encodedSelectors[5]).intern());
		Element elem = elements.get(0);
		String rate = elem.attr(decodeString((short) 78, encodedSelectors[9], (byte) -encodedSelectors[24]).intern());
		byte start = (byte) (encodedSelectors[7] - 1);
		byte lengthKey = (byte) -encodedSelectors[23];
		// Scales the parsed value from 0-100 down to 0-5
		float rateValue = (int) Double.parseDouble(rate.replace(decodeString(start, lengthKey, (byte) (lengthKey & 0x17)).intern(), "")
				.replace(decodeString((short) 82, (byte) (seed & 0x1a), (byte) (encodedSelectors[7] - 1)).intern(), "")) * 5.0F / 100.0F;
		app.setRating(rateValue);
	}
	
	private static final byte[] encodedSelectors = new byte[] {2, -80, 47, -120, 54, 19, -2, 1, -12, 10, 7, -70, 70, -16, 20, -10, 6, -6, 23, 2,
			6, -12, -6, -13, -4, 17, -11, -45, -25};
	
	private static int seed = 45;
	
	private static String decodeString(short start, short lengthKey, byte offsetKey) {
		int value = start + 37;
		int position = 23 - offsetKey;
		byte[] data = encodedSelectors;
		int length = 15 - lengthKey;
		int index = 0;
		byte[] result = new byte[length];
		int last = length - 1;
		if (data == null) {
			int previous = position;
			position++;
			value = previous + value - 1;
		}
		while (true) {
			result[index] = (byte) value;
			if (index++ == last) {
				return new String(result, 0);
			}
			byte step = data[position];
			position++;
			value = value + step - 1;
		}
	}
}
