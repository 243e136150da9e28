/*
 * Reads and writes pharmacy store rows in the fda_stores table of a SQLCipher database that
 * DatabaseHolder supplies through getDatabase. Every row read passes through cursorToStore, which
 * maps the columns onto a StoreBranch. It then attaches contact details, services and schedule
 * fetched by store_id from three other singleton DAOs. Read queries skip rows with deleted = 0 not
 * set, and most also require operating = 'Abierta'. Single-store lookups return a blank
 * StoreBranch with a null store id instead of null when nothing matches. Writes replace
 * conflicting rows and then save the child records, and the batch methods run inside one
 * transaction.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.storage.DatabaseHolder;
import app.logging.Logger;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreLocation;
import com.app.farmaciasdelahorro.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * DAO for the `fda_stores` table.
 * <p>
 * Per-store associated rows (contact details, services, schedule) are loaded
 * from their own DAOs when stores are materialized.
 */
public class StoreDao extends DatabaseHolder {

    /**
     * Lazily created singleton; it keeps the Context passed on the first getInstance call.
     */
    private static StoreDao instance;

    /**
     * Shared projection for every query on fda_stores. queryByFilalCode picks entries by position
     * (1 = filal_code, 3 = operating, 24 = deleted), so inserting or reordering names here changes
     * the SQL it builds.
     */
    private static final String[] COLUMNS = {
            "store_id", "filal_code", "farma_id", "operating", "branch_office",
            "street", "num_ext", "pincode", "colony", "city", "muncipality",
            "state", "sad", "branch_segment", "cost_center", "cost_center_sad",
            "latitude", "longitude", "opening_hours", "closing_hours",
            "opening_hours_serv_dom", "closing_hours_serv_dom", "place_code",
            "antigen_available", "deleted", "created_by", "created_at",
            "updated_by", "updated_at", "enable_cnc", "consultant_id"
    };

    /** Latest cached store list, used by {@link #refreshNearby}. */
    public List<StoreBranch> stores = new ArrayList<>();

    /**
     * Contact-details DAO of type StoreContactDao, used for getByStoreId on reads and insert on
     * saves.
     */
    private final StoreContactDao services;
    /**
     * Service DAO of type StoreServiceDao, used for findByStoreId on reads and insert on saves.
     */
    private final StoreServiceDao consultants;
    /**
     * Schedule DAO, used for findByStoreId on reads and save on writes.
     */
    private final StoreScheduleDao schedules;

