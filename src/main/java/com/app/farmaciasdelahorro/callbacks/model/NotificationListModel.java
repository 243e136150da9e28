package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Notification2;

import java.util.ArrayList;
import java.util.List;

import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationPage;
import app.notifications.model.NotificationReadRequest;

/**
 * The notification inbox's state: the last page the server sent, the notifications shown so far
 * (a null at the end stands for the "loading more" row), and the read and delete requests the
 * screen fills before sending them.
 */
public class NotificationListModel {

    private NotificationPage notificationListResponse;
    private final List<Notification2> notifications = new ArrayList<>();
    private final NotificationReadRequest readRequest = new NotificationReadRequest();
    private final NotificationDeleteRequest deleteRequest = new NotificationDeleteRequest();

    public NotificationPage getNotificationListResponse() {
        return notificationListResponse;
    }

    public void setNotificationListResponse(NotificationPage notificationListResponse) {
        this.notificationListResponse = notificationListResponse;
    }

    public List<Notification2> getNotifications() {
        return notifications;
    }

    public NotificationReadRequest getReadRequest() {
        return readRequest;
    }

    public NotificationDeleteRequest getDeleteRequest() {
        return deleteRequest;
    }
}
