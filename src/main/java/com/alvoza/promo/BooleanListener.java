package com.alvoza.promo;

interface BooleanListener {
    void onChanged(boolean value);
}
