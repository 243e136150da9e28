/*
 * Stores Reminder objects in the UserReminders table of a SQLCipher database and reads them back.
 * toContentValues and fromCursor convert between a Reminder and a row over the same 25 columns,
 * with booleans kept as 1 and 0, and every write and read goes through them. Each write sets
 * sync_status itself: rows from the server get 1, while local inserts, edits and soft deletes get
 * 0. countBySyncStatus and getUnsyncedPage then select the 0 rows for upload, and the other reads
 * skip rows marked deleted.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.logging.Logger;
import com.app.farmaciasdelahorro.model.Reminder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Extends DatabaseHolder, from which getDatabase and clampNonNegative are inherited, since this
 * class declares neither.
 */
@Instrumented
public class UserReminderDao extends DatabaseHolder {
    /**
     * Projection for the query-based reads. It names the same 25 columns that toContentValues
     * writes and fromCursor reads, so a new column has to be added in all three places.
     */
    static final private String[] columns = new String[]{"user_reminder_id", "user_id", "product_id", "product_name", "reminder_type_id", "dose_type_other_value", "no_of_doses_per_day", "r_rule", "times", "start_date", "end_date", "reminder_notification", "reminder_reference_id", "file_name", "interval_hours", "duration", "deleted", "time_zone", "server_sync_time", "active", "sync_status", "created_at", "created_by", "updated_at", "updated_by"};
    private static UserReminderDao instance = null;

    public UserReminderDao(Context context){
        super(context);
    }

    /**
     * Synchronized, so two threads calling at once cannot both see null and build two instances.
     * Only the first call's context is used, and later calls return the same object and ignore
     * their argument.
     */
    public synchronized static UserReminderDao getInstance(Context context){
        if(instance == null){
            instance = new UserReminderDao(context);
        }
        return (instance);
    }

    /**
     * The four boolean flags become 1 or 0, matching fromCursor, which reads only 1 as true. The
     * sync_status taken from the Reminder here is overwritten by softDelete, insert and update
     * before writing.
     */
    private ContentValues toContentValues(Reminder user_reminder){
        ContentValues values = new ContentValues();
        values.put("user_reminder_id", user_reminder.getUserReminderId());
        values.put("user_id", user_reminder.getUserId());
        values.put("product_id", user_reminder.getProductId());
        values.put("product_name", user_reminder.getProductName());
        values.put("reminder_type_id", user_reminder.getReminderTypeId());
        values.put("dose_type_other_value", user_reminder.getDoseTypeOtherValue());
        values.put("no_of_doses_per_day", user_reminder.getNoOfDosesPerDay());
        values.put("r_rule", user_reminder.getRRule());
        values.put("times", user_reminder.getTimes());
        values.put("start_date", user_reminder.getStartDate());
        values.put("end_date", user_reminder.getEndDate());
        values.put("deleted", user_reminder.isDeleted() ? 1 : 0);
        values.put("reminder_reference_id", user_reminder.getReminderReferenceId());
        values.put("file_name", user_reminder.getFileName());
        values.put("reminder_notification", user_reminder.isReminderNotification() ? 1 : 0);
        values.put("interval_hours", user_reminder.getIntervalHours());
        values.put("duration", user_reminder.getDuration());
        values.put("server_sync_time", user_reminder.getServerSyncTime());
        values.put("active", user_reminder.isActive() ? 1 : 0);
        values.put("sync_status", user_reminder.isSyncStatus() ? 1 : 0);
        values.put("time_zone", user_reminder.getTimeZone());
        values.put("created_at", user_reminder.getCreatedAt());
        values.put("updated_at", user_reminder.getUpdatedAt());
        values.put("created_by", user_reminder.getCreatedBy());
        values.put("updated_by",user_reminder.getUpdatedBy());
        return (values);
    }

