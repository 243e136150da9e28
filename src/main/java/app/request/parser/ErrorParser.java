/*
 * Turns the raw text of an error body into an ApiError, returning null when the JSON cannot be
 * read.
 */
package app.request.parser;

import android.content.Context;

import app.logging.Logger;
import app.request.ErrorMessages;
import app.request.error.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorParser {

    public static ApiError parse(Context context, String text) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            // getString throws JSONException when a key is absent, so all four keys are required;
            // if any is missing, parse logs and returns null.
            String category = jsonObject.getString("category");
            String description = jsonObject.getString("description");
            String httpCode = jsonObject.getString("http_code");
            String errorCode = jsonObject.getString("error_code");

            ApiError error = new ApiError();
            error.setCategory(category);
            error.setDescription(description);
            error.setHttpCode(httpCode);
            error.setErrorCode(errorCode);
            // For error_code "1001" the message is the resource text; for an unknown code it is
            // description.
            error.setMessage(ErrorMessages.getErrorMessage(context, errorCode, description));

            return error;
        } catch (JSONException e) {
            Logger.logVerbose(e+"");
        }

        return null;
    }
}
