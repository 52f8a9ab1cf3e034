package com.alvoza.promo;

public class StringCleaner {
    
	private static final byte[] encoded = new byte[] 
	        {44, -45, 122, -75, -2,
		     -19, -25, -7, -23,
		     -15, 26, -6, -17, 
		     -2, -19, -25, -7, 
		     -23, -15, 26 };
	private static int seed = 205;
	
	
	/**
	 * Removes every occurrence of two decoded marker strings. seed & 0 is always 0, and seed & 3
	 * is 1 for 205.
	 */
	public static String stripMarkers(String text){
		String replacedText = text.replace(decodeString((byte)(seed & 0), (byte)(seed & 0), (byte)(seed & 0)).intern(), "");
		byte x = (byte)(seed & 0x3);
		return replacedText.replace(decodeString(x, x, (byte)(x - 1)).intern(), "");	
	}
	
	// Rebuilds a string from the encoded table
	private static String decodeString(short seed, short length, byte salt){
	    int offset = length * 9 + 4;
	    int newLen = 10 - seed * 2;
	    int index = 0;
	    byte[] array = encoded;
	    int crypted = salt * 2 + 112;
	    byte[] result = new byte[newLen];
	    if(array == null){
	    	int previous = offset;
	    	offset++;
	    	crypted = previous + -crypted - 17;
	    }
	    while(true){
	    	result[index++] = (byte)crypted;
	    	if(index == newLen){
	    		return new String(result, 0);
	    	}
	    	byte next = array[offset];
	    	offset++;
	    	crypted = crypted + -next - 17;
	    }
	}	
}
