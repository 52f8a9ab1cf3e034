package com.alvoza.promo;

/**
 * Thrown when an app's pictures are not in the cache yet.
 */
public class CacheMissException extends Exception {
}
