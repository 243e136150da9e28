/*
 * Holds a callback handing over a whole List of Notification2 values in one call.
 */
package com.app.farmaciasdelahorro.listener.dialog;

import com.app.farmaciasdelahorro.model.Notification2;

import java.util.List;

public interface NotificationActionListener {

    void deleteNotifications(List<Notification2> notifications);
}
