/*
 * Maps StoreSchedule objects to rows of the StoreSchedule table, which holds each store's opening,
 * closing, delivery and doctor-availability times. StoreDao calls findByStoreId when it loads a
 * store and save when it saves one. findByStoreId returns the first non-deleted row for a
 * store_id, or an empty StoreSchedule when there is none, so callers get an object rather than
 * null. save writes the row with conflict replacement through toContentValues.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.storage.DatabaseHolder;
import app.logging.Logger;
import com.app.farmaciasdelahorro.model.StoreSchedule;

import net.sqlcipher.database.SQLiteDatabase;

/** DAO for the `StoreSchedule` table (per-store opening/closing hours). */
public class StoreScheduleDao extends DatabaseHolder {

    /**
     * Lazily created singleton; it keeps the Context passed on the first getInstance call.
     */
    private static StoreScheduleDao instance;

    /**
     * Projection used by findByStoreId; cursorToSchedule reads these columns by name, so their
     * order here does not matter.
     */
    private static final String[] COLUMNS = {
            "store_schedule_id", "store_id", "store_opening_time", "store_closing_time",
            "delivery_start_time", "delivery_end_time", "doctor_availability_start_time",
            "doctor_availability_end_time", "deleted", "created_by", "created_at", "updated_by", "updated_at"
    };

    public StoreScheduleDao(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument.
     */
    public static synchronized StoreScheduleDao getInstance(Context context) {
        if (instance == null) {
            instance = new StoreScheduleDao(context);
        }
        return instance;
    }

    /**
     * Maps a schedule to column values, storing the deleted flag as 1 or 0.
     */
    private ContentValues toContentValues(StoreSchedule schedule) {
        ContentValues values = new ContentValues();
        values.put("store_schedule_id", schedule.getStoreScheduleId());
        values.put("store_id", schedule.getStoreId());
        values.put("store_opening_time", schedule.getStoreOpeningTime());
        values.put("store_closing_time", schedule.getStoreClosingTime());
        values.put("delivery_start_time", schedule.getDeliveryStartTime());
        values.put("delivery_end_time", schedule.getDeliveryEndTime());
        values.put("doctor_availability_start_time", schedule.getDoctorAvailabilityStartTime());
        values.put("doctor_availability_end_time", schedule.getDoctorAvailabilityEndTime());
        if (schedule.getDeleted()) {
            values.put("deleted", 1);
        } else {
            values.put("deleted", 0);
        }
        values.put("created_at", schedule.getCreatedAt());
        values.put("updated_at", schedule.getUpdatedAt());
        values.put("created_by", schedule.getCreatedBy());
        values.put("updated_by", schedule.getUpdatedBy());
        return values;
    }

    /**
     * Reads each column by name. The deleted flag is true only when the stored value is exactly 1,
     * so a stored 2 reads as not deleted, unlike StoreDao's greater-than-zero check.
     */
    private StoreSchedule cursorToSchedule(Cursor cursor) {
        StoreSchedule schedule = new StoreSchedule();
        schedule.setStoreScheduleId(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_schedule_id"))));
        schedule.setStoreId(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_id"))));
        schedule.setStoreOpeningTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_opening_time"))));
        schedule.setStoreClosingTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_closing_time"))));
        schedule.setDeleted(cursor.getInt(clampNonNegative(cursor.getColumnIndex("deleted"))) == 1);
        schedule.setDeliveryStartTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("delivery_start_time"))));
        schedule.setDeliveryEndTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("delivery_end_time"))));
        schedule.setDoctorAvailabilityEndTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("doctor_availability_end_time"))));
        schedule.setDoctorAvailabilityStartTime(cursor.getString(clampNonNegative(cursor.getColumnIndex("doctor_availability_start_time"))));
        schedule.setCreatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("created_by"))));
        schedule.setCreatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("created_at"))));
        schedule.setUpdatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("updated_at"))));
        schedule.setUpdatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("updated_by"))));
        return schedule;
    }

    /**
     * Only the first non-deleted row for the store is read. When none matches, or reading throws
     * (the exception is logged), the blank StoreSchedule created here is returned.
     */
    public StoreSchedule findByStoreId(String storeId) {
        SQLiteDatabase database = this.getDatabase();
        StoreSchedule schedule = new StoreSchedule();
        String whereClause = "store_id= ? AND deleted = 0 ";
        String[] whereArgs = { storeId };
        Cursor cursor = database.query("StoreSchedule", COLUMNS, whereClause, whereArgs, null, null, null);
        try {
            if (cursor.moveToNext()) {
                schedule = cursorToSchedule(cursor);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        return schedule;
    }

    /**
     * CONFLICT_REPLACE replaces a row that conflicts on a unique constraint. The return value of
     * the insert is not checked, so a failed write goes unreported.
     */
    public void save(StoreSchedule schedule) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = toContentValues(schedule);
        database.insertWithOnConflict("StoreSchedule", null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
