package com.alvoza.promo;

public interface AppHandler {
}
