package com.alvoza.promo;

/**
 * An eligibility check that an ad registry lists; it answers as an AdCondition does.
 */
public abstract class AdProvider extends AdCondition {
}
