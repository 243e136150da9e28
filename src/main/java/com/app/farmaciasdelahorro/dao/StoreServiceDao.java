/*
 * Reads and writes the store-services row of a store in the StoreServices table of the database
 * held by DatabaseHolder. findByStoreId queries the first non-deleted row for a store id and maps
 * it through toStoreService. insert turns a StoreService into column values with toContentValues
 * and writes them with replace-on-conflict. Boolean flags travel between the model and the table
 * as the integers 1 and 0.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.storage.DatabaseHolder;
import app.logging.Logger;
import com.app.farmaciasdelahorro.model.StoreService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class StoreServiceDao extends DatabaseHolder {

    /**
     * Created lazily by getInstance; once it is set, the Context passed on later calls is ignored.
     */
    private static StoreServiceDao instance;
    /**
     * Projection for findByStoreId. toStoreService finds each column by name, so the order here
     * does not affect mapping, but a column left out gives getColumnIndex a result of -1 before
     * clampNonNegative.
     */
    private static final String[] columns = {
            "store_service_id",
            "store_id",
            "store_format",
            "store_24_hours",
            "doctor_available",
            "sending_of_money",
            "services_pay",
            "catalog_sales",
            "entertainment",
            "deleted",
            "created_by",
            "created_at",
            "updated_by",
            "updated_at"
    };

    /**
     * synchronized so that two threads arriving together cannot both see null and build two
     * instances.
     */
    public static synchronized StoreServiceDao getInstance(Context context) {
        if (instance == null)
            instance = new StoreServiceDao(context);
        return instance;
    }

    public StoreServiceDao(Context context) {
        super(context);
    }

    /**
     * Never returns null: with no matching row, or when mapping throws, the caller gets a freshly
     * constructed StoreService. If several live rows share the store id, only the first row the
     * cursor yields is used, and rows with deleted = 1 are never returned.
     */
    public StoreService findByStoreId(String storeId) {
        SQLiteDatabase db = getDatabase();
        StoreService storeService = new StoreService();
        Cursor cursor = db.query(
                "StoreServices", columns,
                "store_id= ? AND deleted = 0 ",
                new String[]{storeId},
                null,
                null,
                null
        );
        try {
            if (cursor.moveToNext()) {
                storeService = toStoreService(cursor);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        return storeService;
    }

    public void insert(StoreService storeService) {
        SQLiteDatabase db = getDatabase();
        ContentValues cv = toContentValues(storeService);
        // SQLCipher databases are written directly; platform databases go through New Relic
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase))
            db.insertWithOnConflict("StoreServices", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        else {
            // The casts go through Object because the SQLCipher and platform SQLiteDatabase
            // classes are unrelated types, and Java rejects a direct instanceof or cast between
            // them. With CONFLICT_REPLACE, a row that clashes with this one on a unique or primary
            // key is removed and this one is written in its place.
            SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db,
                    "StoreServices", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Every flag becomes 1 or 0. toStoreService reads them back with == 1, so only a stored 1 is
     * true; a value of 2 written by other code would read as false.
     */
    private ContentValues toContentValues(StoreService storeService) {
        ContentValues cv = new ContentValues();

        cv.put("store_service_id", storeService.getStoreServiceId());
        cv.put("store_id", storeService.getStoreId());

        if (storeService.getStoreFormat() != null)
            cv.put("store_format", storeService.getStoreFormat());
        else
            cv.put("store_format", "NULL");

        cv.put("store_24_hours", storeService.isStore24Hours() ? 1 : 0);
        cv.put("doctor_available", storeService.isDoctorAvailable() ? 1 : 0);
        cv.put("sending_of_money", storeService.isSendingOfMoney() ? 1 : 0);
        cv.put("catalog_sales", storeService.isCatalogSales() ? 1 : 0);
        cv.put("services_pay", storeService.isServicesPay() ? 1 : 0);
        cv.put("entertainment", storeService.isEntertainment() ? 1 : 0);

        cv.put("deleted", storeService.isDeleted() ? 1 : 0);
        cv.put("created_at", storeService.getCreatedAt());
        cv.put("updated_at", storeService.getUpdatedAt());
        cv.put("created_by", storeService.getCreatedBy());
        cv.put("updated_by", storeService.getUpdatedBy());

        return cv;
    }

    /**
     * The cursor must come from a query that selected these columns, as findByStoreId does with
     * columns.
     */
    private StoreService toStoreService(Cursor cursor) {

        StoreService storeService = new StoreService();

        storeService.setStoreServiceId(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_service_id"))));
        storeService.setStoreId(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_id"))));
        storeService.setStoreFormat(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_format"))));
        storeService.setStore24Hours(cursor.getInt(clampNonNegative(cursor.getColumnIndex("store_24_hours"))) == 1);
        storeService.setDeleted(cursor.getInt(clampNonNegative(cursor.getColumnIndex("deleted"))) == 1);

        storeService.setDoctorAvailable(cursor.getInt(clampNonNegative(cursor.getColumnIndex("doctor_available"))) == 1);
        storeService.setSendingOfMoney(cursor.getInt(clampNonNegative(cursor.getColumnIndex("sending_of_money"))) == 1);
        storeService.setCatalogSales(cursor.getInt(clampNonNegative(cursor.getColumnIndex("catalog_sales"))) == 1);
        storeService.setServicesPay(cursor.getInt(clampNonNegative(cursor.getColumnIndex("services_pay"))) == 1);
        storeService.setEntertainment(cursor.getInt(clampNonNegative(cursor.getColumnIndex("entertainment"))) == 1);

        storeService.setCreatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("created_by"))));
        storeService.setCreatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("created_at"))));
        storeService.setUpdatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("updated_at"))));
        storeService.setUpdatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("updated_by"))));

        return storeService;
    }
}
