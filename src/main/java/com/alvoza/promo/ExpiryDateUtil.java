/*
 * Keeps a stored reference time in default shared preferences under the key "ccc" and tests
 * whether that time plus a number of days has passed. getExpiry stores the current time on first
 * use, so the first check starts the period. isExpired reads its day count from an integer
 * resource.
 */
package com.alvoza.promo;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Random;

public final class ExpiryDateUtil {
    public static void setExpiry(Context context) {
        setExpiry(context, 0);
    }

    public static void setExpiry(Context context, int d){
        Calendar calendar = Calendar.getInstance();
        // d may be negative. For example, d = 3 stores the time three days from now.
        calendar.add(Calendar.DAY_OF_YEAR, d);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("ccc", calendar.getTimeInMillis()).apply();
    }

    private static boolean hasExpiry(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("ccc");
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Calendar getExpiry(Context context, int d) {
        Calendar c = Calendar.getInstance();
        if (!hasExpiry(context)) {
            setExpiry(context);
        }
        final long timeInMillis = PreferenceManager.getDefaultSharedPreferences(context).getLong("ccc", 0);
        c.setTimeInMillis(timeInMillis);
        c.add(Calendar.DAY_OF_YEAR, d);
        return c;
    }

    public static boolean isExpired(Context context) {
        Resources resources = context.getResources();
        int d = resources.getInteger(Res.IntegerRes.d);
        return isExpiredBy(context, d);
    }

    public static boolean isExpiredBy(Context context, int d) {
        Calendar expiryDate = getExpiry(context, d);
        // A stored value of 0 never counts as expired. For example, with stored time t and d = 7,
        // the check is true only once now is past t plus 7 days.
        return expiryDate.getTimeInMillis() != 0 && expiryDate.compareTo(now()) < 0;
    }

    public static int randomInt(int min, int max){
        // max must exceed min, or nextInt throws IllegalArgumentException. The result runs from
        // min inclusive to max exclusive, so (1, 4) gives 1, 2 or 3.
        return new Random(System.currentTimeMillis()).nextInt(max - min) + min;
    }
}
