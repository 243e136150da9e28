/*
 * Receives a notification read result, a delete receipt, or a failure with a title and message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationReadRequest;

public interface ResponseCallback {
    void onSuccessResponse(NotificationReadRequest response);
    void onFailureResponse(String title,String message);
    void onSuccessReceipt(NotificationDeleteRequest deleteRequest);
}
