package com.android.crosspromote.view.grid;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvoza.promo.AppAdListener;
import com.alvoza.promo.AppAdLoader;
import com.alvoza.promo.AppBitmapCache;
import com.alvoza.promo.AppDatabase;
import com.alvoza.promo.AppLoadTask;
import com.alvoza.promo.AppParser;
import com.alvoza.promo.AppPipeline;
import com.alvoza.promo.BannerHost;
import com.alvoza.promo.PromoteLoader;
import com.alvoza.promo.StoreLauncher;
import com.android.crosspromote.model.App;

/**
 * A grid of the promoted apps of the app list, each shown with its icon and title once its store page (or the
 * cache) has loaded it. A click opens the app's store listing and tells the listener.
 */
public class CrosspromoteGridView extends GridView implements AdapterView.OnItemClickListener, BannerHost {
    private AppAdListener listener;
    private final ArrayAdapter<App> adapter;

    public CrosspromoteGridView(Context context) {
        super(context);
        setNumColumns(2);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter = new ArrayAdapter<App>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                App app = getItem(position);
                view.setText(app.getTitle());
                view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), app.getIcon()), null, null);
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener(this);

        AppAdLoader loader = new AppAdLoader(context,
                new AppPipeline(new AppDatabase(context), new AppBitmapCache(context)), new AppParser());
        for (App app : PromoteLoader.loadApps(context)) {
            new AppLoadTask(loader, this).execute(app);
        }
    }

    public void setCrossPromoteListener(AppAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAppLoaded(App app) {
        adapter.add(app);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAppFailed(App app) {
        // an app whose page can't be had stays out of the grid
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        App app = (App) parent.getItemAtPosition(position);
        StoreLauncher.openStoreListing(getContext(), app.getPackageName());
        if (listener != null) {
            listener.onAppClicked(app);
        }
    }
}
