/*
 * Stores and loads a user's loyalty card in the LoyaltyCard table; toContentValues and fromCursor
 * map the same seven columns in opposite directions, so a renamed column must change in both and
 * in the columns array. insert writes with replace-on-conflict and sends any failure to the log.
 * getByUserId reads the first row for a user id or returns a blank card. getInstance creates a
 * shared instance lazily.
 */
package com.app.farmaciasdelahorro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.farmaciasdelahorro.model.LoyaltyCard;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.logging.Logger;
import app.storage.DatabaseHolder;
import net.sqlcipher.database.SQLiteDatabase;

@Instrumented
public class LoyaltyCardDao extends DatabaseHolder {
    private static LoyaltyCardDao instance;
    private static final String[] columns = new String[]{"loyaltyCardId", "cardNumber", "userId", "loyaltyPoints", "validity", "barCode", "dateOfBirth"};

    public LoyaltyCardDao(Context context) {
        super(context);
    }

    /**
     * The first call's Context builds the shared instance; later calls get that same instance
     * regardless of the Context passed. Synchronization keeps two first calls from each creating
     * one.
     */
    public static synchronized LoyaltyCardDao getInstance(Context context) {
        if (instance == null) {
            instance = new LoyaltyCardDao(context);
        }

        return instance;
    }

    private ContentValues toContentValues(LoyaltyCard card) {
        ContentValues values = new ContentValues();
        values.put("loyaltyCardId", card.getLoyaltyCardId());
        values.put("cardNumber", card.getCardNumber());
        values.put("userId", card.getUserId());
        values.put("loyaltyPoints", card.getLoyaltyPoints());
        values.put("validity", card.getValidity());
        values.put("barCode", card.getBarCode());
        values.put("dateOfBirth", card.getDateOfBirth());
        return values;
    }

    /**
     * Every column is read with getString, so points, validity and date of birth come back as text
     * whatever type they were stored with.
     */
    private LoyaltyCard fromCursor(Cursor cursor) {
        LoyaltyCard loyaltyCard = new LoyaltyCard();
        loyaltyCard.setLoyaltyCardId(cursor.getString(clampNonNegative(cursor.getColumnIndex("loyaltyCardId"))));
        loyaltyCard.setCardNumber(cursor.getString(clampNonNegative(cursor.getColumnIndex("cardNumber"))));
        loyaltyCard.setUserId(cursor.getString(clampNonNegative(cursor.getColumnIndex("userId"))));
        loyaltyCard.setLoyaltyPoints(cursor.getString(clampNonNegative(cursor.getColumnIndex("loyaltyPoints"))));
        loyaltyCard.setValidity(cursor.getString(clampNonNegative(cursor.getColumnIndex("validity"))));
        loyaltyCard.setBarCode(cursor.getString(clampNonNegative(cursor.getColumnIndex("barCode"))));
        loyaltyCard.setDateOfBirth(cursor.getString(clampNonNegative(cursor.getColumnIndex("dateOfBirth"))));
        return loyaltyCard;
    }

    /**
     * moveToNext is called once, so only the first matching row is used. With no row for the user,
     * the blank LoyaltyCard created above is returned instead of null. If mapping throws, the
     * exception is logged and the blank card is kept.
     */
    public LoyaltyCard getByUserId(String userId) {
        SQLiteDatabase db = this.getDatabase();
        LoyaltyCard loyaltyCard = new LoyaltyCard();
        Cursor cur = db.query("LoyaltyCard", columns, "userId = ? ", new String[]{userId}, (String)null, (String)null, (String)null);

        try {
            if(cur.moveToNext()) {
                loyaltyCard = this.fromCursor(cur);
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        cur.close();
        return loyaltyCard;
    }

    /**
     * Any exception here, whether from getDatabase or from the insert, is logged with the class
     * name and not rethrown, so a caller cannot tell a failed write from a successful one.
     */
    public void insert(LoyaltyCard loyaltyCard) {
        try {
            SQLiteDatabase db = this.getDatabase();
            ContentValues values = this.toContentValues(loyaltyCard);
            // The call is routed through SQLiteInstrumentation only when the database object is
            // the platform SQLiteDatabase type. CONFLICT_REPLACE overwrites a row that clashes on
            // a unique key.
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.insertWithOnConflict("LoyaltyCard", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) (Object) db, "LoyaltyCard", (String)null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception ex) {
            Logger.logError(LoyaltyCardDao.class.getName() + " " + ex.getMessage());
        }

    }

}
