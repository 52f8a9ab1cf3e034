/*
 * Supplies a list of AdProvider instances through listApps.
 */
package com.alvoza.promo;

import java.util.List;

public interface AppListProvider {
    List<AdProvider> listApps();
}
