package com.android.crosspromote.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A promoted app. Made from one entry of the app list: "package page-url [age-rating]",
 * the page being the app's store page, where its title, rating, install count and icon are read.
 */
public class App {
    private static final int ICON_SIZE = 96;

    private final String packageName;
    private final String pageUrl;
    private final int ageRating;

    private String name;
    private String title;
    private String description;
    private String iconUrl;
    private int downloadCount;
    private int ratingCount;
    private float rating;
    private int versionCode;
    private boolean cached;
    private boolean fromCache;
    private boolean loaded;
    private Bitmap icon;
    private final List<Bitmap> images = new ArrayList<>();

    public App(String entry) {
        String[] parts = entry.trim().split("\\s+");
        packageName = parts[0];
        pageUrl = parts.length > 1 ? parts[1] : null;
        ageRating = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Where the app's store page is fetched from. */
    public String getPageUrl() {
        return pageUrl;
    }

    /** Tells whether the app was loaded from the cache (true) or from its store page (false). */
    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /** Sets the icon. */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /** The icon. */
    public Bitmap getIcon() {
        return icon;
    }

    /** Sets whether the app is ready to be shown. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Adds a picture of the app. */
    public void addImage(Bitmap image) {
        images.add(image);
    }

    /** Whether the app is ready to be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Whether the app has pictures besides its icon. */
    public boolean hasImages() {
        return !images.isEmpty();
    }

    /** The pictures of the app. */
    public List<Bitmap> getImages() {
        return images;
    }

    /** The icon size asked for, in pixels. */
    public int getIconSize() {
        return ICON_SIZE;
    }

    /** The minimum age of the app's users. */
    public int getAgeRating() {
        return ageRating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The description, else the short text read from the store page. */
    public String getDescription() {
        return description != null ? description : name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
