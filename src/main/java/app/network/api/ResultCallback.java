/*
 * Receives either a request's parsed body or its list of errors.
 */
package app.network.api;

import java.util.List;

import app.network.model.ApiError;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(List<ApiError> errors);
}
