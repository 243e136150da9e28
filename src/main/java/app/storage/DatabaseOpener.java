package app.storage;

import android.content.Context;

import java.io.File;

import app.logging.Logger;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens the app's one database, encrypted with the key that KeyManager keeps, and creates the
 * tables that the DAOs and Preferences/MasterPreferences read and write. The open database is kept
 * and handed to every caller until it is closed.
 */
public class DatabaseOpener {

    /**
     * Set by KeyManager.initialize. The database passphrase itself is the key that
     * KeyManager.getStoredKey returns.
     */
    public static String key;
    public static String iv;
    public static int keyLength;

    private static final String DATABASE_NAME = "app.db";

    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS DbPreference (key TEXT PRIMARY KEY, value TEXT)",
            "CREATE TABLE IF NOT EXISTS DbMasterPreference (key TEXT PRIMARY KEY, value TEXT)",
            "CREATE TABLE IF NOT EXISTS User (user_id TEXT PRIMARY KEY, first_name TEXT, last_name TEXT,"
                    + " email TEXT, password TEXT, country_code TEXT, mobile_number TEXT, registered_by TEXT,"
                    + " mother_last_name TEXT, profile_image_id TEXT, facebook_id TEXT, google_id TEXT,"
                    + " verified_email INTEGER, verified_mobile_number INTEGER, credentials_expired INTEGER,"
                    + " account_enabled INTEGER, account_expired INTEGER, account_locked INTEGER, active INTEGER,"
                    + " profileUpdated INTEGER, deleted INTEGER DEFAULT 0, created_at INTEGER, created_by TEXT,"
                    + " updated_at INTEGER, updated_by TEXT)",
            "CREATE TABLE IF NOT EXISTS LoyaltyCard (userId TEXT PRIMARY KEY, loyaltyCardId TEXT, cardNumber TEXT,"
                    + " loyaltyPoints TEXT, validity TEXT, barCode TEXT, dateOfBirth TEXT)",
            "CREATE TABLE IF NOT EXISTS Countries (country_id TEXT PRIMARY KEY, two_letter_abbreviation TEXT,"
                    + " three_letter_abbreviation TEXT, full_name_locale TEXT, full_name_english TEXT,"
                    + " deleted INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS Regions (region_id TEXT PRIMARY KEY, country_id TEXT, region_code TEXT,"
                    + " region_name TEXT, deleted INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS DeliverableCities (deliverable_city_id TEXT PRIMARY KEY, city_name TEXT,"
                    + " jelp_city_id TEXT, deleted INTEGER DEFAULT 0, created_by TEXT, created_at INTEGER,"
                    + " updated_by TEXT, updated_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS fda_stores (store_id TEXT PRIMARY KEY, filal_code INTEGER, farma_id TEXT,"
                    + " operating TEXT, branch_office TEXT, street TEXT, num_ext TEXT, pincode TEXT, colony TEXT,"
                    + " city TEXT, muncipality TEXT, state TEXT, sad TEXT, branch_segment TEXT, cost_center TEXT,"
                    + " cost_center_sad TEXT, latitude REAL, longitude REAL, opening_hours TEXT, closing_hours TEXT,"
                    + " opening_hours_serv_dom TEXT, closing_hours_serv_dom TEXT, place_code TEXT,"
                    + " antigen_available INTEGER, deleted INTEGER DEFAULT 0, created_by TEXT, created_at INTEGER,"
                    + " updated_by TEXT, updated_at INTEGER, enable_cnc INTEGER, consultant_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS StoreContacts (store_contact_id TEXT PRIMARY KEY, store_id TEXT, email TEXT,"
                    + " telphone_ext TEXT, telephone_no TEXT, deleted INTEGER DEFAULT 0, created_by TEXT,"
                    + " created_at INTEGER, updated_by TEXT, updated_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS StoreServices (store_service_id TEXT PRIMARY KEY, store_id TEXT,"
                    + " store_format TEXT, store_24_hours INTEGER, doctor_available INTEGER, sending_of_money INTEGER,"
                    + " services_pay INTEGER, catalog_sales INTEGER, entertainment INTEGER, deleted INTEGER DEFAULT 0,"
                    + " created_by TEXT, created_at INTEGER, updated_by TEXT, updated_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS StoreSchedule (store_schedule_id TEXT PRIMARY KEY, store_id TEXT,"
                    + " store_opening_time TEXT, store_closing_time TEXT, delivery_start_time TEXT,"
                    + " delivery_end_time TEXT, doctor_availability_start_time TEXT, doctor_availability_end_time TEXT,"
                    + " deleted INTEGER DEFAULT 0, created_by TEXT, created_at INTEGER, updated_by TEXT, updated_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS RecentProductSearch (search TEXT PRIMARY KEY, created_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS RecentStoreSearch (store_id TEXT PRIMARY KEY, search TEXT, created_at INTEGER,"
                    + " store_latitude REAL, store_longitude REAL)",
            "CREATE TABLE IF NOT EXISTS UserReminders (user_reminder_id TEXT PRIMARY KEY, user_id TEXT, product_id TEXT,"
                    + " product_name TEXT, reminder_type_id INTEGER, dose_type_other_value REAL,"
                    + " no_of_doses_per_day INTEGER, r_rule TEXT, times TEXT, start_date INTEGER, end_date INTEGER,"
                    + " reminder_notification INTEGER, reminder_reference_id TEXT, file_name TEXT,"
                    + " interval_hours INTEGER, duration TEXT, deleted INTEGER DEFAULT 0, time_zone TEXT,"
                    + " server_sync_time INTEGER, active INTEGER, sync_status INTEGER, created_at INTEGER,"
                    + " created_by TEXT, updated_at INTEGER, updated_by TEXT)",
            "CREATE TABLE IF NOT EXISTS UserReminderStatus (user_reminder_status_id TEXT PRIMARY KEY,"
                    + " user_reminder_id TEXT, user_id TEXT, reminder_status_id INTEGER, event_repetition_id TEXT,"
                    + " reminder_time TEXT, reminder_date INTEGER, deleted INTEGER DEFAULT 0, server_sync_time INTEGER,"
                    + " sync_status INTEGER, created_at INTEGER, created_by TEXT, updated_at INTEGER, updated_by TEXT)"
    };

    private static SQLiteDatabase database;
    private static File databaseFile;

    /**
     * Returns null when the context is null, when KeyManager has no stored key yet (initialize
     * creates it) or when the open fails; callers then read defaults and write nothing.
     */
    public static synchronized SQLiteDatabase openDatabase(Context context) {
        if (context == null) {
            return null;
        }
        File file = context.getDatabasePath(DATABASE_NAME);
        if (database != null && database.isOpen() && file.equals(databaseFile)) {
            return database;
        }
        try {
            String passphrase = KeyManager.getInstance().getStoredKey(context);
            if (passphrase == null) {
                return null;
            }
            file.getParentFile().mkdirs();
            SQLiteDatabase opened = SQLiteDatabase.openOrCreateDatabase(file, passphrase, null);
            for (String statement : SCHEMA) {
                opened.execSQL(statement);
            }
            MasterData.fillIfEmpty(opened);
            database = opened;
            databaseFile = file;
            return database;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return null;
        }
    }
}
