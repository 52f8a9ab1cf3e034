package com.alvoza.promo;

import android.app.IntentService;
import android.content.Intent;

/**
 * Started by ActionReceiver: runs the tasks that follow a social action.
 */
public final class BackgroundService extends IntentService {
    private static final StartupTask[] tasks = {new VideoCountResetter(), new ConfigTask()};

    public BackgroundService() {
        super("Background");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        for (StartupTask task : tasks) {
            try { task.execute(getApplicationContext()); } catch (Exception ignored) {}
        }
    }
}
