/*
 * Looks up a per-activity launch count keyed by the activity class's simple name, either through
 * the inherited getCountForName or by reading the inherited preferences directly with a default of
 * 0. Classes with equal simple names share one count.
 */
package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;

public class ActivityLaunchCounter extends LaunchCounterBase {
    public static int getLaunchCount(Activity activity){
        return getLaunchCount(activity, activity.getClass());
    }

    public static int getLaunchCount(Context context, Class<? extends Activity> clazz){
        return getCountForName(context, clazz.getSimpleName());
    }

    public static int readLaunchCount(Context context, Class<? extends Activity> clazz){
        return getPrefs(context).getInt(clazz.getSimpleName(), 0);
    }

    public static int readLaunchCount(Activity activity){
        return readLaunchCount(activity, activity.getClass());
    }
}
