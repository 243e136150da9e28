/*
 * Stores and loads store contact details (email, telephone number and extension, and audit fields)
 * in the StoreContacts table. toContentValues and fromCursor map the same ten columns in opposite
 * directions, so a renamed column must change in both and in the columns array. insert writes with
 * replace-on-conflict, and getByStoreId returns the first non-deleted contact for a store or a
 * blank StoreContact. getInstance creates a shared instance lazily.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.farmaciasdelahorro.model.StoreContact;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class StoreContactDao extends DatabaseHolder {
    private static StoreContactDao instance;
    private static final String[] columns = new String[]{"store_contact_id", "store_id", "email", "telphone_ext", "telephone_no", "deleted", "created_by", "created_at", "updated_by", "updated_at"};

    public StoreContactDao(Context context) {
        super(context);
    }

    /**
     * The first call creates the instance with its Context; every later call returns that instance
     * and ignores the Context passed. The method is synchronized so only one instance is built.
     */
    public static synchronized StoreContactDao getInstance(Context context) {
        if (instance == null) {
            instance = new StoreContactDao(context);
        }

        return instance;
    }

    /**
     * deleted is written as 1 or 0, and fromCursor treats only 1 as deleted, so any other stored
     * value (2, for example) reads back as not deleted. The extension uses the key telphone_ext,
     * the same name as in the columns array and in fromCursor.
     */
    private ContentValues toContentValues(StoreContact storeContact) {
        ContentValues values = new ContentValues();
        values.put("store_contact_id", storeContact.getStoreContactId());
        values.put("store_id", storeContact.getStoreId());
        values.put("email", storeContact.getEmail());
        values.put("telphone_ext", storeContact.getTelephoneExt());
        values.put("telephone_no", storeContact.getTelephoneNo());
        if (storeContact.isDeleted()) {
            values.put("deleted", 1);
        } else {
            values.put("deleted", 0);
        }

        values.put("created_at", storeContact.getCreatedAt());
        values.put("updated_at", storeContact.getUpdatedAt());
        values.put("created_by", storeContact.getCreatedBy());
        values.put("updated_by", storeContact.getUpdatedBy());
        return values;
    }

    private StoreContact fromCursor(Cursor cur) {
        StoreContact storeContact = new StoreContact();
        storeContact.setStoreContactId(cur.getString(clampNonNegative(cur.getColumnIndex("store_contact_id"))));
        storeContact.setStoreId(cur.getString(clampNonNegative(cur.getColumnIndex("store_id"))));
        storeContact.setEmail(cur.getString(clampNonNegative(cur.getColumnIndex("email"))));
        storeContact.setTelephoneExt(cur.getString(clampNonNegative(cur.getColumnIndex("telphone_ext"))));
        storeContact.setTelephoneNo(cur.getString(clampNonNegative(cur.getColumnIndex("telephone_no"))));
        storeContact.setDeleted(cur.getInt(clampNonNegative(cur.getColumnIndex("deleted"))) == 1);
        storeContact.setCreatedBy(cur.getString(clampNonNegative(cur.getColumnIndex("created_by"))));
        // The timestamps are read with getLong, while the audit user fields are read with
        // getString.
        storeContact.setCreatedAt(cur.getLong(clampNonNegative(cur.getColumnIndex("created_at"))));
        storeContact.setUpdatedAt(cur.getLong(clampNonNegative(cur.getColumnIndex("updated_at"))));
        storeContact.setUpdatedBy(cur.getString(clampNonNegative(cur.getColumnIndex("updated_by"))));
        return storeContact;
    }

    /**
     * moveToNext is called once, so only the first match is used. No match, or an exception while
     * mapping, leaves the blank StoreContact. The query is outside the try, so its own errors
     * reach the caller.
     */
    public StoreContact getByStoreId(String storeId) {
        SQLiteDatabase db = this.getDatabase();
        StoreContact storeContact = new StoreContact();
        Cursor cur = db.query("StoreContacts", columns, "store_id= ? AND deleted = 0 ", new String[]{storeId}, (String)null, (String)null, (String)null);

        try {
            if (cur.moveToNext()) {
                storeContact = this.fromCursor(cur);
            }
        } catch (Exception e) {
            app.logging.Logger.logError(e.getMessage());
        }

        cur.close();
        return storeContact;
    }

    /**
     * Unlike LoyaltyCardDao.insert, this method catches nothing, so errors from the write
     * propagate to the caller.
     */
    public void insert(StoreContact storeContact) {
        SQLiteDatabase db = this.getDatabase();
        ContentValues values = this.toContentValues(storeContact);
        // When the database is the platform SQLiteDatabase type, the insert is routed through
        // SQLiteInstrumentation; otherwise it is made directly. In both cases CONFLICT_REPLACE
        // replaces a clashing row.
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.insertWithOnConflict("StoreContacts", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, "StoreContacts", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

    }

}
