package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.normetix.scarycamera.activitys.CrossPromoteActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private Context context;
    private Activity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SweetAlertDialog latestDialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(SweetAlertDialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void warningsChainAndAcceptingTheSecondRatesAndOpensStore() {
        WarningDialogs.showWarning(activity);
        SweetAlertDialog first = latestDialog();
        assertEquals(context.getString(R.string.warn1_title), first.getTitleText());
        assertEquals(context.getString(R.string.warn_yes), first.getConfirmText());

        click(first, cn.pedant.SweetAlert.R.id.confirm_button);
        SweetAlertDialog second = latestDialog();
        assertFalse(first.isShowing());
        assertEquals(context.getString(R.string.warn2_title), second.getTitleText());
        assertEquals(context.getString(R.string.warn2_content), second.getContentText());
        assertEquals(context.getString(R.string.warn2_confirm), second.getConfirmText());
        assertFalse(RatingPrefs.isRated(activity));

        click(second, cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(RatingPrefs.isRated(activity));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith(context.getPackageName()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void decliningAWarningFinishesTheActivity() {
        WarningDialogs.showWarning(activity);
        SweetAlertDialog first = latestDialog();
        click(first, cn.pedant.SweetAlert.R.id.cancel_button);
        assertFalse(first.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(RatingPrefs.isRated(activity));
    }

    @Test
    public void oneDialogVariantCallsBackOnlyOnAccept() {
        final int[] accepted = {0};
        WarningDialogs.WarningCallback callback = new WarningDialogs.WarningCallback() {
            @Override
            public void onAccept() {
                accepted[0]++;
            }
        };
        WarningDialogs.showWarningThen(activity, callback);
        SweetAlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.quiker_warn1_alt1_content), dialog.getContentText());
        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(1, accepted[0]);
        assertTrue(RatingPrefs.isRated(activity));
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        WarningDialogs.showWarningThen(other, callback);
        click(latestDialog(), cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(1, accepted[0]);
        assertTrue(other.isFinishing());
    }

    @Test
    public void customAlertShowsItsTextsAndConfirmCancels() {
        final boolean[] confirmed = {false};
        SweetAlertHelper.showCustomAlert(activity, R.drawable.locked, new SweetAlertHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });
        SweetAlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.remove_ads_panel_message), dialog.getTitleText());
        assertEquals(context.getString(R.string.remove_ads_panel_close), dialog.getConfirmText());
        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(confirmed[0]);
    }

    @Test
    public void unlockCountGrowsAsScheduledUpToTheTotal() {
        List<String> items = Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j");
        int percent = context.getResources().getInteger(Resources.IntegerIds.locked_percentage);
        UnlockManager<String> manager = new UnlockManager<String>(context).setItems(items);
        manager.setPercent(percent).commit();
        assertEquals(10, UnlockManager.getStored(context));
        assertEquals(7, UnlockManager.getLimit(context));
        assertEquals("g", manager.getCurrent());
        assertTrue(UnlockManager.hasPending(context));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent fired = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent();
        assertEquals(UnlockScheduler.class.getName(), fired.getComponent().getClassName());

        new UnlockScheduler().onReceive(context, fired);
        assertEquals(8, UnlockManager.getLimit(context));
        assertTrue(UnlockManager.takeFlag(context));
        assertFalse(UnlockManager.takeFlag(context));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.unlock_notification_title),
                shown.extras.getString(Notification.EXTRA_TITLE));

        // a second commit keeps the reached limit; unlocking stops at the total
        manager.commit();
        assertEquals(8, UnlockManager.getLimit(context));
        UnlockManager.addCount(context, 5);
        assertEquals(10, UnlockManager.getLimit(context));
        assertFalse(UnlockManager.hasPending(context));
        assertNull(manager.setItems(items.subList(0, 9)).getCurrent());
    }

    @Test
    public void lastAlarmIsNotRescheduledOnceEverythingIsUnlocked() {
        new UnlockManager<String>(context).setItems(Arrays.asList("a", "b")).setPercent(50).commit();
        assertEquals(1, UnlockManager.getLimit(context));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        UnlockScheduler.cancel(context);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        new UnlockScheduler().onReceive(context, new Intent(context, UnlockScheduler.class));
        assertEquals(2, UnlockManager.getLimit(context));
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
    }

    @Test
    public void launchCountsGrowPerActivity() {
        assertEquals(1, ActivityLaunchCounter.getLaunchCount(context, MainActivity.class));
        assertEquals(2, ActivityLaunchCounter.getLaunchCount(context, MainActivity.class));
        assertEquals(1, ActivityLaunchCounter.getLaunchCount(context, CrossPromoteActivity.class));
        assertEquals(2, ActivityLaunchCounter.readLaunchCount(context, MainActivity.class));
        assertEquals(2, ActivityLaunchCounter.readLaunchCount(context, MainActivity.class));
    }

    @Test
    public void roundingGoesTowardZeroAndIsCapped() {
        assertEquals(10, Rounding.roundDown(14, 5));
        assertEquals(-10, Rounding.roundDown(-14, 5));
        assertEquals(10, Rounding.capToMultiple(14, 5, 20));
        assertEquals(100, Rounding.capToMultiple(123, 5, 20));
    }

    @Test
    public void stringCleanerRemovesBothMarkersOnly() throws Exception {
        // the markers come from the class's own decoder, as stripMarkers builds them
        Method decode = StringCleaner.class.getDeclaredMethod("decodeString", short.class, short.class, byte.class);
        decode.setAccessible(true);
        String first = (String) decode.invoke(null, (short) 0, (short) 0, (byte) 0);
        String second = (String) decode.invoke(null, (short) 1, (short) 1, (byte) 0);
        assertEquals("ab c", StringCleaner.stripMarkers("a" + first + "b " + second + "c" + first));
        assertEquals("plain text", StringCleaner.stripMarkers("plain text"));
    }

    @Test
    public void rawIdsAreListedByPrefixAndEmptyListsGiveZero() throws Exception {
        Method list = ResourceIdLister.class.getDeclaredMethod("listIdsWithPrefix", String.class);
        list.setAccessible(true);
        List<?> shaders = (List<?>) list.invoke(null, "fragment_shader");
        assertEquals(3, shaders.size());
        assertTrue(shaders.contains(R.raw.fragment_shader_b));
        assertEquals(Arrays.asList(R.raw.vertex_shader), list.invoke(null, "vertex"));

        ResourceIdStore store = new ResourceIdStore();
        assertEquals(0, store.soundAId(3));
        assertEquals(0, store.randomSoundB());
        assertEquals(2, store.imageCount());
    }
}
