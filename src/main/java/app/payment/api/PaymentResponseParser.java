/*
 * Turns a JSON error body into an ErrorResponse and adds a localized detail text from
 * ErrorMessages, looked up by error code and message.
 */
package app.payment.api;

import android.content.Context;

import app.logging.Logger;
import adyen.errors.ErrorMessages;
import checkout.payments.model.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponseParser {

	public static ErrorResponse parse(Context context, String errorResponse) {

		ErrorResponse error = null;

		try {
			// extract error parameters
			JSONObject fieldsObject = new JSONObject(errorResponse);

			// getString throws JSONException when any of the four keys is missing; the method then
			// logs it and returns null.
			String status = fieldsObject.getString("status");
			String message = fieldsObject.getString("message");
			String errorType = fieldsObject.getString("errorType");
			String errorCode = fieldsObject.getString("errorCode");

			error = new ErrorResponse();
			// status arrives as a string. A non-numeric value throws NumberFormatException, which
			// propagates to the caller.
			error.setStatus(Long.parseLong(status));
			error.setMessage(message);
			error.setErrorType(errorType);
			error.setErrorCode(errorCode);
			error.setErrorDetail(ErrorMessages.getErrorMessage(context, errorCode, message));

		} catch (JSONException e) {
			Logger.logVerbose("" + e);
		}

		return error;
	}
}
