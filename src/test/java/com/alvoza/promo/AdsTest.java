package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.my.target.core.utils.n;
import com.my.target.nativeads.models.VideoData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Context context;
    private SharedPreferences prefs;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void expiryCheckAnswersFromTheStoredDate() {
        assertTrue(new EligibilityCheckC().isEligible(context));
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_YEAR, -context.getResources().getInteger(R.integer.d) - 1);
        prefs.edit().putLong("ccc", past.getTimeInMillis()).commit();
        assertFalse(new EligibilityCheckC().isEligible(context));
    }

    @Test
    public void socialCheckHoldsOffTheSocialSteps() {
        prefs.edit().putInt("soc", 1).commit();
        assertTrue(new SocialStepCheck().isEligible(context));
        prefs.edit().putInt("soc", context.getResources().getInteger(R.integer.r)).commit();
        assertFalse(new SocialStepCheck().isEligible(context));
    }

    @Test
    public void viewCountConditionHoldsAboveTheDailyLimit() {
        int limit = context.getResources().getInteger(R.integer.dil);
        prefs.edit().putInt("dvc", limit).commit();
        assertFalse(new ViewCountCondition().isEligible(context));
        new PromoStats(context).recordVideo();
        assertTrue(new ViewCountCondition().isEligible(context));
    }

    @Test
    public void installCheckAnswersWhetherTheStoreIsInstalled() {
        assertTrue(new StoreMissingCheck().isEligible(context));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        assertFalse(new StoreMissingCheck().isEligible(context));
    }

    @Test
    public void permissionCheckHoldsUntilEveryPermissionIsGranted() throws Exception {
        PermissionCheck check = new PermissionCheck();
        assertTrue(check.isEligible(context));
        Field field = PermissionCheck.class.getDeclaredField("permissions");
        field.setAccessible(true);
        String[] permissions = (String[]) field.get(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[0]);
        assertTrue(check.isEligible(context));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        assertFalse(check.isEligible(context));
    }

    @Test
    public void proxyDetectorAnswersFromTheProxySetting() throws Exception {
        // the property's name, from ProxyDetector's own decoder with the arguments its code gives
        Field field = ProxyDetector.class.getDeclaredField("encodedBytes");
        field.setAccessible(true);
        byte[] bytes = (byte[]) field.get(null);
        Method decode = ProxyDetector.class.getDeclaredMethod("decodeString", short.class, byte.class, short.class);
        decode.setAccessible(true);
        String name = (String) decode.invoke(null, (short) bytes[5], (byte) -bytes[12], (short) bytes[5]);
        String old = System.getProperty(name);
        try {
            System.clearProperty(name);
            assertFalse(new ProxyDetector().isEligible(context));
            System.setProperty(name, "localhost");
            assertTrue(new ProxyDetector().isEligible(context));
        } finally {
            if (old == null) System.clearProperty(name);
            else System.setProperty(name, old);
        }
    }

    @Test
    public void registriesListTheirChecks() {
        List<AdProvider> checks = new DefaultAppListProvider().listApps();
        assertEquals(3, checks.size());
        assertTrue(checks.get(0) instanceof SocialStepCheck);
        assertTrue(checks.get(1) instanceof StoreMissingCheck);
        assertTrue(checks.get(2) instanceof EligibilityCheckC);
        assertTrue(new EmptyAdRegistry().listApps().isEmpty());
    }

    @Test
    public void videoAdReportsLoadedShownFinishedClosed() {
        AppodealVideoAd ad = new AppodealVideoAd(activity, new LoadCallback() {
            public void notifyLoaded(AdNetworks.AdBase a) { events.add("loaded"); }
            public void notifyFailed(AdNetworks.AdBase a) { events.add("failed"); }
            public void notifyShown(AdNetworks.AdBase a) { events.add("shown"); }
            public void notifyClosed(AdNetworks.AdBase a) { events.add("closed"); }
            public void onVideoFinished(int amount, String name) { events.add("finished"); }
            public void onLoadComplete() { events.add("complete"); }
        });
        ad.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(ad.isReady());

        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void bannerReportsLoadedShownClicked() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                events.add(intent.getStringExtra(BannerEvents.EXTRA_EVENT));
            }
        }, new IntentFilter(BannerEvents.ACTION));
        BannerAd banner = new BannerAd(activity);
        View view = banner.createBannerView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);

        banner.showBanner(activity);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events);
    }

    @Test
    public void videoPickIsTheBestNotAboveTheLimitElseTheLowest() {
        VideoData high = new VideoData(1080);
        VideoData low = new VideoData(360);
        VideoData middle = new VideoData(720);
        List<VideoData> three = Arrays.asList(high, low, middle);
        assertSame(middle, n.a(three, 720));
        assertSame(low, n.a(three, 480));
        assertSame(high, n.a(three, 2160));
        assertSame(low, n.a(three, 240));
    }
}
