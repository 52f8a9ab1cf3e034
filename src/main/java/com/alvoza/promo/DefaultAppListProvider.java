/*
 * Extends the inherited AdRegistry list by appending three check providers after the ones it
 * already returns, so the inherited list must be mutable.
 */
package com.alvoza.promo;

import java.util.List;

final public class DefaultAppListProvider extends AdRegistry {
    @Override
    public List<AdProvider> listApps() {
        List<AdProvider> apps = super.listApps();
        apps.add(new SocialStepCheck());
        apps.add(new StoreMissingCheck());
        apps.add(new EligibilityCheckC());
        return apps;
    }
}
