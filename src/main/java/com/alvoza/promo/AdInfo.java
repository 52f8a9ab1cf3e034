package com.alvoza.promo;

public interface AdInfo {
}
