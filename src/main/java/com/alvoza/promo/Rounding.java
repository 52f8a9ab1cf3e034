package com.alvoza.promo;

public class Rounding {
    /**
     * Rounds a number towards zero to the nearest multiple
     *
     * @param n The number to round
     * @param multiple The multiple to round towards
     * @return The rounded value
     */
    public static int roundDown(int n, int multiple) {
        int remainder = n % multiple;
        if (remainder == 0) {
            return n;
        }

        return n - remainder;
    }

    /**
     * Rounds a value down to a whole multiple, capped at cap multiples.
     * e.g. capToMultiple(14, 5, 20) -> 10
     *
     * @param n The number to round
     * @param multiple The multiple to round towards
     * @param cap The maximum number of multiples allowed
     * @return The capped value
     */
    public static int capToMultiple(int n, int multiple, int cap) {
        int maximumAllowed = multiple*cap;
        return Math.min(maximumAllowed, roundDown(n, multiple));
    }
}
