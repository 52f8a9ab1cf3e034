package com.alvoza.promo;

import java.util.ArrayList;
import java.util.List;

/**
 * The hashes HashHelper made, and how many.
 */
public class DataHolder {
    public int state;
    public final List<String> entries = new ArrayList<>();
}
