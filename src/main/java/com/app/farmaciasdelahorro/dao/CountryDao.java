/*
 * Reads country rows from the Countries table and turns each cursor row into a Country through one
 * shared mapper. getAll returns the non-deleted countries whose two name columns are both
 * non-null, in sorted order; getByCountryId returns one non-deleted country or a blank Country.
 * Failures while stepping through a cursor are logged rather than thrown, so a caller may get a
 * partial list or a blank object. getInstance creates a shared instance lazily.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.Context;
import android.database.Cursor;

import com.app.farmaciasdelahorro.model.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.Logger;
import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

public class CountryDao extends DatabaseHolder {
    private static CountryDao instance;
    private static final String[] columns = new String[]{"country_id", "two_letter_abbreviation", "three_letter_abbreviation", "full_name_locale", "full_name_english", "deleted"};

    public CountryDao(Context context) {
        super(context);
    }

    /**
     * The shared instance is built on the first call with that call's Context; later calls return
     * the same instance whatever Context they pass. Being synchronized, two simultaneous first
     * calls cannot each build one.
     */
    public static synchronized CountryDao getInstance(Context context) {
        if (instance == null) {
            instance = new CountryDao(context);
        }

        return instance;
    }

    /**
     * getColumnIndex returns -1 for a column not in the cursor; every index passes through
     * clampNonNegative before it is read.
     */
    private Country fromCursor(Cursor cur) {
        Country country = new Country();
        country.setCountryId(cur.getString(clampNonNegative(cur.getColumnIndex("country_id"))));
        country.setTwoLetterAbbreviation(cur.getString(clampNonNegative(cur.getColumnIndex("two_letter_abbreviation"))));
        country.setThreeLetterAbbreviation(cur.getString(clampNonNegative(cur.getColumnIndex("three_letter_abbreviation"))));
        country.setDeleted(cur.getInt(clampNonNegative(cur.getColumnIndex("deleted"))));
        country.setFullNameLocale(cur.getString(clampNonNegative(cur.getColumnIndex("full_name_locale"))));
        country.setFullNameEnglish(cur.getString(clampNonNegative(cur.getColumnIndex("full_name_english"))));
        return country;
    }

    public List<Country> getAll() {
        SQLiteDatabase db = this.getDatabase();
        List<Country> countries = new ArrayList<>();
        // The query sits outside the try, so an exception from it reaches the caller; only errors
        // while reading rows are caught, and rows read before such an error stay in the returned
        // list.
        Cursor cur = db.query("Countries", columns, "deleted = 0  AND full_name_locale IS NOT NULL AND full_name_english IS NOT NULL ", (String[])null, (String)null, (String)null, (String)null);

        try {
            while(cur.moveToNext()) {
                Country country = this.fromCursor(cur);
                countries.add(country);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        cur.close();
        // The order comes from Country's own comparison, so Country has to be Comparable.
        Collections.sort(countries);
        return countries;
    }

    /**
     * Starts from a blank Country, so a missing or deleted id yields that blank object instead of
     * null. Each matching row overwrites the one before, so if two rows match, the last one read
     * is returned.
     */
    public Country getByCountryId(String countryId) {
        SQLiteDatabase db = this.getDatabase();
        Country country = new Country();
        Cursor cur = db.query("Countries", columns, "country_id= ? AND deleted = 0 ", new String[]{countryId}, (String)null, (String)null, (String)null);

        try {
            while(cur.moveToNext()) {
                country = this.fromCursor(cur);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        cur.close();
        return country;
    }

}
