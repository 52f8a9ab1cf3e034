package com.alvoza.promo;

public final class EmptyTask extends AdRegistry {
}
