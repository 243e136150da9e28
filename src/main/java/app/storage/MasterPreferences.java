/*
 * Stores boolean and long settings as text rows in the DbMasterPreference table of the database
 * from DatabaseOpener.openDatabase. Getters read the value column for a key and parse it. They
 * return the caller's default when the context or database is null, no row matches, or the stored
 * text is empty. Setters write the value's String.valueOf form.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class MasterPreferences {

	private static final String TABLE_MASTER_PREFERENCES = "DbMasterPreference";
	private static final String COLUMN_KEY = "key";
	private static final String COLUMN_VALUE = "value";

	private static final String[] COLUMNS = {
			COLUMN_KEY,
			COLUMN_VALUE
	};

	public static boolean getBoolean(Context context, String key, boolean d) {
		String value = readValue(context, key);
		// Boolean.parseBoolean never throws: any text other than "true", ignoring case, gives
		// false, so "yes" reads as false.
		return TextUtils.isEmpty(value) ? d : Boolean.parseBoolean(value);
	}

	public static long getLong(Context context, String key, long d) {
		String value = readValue(context, key);
		// Text that is not a whole number, such as "1.5", makes Long.parseLong throw
		// NumberFormatException, which is not caught here.
		return TextUtils.isEmpty(value) ? d : Long.parseLong(value);
	}

	private static String readValue(Context context, String key) {
		String result = "";
		if (context == null) {
			return result;
		}
		SQLiteDatabase db = DatabaseOpener.openDatabase(context);
		if (db != null) {
			String selection = COLUMN_KEY + " =?";
			String[] selectionArgs = {
					key
			};
			Cursor cursor = db.query(TABLE_MASTER_PREFERENCES, COLUMNS, selection, selectionArgs, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// getColumnIndex returns -1 for a missing column; clamping turns that into 0,
					// the key column.
					result = cursor.getString(DatabaseHolder.clampNonNegative(cursor.getColumnIndex(COLUMN_VALUE)));
				}
				cursor.close();
			}
		}
		return result;
	}

	public static void putBoolean(Context context, String key, boolean value) {
		writeValue(context, key, String.valueOf(value));
	}

	public static void putLong(Context context, String key, long value) {
		writeValue(context, key, String.valueOf(value));
	}

	private static void writeValue(Context context, String key, String value) {
		if (context == null) {
			return;
		}

		SQLiteDatabase db = DatabaseOpener.openDatabase(context);
		ContentValues content = new ContentValues();

		content.put(COLUMN_KEY, key);
		content.put(COLUMN_VALUE, value);

		if (db != null) {
			// New Relic only instruments the platform database class
			if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
				db.insertWithOnConflict(TABLE_MASTER_PREFERENCES, null, content, SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, TABLE_MASTER_PREFERENCES, null, content, SQLiteDatabase.CONFLICT_REPLACE);
			}
		}
	}

}
