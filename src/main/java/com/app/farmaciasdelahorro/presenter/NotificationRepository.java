/*
 * Carries out notification operations for a NotificationListListener through the three
 * ResponseCallback methods it implements. Each method reads the "ApiSession" token from
 * Preferences and makes one NotificationService call. The request passed to onSuccessResponse
 * marks notifications read, the range passed to onFailureResponse fetches a page for the stored
 * "userId", and the request passed to onSuccessReceipt deletes notifications. A fetched page is
 * kept in a NotificationListModel, which callers read through getNotificationStore once the
 * success callback fires.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.dialog.ToastUtils;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.notifications.NotificationService;
import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationPage;
import app.notifications.model.NotificationReadRequest;
import app.storage.Preferences;
import com.app.farmaciasdelahorro.callbacks.NotificationListListener;
import com.app.farmaciasdelahorro.callbacks.ResponseCallback;
import com.app.farmaciasdelahorro.callbacks.model.NotificationListModel;

import java.util.List;
import java.util.Map;

public class NotificationRepository implements ResponseCallback {
    private final Context context;
    private final NotificationListListener listener;
    /**
     * Obtained once when the repository is constructed and reused for all three calls.
     */
    private final NotificationService notificationService = NotificationService.getInstance();
    /**
     * Created empty in the constructor and replaced only by a successful fetch.
     */
    private final NotificationListModel notificationStore;

    public NotificationRepository(Context context, NotificationListListener notificationListListener) {
        this.context = context;
        this.listener = notificationListListener;
        notificationStore = new NotificationListModel();
    }

    /**
     * Marks the notifications described by the request as read and forwards a non-null response to
     * the listener.
     */
    @Override
    public void onSuccessResponse(NotificationReadRequest request) {
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        notificationService.markNotificationsRead(context, authToken, request,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response){
                        if (response != null && listener != null) {
                            listener.onSuccessReadAllNotificationsResponse(response);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Shows the first error message as a toast instead of calling the
                        // listener, and only when the listener is non-null. Empty or null errors
                        // show nothing.
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            ToastUtils.showToast(context, errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches notifications for the stored "userId", passing from and to through unchanged.
     */
    @Override
    public void onFailureResponse(String from, String to) {
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        notificationService.fetchNotifications(context, authToken, Preferences.getString(context, "userId", ""),
                from, to, new ResultCallback<NotificationPage>() {
                    @Override
                    public void onSuccess(NotificationPage response){
                        if (response != null && listener != null) {
                            // The page is stored before the listener is told, so the listener can
                            // read it from getNotificationStore during the callback.
                            notificationStore.setNotificationListResponse(response);
                            listener.onSuccessNotificationListResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Notifies the listener of failure without any message, whatever the error
                        // list contains.
                        listener.onFailureNotificationListResponse();
                    }
                });
    }

    /**
     * Deletes the notifications described by the request and reports a non-null response as
     * cleared.
     */
    @Override
    public void onSuccessReceipt(NotificationDeleteRequest request) {
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        notificationService.deleteNotifications(context, authToken, request,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response){
                        if (response != null && listener != null) {
                            listener.onSuccessClearAllNotifications(response);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Passes the first error message. A null or empty error list produces no
                        // callback.
                        if (errors != null && !errors.isEmpty() && listener != null) {
                            listener.onFailNotificationDeletes(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the one model created in the constructor, holding the latest successfully fetched
     * page.
     */
    public NotificationListModel getNotificationStore() {
        return notificationStore;
    }
}
