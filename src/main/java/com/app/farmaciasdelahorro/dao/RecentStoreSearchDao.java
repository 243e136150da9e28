/*
 * Keeps recently chosen store branches in the RecentStoreSearch table. insert records a branch's
 * store id, branch office name, coordinates and a creation time, and getRecent returns up to ten
 * entries, newest first. Each row read back is resolved to a StoreBranch through StoreDao using
 * its store id, so the results carry StoreDao's data for that store. clear deletes from the table
 * through the same instrumented-or-direct path the inserts use.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.model.StoreBranch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import app.date.DateHelper;
import app.logging.Logger;
import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class RecentStoreSearchDao extends DatabaseHolder {
    private static RecentStoreSearchDao instance;
    private static final String[] columns = new String[]{"store_id", "search", "created_at", "store_latitude", "store_longitude"};

    /**
     * The first call's Context builds the shared instance, and later calls reuse it whatever
     * Context they pass; synchronization keeps this to a single instance.
     */
    public static synchronized RecentStoreSearchDao getInstance(Context context) {
        if (instance == null) {
            instance = new RecentStoreSearchDao(context);
        }

        return instance;
    }

    public RecentStoreSearchDao(Context context) {
        super(context);
    }

    /**
     * The branch office name is stored in the search column, which is where fromCursor reads it
     * back from.
     */
    private ContentValues toContentValues(StoreBranch storeBranch) {
        ContentValues cv = new ContentValues();
        cv.put("store_id", storeBranch.getStoreId());
        cv.put("search", storeBranch.getBranchOffice());
        cv.put("created_at", DateHelper.getCurrentDate().getTime());
        cv.put("store_latitude", storeBranch.getLatitude());
        cv.put("store_longitude", storeBranch.getLongitude());
        return cv;
    }

    /**
     * The Context is needed only to reach StoreDao. Coordinates are stored as text: a null or
     * empty value becomes 0.0, and a non-numeric value makes parseDouble throw
     * NumberFormatException, which getRecent catches. The object returned is the one StoreDao
     * finds for the row's store id.
     */
    private StoreBranch fromCursor(Context context, Cursor cur) {
        StoreBranch storeBranch = new StoreBranch();
        storeBranch.setStoreId(cur.getString(clampNonNegative(cur.getColumnIndex("store_id"))));
        storeBranch.setBranchOffice(cur.getString(clampNonNegative(cur.getColumnIndex("search"))));
        if(!TextUtils.isEmpty(cur.getString(clampNonNegative(cur.getColumnIndex("store_latitude"))))){
            storeBranch.setLatitude(Double.parseDouble(cur.getString(clampNonNegative(cur.getColumnIndex("store_latitude")))));
        }else{
            storeBranch.setLatitude(0.0);
        }
        if(!TextUtils.isEmpty(cur.getString(clampNonNegative(cur.getColumnIndex("store_longitude"))))){
            storeBranch.setLongitude(Double.parseDouble(cur.getString(clampNonNegative(cur.getColumnIndex("store_longitude")))));
        }else{
            storeBranch.setLongitude(0.0);
        }
        return StoreDao.getInstance(context).getByStoreId(cur.getString(clampNonNegative(cur.getColumnIndex("store_id"))));
    }

    /**
     * The delete goes through SQLiteInstrumentation when the database is the platform type and is
     * made directly otherwise; no where arguments are bound.
     */
    public void clear() {
        SQLiteDatabase db = this.getDatabase();
        String table = "RecentStoreSearch";
        String whereClause = "";
        String[] whereArgs = null;
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.delete(table, whereClause, (String[])whereArgs);
        } else {
            SQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, table, whereClause, (String[])whereArgs);
        }

    }

    /**
     * The inner finally closes the cursor even when mapping a row throws; the outer catch then
     * logs at verbose level and returns the branches gathered so far. For example, twelve stored
     * searches yield the ten with the largest created_at.
     */
    public List<StoreBranch> getRecent(Context context) {
        SQLiteDatabase db = this.getDatabase();
        List<StoreBranch> searches = new ArrayList();

        try {
            Cursor cur = db.query("RecentStoreSearch", columns, (String)null, (String[])null, (String)null, (String)null, "created_at DESC ", "10");

            try {
                while(cur.moveToNext()) {
                    StoreBranch entity = fromCursor(context, cur);
                    searches.add(entity);
                }
            } finally {
                cur.close();
            }
        } catch (Exception e) {
            Logger.logVerbose("" + e);
        }

        return searches;
    }

    /**
     * A single insert runs inside a transaction, which is committed only if insertWithOnConflict
     * returns. CONFLICT_REPLACE replaces any row that clashes on a unique key.
     */
    public void insert(StoreBranch storeBranch) {
        this.getDatabase().beginTransaction();

        try {
            SQLiteDatabase db = this.getDatabase();
            ContentValues cv = this.toContentValues(storeBranch);
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.insertWithOnConflict("RecentStoreSearch", (String)null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, "RecentStoreSearch", (String)null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }

            this.getDatabase().setTransactionSuccessful();
        } finally {
            this.getDatabase().endTransaction();
        }

    }

}
