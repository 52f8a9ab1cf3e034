/*
 * Ad data holder with a RecyclerView field and an adapter that reports zero items, and it ignores
 * pause and activity-attach events.
 */
package com.alvoza.promo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ads.AdData;

public class RecyclerAdView extends AdData {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter<AdViewHolder> adapter = new RecyclerView.Adapter<AdViewHolder>() {
        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AdViewHolder(null);
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // With zero items, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
            return 0;
        }
    };

    public RecyclerAdView(Context context) {
        super(context);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing RecyclerAdView.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
