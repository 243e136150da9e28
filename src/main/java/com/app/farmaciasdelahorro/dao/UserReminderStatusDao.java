/*
 * Keeps per-occurrence reminder statuses in the UserReminderStatus table and tracks which of them
 * still have to be sent. Each row carries sync_status: insert writes 1 for rows from sync and 0
 * otherwise, and update and markDeleted always reset it to 0. countUnsynced and findUnsyncedBatch
 * select one user's rows with 0. mergeAll reconciles incoming statuses inside one transaction:
 * findLatest finds the newest live row for the same reminder, time and date, then resolveConflict
 * or upsertIfNewer compares updated_at to decide which status survives. Deletion is soft, so rows
 * get deleted = 1 and stay in the table.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.storage.DatabaseHolder;
import app.logging.Logger;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class UserReminderStatusDao extends DatabaseHolder {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static UserReminderStatusDao instance;

    /**
     * Projection for the query-based finders. countUnsynced and findUnsyncedBatch use SELECT *
     * instead, and toReminderStatus maps by column name in both cases.
     */
    private static final String[] columns = {
            "user_reminder_status_id",
            "user_reminder_id",
            "user_id",
            "reminder_status_id",
            "event_repetition_id",
            "reminder_time",
            "reminder_date",
            "deleted",
            "server_sync_time",
            "sync_status",
            "created_at",
            "created_by",
            "updated_at",
            "updated_by"
    };

    /**
     * synchronized so that concurrent first calls cannot each create an instance.
     */
    public static synchronized UserReminderStatusDao getInstance(Context context) {
        if (instance == null)
            instance = new UserReminderStatusDao(context);
        return instance;
    }

    public UserReminderStatusDao(Context context) {
        super(context);
    }

    /**
     * All inserts run in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls back the whole batch. fromSync applies to every
     * item, so the whole list gets the same sync_status.
     */
    public void insertAll(List<UserReminder> list, boolean fromSync) {
        getDatabase().beginTransaction();
        try {
            for (UserReminder userReminder : list) {
                insert(userReminder, fromSync);
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /**
     * For each incoming status, the newest live row for the same reminder id, time and date
     * decides the path. If such a row exists, resolveConflict picks the winner. If not,
     * upsertIfNewer still checks for a live row with the same status id and time before inserting.
     * The whole loop shares one transaction, so an exception undoes the entire merge.
     */
    public void mergeAll(List<UserReminder> list, boolean fromSync) {
        getDatabase().beginTransaction();
        try {
            for (UserReminder statusNew : list) {
                UserReminder statusOld = findLatest(statusNew.getUserReminderId(),
                        statusNew.getReminderTime(), statusNew.getReminderDate());
                if (statusOld != null) resolveConflict(fromSync, statusNew, statusOld);
                else upsertIfNewer(fromSync, statusNew);
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /**
     * Skips the insert when a live row with this status id and time is at least as new, so ties
     * keep the stored row. Example: with a stored updated_at of 100, an incoming 100 is dropped
     * and an incoming 101 is written by insert.
     */
    private void upsertIfNewer(boolean fromSync, UserReminder o2) {
        UserReminder o1 = findByStatusIdAndTime(String.valueOf(o2.getUserReminderStatusId()), o2.getReminderTime());
        if (o1 != null) if (o1.getUpdatedAt() >= o2.getUpdatedAt()) return;
        insert(o2, fromSync);
    }


    // Keeps the most recently updated status for the same reminder slot
    private void resolveConflict(boolean fromSync, UserReminder statusNew, UserReminder statusOld) {
        // Ties go to the incoming status here (<=), the opposite of upsertIfNewer.
        if (statusOld.getUpdatedAt() <= statusNew.getUpdatedAt()) {
            // When the ids differ, the older row is soft-deleted first so that only one live row
            // remains for the slot. With equal ids no delete is issued, and insert writes the new
            // values.
            if (!statusOld.getUserReminderStatusId().equalsIgnoreCase(statusNew.getUserReminderStatusId())) {
                markDeleted(statusOld.getUserReminderStatusId());
            }
            insert(statusNew, fromSync);
        } else {
            // Here the stored row is newer. An incoming status with a different id is kept only as
            // a deleted row, written with sync_status 0 whatever fromSync says, so the unsynced
            // queries pick it up. An incoming status with the same id is dropped. Example: stored
            // 200 and incoming 150 with another id give a deleted, unsynced copy of the incoming
            // status.
            if (!statusOld.getUserReminderStatusId().equalsIgnoreCase(statusNew.getUserReminderStatusId())) {
                // This sets the flag on the caller's own object, so the list passed to mergeAll
                // sees the change.
                statusNew.setDeleted(true);
                insert(statusNew, false);
            }
        }
    }

    /**
     * Returns null, not an empty object, when nothing matches or mapping throws. Only live rows
     * count, and the time must match exactly, without trimming.
     */
    public UserReminder findByStatusIdAndTime(String id, String time) {
        SQLiteDatabase db = getDatabase();
        UserReminder userReminder = null;
        Cursor cursor = db.query("UserReminderStatus",
                columns,
                "user_reminder_status_id=? AND reminder_time=? AND deleted=0",
                new String[]{id, time},
                null, null, null);
        try {
            if (cursor.moveToNext()) {
                userReminder = toReminderStatus(cursor);
            }
        } catch (Exception e) {
            Logger.logError(UserReminderStatusDao.class.getName() + " " + e.getMessage());
        }
        cursor.close();
        return userReminder;
    }

    /**
     * updated_at DESC puts the most recently updated live row first, and only that row is mapped.
     * time must not be null because it is trimmed before binding; date is bound as its decimal
     * string.
     */
    public UserReminder findLatest(String id, String time, long date) {
        SQLiteDatabase db = getDatabase();
        UserReminder userReminder = null;
        Cursor cursor = db.query("UserReminderStatus",
                columns,
                "user_reminder_id=? AND reminder_time=? AND reminder_date=? AND deleted=0",
                new String[]{id, time.trim(), String.valueOf(date)},
                null, null, "updated_at DESC");
        try {
            if (cursor.moveToNext()) {
                userReminder = toReminderStatus(cursor);
            }
        } catch (Exception e) {
            Logger.logError(UserReminderStatusDao.class.getName() + " " + e.getMessage());
        }
        cursor.close();
        return userReminder;
    }

    /**
     * Collects every live status of one reminder on one date, across all times. If an exception
     * occurs partway, the rows mapped so far are returned.
     */
    public List<UserReminder> findByReminderAndDate(String id, long date) {
        SQLiteDatabase db = getDatabase();
        List<UserReminder> list = new ArrayList<>();
        Cursor cursor = db.query("UserReminderStatus", columns, "user_reminder_id=? AND reminder_date=? AND deleted=0", new String[]{id, String.valueOf(date)}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(toReminderStatus(cursor));
            }
        } catch (Exception e) {
            Logger.logError(UserReminderStatusDao.class.getName() + " " + e.getMessage());
        }
        cursor.close();
        return list;
    }

    /**
     * Counts rows with getCount. Deleted rows are included, so soft deletes with sync_status 0 are
     * counted too. A failure is logged and reported as 0. String.valueOf turns a null user id into
     * the text "null", which is then matched literally.
     */
    public int countUnsynced(String userId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM ")
                .append("UserReminderStatus")
                .append(" WHERE ")
                .append("user_id")
                .append(" = ")
                .append("?")
                .append(" AND ")
                .append("sync_status")
                .append(" = ")
                .append(0);
        Logger.logVerbose("getRemindersStatusTotalRecordCountFromSyncStatus-sql>>>>" + query);
        int totalRecordCount = 0;
        // try-with-resources closes the cursor whether or not the count succeeds.
        try (Cursor c = getDatabase().rawQuery(query.toString(), new String[]{String.valueOf(userId)})) {
            totalRecordCount = c.getCount();
        } catch (Exception e) {
            Logger.logVerbose("" + e);
        }
        return totalRecordCount;
    }

    /**
     * Returns up to 500 of the user's rows with sync_status 0, after skipping offset rows; for
     * example, offset 1000 yields rows 1001 to 1500 of the result. A count of 1200 from
     * countUnsynced is covered by offsets 0, 500 and 1000, the last page holding 200 rows. Errors
     * are logged, and whatever was mapped is returned.
     */
    public List<UserReminder> findUnsyncedBatch(String userId, long offset) {
        int recordCountPerRequest = 500;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ")
                .append("UserReminderStatus")
                .append(" WHERE ")
                .append("user_id")
                .append(" = ")
                .append("?")
                .append(" AND ")
                .append("sync_status")
                .append(" = ")
                .append(0).append(" LIMIT ")
                .append(recordCountPerRequest)
                .append(" OFFSET ")
                .append(offset);
        Logger.logVerbose("getUserRemindersStatusFromSyncStatus-sql>>>>" + sb);
        List<UserReminder> userRemindersStatus = new ArrayList<>();
        try (Cursor c = getDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(userId)})) {
            // moveToFirst guards the do-while, so an empty result adds nothing.
            if (c.moveToFirst()) {
                do {
                    userRemindersStatus.add(toReminderStatus(c));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Logger.logVerbose("" + e);
        }
        return userRemindersStatus;
    }

    /**
     * The sync_status from toContentValues is overwritten here, so the model's own flag never
     * reaches the table through insert: it is 1 when fromSync is true, otherwise 0, which the
     * unsynced queries return.
     */
    public void insert(UserReminder userReminder, boolean fromSync) {
        SQLiteDatabase db = getDatabase();
        ContentValues contentValues = toContentValues(userReminder);
        if (fromSync) {
            contentValues.put("sync_status", 1);
        } else {
            contentValues.put("sync_status", 0);
        }
        // SQLCipher databases are written directly; platform databases go through New Relic
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
            db.insertWithOnConflict("UserReminderStatus",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE);
        else {
            // The cast passes through Object because the SQLCipher and platform database classes
            // are unrelated types.
            SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db,
                    "UserReminderStatus",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Any edit through this method resets sync_status to 0, so the unsynced queries return the row
     * again. Only a live row with the same status id is changed; a soft-deleted one is left
     * untouched.
     */
    public void update(UserReminder userReminder) {
        SQLiteDatabase db = getDatabase();
        ContentValues contentValues = toContentValues(userReminder);
        contentValues.put("sync_status", 0);
        String[] whereClause = {userReminder.getUserReminderStatusId()};
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
            db.update("UserReminderStatus",
                    contentValues,
                    "user_reminder_status_id=? AND deleted=0",
                    whereClause);
        else {
            SQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db,
                    "UserReminderStatus",
                    contentValues,
                    "user_reminder_status_id=? AND deleted=0",
                    whereClause);
        }
    }

    /**
     * Soft delete: the row keeps its data while deleted and sync_status 0 are written, so the
     * unsynced queries, which do not filter on deleted, return it. The where clause matches on id
     * alone, so an already deleted row is marked again.
     */
    public void markDeleted(String id) {
        ContentValues values = new ContentValues();
        values.put("deleted", true);
        values.put("sync_status", 0);
        SQLiteDatabase db = this.database;
        String[] whereArgs = {id};
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
            db.update("UserReminderStatus", values, "user_reminder_status_id= ?", whereArgs);
        else {
            SQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db, "UserReminderStatus",
                    values, "user_reminder_status_id= ?", whereArgs);
        }
    }

    /**
     * Flags become 1 or 0, and toReminderStatus reads them back with == 1; insert and update then
     * set sync_status themselves.
     */
    private ContentValues toContentValues(UserReminder reminder) {
        ContentValues cv = new ContentValues();

        cv.put("user_reminder_status_id", reminder.getUserReminderStatusId());
        cv.put("user_id", reminder.getUserId());
        cv.put("user_reminder_id", reminder.getUserReminderId());
        cv.put("reminder_status_id", reminder.getReminderStatusId());
        cv.put("event_repetition_id", reminder.getEventRepetitionId());
        cv.put("reminder_time", reminder.getReminderTime());
        cv.put("reminder_date", reminder.getReminderDate());
        cv.put("deleted", reminder.isDeleted() ? 1 : 0);
        cv.put("sync_status", reminder.isSyncStatus() ? 1 : 0);
        cv.put("server_sync_time", reminder.getServerSyncTime());

        cv.put("created_at", reminder.getCreatedAt());
        cv.put("updated_at", reminder.getUpdatedAt());
        cv.put("created_by", reminder.getCreatedBy());
        cv.put("updated_by", reminder.getUpdatedBy());

        return cv;
    }

    /**
     * reminder_status_id is read as an int, and reminder_date and the timestamps as longs. A flag
     * is true only when it is stored as exactly 1.
     */
    private UserReminder toReminderStatus(Cursor c) {
        UserReminder userReminder = new UserReminder();
        userReminder.setUserReminderStatusId(c.getString(clampNonNegative(c.getColumnIndex("user_reminder_status_id"))));
        userReminder.setUserId(c.getString(clampNonNegative(c.getColumnIndex("user_id"))));
        userReminder.setUserReminderId(c.getString(clampNonNegative(c.getColumnIndex("user_reminder_id"))));
        userReminder.setReminderStatusId(c.getInt(clampNonNegative(c.getColumnIndex("reminder_status_id"))));
        userReminder.setEventRepetitionId(c.getString(clampNonNegative(c.getColumnIndex("event_repetition_id"))));
        userReminder.setReminderTime(c.getString(clampNonNegative(c.getColumnIndex("reminder_time"))));
        userReminder.setReminderDate(c.getLong(clampNonNegative(c.getColumnIndex("reminder_date"))));

        userReminder.setCreatedAt(c.getLong(clampNonNegative(c.getColumnIndex("created_at"))));
        userReminder.setUpdatedAt(c.getLong(clampNonNegative(c.getColumnIndex("updated_at"))));
        userReminder.setCreatedBy(c.getString(clampNonNegative(c.getColumnIndex("created_by"))));
        userReminder.setUpdatedBy(c.getString(clampNonNegative(c.getColumnIndex("updated_by"))));

        userReminder.setDeleted(c.getInt(clampNonNegative(c.getColumnIndex("deleted"))) == 1);
        userReminder.setSyncStatus(c.getInt(clampNonNegative(c.getColumnIndex("sync_status"))) == 1);
        userReminder.setServerSyncTime(c.getLong(clampNonNegative(c.getColumnIndex("server_sync_time"))));
        return userReminder;
    }
}
