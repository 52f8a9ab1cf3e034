package com.alvoza.promo;

public final class EmptyAdRegistry extends AdRegistry {
}
