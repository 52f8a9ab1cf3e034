package com.alvoza.promo;

import java.security.MessageDigest;

public final class HashHelper {

    /**
     * The MD5 hex of text and salt, kept in holder; empty when it can't be made.
     */
    public static String compute(String text, String salt, DataHolder holder) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((text + salt).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            holder.entries.add(hex.toString());
            holder.state = holder.entries.size();
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
