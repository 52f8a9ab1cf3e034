package com.alvoza.promo;

/**
 * The resource ids of the cross-promotion, by type.
 */
public final class PromoteRes {
    public static final class ArrayRes {
        public static final int promote = R.array.promote;
    }
}
