/*
 * Stores and loads a user profile in the User table of the database held by DatabaseHolder. insert
 * and update both build their column values with toContentValues. insert replaces any conflicting
 * row, while update touches only the non-deleted row with the same user_id. findByUserId reads a
 * row back through toUser, and deleteAll deletes from User without any user_id filter. Each write
 * picks either the SQLCipher database's own method or New Relic's SQLiteInstrumentation, depending
 * on the runtime type that getDatabase returns.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.storage.DatabaseHolder;
import app.logging.Logger;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class UserDao extends DatabaseHolder {
    /**
     * Created lazily by getInstance and reused afterwards; the Context given on later calls is not
     * used.
     */
    private static UserDao instance;
    /**
     * Projection for findByUserId. toUser maps columns by name, so the order of this array does
     * not matter, but every column it reads has to be listed here.
     */
    private static final String[] columns = {
            "user_id",
            "first_name",
            "last_name",
            "email",
            "password",
            "country_code",
            "mobile_number",
            "registered_by",
            "mother_last_name",
            "profile_image_id",
            "facebook_id",
            "google_id",
            "verified_email",
            "verified_mobile_number",
            "credentials_expired",
            "account_enabled",
            "account_expired",
            "account_locked",
            "active",
            "profileUpdated",
            "deleted",
            "created_at",
            "created_by",
            "updated_at",
            "updated_by"
    };

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized UserDao getInstance(Context context) {
        if (instance == null)
            instance = new UserDao(context);
        return instance;
    }

    public UserDao(Context context) {
        super(context);
    }

    /**
     * Does nothing when the model has no user id or getDatabase returns null. The row must already
     * exist with deleted = 0; a missing or soft-deleted row leaves the table unchanged, and no
     * error is raised. Every column from toContentValues is overwritten, including deleted itself.
     */
    public void update(UserProfile user) {
        SQLiteDatabase db = getDatabase();
        if (user.getUserId() != null && db != null) {
            ContentValues cv = toContentValues(user);

            String[] whereClause = {String.valueOf(user.getUserId())};
            // SQLCipher databases are written directly; platform databases go through New Relic
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.update("User", cv, "user_id= ? AND deleted = 0 ", whereClause);
            } else {
                // The double cast through Object is needed because the SQLCipher and platform
                // database classes are unrelated types.
                SQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db, "User", cv,
                        "user_id= ? AND deleted = 0 ", whereClause);
            }
        }
    }

    /**
     * Skipped silently when getDatabase returns null. With CONFLICT_REPLACE, a stored row that
     * clashes on a unique or primary key is replaced. Unlike update, this method does not look at
     * deleted.
     */
    public void insert(UserProfile user) {
        SQLiteDatabase db = getDatabase();
        if (db != null) {
            ContentValues cv = toContentValues(user);
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
                db.insertWithOnConflict("User", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            else {
                SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db,
                        "User", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Returns an empty UserProfile, not null, when the database is null, no row matches, or
     * mapping throws. Unlike update, the query does not filter on deleted, so a soft-deleted user
     * is still returned, with its deleted flag set.
     */
    public UserProfile findByUserId(String userId) {
        SQLiteDatabase db = getDatabase();
        UserProfile user = new UserProfile();
        if (db != null) {
            Cursor cursor = db.query(
                    "User",
                    columns,
                    "user_id = ? ",
                    new String[]{userId},
                    null,
                    null,
                    null
            );

            try {
                if (cursor.moveToNext()) {
                    user = toUser(cursor);
                }
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }
            cursor.close();
        }
        return user;
    }

    public void deleteAll() {
        SQLiteDatabase db = getDatabase();
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
            db.delete("User", "", null);
        else {
            // Same runtime-type dispatch as the other writes, so New Relic records the delete only
            // for a platform database.
            SQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, "User", "", null);
        }
    }

    /**
     * Flags become 1 or 0. profile_image_id receives getProfileImageUrl, and toUser puts it back
     * through setProfileImageUrl, so the column holds whatever that property holds.
     */
    private ContentValues toContentValues(UserProfile user) {
        ContentValues cv = new ContentValues();

        cv.put("user_id", user.getUserId());
        cv.put("first_name", user.getFirstName());
        cv.put("last_name", user.getLastName());
        cv.put("email", user.getEmail());
        cv.put("country_code", user.getCountryCode());
        cv.put("mobile_number", user.getMobileNumber());
        cv.put("mother_last_name", user.getMotherLastName());
        cv.put("profile_image_id", user.getProfileImageUrl());
        cv.put("facebook_id", user.getFacebookId());
        cv.put("google_id", user.getGoogleId());

        cv.put("verified_email", user.isVerifiedEmail() ? 1 : 0);
        cv.put("verified_mobile_number", user.isVerifiedMobileNumber() ? 1 : 0);
        cv.put("credentials_expired", user.isCredentialsExpired() ? 1 : 0);
        cv.put("account_enabled", user.isAccountEnabled() ? 1 : 0);
        cv.put("account_expired", user.getExpires());
        cv.put("account_locked", user.isAccountLocked() ? 1 : 0);
        cv.put("profileUpdated", user.isProfileUpdated() ? 1 : 0);
        cv.put("deleted", user.isDeleted() ? 1 : 0);

        cv.put("created_at", user.getCreatedAt());
        cv.put("updated_at", user.getUpdatedAt());
        cv.put("created_by", user.getCreatedBy());
        cv.put("updated_by", user.getUpdatedBy());

        return cv;
    }

    /**
     * Flags are read with > 0, so any positive stored value counts as true. For example, 2 maps to
     * true here, while StoreServiceDao's == 1 check would give false.
     */
    private UserProfile toUser(Cursor cursor) {

        UserProfile user = new UserProfile();
        user.setUserId(cursor.getString(clampNonNegative(cursor.getColumnIndex("user_id"))));
        user.setFirstName(cursor.getString(clampNonNegative(cursor.getColumnIndex("first_name"))));
        user.setLastName(cursor.getString(clampNonNegative(cursor.getColumnIndex("last_name"))));
        user.setEmail(cursor.getString(clampNonNegative(cursor.getColumnIndex("email"))));
        user.setCountryCode(cursor.getString(clampNonNegative(cursor.getColumnIndex("country_code"))));
        user.setMobileNumber(cursor.getString(clampNonNegative(cursor.getColumnIndex("mobile_number"))));
        user.setMotherLastName(cursor.getString(clampNonNegative(cursor.getColumnIndex("mother_last_name"))));
        user.setProfileImageUrl(cursor.getString(clampNonNegative(cursor.getColumnIndex("profile_image_id"))));
        user.setFacebookId(cursor.getString(clampNonNegative(cursor.getColumnIndex("facebook_id"))));
        user.setGoogleId(cursor.getString(clampNonNegative(cursor.getColumnIndex("google_id"))));

        user.setVerifiedEmail(cursor.getInt(clampNonNegative(cursor.getColumnIndex("verified_email"))) > 0);
        user.setVerifiedMobileNumber(cursor.getInt(clampNonNegative(cursor.getColumnIndex("verified_mobile_number"))) > 0);
        user.setCredentialsExpired(cursor.getInt(clampNonNegative(cursor.getColumnIndex("credentials_expired"))) > 0);
        user.setAccountEnabled(cursor.getInt(clampNonNegative(cursor.getColumnIndex("account_enabled"))) > 0);
        user.setAccountExpired(cursor.getInt(clampNonNegative(cursor.getColumnIndex("account_expired"))) > 0);
        user.setAccountLocked(cursor.getInt(clampNonNegative(cursor.getColumnIndex("account_locked"))) > 0);
        user.setProfileUpdated(cursor.getInt(clampNonNegative(cursor.getColumnIndex("profileUpdated"))) > 0);
        user.setDeleted(cursor.getInt(clampNonNegative(cursor.getColumnIndex("deleted"))) > 0);

        user.setCreatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("created_by"))));
        user.setCreatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("created_at"))));
        user.setUpdatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("updated_at"))));
        user.setUpdatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("updated_by"))));

        return user;
    }
}
