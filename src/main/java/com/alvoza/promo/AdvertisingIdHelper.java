package com.alvoza.promo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdHelper {
    public static void cacheAdvertisingId(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean containsKey = preferences.contains("avid");
        if (containsKey) return;

        try {
            Thread getter = new Thread(new Runnable() {
                @Override
                public void run() {
                    AdvertisingInfo info = null;
                    try {
                        info = fetchAdvertisingInfo(context);
                    } catch (Exception ignored) {
                    }
                    if (info == null) return;
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    preferences.edit().putString("avid", info.getAdvertisingId()).apply();
                }
            });
            getter.start();
        } catch (Exception ignored) {
        }
    }

    public static AdvertisingInfo fetchAdvertisingInfo(Context context) throws Exception {

        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Cannot be called from the main thread");

        PackageManager pm = context.getPackageManager();

        pm.getPackageInfo("com.android.vending", 0);

        ServiceConnector connection = new ServiceConnector();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            final boolean connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (connected) {
                AdIdService service = new AdIdService(connection.awaitBinder());
                return new AdvertisingInfo(service.getAdvertisingId(), service.isLimitAdTracking(true));
            }
        } finally {
            context.unbindService(connection);
        }

        throw new IOException("Google Play connection failed");
    }

    private final static class ServiceConnector implements ServiceConnection {
        boolean connected = false;
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder awaitBinder() throws InterruptedException {
            if (this.connected)
                throw new IllegalStateException();
            this.connected = true;
            return this.binderQueue.take();
        }
    }

    public static final class AdvertisingInfo {
        private final String advertisingId;
        private final boolean limitAdTracking;

        AdvertisingInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return this.advertisingId;
        }
    }

    private static final class AdIdService implements IInterface {
        private IBinder remoteBinder;

        public AdIdService(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        public IBinder asBinder() {
            return this.remoteBinder;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.remoteBinder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public boolean isLimitAdTracking(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                this.remoteBinder.transact(2, data, reply, 0);
                reply.readException();
                return 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
