/*
 * Turns a JSON error body shaped as {"errors": {field: [{message, messageCode}, ...]}} into one
 * ApiError per field, using the key as the field. The result is never null; malformed input leaves
 * it empty or partly filled.
 */
package app.network.support;

import app.logging.Logger;
import app.network.model.ApiError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorParser {
    public static List<ApiError> parseErrors(String responseString) {
        List<ApiError> errors = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // A missing "errors" object or invalid JSON throws JSONException, caught below, so the
            // errors parsed so far are returned.
            JSONObject notifications = jsonObject.getJSONObject("errors");

            Iterator i = notifications.keys();
            while (i.hasNext()) {
                String key = (String) i.next();

                JSONArray arr = notifications.getJSONArray(key);

                JSONObject notification;
                String message;
                String messageCode;
                String field;

                // Only the first entry of each array is read; an empty array or a missing message
                // or messageCode throws and ends parsing at that key.
                notification = arr.getJSONObject(0);
                message = notification.getString("message");
                messageCode = notification.getString("messageCode");
                field = key;

                errors.add(new ApiError(messageCode, message, field));

            }
        } catch (JSONException e) {
            Logger.logVerbose(e + "");
        }

        return errors;
    }
}
