/*
 * Writes deliverable city records into the DeliverableCities table, turning each City into column
 * values and inserting with replace-on-conflict. insertAll runs repeated single inserts inside one
 * transaction, so a batch is committed as a whole.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;

import app.text.StringUtils;
import com.app.farmaciasdelahorro.model.City;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class DeliverableCityDao extends DatabaseHolder {
    private static final String[] columns = new String[]{"deliverable_city_id", "city_name", "jelp_city_id", "deleted", "created_by", "created_at", "updated_by", "updated_at"};

    public DeliverableCityDao(Context context) {
        super(context);
    }

    /**
     * The boolean deleted flag is stored as the integer 1 or 0, and the city name is stored as
     * returned by StringUtils.capitalize rather than as received.
     */
    private ContentValues toContentValues(City city) {
        ContentValues values = new ContentValues();
        values.put("deliverable_city_id", city.getDeliverableCityId());
        values.put("city_name", StringUtils.capitalize(city.getCityName()));
        values.put("jelp_city_id",  city.getJelpCityId());
        if (city.isDeleted()) {
            values.put("deleted", 1);
        } else {
            values.put("deleted", 0);
        }

        values.put("created_at", city.getCreatedAt());
        values.put("updated_at", city.getUpdatedAt());
        values.put("created_by", city.getCreatedBy());
        values.put("updated_by", city.getUpdatedBy());
        return values;
    }

    /**
     * The transaction is marked successful only after every insert has returned. If any insert
     * throws, endTransaction in the finally runs without that mark and the whole batch is rolled
     * back. An empty list begins and commits an empty transaction.
     */
    public void insertAll(List<City> deliverableCities) {

        getDatabase().beginTransaction();
        try {
            for (City city : deliverableCities) {
                insert(city);
            }
            getDatabase().setTransactionSuccessful();
        }finally {
            getDatabase().endTransaction();
        }

    }

    public void insert(City city) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = this.toContentValues(city);
        // When the database object is the platform SQLiteDatabase type, the insert goes through
        // SQLiteInstrumentation; otherwise it is made directly. CONFLICT_REPLACE replaces any
        // existing row that clashes on a unique key.
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.insertWithOnConflict("DeliverableCities", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, "DeliverableCities", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

}
