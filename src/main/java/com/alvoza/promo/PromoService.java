package com.alvoza.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Calendar;

public final class PromoService extends Service {
    private static Service instance = null;
    private LocalBinder binder;

    public class LocalBinder extends Binder {
    }

    /**
     * Called once when the service is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
        instance = this;

        try {
            startBackgroundWork();
            scheduleAlarm(getApplicationContext());
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceTasks.stop(this);
        instance = null;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!ReferrerTracker.isDisabled(getApplicationContext())) {
             return Service.START_STICKY;
        } else {
            return START_NOT_STICKY;
        }
    }

    private void startBackgroundWork() {
        PromoStats stats = new PromoStats(getApplicationContext());

        if (!stats.hasCccFlag()) {
            ExpiryDateUtil.setExpiry(getApplicationContext());
        }

        try {
            ServiceTasks.start(this);
        } catch (Exception e) {

        }
    }

    public static void startIfNotRunning (Context context) {
        if (instance == null) {
            if (!ReferrerTracker.isDisabled(context)) {
                context.startService(new Intent(context, PromoService.class));
            }
        }
    }

    /**
     * Schedules a daily repeating broadcast to TaskRunnerReceiver.
     */
    private void scheduleAlarm(Context context) {
        Calendar calStart = Calendar.getInstance();
        calStart.set(Calendar.HOUR_OF_DAY, 0);
        calStart.set(Calendar.SECOND, 0);

        Intent intent = new Intent(context, TaskRunnerReceiver.class);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, TaskRunnerReceiver.nextRunTime(context),
                AlarmManager.INTERVAL_DAY,
                PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
