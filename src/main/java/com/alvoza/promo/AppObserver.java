package com.alvoza.promo;

public interface AppObserver {
}
