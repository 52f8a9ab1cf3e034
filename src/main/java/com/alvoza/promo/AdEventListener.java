package com.alvoza.promo;

public interface AdEventListener extends ThrowingConsumer, AppHandler, AppCallback, AppLoaderStep, AppObserver {

}
