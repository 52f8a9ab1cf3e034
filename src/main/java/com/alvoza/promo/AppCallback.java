package com.alvoza.promo;

public interface AppCallback {
}
