/*
 * Receives the outcome of ApiRequest.enqueue; onError can receive null when no error body was
 * parsed.
 */
package app.request;

import app.request.error.ApiError;

public interface RequestCallback<T> {

    void onSuccess(T response);

    void onError(ApiError error);
}
