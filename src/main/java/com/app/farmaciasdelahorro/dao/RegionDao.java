/*
 * Reads regions from the Regions table, skipping rows flagged as deleted, and maps each row to a
 * Region through a single mapper. getByRegionId returns one region or a blank Region, and
 * getByCountryId returns a country's regions sorted by Region's own ordering. Errors while reading
 * rows are logged, not thrown, though an error from the query call itself reaches the caller.
 * getInstance creates a shared instance lazily.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.Context;
import android.database.Cursor;

import com.app.farmaciasdelahorro.model.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.Logger;
import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

public class RegionDao extends DatabaseHolder {
    private static RegionDao instance;
    private static final String[] columns = new String[]{"country_id", "region_id", "region_code", "region_name", "deleted"};

    public RegionDao(Context context) {
        super(context);
    }

    /**
     * The shared instance is built with the first caller's Context and reused afterwards;
     * synchronization prevents two first calls from each building one.
     */
    public static synchronized RegionDao getInstance(Context context) {
        if (instance == null) {
            instance = new RegionDao(context);
        }

        return instance;
    }

    private Region fromCursor(Cursor cur) {
        Region region = new Region();
        region.setCountryId(cur.getString(clampNonNegative(cur.getColumnIndex("country_id"))));
        region.setRegionCode(cur.getString(clampNonNegative(cur.getColumnIndex("region_code"))));
        region.setRegionName(cur.getString(clampNonNegative(cur.getColumnIndex("region_name"))));
        region.setDeleted(cur.getInt(clampNonNegative(cur.getColumnIndex("deleted"))));
        region.setRegionId(cur.getString(clampNonNegative(cur.getColumnIndex("region_id"))));
        return region;
    }

    /**
     * Returns the blank Region when nothing matches. If several rows match, each overwrites the
     * previous one, so the last row read is the one returned.
     */
    public Region getByRegionId(String regionId) {
        SQLiteDatabase db = this.getDatabase();
        Region region = new Region();
        Cursor cur = db.query("Regions", columns, "region_id= ? AND deleted = 0 ", new String[]{regionId}, (String)null, (String)null, (String)null);

        try {
            while(cur.moveToNext()) {
                region = this.fromCursor(cur);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        cur.close();
        return region;
    }

    /**
     * A country with no live regions yields an empty list. Sorting requires Region to be
     * Comparable; it happens before the cursor is closed, which has no effect on the result.
     */
    public List<Region> getByCountryId (String countryId) {
        SQLiteDatabase db = this.getDatabase();
        List<Region> regions = new ArrayList<>();
        Cursor cur = db.query("Regions", columns, "country_id= ? AND deleted = 0 ", new String[]{countryId}, (String)null, (String)null, (String)null);

        try {
            while(cur.moveToNext()) {
                Region region = this.fromCursor(cur);
                regions.add(region);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        Collections.sort(regions);
        cur.close();
        return regions;
    }

}
