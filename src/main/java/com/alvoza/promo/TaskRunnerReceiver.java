package com.alvoza.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public final class TaskRunnerReceiver extends BroadcastReceiver {

    private static List<StartupTask> tasks = new ArrayList<StartupTask>();
    private static List<StartupTask> extraTasks = new ArrayList<StartupTask>();

    public TaskRunnerReceiver() {
        // The list is shared by all receiver instances; fill it only once.
        if (tasks.isEmpty()) {
            tasks.add(new PingTask());
            tasks.add(new ActionTask());
            tasks.add(new CounterResetter());
            tasks.add(new PreferenceCleaner());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        runTasks(context);
        saveTimestamp(context);
    }

    private synchronized void runTasks(final Context context) {
        for(int i = 0; i < tasks.size(); i++) {
            try { tasks.get(i).execute(context); } catch (Exception ignored) {}
        }
    }

    private void saveTimestamp(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putLong("tset", System.currentTimeMillis()).apply();
    }

    public static long nextRunTime(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong("tset", 0) + 24 * 60 * 60 * 1000L;
    }
}
