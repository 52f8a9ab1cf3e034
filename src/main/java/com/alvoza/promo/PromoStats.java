package com.alvoza.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PromoStats {

    private Context context;
    private SharedPreferences prefs;

    public PromoStats(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void recordSession() {
        increment(PreferenceManager.getDefaultSharedPreferences(context).edit(), "dccc").apply();
        increment(PreferenceManager.getDefaultSharedPreferences(context).edit(), "tcc").apply();
        setLastTime(PreferenceManager.getDefaultSharedPreferences(context).edit()).apply();
    }

    public void recordSocial() {
        SharedPreferences.Editor editor = prefs.edit();
        increment(editor, "soc");
        increment(editor, "dsoc");
        editor.apply();
    }

    public void recordVideo() {
        SharedPreferences.Editor editor = prefs.edit();
        increment(editor, "tvc");
        increment(editor, "dvc");
        editor.apply();
    }

    public void recordAction() {
        SharedPreferences.Editor editor = prefs.edit();
        increment(editor, "aoc");
        editor.apply();
    }

    public void resetSessionCount() {
        reset("dccc");
    }

    public void resetVideoCount() {
        reset("dvc");
    }

    private SharedPreferences.Editor setLastTime(SharedPreferences.Editor editor) {
        return editor.putLong("lct", ExpiryDateUtil.now().getTimeInMillis());
    }

    public boolean isSocialStep() {
        int socialCount = prefs.getInt("soc", 0);
        int step = context.getResources().getInteger(Res.IntegerRes.r);
        return socialCount % (step == 0 ? socialCount : step) == 0;
    }

    public int getVideoCount() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("dvc", 0);
    }

    public boolean isSessionLimitReached() {
        return prefs.getInt("dccc", 0) >= context.getResources().getInteger(Res.IntegerRes.mc);
    }

    private SharedPreferences.Editor increment(SharedPreferences.Editor editor, String key) {
        int count = prefs.getInt(key, 0);
        return editor.putInt(key, count + 1);
    }

    public boolean hasCccFlag() {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("ccc");
    }

    private void reset(String stepKey) {
        prefs.edit().putInt(stepKey, 0).apply();
    }
}
