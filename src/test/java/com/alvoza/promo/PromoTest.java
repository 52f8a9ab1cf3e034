package com.alvoza.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.crosspromote.model.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private final List<String> requested = new ArrayList<>();
    private Context context;
    private HttpServer server;
    private String[] entries;

    /** Serves the saved store page and icon at the address the shipped app list names. */
    @Before
    public void startStore() throws Exception {
        context = RuntimeEnvironment.getApplication();
        entries = context.getResources().getStringArray(PromoteRes.ArrayRes.promote);
        URL pageUrl = new URL(new App(entries[0]).getPageUrl());
        String host = pageUrl.getHost() + ":" + pageUrl.getPort();
        String page = new String(read("store-page.html"), StandardCharsets.UTF_8).replace("{host}", host);
        byte[] icon = read("icon.png");
        server = HttpServer.create(new InetSocketAddress(pageUrl.getHost(), pageUrl.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            byte[] body = path.startsWith("/store/") ? page.getBytes(StandardCharsets.UTF_8) : icon;
            boolean found = !path.contains("missing");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @After
    public void stopStore() {
        server.stop(0);
    }

    private byte[] read(String name) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private AppAdLoader newLoader() {
        AppPipeline pipeline = new AppPipeline(new AppDatabase(context), new AppBitmapCache(context));
        return new AppAdLoader(context, pipeline, new AppParser());
    }

    @Test
    public void pipelineFillsDatabaseWithShippedAppsAndReadsThemBack() throws Exception {
        List<App> apps = PromoteLoader.loadApps(context);
        assertTrue(apps.size() >= 2);
        for (App app : apps) {
            assertTrue(newLoader().loadAd(app).so());
        }

        AppDatabase database = new AppDatabase(context);
        for (String entry : entries) {
            App stored = new App(entry);
            assertTrue(database.exists(stored));
            database.fillFromCursor(stored);
            assertEquals("Ghost Camera", stored.getTitle());
            assertEquals(4.2f, stored.getRating(), 0.001f);
            assertEquals(1500, stored.getDownloadCount());
        }

        // loaded again, the app comes from the database and the icon cache, not from its page
        int pagesFetched = requested.size();
        App again = newLoader().loadAd(new App(entries[0]));
        assertTrue(again.so());
        assertNotNull(again.xj());
        assertEquals("Scary faces in your photos.", again.bk());
        assertEquals(pagesFetched, requested.size());
    }

    @Test
    public void parsersReadSavedStorePage() throws Exception {
        App app = new AppParser().process(new App(entries[0]));

        assertTrue(app.so());
        assertEquals("Ghost Camera", app.mt());
        assertEquals("Scary faces in your photos.", app.bk());
        assertEquals(4.2f, app.getRating(), 0.001f);
        assertEquals(1500, app.getDownloadCount());
        assertNotNull(app.xj());
        // the icon is asked for in the app's icon size
        assertTrue(requested.contains("/icon.png=w" + app.vm()));
    }

    @Test
    public void missingPageLeavesAppUnloadedAndUncached() {
        App app = new App("com.example.missing " + new App(entries[0]).getPageUrl().replace("/store/", "/store/missing-"));

        assertFalse(newLoader().loadAd(app).so());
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
    public void installCheckerTellsInstalledAppsApart() {
        assertTrue(AppInstallChecker.isInstalled(context, new App(context.getPackageName())));
        assertFalse(AppInstallChecker.isInstalled(context, new App(entries[0])));
    }
}
