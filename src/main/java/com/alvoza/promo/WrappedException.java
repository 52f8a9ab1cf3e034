package com.alvoza.promo;

/**
 * Unchecked exception that wraps another throwable.
 *
 */
public class WrappedException extends RuntimeException {
    public WrappedException(final Throwable cause) {
        super(cause);
    }
}
