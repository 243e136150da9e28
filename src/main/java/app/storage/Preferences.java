/*
 * Key-value settings store kept in the DbPreference table of the database from
 * DatabaseOpener.openDatabase, with every value saved as text. Typed put methods convert with
 * String.valueOf and share writeValue. Typed get methods share readValue, parse its text, and
 * return the supplied default when that text is empty. clear removes every row. Each method does
 * nothing, or returns the default, when the context or database is null.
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
public class Preferences {

	private static final String TABLE_PREFERENCES = "DbPreference";
	private static final String COLUMN_KEY = "key";
	private static final String COLUMN_VALUE = "value";

	private static final String[] COLUMNS = {
			COLUMN_KEY,
			COLUMN_VALUE
	};

	public static void clear(Context context) {
		if (context == null) {
			return;
		}
		SQLiteDatabase db = DatabaseOpener.openDatabase(context);
		if (db != null) {
			// New Relic only instruments the platform database class
			if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
				// A where clause of "1" is true for every row, so the whole table is emptied.
				db.delete(TABLE_PREFERENCES, "1", null);
			} else {
				SQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, TABLE_PREFERENCES, "1", null);
			}
		}
	}

	public static boolean getBoolean(Context context, String key, boolean d) {
		String value = readValue(context, key);
		return TextUtils.isEmpty(value) ? d : Boolean.parseBoolean(value);
	}

	public static double getDouble(Context context, String key, double d) {
		String value = readValue(context, key);
		return TextUtils.isEmpty(value) ? d : Double.parseDouble(value);
	}

	public static int getInt(Context context, String key, int d) {
		String value = readValue(context, key);
		// Example: stored "42" returns 42, while stored "4.2" throws NumberFormatException,
		// because Integer.parseInt accepts no decimal point.
		return TextUtils.isEmpty(value) ? d : Integer.parseInt(value);
	}

	public static long getLong(Context context, String key, long d) {
		String value = readValue(context, key);
		return TextUtils.isEmpty(value) ? d : Long.parseLong(value);
	}

	public static String getString(Context context, String key, String d) {
		String value = readValue(context, key);
		// An empty stored string also yields the default, so "" can never be read back as a value.
		return TextUtils.isEmpty(value) ? d : value;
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
			Cursor cursor = db.query(TABLE_PREFERENCES, COLUMNS, selection, selectionArgs, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// A missing value column gives -1 from getColumnIndex; clamping to 0 reads the
					// key column instead of failing.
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

	public static void putDouble(Context context, String key, double value) {
		writeValue(context, key, String.valueOf(value));
	}

	public static void putInt(Context context, String key, int value) {
		writeValue(context, key, String.valueOf(value));
	}

	public static void putLong(Context context, String key, long value) {
		writeValue(context, key, String.valueOf(value));
	}

	public static void putString(Context context, String key, String value) {
		// A null value is stored as null and later reads back as the default, because
		// TextUtils.isEmpty treats null as empty.
		writeValue(context, key, value);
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
				// CONFLICT_REPLACE makes SQLite delete any row that would break a uniqueness
				// constraint before inserting, so a write can overwrite an existing entry instead
				// of failing.
				db.insertWithOnConflict(TABLE_PREFERENCES, null, content, SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, TABLE_PREFERENCES, null, content, SQLiteDatabase.CONFLICT_REPLACE);
			}
		}
	}

}
