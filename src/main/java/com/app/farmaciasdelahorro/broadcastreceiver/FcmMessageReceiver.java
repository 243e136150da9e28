/*
 * Forwards every broadcast it receives to one static FcmRefreshListener and ignores the intent's
 * content; with no listener registered, the broadcast is dropped.
 */
package com.app.farmaciasdelahorro.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.farmaciasdelahorro.ui.listener.FcmRefreshListener;

public class FcmMessageReceiver extends BroadcastReceiver {

    private static FcmRefreshListener refreshListener;
    /**
     * Replaces any earlier listener, and passing null stops forwarding; the field is static, so it
     * outlives whoever registered it.
     */
    public static void setRefreshListener(FcmRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