    /**
     * Maps the current cursor row. getColumnIndex returns -1 for a column not in the cursor, so
     * each index goes through clampNonNegative before use. Flag columns read true only
     * when the stored value is exactly 1.
     */
    private Reminder fromCursor(Cursor cursor){
        Reminder reminder = new Reminder();
        // Reads the row the cursor is on without moving it, so callers must position the cursor
        // first.
        reminder.setUserReminderId(cursor.getString(clampNonNegative(cursor.getColumnIndex("user_reminder_id"))));
        reminder.setUserId(cursor.getString(clampNonNegative(cursor.getColumnIndex("user_id"))));
        reminder.setProductId(cursor.getString(clampNonNegative(cursor.getColumnIndex("product_id"))));
        reminder.setProductName(cursor.getString(clampNonNegative(cursor.getColumnIndex("product_name"))));
        reminder.setReminderTypeId(cursor.getInt(clampNonNegative(cursor.getColumnIndex("reminder_type_id"))));
        reminder.setDoseTypeOtherValue(cursor.getFloat(clampNonNegative(cursor.getColumnIndex("dose_type_other_value"))));
        reminder.setNoOfDosesPerDay(cursor.getLong(clampNonNegative(cursor.getColumnIndex("no_of_doses_per_day"))));
        reminder.setRRule(cursor.getString(clampNonNegative(cursor.getColumnIndex("r_rule"))));
        reminder.setTimes(cursor.getString(clampNonNegative(cursor.getColumnIndex("times"))));
        reminder.setStartDate(cursor.getLong(clampNonNegative(cursor.getColumnIndex("start_date"))));
        reminder.setEndDate(cursor.getLong(clampNonNegative(cursor.getColumnIndex("end_date"))));
        reminder.setFileName(cursor.getString(clampNonNegative(cursor.getColumnIndex("file_name"))));
        reminder.setIntervalHours(cursor.getLong(clampNonNegative(cursor.getColumnIndex("interval_hours"))));
        reminder.setDuration(cursor.getString(clampNonNegative(cursor.getColumnIndex("duration"))));
        reminder.setReminderReferenceId(cursor.getString(clampNonNegative(cursor.getColumnIndex("reminder_reference_id"))));
        reminder.setReminderNotification(cursor.getInt(clampNonNegative(cursor.getColumnIndex("reminder_notification"))) == 1);
        reminder.setDeleted(cursor.getInt(clampNonNegative(cursor.getColumnIndex("deleted"))) == 1);
        reminder.setTimeZone(cursor.getString(clampNonNegative(cursor.getColumnIndex("time_zone"))));
        reminder.setServerSyncTime(cursor.getLong(clampNonNegative(cursor.getColumnIndex("server_sync_time"))));
        reminder.setActive(cursor.getInt(clampNonNegative(cursor.getColumnIndex("active"))) == 1);
        reminder.setSyncStatus(cursor.getInt(clampNonNegative(cursor.getColumnIndex("sync_status"))) == 1);
        reminder.setCreatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("created_by"))));
        reminder.setCreatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("created_at"))));
        reminder.setUpdatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("updated_at"))));
        reminder.setUpdatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("updated_by"))));
        return (reminder);
    }

    // Marks the row as deleted and pending sync instead of removing it
    public void softDelete(Reminder user_reminder){
        // A reminder without an id is ignored, since the update matches on user_reminder_id.
        if(user_reminder.getUserReminderId() != null) {
            SQLiteDatabase db = getDatabase();
            // This sets the flag on the caller's own object, so that object reads as deleted after
            // the call.
            user_reminder.setDeleted(true);
            ContentValues values = toContentValues(user_reminder);
            values.put("sync_status",0);
            // The whole row is rewritten from the object, and the filter has no deleted=0 clause,
            // so an already deleted row is written again.
            db.update("UserReminders", values,"user_reminder_id = ? ", new String[]{String.valueOf(user_reminder.getUserReminderId())});
        }
    }



    /**
     * Returns at most one reminder, because of the descending updated_at order and the limit of 1:
     * the live row with this reference id and the greatest updated_at. An empty list means no
     * database, no match, or a read error, which is logged; the cursor is closed after the catch
     * either way.
     */
    public List<Reminder> getByReferenceId(String referenceId){
        SQLiteDatabase db = getDatabase();
        List<Reminder> reminders = new ArrayList<>();
        if(db != null){
            Cursor cursor = db.query("UserReminders", columns, "reminder_reference_id=? AND deleted=0", new String[]{referenceId},null,null,"updated_at DESC","1");
            try{
                while(cursor.moveToNext()){
                    reminders.add(fromCursor(cursor));
                }
            }catch(Exception e){
                Logger.logError(e.getMessage());
            }
            cursor.close();
        }
        return (reminders);
    }

    /**
     * Never returns null on these paths: a miss or a read error leaves the freshly built Reminder,
     * so callers must inspect its fields to tell a hit from a miss. If several live rows share the
     * id, only the first the cursor yields is used.
     */
    public Reminder getById(String userReminderId){
        SQLiteDatabase db = getDatabase();
        Reminder reminder = new Reminder();
        Cursor cursor = db.query("UserReminders", columns, "user_reminder_id=? AND deleted=0", new String[]{userReminderId},null,null,null);
        try{
            if(cursor.moveToNext()){
                reminder = fromCursor(cursor);
            }
        }catch(Exception e){
            Logger.logError(e.getMessage());
        }
        cursor.close();
        return (reminder);
    }

    /**
     * Both date bounds are inclusive, so with start_date 100 and end_date 200, dates 100 and 200
     * match and 201 does not. Results come newest update first, and a read error partway through
     * leaves the rows already read in the list.
     */
    public List<Reminder> getForUserOnDate(long date,String userId){
        SQLiteDatabase db = getDatabase();
        List<Reminder> reminders = new ArrayList<>();
        if(db != null){
            Cursor cursor = db.query("UserReminders", columns, "user_id=? AND start_date<=? AND end_date>=? AND deleted=0", new String[]{userId,String.valueOf(date),String.valueOf(date)},null,null,"updated_at DESC");
            try{
                while(cursor.moveToNext()){
                    reminders.add(fromCursor(cursor));
                }
            }catch(Exception e){
                Logger.logError(e.getMessage());
            }
            cursor.close();
        }
        return (reminders);
    }

    /**
     * Same range and ordering as getForUserOnDate, narrowed to rows with reminder_notification 1,
     * so it returns a subset of that method's result for the same arguments.
     */
    public List<Reminder> getNotifiableForUserOnDate(long date,String userId){
        SQLiteDatabase db = getDatabase();
        List<Reminder> reminders = new ArrayList<>();
        if(db != null){
            Cursor cursor = db.query("UserReminders", columns, "user_id=? AND start_date<=? AND end_date>=? AND deleted=0 AND reminder_notification=1", new String[]{userId,String.valueOf(date),String.valueOf(date)},null,null,"updated_at DESC");
            try{
                while(cursor.moveToNext()){
                    reminders.add(fromCursor(cursor));
                }
            }catch(Exception e){
                Logger.logError(e.getMessage());
            }
            cursor.close();
        }
        return (reminders);
    }


    /**
     * Counts the user's rows with sync_status 0, the pending uploads. There is no deleted filter,
     * so soft-deleted rows, which softDelete leaves at 0, are counted too. The count comes from
     * loading the matching rows and taking the cursor size, and an error before that is logged and
     * yields 0.
     */
    public int countBySyncStatus(String userId){
        String sql = "";
        sql = sql.concat("SELECT * FROM ");
        sql = sql.concat("UserReminders");
        sql = sql.concat(" WHERE ");
        sql = sql.concat("user_id");
        sql = sql.concat(" = ");
        sql = sql.concat("?");
        sql = sql.concat(" AND ");
        sql = sql.concat("sync_status");
        sql = sql.concat(" = ");
        sql = sql.concat(String.valueOf(0));
        Logger.logVerbose("getRemindersTotalRecordCountFromSyncStatus-sql>>>>" + sql);
        int count = 0;
        try {
            try (Cursor cursor = getDatabase().rawQuery(sql, new String[]{userId})) {
                count = cursor.getCount();
            }
        }catch (Exception e){
            Logger.logVerbose(""+e);
        }
        return count;
    }

    /**
     * Returns one page of at most 500 pending rows for the user. With 1200 pending rows, offsets
     * 0, 500 and 1000 return 500, 500 and 200 rows. The query has no ORDER BY, and the offset
     * counts within whichever rows still have sync_status 0 at call time, so rows that change
     * status between calls shift later rows to other offsets.
     */
    public List<Reminder> getUnsyncedPage(String userId,long offset){
        int per_page = 500;
        String sql = "";
        sql = sql.concat("SELECT * FROM ");
        sql = sql.concat("UserReminders");
        sql = sql.concat(" WHERE ");
        sql = sql.concat("user_id");
        sql = sql.concat(" = ");
        sql = sql.concat(" ?");
        sql = sql.concat(" AND ");
        sql = sql.concat("sync_status");
        sql = sql.concat(" = ");
        sql = sql.concat(String.valueOf(0));
        sql = sql.concat(" LIMIT ");
        sql = sql.concat(String.valueOf(per_page));
        sql = sql.concat(" OFFSET ");
        sql = sql.concat(String.valueOf(offset));
        Logger.logVerbose("getUserRemindersFromSyncStatus-sql>>>>" + sql);
        List<Reminder> records = new ArrayList<>();
        try {
            try (Cursor cursor = getDatabase().rawQuery(sql, new String[]{userId})) {
                // An empty result gives an empty list; a read error keeps the rows already added
                // and is only logged.
                if (cursor.moveToFirst()) {
                    do {
                        Reminder quote = fromCursor(cursor);
                        records.add( quote);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){
            Logger.logVerbose(""+e);
        }
        return records;
    }

    // sync_status 1 = already on the server, 0 = pending upload
    public void insert(Reminder user_reminder,boolean fromServer){
        SQLiteDatabase db = getDatabase();
        ContentValues values = toContentValues(user_reminder);
        if(fromServer){
            values.put("sync_status",1);
        }else{
            values.put("sync_status",0);
        }
        // A clash on a unique column replaces the stored row in full, including its deleted flag,
        // instead of failing.
        db.insertWithOnConflict("UserReminders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Runs every insert in one transaction with a shared fromServer flag. If any insert throws,
     * setTransactionSuccessful is skipped, endTransaction in the finally block rolls back the
     * whole batch, and the exception propagates. An empty list commits an empty transaction.
     */
    public void insertAll(List<Reminder> reminders,boolean fromServer){
        getDatabase().beginTransaction();
        try{
            for(Reminder thisUserReminder:reminders){
               insert(thisUserReminder,fromServer);
            }
            getDatabase().setTransactionSuccessful();
        }finally {
            getDatabase().endTransaction();
        }
    }

    /**
     * Rewrites every column from the object and sets sync_status to 0. A null id is ignored, and
     * the deleted=0 filter leaves a soft-deleted row unchanged. Since deleted comes from the
     * object, updating a live row whose isDeleted is true marks it deleted.
     */
    public void update(Reminder user_reminder){
        if(user_reminder.getUserReminderId() != null) {
            SQLiteDatabase db = getDatabase();
            ContentValues values = toContentValues(user_reminder);
            values.put("sync_status",0);
            db.update("UserReminders", values, "user_reminder_id=? AND deleted=0", new String[]{String.valueOf(user_reminder.getUserReminderId())});
        }
    }
}
