package com.alvoza.promo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects R.raw ids by field-name prefix using reflection.
 */
public class ResourceIdLister {
	
	public static List<Integer> soundAIds(){ 
		return listIdsWithPrefix("sound_a");
	}
	
	public static List<Integer> soundBIds(){ 
		return listIdsWithPrefix("sound_b");
	}	
	
	public static List<Integer> soundCIds(){ 
		return listIdsWithPrefix("sound_c");
	}	
	
	public static List<Integer> soundDIds(){ 
		return listIdsWithPrefix("sound_d");
	}	
	
	public static List<Integer> imageIds(){ 
		return listIdsWithPrefix("image");
	}
	
	public static List<Integer> clickedIds(){ 
		return listIdsWithPrefix("clicked");
	}
	
	public static List<Integer> widgetIds(){ 
		return listIdsWithPrefix("widget");
	}	
	
	/**
	 * Order follows getDeclaredFields, which Java does not guarantee, so indexes into these lists
	 * can differ between builds. Fields that cannot be read are skipped silently.
	 */
	private static List<Integer> listIdsWithPrefix(String prefix){
		R.raw r = new R.raw();
		Field[] fields = R.raw.class.getDeclaredFields();
		List<Integer> rIds = new ArrayList<Integer>();
		for( int i = 0; i < fields.length; i++){
			Field innerField = fields[i];
			if(innerField.getName().startsWith(prefix)){
				try {
					rIds.add(innerField.getInt(r));
				} catch (Exception e) {
				}
			}
		}
		return rIds;
	}
	
}
