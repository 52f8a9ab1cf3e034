package com.alvoza.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered at runtime through register(). On a matching broadcast it records a social stat and
 * starts BackgroundService.
 */
public final class ActionReceiver extends BroadcastReceiver{

	/**
	 * decodeString reads this table, and its entries are also used as decode arguments. Changing
	 * any byte changes every decoded string.
	 */
	private static final byte[] encoded = new byte[] {21, 37, -128, -58, 11, -20, 8, -5, -14, -6, -6, -18, 5, -19, -2, 
			1, 0, -18, 5, -19, -2, 
			1, 0, 49, -64, -10, -11, 
			10, -14, -11, 65, -56, 
			-7, -22, 6, -11, -4, 
			59, -42, 11, -20, 8, -5, -14,
			-22, 11, -4, 11, -20, 8, -5, -14, 
			-7, -22 };
	private static int seed = 152;

	/**
	 * Per instance. updateState recomputes it on every broadcast.
	 */
	private boolean enabled = true;

	private static ActionReceiver instance;

	@Override
	public void onReceive(Context context, Intent intent) {
		updateState();
		String action = intent.getAction();
		// Starts the service when the action matches the registered filter action or when enabled
		// is true.
		if(action.equals(decodeString((byte)(encoded[4] + 1), encoded[16], (byte)(encoded[16] | 9)))
			|| enabled){
			new PromoStats(context).recordSocial();
			Intent serviceIntent = new Intent(context, BackgroundService.class);
			context.startService(serviceIntent);
		}
	}

	/**
	 * Compares pairs of decoded strings. Later checks override earlier ones, so their order
	 * matters.
	 */
	private void updateState() {
		if(decodeString(encoded[34], (byte)(encoded[34] << 2), (byte)(encoded[27]- 1))
				.equals(decodeString((byte)-encoded[36], 
						(byte)(-encoded[36] | 24), 
						(byte)(encoded[27]- 1)))){
			enabled = false;
		}
		
		if(decodeString((byte)-encoded[36], 
						(byte)(-encoded[36] | 24), 
						(byte)(encoded[27]- 1))
				.equals(decodeString((byte)-encoded[15], 
						(byte)(-encoded[15] & 25), 
						encoded[16]))){
			enabled = false;
		}
		
		if(decodeString(encoded[34], (byte)(encoded[34] << 2), (byte)(encoded[27]- 1))
				.equals(decodeString((byte)-encoded[38], 
						(short)25, 
						16))){
			enabled = true;
		}
		
		if(decodeString((byte)-encoded[38], (short)25, 16)
				.equals(decodeString(47, 
						(short)28, 
						(byte)(encoded[27]- 1)))){
			enabled = false;
		}	
	}

	/**
	 * The instance is kept so unregister can remove it. The filter uses the same decoded action
	 * that onReceive checks.
	 */
	public static void register(Context activity){
		instance = new ActionReceiver();
		activity.registerReceiver(instance, new IntentFilter(
				decodeString((byte)(encoded[4] + 1), encoded[16], 
						(byte)(encoded[16] | 9))));
	}

	/**
	 * Does nothing if register was never called.
	 */
	public static void unregister(Context context){
		if(instance != null){
			context.unregisterReceiver(instance);
		}
	}

	// Rebuilds a string from the encoded table
	private static String decodeString(int seed, short length, int salt){
	    int index = 0;
	    int crypted = 115 - salt * 2;
	    int offset = seed + 4;
	    int newLen = 31 - length;
	    byte[] array = encoded;
	    byte[] result = new byte[newLen];
	    int last = newLen - 1;
	    if(array == null){
	    	crypted = crypted + -offset - 5;
	    }
	    while(true){
	    	offset++;
	    	result[index] = (byte)crypted;
	    	if(index == last){
	    		return new String(result, 0).intern();
	    	}
	    	index++;
	    	crypted = crypted + -array[offset] - 5;
	    }
	}
}
