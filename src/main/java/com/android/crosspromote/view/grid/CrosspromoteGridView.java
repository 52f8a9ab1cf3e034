package com.android.crosspromote.view.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvoza.promo.AppAdListener;
import com.alvoza.promo.PromoteLoader;
import com.alvoza.promo.StoreLauncher;
import com.android.crosspromote.model.App;

/**
 * A grid of the promoted apps of the app list. A click opens the app's store listing and tells the listener.
 */
public class CrosspromoteGridView extends GridView implements AdapterView.OnItemClickListener {
    private AppAdListener listener;

    public CrosspromoteGridView(Context context) {
        super(context);
        setNumColumns(2);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setAdapter(new ArrayAdapter<App>(context, android.R.layout.simple_list_item_1, PromoteLoader.loadApps(context)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                App app = getItem(position);
                view.setText(app.mt() != null ? app.mt() : app.getPackageName());
                return view;
            }
        });
        setOnItemClickListener(this);
    }

    public void setCrossPromoteListener(AppAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        App app = (App) parent.getItemAtPosition(position);
        StoreLauncher.openStoreListing(getContext(), app.cm());
        if (listener != null) {
            listener.onAppClicked(app);
        }
    }
}
