package com.alvoza.promo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.crosspromote.model.App;

/**
 * The database of the loaded apps.
 */
public class AppDatabase extends SQLiteOpenHelper implements AppPipelineStep {
    private final static byte[] encoded = new byte[]{109, 26, 126, 92, 17, 2, -9, 13, -6, -5, -9, 9, 5, 4, -19, 7, 3, 16, -14, 17, -7, 9, 6, -9, 8, 1, 4, -7, 8, 5, -7, 13, 7, -4, 14, 1, -13, 22, -8, 19, -19, 3, 16, -14, 17, -7, 9, 6, -9, 8, 1, -13, 4, 10, -8, 8, 0, -4, 17, -11, 14, -6, 8, 0, -4, 21, -11, 16, 3, 0, -7, -4, 19, -9, 8, 1, -15, 21, -9, 7, -5, 17, 2, 5, -67, 56, 0, 17, -11, -2, 21, -13, -67, 86, -17, 3, 12, -5, -67, 67, 17, 2, -70, 74, -13, 4, 10, -8, 8, 0, -4, 17, -11, 14, -6, -67, 86, -13, 21, -2, -82, 82, 4, -7, 6, -10, 19, 9, -87, 77, -4, 22, -75, -10, 86, -9, 13, -6, -5, -67, 86, -13, 21, -2, -70, -10, 70, 3, 16, -14, 17, -7, 9, 6, -9, 8, 1, -76, 86, -13, 21, -2, -70, -10, 85, -9, 9, 5, 4, -19, 7, 3, 16, -14, 17, -7, 9, 6, -9, 8, 1, -76, 86, -13, 21, -2, -70, -10, 75, -4, 14, 1, -13, 22, -8, 19, -19, -67, 75, 7, 8, -13, 4, 0, 15, -68, -10, 84, -15, 21, -9, 7, -5, -69, 72, 8, 5, -12, 21, -70, -10, 67, 8, 0, -4, 21, -11, 16, 3, 0, -7, -4, 19, -9, 8, 1, -76, 75, 7, 8, -13, 4, 0, 15, -68, 70, 4, -7, 8, 5, -7, 13, 7, -87, 75, 7, 8, -13, 4, 0, 15, -80, 11};
    private static int seed = 188;
    private Context appContext;

    public AppDatabase(Context context) {
        super(context, decodeString(encoded[56], (short) (encoded[56] | 0xaa), (byte) -encoded[157]), null, 2);
        this.appContext = context;
    }

    @Override
    public App fillFromCursor(App app) throws Exception {
        SQLiteDatabase db = getReadableDatabase();
        String query = "select * from app where package_name=?";
        Cursor cur = db.rawQuery(query, new String[] { app.getPackageName() });

        if (cur.moveToFirst()) {
            app.setTitle(cur.getString(cur.getColumnIndex(decodeString(encoded[39], (short) (seed & 0x3ef), encoded[25]))));
            app.setDescription(cur.getString(cur.getColumnIndex(decodeString(encoded[16], 166, 36))));
            app.setIconUrl(cur.getString(cur.getColumnIndex(decodeString((byte) (encoded[39] - 1), (short) (seed & 0x3e0), encoded[12]))));
            app.setDownloadCount(cur.getInt(cur.getColumnIndex(decodeString(encoded[56], (short) (encoded[56] | 0xa2), (byte) (encoded[85] + 1)))));
            app.setRatingCount(cur.getInt(cur.getColumnIndex(decodeString(encoded[24], (short) (encoded[24] | 0xa0), (byte) (seed & 0x5f)))));
            app.setRating(cur.getFloat(cur.getColumnIndex(decodeString(encoded[4], 171, (byte) (encoded[214] - 1)))));
            app.setVersionCode(cur.getInt(cur.getColumnIndex(decodeString(encoded[204], 169, encoded[65]))));
            app.setCached(true);
        } else {
            app.setCached(false);
        }

        if (!cur.isClosed()) {
            cur.close();
        }

        return app;
    }

    public boolean exists(App app) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "select * from app where package_name=?";
        Cursor cur = db.rawQuery(query, new String[] { app.getPackageName() });
        boolean isAppInDb = cur.moveToFirst();

        if (!cur.isClosed()) {
            cur.close();
        }

        return isAppInDb;
    }

    public void save(App app) throws Exception {
        SQLiteDatabase db = getWritableDatabase();
        String tableName = decodeString(encoded[56], (short) (encoded[56] | 0xae), (byte) -encoded[25]);
        db.insertWithOnConflict(tableName, null, toContentValues(app), SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    private ContentValues toContentValues(App app) {
        ContentValues result = new ContentValues();
        result.put(decodeString(encoded[204], 165, 46), app.getPackageName());
        result.put(decodeString(encoded[39], (short) (seed & 0x3ef), encoded[25]), app.getTitle());
        result.put(decodeString(encoded[16], 166, 36), app.getDescription());
        result.put(decodeString((byte) (encoded[39] - 1), (short) (seed & 0x3e0), encoded[12]), app.getIconUrl());
        result.put(decodeString(encoded[56], (short) (encoded[56] | 0xa2), (byte) (encoded[85] + 1)), app.getDownloadCount());
        result.put(decodeString(encoded[24], (short) (encoded[24] | 0xa0), (byte) (seed & 0x5f)), app.getRatingCount());
        result.put(decodeString(encoded[204], 169, encoded[65]), app.getVersionCode());
        result.put(decodeString(encoded[4], 171, (byte) (encoded[214] - 1)), app.getRating());
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(decodeString(encoded[5], encoded[56], encoded[121]));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        appContext.deleteDatabase(decodeString(encoded[56], (short) (encoded[56] | 0xaa), (byte) -encoded[157]));
    }

    // Decodes a string from the encoded table.
    private static String decodeString(byte valueKey, int lengthKey, int indexKey) {
        int index = indexKey + 4;
        int value = valueKey + 97;
        byte[] data = AppDatabase.encoded;
        int length = 177 - lengthKey;
        int pos = 0;
        byte[] out = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = value + index - 2;
        }

        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            value = value + data[index] - 2;
        }

        return (new String(out, 0)).intern();
    }
}
