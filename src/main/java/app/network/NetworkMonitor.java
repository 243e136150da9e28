/*
 * Decides whether the device has a usable network through ConnectivityManager, and passes regained
 * connectivity to a single static listener. Every path gets the manager from
 * getConnectivityManager, which returns null when ACCESS_NETWORK_STATE is not granted; callers
 * then report offline or do nothing. Two static fields hold state: the listener set by
 * setConnectionListener and the callback created by registerNetworkCallback. Each register call
 * overwrites the stored callback, so unregisterNetworkCallback can only remove the most recent
 * one.
 */
package app.network;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.dialog.ToastUtils;
import app.logging.Logger;
import app.permission.PermissionHelper;

import com.app.farmaciasdelahorro.ui.listener.ConnectivityListener;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

public class NetworkMonitor {
    private static ConnectivityListener connectionListener;
    private static ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Returns false and shows a "no internet" toast when offline. A failure while showing the
     * toast is logged, and the result is still false.
     */
    public static boolean checkConnection(Context context) {
        boolean isConnected = false;
        if (isContextConnected(context)) {
            isConnected = true;
        } else {
            try {
                ToastUtils.showToast(context, context.getResources().getString(R.string.no_internet_connection));
            } catch (Exception e) {
                Logger.logError(LoginActivity.class.getName() + " " + e.getMessage());
            }
        }
        return isConnected;
    }

    private static ConnectivityManager getConnectivityManager(Activity pActivity) {
        if (PermissionHelper.isPermissionGranted(pActivity, Manifest.permission.ACCESS_NETWORK_STATE)) {
            // The service is requested from the application context rather than from the activity.
            return (ConnectivityManager) pActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        } else {
            return null;
        }
    }

    /**
     * Counts as connected only when an active network exists and reports a Wi-Fi, cellular or
     * Ethernet transport; any other transport alone returns false.
     */
    private static boolean hasActiveNetwork(Activity pActivity) {
        ConnectivityManager connectivityManager = getConnectivityManager(pActivity);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) return false;
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else {
            return false;
        }
    }

    public static boolean isConnected(Activity pActivity) {
        return hasActiveNetwork(pActivity);
    }

    public static boolean isContextConnected(Context context) {
        // Any context that is not a BaseActivity throws ClassCastException here. checkConnection
        // does not catch it, because its try block only wraps the toast.
        return hasActiveNetwork((BaseActivity) context);
    }

    public static void registerNetworkCallback(Activity pActivity) {
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(pActivity);
            if (connectivityManager != null) {
                // Only availability is forwarded, and only when ApplicationController.isReady()
                // and a listener is set; onLost does nothing, so the listener never receives false
                // from this callback.
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        if (ApplicationController.isReady()) {
                            if (connectionListener != null) {
                                connectionListener.onConnectivityChanged(true);
                            }
                        }
                    }

                    @Override
                    public void onLost(Network network) {

                    }
                };

                // Tracks the system default network. Exceptions thrown while registering are
                // caught and logged, leaving no callback registered by this call.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            Logger.logError(NetworkMonitor.class.getName() + " " + e.getMessage());
        }

    }

    public static void setConnectionListener(ConnectivityListener pListener) {
        // Only one listener is held; a new one replaces the old, and null stops notifications.
        connectionListener = pListener;
    }

    public static void unregisterNetworkCallback(Activity pActivity) {
        ConnectivityManager connectivityManager = getConnectivityManager(pActivity);
        // Does nothing when the permission is missing or registerNetworkCallback never stored a
        // callback.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
