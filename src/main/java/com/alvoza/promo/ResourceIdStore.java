package com.alvoza.promo;

import java.util.List;
import java.util.Random;

/**
 * Ids live in static lists shared by all instances and are loaded once per process.
 */
public class ResourceIdStore implements ResourceIdProvider{
	private static List<Integer> imageIds;
	private static List<Integer> clickedIds;
	private static List<Integer> soundAIds;
	private static List<Integer> soundBIds;
	private static List<Integer> soundCIds;
	private static List<Integer> soundDIds;
	
	private static List<Integer> widgetIds;

	
	/**
	 * Only soundAIds is checked, so all lists are loaded together or not at all.
	 */
	public static void loadIds(){
		// not already initialized
		if(soundAIds == null){
			setIds(ResourceIdLister.imageIds(), ResourceIdLister.clickedIds(), 
					ResourceIdLister.soundAIds(), ResourceIdLister.soundBIds(),
					ResourceIdLister.soundCIds(), ResourceIdLister.soundDIds(), ResourceIdLister.widgetIds());
		}
	}
	
	private static void setIds(List<Integer> imageIds, List<Integer> clickedIds,
			List<Integer> soundAIds, List<Integer> soundBIds, List<Integer> soundCIds, List<Integer> soundDIds, List<Integer> widgetIds){
		ResourceIdStore.soundAIds = soundAIds;
		ResourceIdStore.soundBIds = soundBIds;
		ResourceIdStore.soundCIds = soundCIds;
		ResourceIdStore.soundDIds = soundDIds;
		ResourceIdStore.imageIds = imageIds;
		ResourceIdStore.clickedIds = clickedIds;
		ResourceIdStore.widgetIds = widgetIds;
	}

	/**
	 * No empty check here. get throws for any index out of range.
	 */
	@Override
	public int imageId(int index) {
		if(imageIds == null){
			loadIds();
		}
		return imageIds.get(index);
	}

	@Override
	public int imageCount() {
		if(imageIds == null){
			loadIds();
		}
		return imageIds.size();
	}
	
	@Override
	public int clickedId(int index) {
		if(clickedIds == null){
			loadIds();
		}
		return clickedIds.get(index);
	}
	
	@Override
	public int soundAId(int index) {
		if(soundAIds == null){
			loadIds();
		}
		// Returns 0 for an empty list. A non-empty list still throws for an out-of-range index.
		if(soundAIds == null || soundAIds.size() == 0){
			return 0;
		}
		return soundAIds.get(index);
	}
	
	@Override
	public int soundBId(int index) {
		// Checks soundAIds because loadIds fills every list at once.
		if(soundAIds == null){
			loadIds();
		}
		if(soundBIds == null || soundBIds.size() == 0){
			return 0;
		}
		return soundBIds.get(index);
	}
	
	@Override
	public int soundCId(int index) {
		if(soundAIds == null){
			loadIds();
		}
		if(soundCIds == null || soundCIds.size() == 0){
			return 0;
		}
		return soundCIds.get(index);
	}
	
	@Override
	public int soundDId(int index) {
		if(soundAIds == null){
			loadIds();
		}
		if(soundDIds == null || soundDIds.size() == 0){
			return 0;
		}
		return soundDIds.get(index);
	}
	
	/**
	 * After the first load, loadIds returns at once, so calling it on every pick costs little.
	 */
	public int randomSoundA(){
		loadIds();
		if(soundAIds == null || soundAIds.size() == 0){
			return 0;
		}	
		return soundAIds.get(new Random().nextInt(soundAIds.size()));
	}

	@Override
	public int randomSoundB() {
		loadIds();
		if(soundBIds == null || soundBIds.size() == 0){
			return 0;
		}	
		return soundBIds.get(new Random().nextInt(soundBIds.size()));
	}

	/**
	 * Null until something has loaded the ids. Returns the stored list itself.
	 */
	@Override
	public List<Integer> imageIds() {
		return imageIds;
	}

	@Override
	public List<Integer> clickedIds() {
		return clickedIds;
	}


	@Override
	public int widgetId(int index) {
		if(soundAIds == null){
			loadIds();
		}		
		if(widgetIds == null || widgetIds.size() == 0){
			return 0;
		}		
		return widgetIds.get(index);
	}
	
	
	@Override
	public int widgetCount() {
		if(widgetIds == null){
			loadIds();
		}
		return widgetIds.size();
	}
}
