/*
 * Called by FcmMessageReceiver, without arguments, on each broadcast it gets.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface FcmRefreshListener {
    void onRefresh();
}
