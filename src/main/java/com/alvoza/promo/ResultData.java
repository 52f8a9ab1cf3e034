package com.alvoza.promo;

public interface ResultData {
}
