/*
 * Keeps one SQLCipher database taken from DatabaseOpener when constructed. getDatabase reopens it
 * through the same opener whenever the field is null.
 */
package app.storage;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseHolder {
    protected SQLiteDatabase database;
    private final Context context;

    public DatabaseHolder(Context context) {
        this.context = context;
        database = DatabaseOpener.openDatabase(context);
    }

    protected SQLiteDatabase getDatabase() {
        if (database == null) {
            database = DatabaseOpener.openDatabase(context);
        }
        return database;
    }

    /**
     * Used on cursor column indexes, so a missing column (-1) becomes 0.
     */
    public static int clampNonNegative(int value) {
        return Math.max(value, 0);
    }
}
