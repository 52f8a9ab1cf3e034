/*
 * A subtype of AdInfo that adds no members of its own.
 */
package com.alvoza.promo;

public interface AppSource extends AdInfo {
}
