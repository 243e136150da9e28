/*
 * On a broadcast, calls the static ConnectivityListener with true when ApplicationController
 * reports ready and NetworkMonitor finds the context connected. It never passes false, so
 * listeners only hear of a working connection.
 */
package com.app.farmaciasdelahorro.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.farmaciasdelahorro.ui.listener.ConnectivityListener;
import com.pelraro.application.ApplicationController;

import app.logging.Logger;
import app.network.NetworkMonitor;

public class InternetConnectorReceiver extends BroadcastReceiver {

	private static ConnectivityListener connectivityListener;

	/**
	 * Static, so one listener serves the whole process; a later call replaces the earlier one.
	 */
	public static void setConnectivityListener(ConnectivityListener connectivityListenerParam) {
		connectivityListener = connectivityListenerParam;
	}

	// Tells the listener about a restored connection while an activity is visible.
	@Override
	public void onReceive(Context context, Intent intent) {

		// Any exception from the checks or the listener is logged and swallowed, so the receiver
		// returns normally.
		try {
			boolean isActivityVisible = ApplicationController.isReady();
			Logger.logVerbose("Is activity visible : " + isActivityVisible);
			if (isActivityVisible && NetworkMonitor.isContextConnected(context) && connectivityListener != null) {
				connectivityListener.onConnectivityChanged(true);
			}
		} catch (Exception e) {
			Logger.logError(e.getMessage());
		}

	}

}
