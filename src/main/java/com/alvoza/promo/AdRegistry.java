package com.alvoza.promo;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of eligibility checks; subclasses add theirs to the list this one starts.
 */
public abstract class AdRegistry implements AppListProvider {
    @Override
    public List<AdProvider> listApps() {
        return new ArrayList<AdProvider>();
    }
}