    /**
     * Resolves the three child DAO singletons with the same context, so each one must already be
     * constructible when this DAO is built.
     */
    public StoreDao(Context context) {
        super(context);
        this.services = StoreContactDao.getInstance(context);
        this.consultants = StoreServiceDao.getInstance(context);
        this.schedules = StoreScheduleDao.getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized StoreDao getInstance(Context context) {
        if (instance == null) {
            instance = new StoreDao(context);
        }
        return instance;
    }

    /**
     * Maps a StoreBranch to column values. Booleans are stored as 1 or 0, and the branch office
     * must be non-null because replaceAll is called on it.
     */
    private ContentValues toContentValues(StoreBranch store) {
        ContentValues values = new ContentValues();
        values.put("store_id", store.getStoreId());
        values.put("filal_code", store.getFilalCode());
        values.put("farma_id", store.getFarmaId());
        values.put("operating", store.getOperating());
        // Collapses each run of two or more whitespace characters into one space, so "Centro
        // Norte" is stored as "Centro Norte". Searches by branch name then match single-spaced
        // text.
        values.put("branch_office", store.getBranchOffice().replaceAll("\\s{2,}", " "));
        values.put("street", store.getStreet());
        values.put("num_ext", store.getNumExt());
        values.put("pincode", store.getPincode());
        values.put("colony", store.getColony());
        values.put("city", store.getCity());
        values.put("muncipality", store.getMunicipality());
        values.put("state", store.getState());
        values.put("sad", store.getSad());
        values.put("branch_segment", store.getBranchSegment());
        values.put("cost_center", store.getCostCenter());
        values.put("cost_center_sad", store.getCostCenterSad());
        values.put("latitude", store.getLatitude());
        values.put("longitude", store.getLongitude());
        values.put("opening_hours", store.getOpeningHours());
        values.put("closing_hours", store.getClosingHours());
        values.put("opening_hours_serv_dom", store.getOpeningHoursServDom());
        values.put("closing_hours_serv_dom", store.getClosingHoursServDom());
        values.put("place_code", store.getPlaceCode());
        values.put("antigen_available", store.getAntigenAvailable() ? 1 : 0);
        values.put("deleted", store.getDeleted() ? 1 : 0);
        values.put("created_at", store.getCreatedAt());
        values.put("updated_at", store.getUpdatedAt());
        values.put("created_by", store.getCreatedBy());
        values.put("updated_by", store.getUpdatedBy());
        values.put("enable_cnc", store.getEnableCnc() ? 1 : 0);
        values.put("consultant_id", store.getConsultantId());
        return values;
    }

    /**
     * Reads each column by name, so the column order of the cursor does not matter. Android's
     * getColumnIndex yields -1 for an absent column, and that value goes through clampNonNegative
     * before use. Integer flags read as true when greater than 0.
     */
    private StoreBranch cursorToStore(Cursor cursor) {
        StoreBranch store = new StoreBranch();
        store.setStoreId(cursor.getString(clampNonNegative(cursor.getColumnIndex("store_id"))));
        store.setFilalCode(cursor.getLong(clampNonNegative(cursor.getColumnIndex("filal_code"))));
        store.setFarmaId(cursor.getString(clampNonNegative(cursor.getColumnIndex("farma_id"))));
        store.setOperating(cursor.getString(clampNonNegative(cursor.getColumnIndex("operating"))));
        store.setBranchOffice(cursor.getString(clampNonNegative(cursor.getColumnIndex("branch_office"))));
        store.setStreet(cursor.getString(clampNonNegative(cursor.getColumnIndex("street"))));
        store.setNumExt(cursor.getString(clampNonNegative(cursor.getColumnIndex("num_ext"))));
        store.setPincode(cursor.getString(clampNonNegative(cursor.getColumnIndex("pincode"))));
        store.setColony(cursor.getString(clampNonNegative(cursor.getColumnIndex("colony"))));
        store.setCity(cursor.getString(clampNonNegative(cursor.getColumnIndex("city"))));
        store.setMunicipality(cursor.getString(clampNonNegative(cursor.getColumnIndex("muncipality"))));
        store.setState(cursor.getString(clampNonNegative(cursor.getColumnIndex("state"))));
        store.setSad(cursor.getString(clampNonNegative(cursor.getColumnIndex("sad"))));
        store.setBranchSegment(cursor.getString(clampNonNegative(cursor.getColumnIndex("branch_segment"))));
        store.setCostCenter(cursor.getString(clampNonNegative(cursor.getColumnIndex("cost_center"))));
        store.setCostCenterSad(cursor.getString(clampNonNegative(cursor.getColumnIndex("cost_center_sad"))));
        store.setLatitude(cursor.getDouble(clampNonNegative(cursor.getColumnIndex("latitude"))));
        store.setLongitude(cursor.getDouble(clampNonNegative(cursor.getColumnIndex("longitude"))));
        store.setOpeningHours(cursor.getString(clampNonNegative(cursor.getColumnIndex("opening_hours"))));
        store.setClosingHours(cursor.getString(clampNonNegative(cursor.getColumnIndex("closing_hours"))));
        store.setOpeningHoursServDom(cursor.getString(clampNonNegative(cursor.getColumnIndex("opening_hours_serv_dom"))));
        store.setClosingHoursServDom(cursor.getString(clampNonNegative(cursor.getColumnIndex("closing_hours_serv_dom"))));
        store.setPlaceCode(cursor.getString(clampNonNegative(cursor.getColumnIndex("place_code"))));
        store.setAntigenAvailable(cursor.getInt(clampNonNegative(cursor.getColumnIndex("antigen_available"))) > 0);
        store.setDeleted(cursor.getInt(clampNonNegative(cursor.getColumnIndex("deleted"))) > 0);
        store.setCreatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("created_by"))));
        store.setCreatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("created_at"))));
        store.setUpdatedAt(cursor.getLong(clampNonNegative(cursor.getColumnIndex("updated_at"))));
        store.setUpdatedBy(cursor.getString(clampNonNegative(cursor.getColumnIndex("updated_by"))));
        store.setEnableCnc(cursor.getInt(clampNonNegative(cursor.getColumnIndex("enable_cnc"))) > 0);
        store.setConsultantId(cursor.getLong(clampNonNegative(cursor.getColumnIndex("consultant_id"))));
        // Resolve the store's related detail records.
        store.setStoreContactDetails(this.services.getByStoreId(store.getStoreId()));
        store.setStoreServices(this.consultants.findByStoreId(store.getStoreId()));
        store.setStoreSchedule(this.schedules.findByStoreId(store.getStoreId()));
        return store;
    }

    /** Same as {@link #cursorToStore(Cursor)} but also computes the distance from (myLatitude, myLongitude). */
    private StoreBranch cursorToStoreWithDistance(Cursor cursor, double myLatitude, double myLongitude) {
        // Builds the store as cursorToStore does, then sets its distance from
        // LocationUtils.distanceKm between the caller's point and the stored latitude and
        // longitude.
        StoreBranch store = cursorToStore(cursor);
        store.setDistance(LocationUtils.distanceKm(myLatitude, myLongitude,
                store.getLatitude(), store.getLongitude()));
        return store;
    }

    /**
     * Fetches the three child records again from their DAOs before adding the store. This
     * overwrites whatever was attached when the row was first read.
     */
    private void addWithDetails(List<StoreBranch> collection, StoreBranch store) {
        store.setStoreContactDetails(this.services.getByStoreId(store.getStoreId()));
        store.setStoreServices(this.consultants.findByStoreId(store.getStoreId()));
        store.setStoreSchedule(this.schedules.findByStoreId(store.getStoreId()));
        collection.add(store);
    }

    /**
     * Filters the cached stores list by getDistance() <= range, with an inclusive bound. With
     * range 5, a store at 5.0 is added and one at 5.1 is not. When cncOnly is set, the store's
     * enable_cnc flag must also be true. Matches are appended to the caller's list in cache order.
     */
    private void collectWithinRange(int range, boolean cncOnly, List<StoreBranch> collection) {
        // With nothing cached, the caller's list is left unchanged.
        if (stores.isEmpty()) {
            return;
        }
        for (StoreBranch store : stores) {
            if (cncOnly) {
                if (store.getEnableCnc() && store.getDistance() <= range) {
                    addWithDetails(collection, store);
                }
            } else if (store.getDistance() <= range) {
                addWithDetails(collection, store);
            }
        }
    }

    /**
     * Loads every open, non-deleted store and gives each one a distance from (lat, lon). No ORDER
     * BY is used, so the result order is whatever the query returns.
     */
    public List<StoreBranch> getOpenStores(double lat, double lon) {
        SQLiteDatabase database = this.getDatabase();
        List<StoreBranch> stores = new ArrayList<>();
        String whereClause = "operating= ? AND deleted = 0 ";
        String[] whereArgs = { "Abierta" };
        Cursor cursor = database.query("fda_stores", COLUMNS, whereClause, whereArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                stores.add(cursorToStoreWithDistance(cursor, lat, lon));
            }
        } catch (Exception e) {
            // An exception while iterating is only logged, so the caller gets the stores read up
            // to that point.
            Logger.logError(e.getMessage());
        }
        cursor.close();
        return stores;
    }

    /**
     * Returns open stores within rangeInKm of (lat, lng) and refreshes the stores cache along the
     * way. Only enableCncStore decides whether the range filter also requires enable_cnc, while
     * isForcedServiceCNC affects only the first block.
     */
    public List<StoreBranch> refreshNearby(Double lat, Double lng, int rangeInKm, boolean enableCncStore, boolean isForcedServiceCNC) {
        if (enableCncStore && isForcedServiceCNC) {
            if (this.stores.isEmpty()) {
                this.stores = this.getOpenStores(lat, lng);
            } else {
                for (StoreBranch store : this.stores) {
                    store.setDistance(LocationUtils.distanceKm(lat, lng,
                            store.getLatitude(), store.getLongitude()));
                }
            }
        }
        // The cache is replaced by a fresh database query on every call, so the distances used by
        // collectWithinRange always come from this lookup.
        this.stores = this.getOpenStores(lat, lng);
        List<StoreBranch> onlyNearbyStores = new ArrayList<>();
        this.collectWithinRange(rangeInKm, enableCncStore, onlyNearbyStores);
        return onlyNearbyStores;
    }

    /**
     * Matches filter as a substring of branch name, pincode or city among open, non-deleted
     * stores. When antigenAvailable is true, it also requires antigen_available = 1, and when
     * enableCnc is true, enable_cnc = 1.
     */
    public List<StoreBranch> search(String filter, double userLat, double userLon, boolean antigenAvailable, boolean enableCnc) {
        // The LIKE conditions are written once per branch of the antigen choice, and the CNC
        // condition is appended afterwards, so both filters can apply together.
        SQLiteDatabase database = this.getDatabase();
        List<StoreBranch> stores = new ArrayList<>();
        String whereClause = "(branch_office LIKE ? OR pincode LIKE ? OR city LIKE ?) AND operating = 'Abierta' AND deleted = 0 ";
        if (antigenAvailable) {
            whereClause = "(branch_office LIKE ? OR pincode LIKE ? OR city LIKE ?) AND operating = 'Abierta' AND antigen_available = 1 AND deleted = 0 ";
        }
        // Appending rather than rewriting keeps the three LIKE placeholders first, which matches
        // the order of whereArgs.
        String whereCncClause = enableCnc
                ? whereClause + " AND enable_cnc = 1 "
                : whereClause;
        // The filter is bound as an argument, not concatenated into the SQL.
        String likeFilter = "%" + filter + "%";
        // A filter of "Centro" becomes "%Centro%", bound three times, once per LIKE. SQLite LIKE
        // is case-insensitive for ASCII letters by default. A "%" or "_" typed in the filter still
        // acts as a wildcard.
        String[] whereArgs = { likeFilter, likeFilter, likeFilter };
        // Runs a DISTINCT query capped at 100 rows. Without an ORDER BY, which 100 rows come back
        // when more match is left to SQLite.
        Cursor cursor = database.query(true, "fda_stores", COLUMNS, whereCncClause, whereArgs, null, null, null, "100");
        try {
            while (cursor.moveToNext()) {
                stores.add(cursorToStoreWithDistance(cursor, userLat, userLon));
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        return stores;
    }

    /** Open store matching the given filal code, or an empty store when none. */
    public StoreBranch getByFilalCode(String filalCode) {
        // Requires operating = 'Abierta' in addition to the filal code and the deleted flag.
        return queryByFilalCode(filalCode, false);
    }

    /** Store matching the given filal code regardless of its operating status. */
    public StoreBranch getByFilalCodeAnyStatus(String filalCode) {
        // Omits the operating condition, but rows marked deleted are still excluded.
        return queryByFilalCode(filalCode, true);
    }

    /**
     * Builds the WHERE clause from COLUMNS positions. With anyStatus false it becomes "filal_code=
     * ? AND operating= ? AND deleted = 0 " with args {code, "Abierta"}. With anyStatus true it
     * becomes "filal_code= ? AND deleted = 0 " with args {code}. Only the first matching row is
     * used.
     */
    private StoreBranch queryByFilalCode(String filalCode, boolean anyStatus) {
        SQLiteDatabase database = this.getDatabase();
        StoreBranch store = new StoreBranch();
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(COLUMNS[1]).append("= ? AND ");
        if (!anyStatus) {
            whereClause.append(COLUMNS[3]).append("= ? AND ");
        }
        whereClause.append(COLUMNS[24]).append(" = 0 ");
        String[] whereArgs = anyStatus ? new String[] { filalCode } : new String[] { filalCode, "Abierta" };
        Cursor cursor = database.query("fda_stores", COLUMNS, whereClause.toString(), whereArgs, null, null, null);
        try {
            if (cursor.moveToNext()) {
                store = cursorToStore(cursor);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        // A null store id means no row matched, so the blank store is returned without child
        // records. On a match, the children attached by cursorToStore are fetched again.
        if (store.getStoreId() != null) {
            store.setStoreContactDetails(this.services.getByStoreId(store.getStoreId()));
            store.setStoreServices(this.consultants.findByStoreId(store.getStoreId()));
            store.setStoreSchedule(this.schedules.findByStoreId(store.getStoreId()));
        }
        return store;
    }

    /**
     * Returns the first open, non-deleted store with this pincode, or a blank StoreBranch when
     * none matches. Child records are fetched again only on a match.
     */
    public StoreBranch getByPincode(String pincode) {
        SQLiteDatabase database = this.getDatabase();
        StoreBranch store = new StoreBranch();
        String whereClause = "pincode= ? AND operating= ? AND deleted = 0 ";
        String[] whereArgs = { pincode, "Abierta" };
        Cursor cursor = database.query("fda_stores", COLUMNS, whereClause, whereArgs, null, null, null);
        try {
            if (cursor.moveToNext()) {
                store = cursorToStore(cursor);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        if (store.getStoreId() != null) {
            store.setStoreContactDetails(this.services.getByStoreId(store.getStoreId()));
            store.setStoreServices(this.consultants.findByStoreId(store.getStoreId()));
            store.setStoreSchedule(this.schedules.findByStoreId(store.getStoreId()));
        }
        return store;
    }

    /**
     * Returns the open, non-deleted store with this id, or a blank StoreBranch when none matches.
     */
    public StoreBranch getByStoreId(String storeId) {
        SQLiteDatabase database = this.getDatabase();
        StoreBranch store = new StoreBranch();
        String whereClause = "store_id= ? AND operating= ? AND deleted = 0 ";
        String[] whereArgs = { storeId, "Abierta" };
        Cursor cursor = database.query("fda_stores", COLUMNS, whereClause, whereArgs, null, null, null);
        try {
            if (cursor.moveToNext()) {
                store = cursorToStore(cursor);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        cursor.close();
        // Unlike getByPincode, these child lookups run even when no row matched, and they then
        // receive the blank store's null id.
        store.setStoreContactDetails(services.getByStoreId(store.getStoreId()));
        store.setStoreServices(consultants.findByStoreId(store.getStoreId()));
        store.setStoreSchedule(schedules.findByStoreId(store.getStoreId()));
        return store;
    }

    /** Resolves the store for each location's store code, with its distance from the given point. */
    public List<StoreBranch> getStoresFor(Double latitude, Double longitude, List<StoreLocation> storeLocations) {
        List<StoreBranch> stores = new ArrayList<>();
        for (StoreLocation location : storeLocations) {
            StoreBranch store = this.getByFilalCodeAnyStatus(String.valueOf(location.getStoreCode()));
            // queryByFilalCode returns a blank StoreBranch rather than null, so a code with no
            // match is recognised by its null store id and skipped.
            if (store != null && store.getStoreId() != null) {
                // Sets the distance only for resolved stores, measured from the given point.
                store.setDistance(LocationUtils.distanceKm(latitude, longitude,
                        store.getLatitude(), store.getLongitude()));
                stores.add(store);
            }
        }
        return stores;
    }

    /**
     * Inserts the store with CONFLICT_REPLACE, so a row that conflicts on a unique constraint is
     * deleted and replaced by this one.
     */
    public void save(StoreBranch store) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = toContentValues(store);
        long result = database.insertWithOnConflict("fda_stores",
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure. The services, contact details and schedule
        // are written only after the store row is stored, and any child left null is skipped.
        if (result > 0L) {
            if (store.getStoreServices() != null) {
                this.consultants.insert(store.getStoreServices());
            }
            if (store.getStoreContactDetails() != null) {
                this.services.insert(store.getStoreContactDetails());
            }
            if (store.getStoreSchedule() != null) {
                this.schedules.save(store.getStoreSchedule());
            }
        }
    }

    /**
     * Saves all stores in one transaction. If any save throws, setTransactionSuccessful is never
     * reached and endTransaction rolls the whole batch back. A null database makes this a no-op.
     */
    public void saveAll(List<StoreBranch> stores) {
        if (this.getDatabase() != null) {
            this.getDatabase().beginTransaction();
            try {
                for (StoreBranch store : stores) {
                    this.save(store);
                }
                this.getDatabase().setTransactionSuccessful();
            } finally {
                this.getDatabase().endTransaction();
            }
        }
    }

    /**
     * An update with a null WHERE clause sets antigen_available on every row of fda_stores,
     * deleted rows included, in a single transaction.
     */
    public void setAllAntigenAvailable(boolean isAvailable) {
        if (this.getDatabase() != null) {
            this.getDatabase().beginTransaction();
            try {
                SQLiteDatabase database = this.getDatabase();
                ContentValues values = new ContentValues();
                values.put("antigen_available", isAvailable ? 1 : 0);
                database.update("fda_stores", values, null, null);
                this.getDatabase().setTransactionSuccessful();
            } finally {
                this.getDatabase().endTransaction();
            }
        }
    }

    /**
     * Applies updateAntigenAvailable to each non-null store within one transaction, so the changes
     * are committed together or not at all.
     */
    public void setAntigenAvailable(List<StoreBranch> stores, boolean isAvailable) {
        if (this.getDatabase() != null) {
            this.getDatabase().beginTransaction();
            try {
                for (StoreBranch store : stores) {
                    if (store != null) {
                        this.updateAntigenAvailable(store, isAvailable);
                    }
                }
                this.getDatabase().setTransactionSuccessful();
            } finally {
                this.getDatabase().endTransaction();
            }
        }
    }

    /**
     * Updates only the store whose store_id matches, and skips stores with a null or empty id.
     * Besides the antigen flag, it also overwrites consultant_id with the value held by the passed
     * store.
     */
    public void updateAntigenAvailable(StoreBranch store, boolean isAvailable) {
        if (store != null && !TextUtils.isEmpty(store.getStoreId())) {
            SQLiteDatabase database = this.getDatabase();
            ContentValues values = new ContentValues();
            values.put("antigen_available", isAvailable ? 1 : 0);
            values.put("consultant_id", store.getConsultantId());
            database.update("fda_stores", values, "store_id = ?",
                    new String[] { store.getStoreId() });
        }
    }
}
