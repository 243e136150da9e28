package app.storage;

import android.content.ContentValues;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The countries and regions the address form reads (CountryDao, RegionDao). The backend has no
 * endpoint for them, so the app ships them: Mexico and its 32 federal entities, with the INEGI
 * entity number as region_id and the ISO 3166-2 code as region_code. The region names are the
 * state names the post-code look-up returns.
 */
final class MasterData {

    private static final String[][] REGIONS = {
            {"01", "AGU", "Aguascalientes"}, {"02", "BCN", "Baja California"},
            {"03", "BCS", "Baja California Sur"}, {"04", "CAM", "Campeche"},
            {"05", "COA", "Coahuila"}, {"06", "COL", "Colima"}, {"07", "CHP", "Chiapas"},
            {"08", "CHH", "Chihuahua"}, {"09", "CMX", "Ciudad de México"}, {"10", "DUR", "Durango"},
            {"11", "GUA", "Guanajuato"}, {"12", "GRO", "Guerrero"}, {"13", "HID", "Hidalgo"},
            {"14", "JAL", "Jalisco"}, {"15", "MEX", "México"}, {"16", "MIC", "Michoacán"},
            {"17", "MOR", "Morelos"}, {"18", "NAY", "Nayarit"}, {"19", "NLE", "Nuevo León"},
            {"20", "OAX", "Oaxaca"}, {"21", "PUE", "Puebla"}, {"22", "QUE", "Querétaro"},
            {"23", "ROO", "Quintana Roo"}, {"24", "SLP", "San Luis Potosí"}, {"25", "SIN", "Sinaloa"},
            {"26", "SON", "Sonora"}, {"27", "TAB", "Tabasco"}, {"28", "TAM", "Tamaulipas"},
            {"29", "TLA", "Tlaxcala"}, {"30", "VER", "Veracruz"}, {"31", "YUC", "Yucatán"},
            {"32", "ZAC", "Zacatecas"}
    };

    private MasterData() {
    }

    /** Fills Countries and Regions when Countries is still empty (a new database). */
    static void fillIfEmpty(SQLiteDatabase db) {
        Cursor count = db.rawQuery("SELECT COUNT(*) FROM Countries", null);
        boolean empty = count.moveToFirst() && count.getLong(0) == 0;
        count.close();
        if (!empty) {
            return;
        }
        db.beginTransaction();
        try {
            ContentValues country = new ContentValues();
            country.put("country_id", "MX");
            country.put("two_letter_abbreviation", "MX");
            country.put("three_letter_abbreviation", "MEX");
            country.put("full_name_locale", "México");
            country.put("full_name_english", "Mexico");
            country.put("deleted", 0);
            db.insertWithOnConflict("Countries", null, country, SQLiteDatabase.CONFLICT_REPLACE);
            for (String[] region : REGIONS) {
                ContentValues values = new ContentValues();
                values.put("region_id", region[0]);
                values.put("country_id", "MX");
                values.put("region_code", region[1]);
                values.put("region_name", region[2]);
                values.put("deleted", 0);
                db.insertWithOnConflict("Regions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
