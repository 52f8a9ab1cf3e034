/*
 * Banner view that cycles through promoted apps from a queue filled at construction. While its
 * view is attached to a parent, each run takes the next app, drops it if already installed, and
 * otherwise hands it to an AppLoadTask that calls back onAppLoaded or onAppFailed. A loaded app is
 * bound to the views on the main thread and put back at the tail of the queue, and the next run
 * follows 8 seconds later. A failed app is requeued and retried after 10 seconds. Pause removes
 * pending runs and resume restarts them.
 */
package com.alvoza.promo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import ads.BaseAdView;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class CrossPromoBannerView extends BaseAdView implements Runnable, View.OnClickListener, BannerHost {

    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private Handler handler;
    private Handler innerHandler;
    private AppAdLoader loader;
    private App currentApp;

    private Queue<App> pendingApps = new LinkedList<>();
    private AppAdListener listener;

    private static final int DELAY_MS = 8000;

    public CrossPromoBannerView(Context context) {
        super(context);
        // This handler uses the constructing thread's Looper, while innerHandler always uses the
        // main Looper so view updates land on the UI thread.
        handler = new Handler();
        innerHandler = new Handler(Looper.getMainLooper());

        loader = createLoader(context);

        pendingApps.addAll(loadApps(context));
    }

    private View inflateBannerView() {
        rootView = View.inflate(context, R.layout.app_banner_layout, null);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descriptionView = (TextView) rootView.findViewById(R.id.tv_description);
        iconView = (ImageView) rootView.findViewById(R.id.tv_icon);
        return rootView;
    }

    @Override
    public View getView() {
        rootView = inflateBannerView();

        // Dropping any queued run before posting makes the cycle restart once rather than run
        // twice in parallel.
        handler.removeCallbacks(this);
        handler.post(this);

        return rootView;
    }

    private AppAdLoader createLoader(Context context) {
        AppDatabase db = new AppDatabase(context);
        AppBitmapCache cache = new AppBitmapCache(context);
        AppPipeline pipeline = new AppPipeline(db, cache);
        AppParser appSource = new AppParser();
        AppAdLoader loader = new AppAdLoader(context, pipeline, appSource);
        return loader;
    }

    private List<App> loadApps(Context context) {
        return PromoteLoader.loadApps(context);
    }

    @Override
    public void run() {
        // If the view has not been inflated or attached, the run ends without rescheduling. Only
        // getView, onResume or a load callback post it again, and an empty queue also stops the
        // cycle.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                App app = pendingApps.poll();

                if (app == null) {
                    return;
                } else if (AppInstallChecker.isInstalled(context, app)) {
                    handler.post(this);
                } else {
                    new AppLoadTask(loader, this).execute(app);
                }
            }
        }
    }

    /**
     * Touches views, so it must run on the main thread. onAppLoaded posts it through innerHandler.
     */
    private void bindApp(App app) {
        currentApp = app;

        titleView.setText(app.getTitle());
        iconView.setImageBitmap(app.getIcon());
        descriptionView.setText(app.getDescription());

        rootView.setOnClickListener(this);

        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The click listener is installed only in bindApp, after currentApp is set, so a click
        // always has an app to open.
        StoreLauncher.openStoreListing(context, currentApp.getPackageName());

        try {
            // A tracking failure is printed and does not stop the listener notification below.
            BannerEvents.trackClick(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onAppClicked(currentApp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void onAppLoaded(App app) {
        if (app.isLoaded()) {
            innerHandler.post(new Runnable() {
                @Override
                public void run() {
                    bindApp(app);
                }
            });
            // Requeued right after the bind is posted, so the queue keeps rotating through apps
            // that loaded.
            pendingApps.offer(app);
        }

        // Scheduled whether or not the app loaded. An app that did not load is not requeued and
        // drops out of the rotation.
        handler.postDelayed(this, DELAY_MS);
    }

    @Override
    public void onAppFailed(App app) {
        pendingApps.offer(app);
        // Unlike onAppLoaded, pending runs are cleared first, and a failed app is always requeued.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 10000);
    }

    public void setListener(AppAdListener listener) {
        this.listener = listener;
    }
}
