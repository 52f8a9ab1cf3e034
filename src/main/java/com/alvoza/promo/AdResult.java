package com.alvoza.promo;

public interface AdResult {
}
