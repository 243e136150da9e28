/*
 * Final class with one static hook taking a ConnectivityListener and flag.
 */
package com.app.farmaciasdelahorro.ui.listener;

public final class ReminderHelper {

    public static void notifyConnectivity(ConnectivityListener connectivityListener, boolean isConnected) {
    }
}
