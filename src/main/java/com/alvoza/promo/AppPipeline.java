package com.alvoza.promo;

import com.android.crosspromote.model.App;

public class AppPipeline implements AppPipelineStep {
    private AppDatabase transformer;
    private AppBitmapCache rule;

    public AppPipeline(AppDatabase transformer, AppBitmapCache rule) {
        this.transformer = transformer;
        this.rule = rule;
    }

    @Override
    public App process(App app) throws Exception {
        App loadedApp = rule.process(app);
        return transformer.fillFromCursor(loadedApp);
    }

    public boolean isEligible(App app) {
        return transformer.exists(app) && rule.hasCachedIcon(app);
    }

    public boolean isReady(App app) {
        return rule.hasCachedImages(app);
    }

    public void reset(App app) throws Exception {
        transformer.save(app);
        rule.saveAppImages(app);
    }
}
