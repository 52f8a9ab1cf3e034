package com.alvoza.promo;

import android.content.Context;

import java.util.List;

/**
 * Keeps the item total (stored) and the unlocked count (limit) in preferences. Items 1..limit
 * count as unlocked.
 */
public class UnlockManager<T> extends PrefsHelper{
	private Context context;
	private int percent;
	private List<T> items;
	
	private static final byte[] keyBytes = new byte[] 
			{ 7, (byte)127, (byte)166, (byte)156, (byte)251, 5, (byte)237, 
		     11, (byte)249, (byte)254, 3, (byte)244, 8, (byte)250, (byte)255, (byte)247, 18, 5, 
		     (byte)251, 11, (byte)245, (byte)248, 11 };
	private static int keyOffset = 255;

	public UnlockManager(Context context){
		this.context = context;
	}
	
	public UnlockManager<T> setItems(List<T> items){
		this.items = items;
		return this;
	}
	
	public UnlockManager setPercent(int percent){
		this.percent = percent;
		return this;
	}
	
	public static void increment(Context context){
		addCount(context, 1);
	}
	
	/**
	 * Raises the limit by amount, capped at the stored total, and sets the flag read by takeFlag.
	 * Example: stored 10, limit 9, amount 3 gives 10. A negative amount lowers it with no floor.
	 */
	public static void addCount(Context context, int amount){
		int stored = getStored(context);
		// A missing limit defaults to stored, meaning everything is unlocked.
		int total = getPrefs(context).getInt(decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern(), stored)
				+ amount;
		// cap upper bounds
		if(total > stored){
			total = stored;
		}
		setInt(context, decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern(), total);
		setBoolean(context, decodeString((byte)keyBytes[5], (byte)keyBytes[5], (byte)-keyBytes[9]).intern(), true);
	}
	
	/**
	 * Returns the stored flag and clears it.
	 */
	public static boolean takeFlag(Context context){
		boolean flag = getPrefs(context).getBoolean(decodeString((byte)keyBytes[5], (byte)keyBytes[5], (byte)-keyBytes[9]).intern(), false);
		setBoolean(context, decodeString((byte)keyBytes[5], (byte)keyBytes[5], (byte)-keyBytes[9]).intern(), false);
		return flag;
	}
	
	/**
	 * percent is the share kept locked. For total 10 and percent 30: limit = 10 - 30*10/100 = 7.
	 * Integer division rounds the locked part down.
	 */
	public UnlockManager commit(){
		if(items != null){
			int total = items.size();
			int limit = total - (percent * total) / 100;
			setInt(context, decodeString((byte)(keyBytes[14] + 1), (byte)-keyBytes[14], (byte)(-keyBytes[14] - 1)).intern(), limit);
			// A changed item count only rewrites the total. An existing limit is kept as it is.
			if(total != getStored(context) || isUnset(context)){
				// item count changed or limit not stored yet
				setInt(context, decodeString((byte)keyBytes[7], (byte)keyBytes[10], (byte)(keyOffset & 13)).intern(), total);
				if(!isKeySet(context)){
					// first run, must initialize
					setInt(context, decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern(), limit);
				}
			}

			// Cancel first so at most one schedule exists, and reschedule only while items are
			// still locked.
			UnlockScheduler.cancel(context);
			if(hasPending(context)){
				UnlockScheduler.schedule(context);
			}
		}
		return this;
	}
	
	/**
	 * Equal to getLimit: stored - (stored - limit).
	 */
	public static int getRemaining(Context context){
		return getStored(context) - getOverflow(context);
	}
	
	public static int getStored(Context context) {
		return getPrefs(context).getInt(decodeString((byte)keyBytes[7], (byte)keyBytes[10], (byte)(keyOffset & 13)).intern(), 0);
	}

	/**
	 * Number of items still locked. It is 0 once everything is unlocked.
	 */
	public static int getOverflow(Context context){
		return getStored(context) - getLimit(context);
	}
	
	public static int getLimit(Context context) {
		return getPrefs(context).getInt(decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern(), getStored(context));
	}
	
	/**
	 * Returns the most recently unlocked item (index limit - 1), or null when the limit is 0 or
	 * past the list. Call setItems first.
	 */
	public T getCurrent(){
		int index = getRemaining(context);
		return (isValidIndex(index)) ? items.get(index - 1) : null;
	}


	
	public static boolean hasPending(Context context) {
		return getOverflow(context) != 0;
	}
	
	private static boolean isUnset(Context context) {
		return !getPrefs(context).contains(decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern());
	}
	
	private static boolean isKeySet(Context context) {
		return getPrefs(context).contains(decodeString((byte)-keyBytes[11], (byte)(keyBytes[14] + 1), (byte)-keyBytes[15]).intern());
	}
	private boolean isValidIndex(int index) {
		return index > 0 && index <= items.size();
	}
	
	// Rebuilds a preference key from the encoded table
	private static String decodeString(byte seed, int length, short salt){
	    int crypted = seed + 105;
	    byte[] array = keyBytes;
	    int newLen = 8 - length;
	    int index = -1;
	    int offset = 17 - salt;
	    byte[] result = new byte[newLen];
	    int last = newLen - 1;
	    if(array == null){
	    	int previous = offset;
	    	offset++;
	    	crypted = previous + crypted;
	    }
	    while(true){
	    	index++;
	    	result[index] = (byte)crypted;
	    	if(index == last){
	    		return new String(result, 0);
	    	}
	    	byte next = array[offset];
	    	offset++;
	    	crypted += next;
	    }
	}
}
