package com.alvoza.promo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public final class PromoteService extends IntentService implements BooleanListener {

    private String action;

    public PromoteService() {
        super(decodeString((byte) -encodedKeys[7], encodedKeys[6], (byte) -encodedKeys[7]));
    }

    @Override
    public void onChanged(boolean value) {
        try {
            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(getApplicationContext());
            String broadcastAction;
            if (value) {
                broadcastAction = decodeString((byte) 7, (byte) 14, encodedKeys[6]);
            } else {
                byte positionKey = (byte) (encodedKeys[15] + 1);
                broadcastAction = decodeString((byte) 7, positionKey, (byte) (positionKey + 2));
            }

            Intent broadcast = new Intent(broadcastAction)
                    .putExtra(decodeString((byte) 7, (byte) -encodedKeys[16], (byte) (encodedKeys[15] + 1)), action);
            broadcaster.sendBroadcast(broadcast);
        } catch (Exception ignored) { }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            handleAction(intent);
        } catch (Exception ignored) { }
    }

    private void handleAction(Intent intent) throws Exception {
        action = intent.getAction();
        Bundle extras = intent.getExtras();

        if (action.equals(decodeString((byte) 7, (byte) 6, encodedKeys[6]))) {
            sendAppFromContext(getApplicationContext(), this);
        } else if (action.equals(decodeString((byte) 7, (byte) -encodedKeys[7], encodedKeys[6]))) {
            byte valueKey = (byte) (encodedKeys[15] + 1);
            String key = decodeString(valueKey, (byte) (valueKey | 0xd), (byte) -encodedKeys[7]);
            if (extras.containsKey(key)) {
                sendAppFromPackage(this, extras.getString(key));
            }
        }
    }

    private void sendAppFromContext(Context context, BooleanListener listener) throws Exception {
        listener.onChanged(AppFactory.handle(context));
    }

    private void sendAppFromPackage(BooleanListener listener, String extra) throws Exception {
        listener.onChanged(AppFactory.handle(extra));
    }

    private static final byte[] encodedKeys = new byte[] {16, -55, -112, -39, 38, -19, 3, -4, 43, -42, 27, 5, -5, 10, -18, -1, -8, 5, 26, 3};
    private static int seed = 218;

    private static String decodeString(byte valueKey, byte positionKey, short lengthKey) {
        int index = 0;
        int length = 6 - lengthKey;
        byte[] data = encodedKeys;
        int position = positionKey + 4;
        int value = 100 - valueKey * 5;
        byte[] result = new byte[length];
        if (data == null) {
            value = position + length + 7;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                return new String(result, 0).intern();
            }
            value = value + data[position] + 7;
            position++;
        }
    }
}
