/*
 * Declares callbacks for the notification list and for reading all, clearing all and deleting
 * notifications.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface NotificationListListener {
    void onSuccessReadAllNotificationsResponse(ApiErrorResponse response);

    /**
     * This failure receives no message. The deletion failure receives a string.
     */
    void onFailureNotificationListResponse();

    void onSuccessNotificationListResponse();

    void onSuccessClearAllNotifications(ApiErrorResponse apiErrorResponse);

    void onFailNotificationDeletes(String string);

}
