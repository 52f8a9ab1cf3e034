package com.alvoza.promo;

import com.android.crosspromote.model.App;

/**
 * One step that an app goes through while it is loaded. A step implements one of the two names.
 */
public interface AppPipelineStep {
    default App process(App app) throws Exception {
        return fillFromCursor(app);
    }

    default App fillFromCursor(App app) throws Exception {
        return process(app);
    }
}
