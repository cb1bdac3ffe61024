/*
 * put inserts or replaces a row on the calling thread, then queues work on the shared executor. d
 * keeps only the MAX_IMAGES rows with the highest rowid, and get returns one blob or null.
 */
package com.cashfree.pg.image_caching.database;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import androidx.activity.q;

import java.util.concurrent.ExecutorService;

/**
 * The fetched images' bytes by key (their URL); each store trims it to the MAX_IMAGES stored last.
 */
public final class ImageCachingDatabase extends SQLiteOpenHelper {
    static final int MAX_IMAGES = 30;

    private final ExecutorService executorService;

    public ImageCachingDatabase(Context context, ExecutorService executorService) {
        super(context, "cf_image_cache.db", null, 1);
        this.executorService = executorService;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so put's REPLACE swaps the old image for a URL and get finds at
        // most one row.
        db.execSQL("CREATE TABLE images (key TEXT PRIMARY KEY, image BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public byte[] get(String key) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT image FROM images WHERE key = ?", new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }

    public void put(String key, byte[] image) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("image", image);
        getWritableDatabase().insertWithOnConflict("images", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        executorService.execute(new q(this, 21));
    }

    public static void d(ImageCachingDatabase database) {
        // REPLACE deletes the old row and inserts a new one with a higher rowid, so a re-stored
        // URL counts as newest. With 31 rows, the lowest rowid is deleted.
        database.getWritableDatabase().execSQL("DELETE FROM images WHERE rowid NOT IN (SELECT rowid FROM images ORDER BY rowid DESC LIMIT ?)", new Object[]{MAX_IMAGES});
    }
}
