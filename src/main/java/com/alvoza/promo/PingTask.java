package com.alvoza.promo;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the promotion server, at the address the ping_url setting gives, that the app ran today.
 * The call runs off the calling thread.
 */
public class PingTask implements StartupTask {

    @Override
    public void execute(Context context) throws Exception {
        final URL url = new URL(context.getString(R.string.ping_url) + context.getPackageName());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
