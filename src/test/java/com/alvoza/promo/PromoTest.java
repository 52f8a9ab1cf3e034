package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import store.StoreServer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private Context context;
    private String[] entries;

    /** Starts the store stand-in at the address the shipped app list names. */
    @Before
    public void startStore() throws Exception {
        context = RuntimeEnvironment.getApplication();
        entries = context.getResources().getStringArray(PromoteRes.ArrayRes.promote);
        StoreServer.start(new App(entries[0]).getPageUrl());
    }

    @After
    public void stopStore() {
        StoreServer.stop();
    }

    private AppAdLoader newLoader(Context loaderContext) {
        AppPipeline pipeline = new AppPipeline(new AppDatabase(context), new AppBitmapCache(context));
        return new AppAdLoader(loaderContext, pipeline, new AppParser());
    }

    /** The app's context with R.integer.age_restrictions set to the given age. */
    private Context withAgeLimit(int age) {
        return new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public int getInteger(int id) {
                        return id == R.integer.age_restrictions ? age : super.getInteger(id);
                    }
                };
            }
        };
    }

    @Test
    public void pipelineFillsDatabaseWithShippedAppsAndReadsThemBack() throws Exception {
        // an app rated above the age limit stays hidden, loaded from its page and then from the cache
        App rated = new App(entries[1]);
        assertTrue(rated.getAgeRating() > 7);
        assertFalse(newLoader(withAgeLimit(7)).loadAd(rated).isLoaded());
        assertTrue(new AppDatabase(context).exists(rated) && new AppBitmapCache(context).hasCachedIcon(rated));
        assertFalse(newLoader(withAgeLimit(7)).loadAd(new App(entries[1])).isLoaded());

        List<App> apps = PromoteLoader.loadApps(context);
        assertTrue(apps.size() >= 2);
        for (App app : apps) {
            assertTrue(newLoader(context).loadAd(app).isLoaded());
        }

        AppDatabase database = new AppDatabase(context);
        for (String entry : entries) {
            assertTrue(database.exists(new App(entry)));
        }
        App stored = database.fillFromCursor(new App(entries[0]));
        assertEquals("Ghost Camera", stored.getTitle());
        assertEquals(4.2f, stored.getRating(), 0.001f);
        assertEquals(1500, stored.getDownloadCount());

        // loaded again with the store gone, the app comes from the database and the icon cache
        StoreServer.stop();
        App again = newLoader(context).loadAd(new App(entries[0]));
        assertTrue(again.isLoaded());
        assertNotNull(again.getIcon());
        assertEquals("Scary faces in your photos.", again.getDescription());
    }

    @Test
    public void parsersReadSavedStorePage() throws Exception {
        App app = new AppParser().process(new App(entries[0]));

        assertTrue(app.isLoaded());
        assertEquals("Ghost Camera", app.getTitle());
        assertEquals("Scary faces in your photos.", app.getDescription());
        assertEquals(4.2f, app.getRating(), 0.001f);
        assertEquals(1500, app.getDownloadCount());
        assertNotNull(app.getIcon());
    }

    @Test
    public void missingPageLeavesAppUnloadedAndUncached() {
        App app = new App("com.example.missing " + new App(entries[0]).getPageUrl().replace("/store/", "/store/missing-"));

        assertFalse(newLoader(context).loadAd(app).isLoaded());
        assertFalse(new AppDatabase(context).exists(app));
        assertFalse(new AppBitmapCache(context).hasCachedIcon(app));
    }

    @Test
    public void bannerShowsAnAppAndClickOpensItsStorePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossPromoBannerView banner = new CrossPromoBannerView(activity);
        View view = banner.getView();
        activity.setContentView(view);

        TextView title = view.findViewById(R.id.tv_title);
        for (int i = 0; i < 200 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("Ghost Camera", title.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());

        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith(new App(entries[0]).getPackageName()));
    }

    @Test
    public void bannerRetriesAppsWhosePagesFailedToLoad() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        StoreServer.stop();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new CrossPromoBannerView(activity).getView();
        activity.setContentView(view);
        // each app fails in turn while the store can't be reached, then the store comes back
        for (int i = 0; i <= entries.length; i++) {
            if (i == entries.length) {
                StoreServer.start(new App(entries[0]).getPageUrl());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Ghost Camera", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void installCheckerTellsInstalledAppsApart() {
        assertTrue(AppInstallChecker.isInstalled(context, new App(context.getPackageName())));
        assertFalse(AppInstallChecker.isInstalled(context, new App(entries[0])));
    }
}
