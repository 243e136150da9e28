/*
 * Receives connectivity changes; InternetConnectorReceiver only ever passes true here.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
