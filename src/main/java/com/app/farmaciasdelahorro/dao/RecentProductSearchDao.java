/*
 * Keeps a history of product search strings in the RecentProductSearch table and stamps each with
 * a creation time when it is inserted. getRecent reads the strings back newest first, capped at
 * ten, so the table serves as a most-recent list. insert trims the text and writes it inside a
 * transaction with replace-on-conflict.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import app.date.DateHelper;
import app.logging.Logger;
import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class RecentProductSearchDao extends DatabaseHolder {
    private static RecentProductSearchDao instance;
    private static final String[] columns = new String[]{"search", "created_at"};

    public static synchronized RecentProductSearchDao getInstance(Context context) {
        if (instance == null) {
            instance = new RecentProductSearchDao(context);
        }

        return instance;
    }

    public RecentProductSearchDao(Context context) {
        super(context);
    }

    private ContentValues toContentValues(String recentSearch) {
        ContentValues cv = new ContentValues();
        cv.put("search", recentSearch);
        // The timestamp is taken from DateHelper at the moment of insertion, and getRecent sorts
        // on this value.
        cv.put("created_at", DateHelper.getCurrentDate().getTime());
        return cv;
    }

    private String fromCursor(Cursor cur) {
        return cur.getString(clampNonNegative(cur.getColumnIndex("search")));
    }

    /**
     * The limit of "10" combined with created_at DESC returns the ten newest entries; with twelve
     * stored, the two oldest are left out. On an exception the error goes to the verbose log and
     * the strings collected so far are returned.
     */
    public List<String> getRecent() {
        SQLiteDatabase db = this.getDatabase();
        List<String> searches = new ArrayList();

        try {
            Cursor cur = db.query("RecentProductSearch", columns, (String)null, (String[])null, (String)null, (String)null, "created_at DESC ", "10");

            while(cur.moveToNext()) {
                String entity = this.fromCursor(cur);
                searches.add(entity);
            }

            cur.close();
        } catch (Exception e) {
            Logger.logVerbose("" + e);
        }

        return searches;
    }

    /**
     * If the database is null, the write is skipped entirely. Because the text is trimmed, a null
     * search throws NullPointerException. The transaction is committed only if the insert returns
     * normally.
     */
    public void insert(String search) {
        SQLiteDatabase db = this.getDatabase();
        if (db != null) {
            this.getDatabase().beginTransaction();

            try {
                ContentValues cv = this.toContentValues(search.trim());
                if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.insertWithOnConflict("RecentProductSearch", (String) null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                } else {
                    SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, "RecentProductSearch", (String) null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                }

                this.getDatabase().setTransactionSuccessful();
            } finally {
                this.getDatabase().endTransaction();
            }
        }

    }

}
