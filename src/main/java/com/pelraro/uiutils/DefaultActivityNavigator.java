/*
 * Implements ActivityNavigator by forwarding each call. Both navigation methods pass their
 * arguments unchanged to the shared NavigationManager instance. hideKeyboard goes to KeyboardUtils
 * with the activity given at construction, and the network check goes to NetworkMonitor with the
 * activity passed in.
 */
package com.pelraro.uiutils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.network.NetworkMonitor;
import app.keyboard.KeyboardUtils;

public class DefaultActivityNavigator implements ActivityNavigator {

    final Activity activity;

    public DefaultActivityNavigator(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void goToActivity(
            final Activity currentActivity,
            final Class<? extends Activity> nextActivity,
            final Bundle extras
    ) {
        NavigationManager.getInstance().goToActivity(
                currentActivity,
                nextActivity,
                extras
        );
    }

    @Override
    public void hideKeyboard(final View v) {
        // Passes the activity stored at construction, not one taken from the view or from the
        // caller.
        KeyboardUtils.hideKeyboard(
                activity,
                v
        );
    }

    @Override
    public boolean isNetworkAvailable(final Activity context) {
        return NetworkMonitor.isConnected(context);
    }

    @Override
    public void switchToActivity(
            final Activity currentActivity,
            final Class<? extends Activity> nextActivity,
            final Bundle extras
    ) {
        NavigationManager.getInstance().switchToActivity(
                currentActivity,
                nextActivity,
                extras
        );
    }

}
