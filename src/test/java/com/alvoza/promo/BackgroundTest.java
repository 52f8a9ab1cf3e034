package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.content.IntentFilter;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Test
    public void promoServiceSetsExpiryAndSchedulesDailyTasks() {
        PromoService.startIfNotRunning(context);
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(PromoService.class.getName(), started.getComponent().getClassName());

        ServiceController<PromoService> service = Robolectric.buildService(PromoService.class, started).create();
        assertTrue(prefs.contains("ccc"));
        assertFalse(ExpiryDateUtil.isExpired(context));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(TaskRunnerReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(hasActionReceiver());

        service.destroy();
        assertFalse(hasActionReceiver());
    }

    @Test
    public void startedAgainKeepsAnExpiredDate() {
        long expired = System.currentTimeMillis() - 40 * DAY;
        prefs.edit().putLong("ccc", expired).apply();
        Robolectric.buildService(PromoService.class).create().destroy();
        assertEquals(expired, prefs.getLong("ccc", 0));
        assertTrue(ExpiryDateUtil.isExpired(context));
        assertFalse(ExpiryDateUtil.isExpiredBy(context, 41));
    }

    @Test
    public void taskRunnerRunsEveryTaskAndStoresTimestamp() throws Exception {
        prefs.edit().putInt("dsoc", 4).putInt("dccc", 5).apply();
        BlockingQueue<String> pings = new ArrayBlockingQueue<>(1);
        URL pingUrl = new URL(context.getString(R.string.ping_url));
        HttpServer server = HttpServer.create(new InetSocketAddress(pingUrl.getHost(), pingUrl.getPort()), 0);
        server.createContext("/", exchange -> {
            pings.offer(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            long before = System.currentTimeMillis();
            context.sendBroadcast(new Intent(context, TaskRunnerReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(pings.poll(10, TimeUnit.SECONDS).endsWith(context.getPackageName()));
            assertEquals(0, prefs.getInt("dsoc", -1));
            assertFalse(new PromoStats(context).isSessionLimitReached());
            assertEquals(1, prefs.getInt("aoc", 0));
            long tset = prefs.getLong("tset", 0);
            assertTrue(tset >= before);
            assertEquals(tset + DAY, TaskRunnerReceiver.nextRunTime(context));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void actionReceiverRecordsSocialAndStartsBackgroundService() {
        prefs.edit().putInt("dvc", 7).putBoolean("drvuc", true).apply();
        ActionReceiver.register(context);
        ShadowApplication.Wrapper registered = actionReceiverWrapper();
        context.sendBroadcast(new Intent(registered.intentFilter.getAction(0)));
        shadowOf(Looper.getMainLooper()).idle();
        ActionReceiver.unregister(context);

        assertEquals(1, prefs.getInt("soc", 0));
        assertEquals(1, prefs.getInt("dsoc", 0));
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        BackgroundService service = Robolectric.buildService(BackgroundService.class, started).create().get();
        service.onHandleIntent(started);
        assertEquals(0, new PromoStats(context).getVideoCount());
        assertFalse(prefs.contains("drvuc"));
    }

    @Test
    public void promoteServiceAnswersByLocalBroadcast() throws Exception {
        String request = decode(7, 6, keys()[6]);
        String yes = decode(7, 14, keys()[6]);
        String extraKey = decode(7, -keys()[16], keys()[15] + 1);
        BlockingQueue<Intent> answers = new ArrayBlockingQueue<>(1);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.offer(intent);
            }
        }, new IntentFilter(yes));

        PromoteService service = Robolectric.buildService(PromoteService.class).create().get();
        service.onHandleIntent(new Intent(request));
        shadowOf(Looper.getMainLooper()).idle();

        Intent answer = answers.poll();
        assertNotNull(answer);
        assertEquals(request, answer.getStringExtra(extraKey));
    }

    @Test
    public void appFactoryAnswersForListAndEntry() {
        assertTrue(AppFactory.handle(context));
        assertTrue(AppFactory.handle("com.example.app http://localhost/page"));
        assertFalse(AppFactory.handle("  "));
        assertFalse(AppFactory.handle((String) null));
    }

    @Test
    public void ratingServiceOpensTheStorePageOfThisApp() {
        RatingService service = Robolectric.buildService(RatingService.class).create().get();
        service.onHandleIntent(new Intent());
        Intent store = shadowOf(context).getNextStartedActivity();
        assertNotNull(store);
        assertTrue(store.getDataString().endsWith(context.getPackageName()));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void promoStatsCountsSocialStepsAndSessions() {
        PromoStats stats = new PromoStats(context);
        int step = context.getResources().getInteger(R.integer.r);
        for (int i = 1; i < step; i++) {
            stats.recordSocial();
            assertFalse(stats.isSocialStep());
        }
        stats.recordSocial();
        assertTrue(stats.isSocialStep());

        int limit = context.getResources().getInteger(R.integer.mc);
        for (int i = 0; i < limit; i++) {
            assertFalse(stats.isSessionLimitReached());
            stats.recordSession();
        }
        assertTrue(stats.isSessionLimitReached());
        assertEquals(limit, prefs.getInt("tcc", 0));
    }

    private boolean hasActionReceiver() {
        return actionReceiverWrapper() != null;
    }

    private ShadowApplication.Wrapper actionReceiverWrapper() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(context).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ActionReceiver) {
                return wrapper;
            }
        }
        return null;
    }

    /** PromoteService's own decoder, run as it is, with the arguments its code gives. */
    private static String decode(int valueKey, int positionKey, int lengthKey) throws Exception {
        Method method = PromoteService.class.getDeclaredMethod("decodeString", byte.class, byte.class, short.class);
        method.setAccessible(true);
        return (String) method.invoke(null, (byte) valueKey, (byte) positionKey, (short) lengthKey);
    }

    private static byte[] keys() throws Exception {
        java.lang.reflect.Field field = PromoteService.class.getDeclaredField("encodedKeys");
        field.setAccessible(true);
        return (byte[]) field.get(null);
    }
}
