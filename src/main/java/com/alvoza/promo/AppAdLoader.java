/*
 * Loads a promoted App's data either from a cache pipeline or from a source step. The cache is
 * used only when the app is cached and, for apps with images, its images are cached too. Otherwise
 * the source step runs and any loaded result is saved to the cache. Either way the app counts as
 * loaded only when its age rating fits the configured limit.
 */
package com.alvoza.promo;

import android.content.Context;
import android.util.Log;

import com.android.crosspromote.model.App;

public class AppAdLoader {
    private Context context;
    private AppPipelineStep appSource;
    private AppPipeline cache;

    public AppAdLoader(Context context, AppPipeline cache, AppPipelineStep appSource) {
        this.context = context;
        this.cache = cache;
        this.appSource = appSource;
    }

    public App loadAd(App app) {
        try {
            boolean isCached = cache.isCached(app);

            if (context.getResources().getBoolean(R.bool.testing)) {
                Log.d(getClass().getCanonicalName(), app.getPackageName() + " c: " + isCached);
            }

            boolean imagesMissing = app.hasImages() && !cache.hasCachedImages(app);
            int ageRestrictions = context.getResources().getInteger(R.integer.age_restrictions);

            if (isCached && !imagesMissing) {
                try {
                    app = cache.process(app);
                    // An age_restrictions value of 0 disables the check. For example, a limit of
                    // 12 accepts ratings up to 12 and rejects 16.
                    app.setLoaded(ageRestrictions == 0 || (ageRestrictions >= app.getAgeRating()) );
                    app.setFromCache(true);
                } catch (Exception e) {
                    app.setLoaded(false);
                }
            } else {
                try {
                    app = appSource.process(app);
                    // Only a result the source marked as loaded is cached, and the age check can
                    // still unmark it afterwards.
                    if (app.isLoaded()) {
                        cache.save(app);
                        app.setLoaded(ageRestrictions == 0 || (ageRestrictions >= app.getAgeRating()) );
                    }
                    app.setFromCache(false);
                } catch (Exception e) {
                    app.setLoaded(false);
                }
            }

        } catch (Exception e) {
        }

        // Any exception leaves the flags as they were set so far, so the caller always gets an App
        // back.
        return app;
    }

}
