/*
 * Receives the body on success, or an ErrorResponse that may be null.
 */
package app.payment.api.service;

import checkout.payments.model.ErrorResponse;

public interface ResponseCallback<T> {
	void onSuccess(T response);
	void onError(ErrorResponse error);
}
