package com.alvoza.promo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Base class for one load into a target. The target is held weakly so it can be collected while
 * the load runs.
 */
abstract class ImageRequest<T> {
	final ImageLoader picasso;
	final LoadRequest request;
	final WeakReference<T> target;
	final boolean noFade;
	final int errorResId;
	final int memoryPolicy;
	final int networkPolicy;
	final Drawable errorDrawable;
	final String key;
	final Object tag;

	boolean cancelled;
	boolean done;

	ImageRequest(ImageLoader picasso, T target, LoadRequest data, int memoryPolicy, int networkPolicy,
				 int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
		this.picasso = picasso;
		this.request = data;
		// Registered on the loader's referenceQueue. Once the target is collected, the reference
		// appears there carrying its request.
		this.target = target == null ? null : new TargetReference<T>(this, target, picasso.referenceQueue);
		this.memoryPolicy = memoryPolicy;
		this.networkPolicy = networkPolicy;
		this.noFade = noFade;
		this.errorResId = errorResId;
		this.errorDrawable = errorDrawable;
		this.key = key;
		// With no tag given, the request itself is the tag, so getTag never returns null.
		this.tag = (tag != null ? tag : this);
	}

	/**
	 * Only sets the flag. Any effect depends on callers checking isCancelled.
	 */
	void cancel() {
		cancelled = true;
	}

	LoadRequest getRequest() {
		return request;
	}

	T getTarget() {
		// Null both when no target was given and when it has been collected.
		return target == null ? null : target.get();
	}

	String getKey() {
		return key;
	}

	boolean isCancelled() {
		return cancelled;
	}

	int getMemoryPolicy() {
		return memoryPolicy;
	}

	int getNetworkPolicy() {
		return networkPolicy;
	}

	ImageLoader getPicasso() {
		return picasso;
	}

	ImageLoader.Priority getPriority() {
		return request.priority;
	}

	abstract void onError();

	abstract void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from);

	/**
	 * Holds the request strongly so it can be reached from the queued reference.
	 */
	static class TargetReference<M> extends WeakReference<M> {
		final ImageRequest request;

		public TargetReference(ImageRequest r, M referent, ReferenceQueue<? super M> q) {
			super(referent, q);
			this.request = r;
		}
	}

	Object getTag() {
		return tag;
	}

	boolean isDone() {
		return done;
	}
}
