package com.alvoza.promo;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Unlocks items on a timer: schedule sets an alarm notification_delay ms ahead; when it fires,
 * notification_unlock_amount more items are unlocked, the unlock notification is posted, and the
 * next alarm is set while items are still locked.
 */
public class UnlockScheduler extends BroadcastReceiver {
    private static final String CHANNEL_ID = "unlock";

    public static void schedule(Context context) {
        long delay = context.getResources().getInteger(Resources.IntegerIds.notification_delay);
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay,
                getAlarmIntent(context));
    }

    public static void cancel(Context context) {
        getAlarmManager(context).cancel(getAlarmIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UnlockManager.addCount(context,
                context.getResources().getInteger(Resources.IntegerIds.notification_unlock_amount));
        showNotification(context);
        if (UnlockManager.hasPending(context)) {
            schedule(context);
        }
    }

    private static void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(Resources.StringIds.unlock_notification_title), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(Resources.DrawableIds.locked)
                .setContentTitle(context.getString(Resources.StringIds.unlock_notification_title))
                .setContentText(context.getString(Resources.StringIds.unlock_notification_content))
                .setTimeoutAfter(context.getResources().getInteger(Resources.IntegerIds.notification_dismiss_delay))
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent getAlarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, UnlockScheduler.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
