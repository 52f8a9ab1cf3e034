package com.alvoza.promo;

import com.android.crosspromote.model.App;

public class AppPipeline implements AppPipelineStep {
    private AppDatabase database;
    private AppBitmapCache bitmapCache;

    public AppPipeline(AppDatabase database, AppBitmapCache bitmapCache) {
        this.database = database;
        this.bitmapCache = bitmapCache;
    }

    @Override
    public App process(App app) throws Exception {
        App loadedApp = bitmapCache.process(app);
        return database.fillFromCursor(loadedApp);
    }

    public boolean isCached(App app) {
        return database.exists(app) && bitmapCache.hasCachedIcon(app);
    }

    public boolean hasCachedImages(App app) {
        return bitmapCache.hasCachedImages(app);
    }

    public void save(App app) throws Exception {
        database.save(app);
        bitmapCache.saveAppImages(app);
    }
}
