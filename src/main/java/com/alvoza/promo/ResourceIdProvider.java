package com.alvoza.promo;

import java.util.List;

/**
 * Resource ids for sounds, images, clicked images and widgets, looked up by index or picked at
 * random.
 */
public interface ResourceIdProvider {
	public int randomSoundB();
	public int randomSoundA();
	public int soundAId(int index);
	public int soundBId(int index);
	public int soundCId(int index);
	public int soundDId(int index);
	public List<Integer> imageIds();
	public List<Integer> clickedIds();
	public int imageId(int index);
	public int imageCount();
	public int clickedId(int index);
	
	public int widgetId(int index);
	public int widgetCount();	
	
}
