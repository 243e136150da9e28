/*
 * Reports "logged" when a non-empty ApiSession preference is stored, and "not_logged" otherwise.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;

import app.storage.Preferences;

public class SessionStatus {

    public static String getSessionStatus(Context context) {
        String status = "not_logged";
        String session = Preferences.getString(context, "ApiSession", "");
        if (!session.equals("")) {
            status = "logged";
        }
        return status;
    }

}
