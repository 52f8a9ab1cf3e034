/*
 * A single step that acts on an AdInfo and may throw any Exception.
 */
package com.alvoza.promo;

public interface AppLoaderStep {
    void execute(AdInfo app) throws Exception;
}
