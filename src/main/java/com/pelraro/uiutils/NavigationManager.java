package com.pelraro.uiutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts one activity from another, keeping the current one or closing it.
 */
public final class NavigationManager {

    private static final NavigationManager INSTANCE = new NavigationManager();

    private NavigationManager() {
    }

    public static NavigationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens nextActivity above the current one; Back returns to it.
     */
    public void goToActivity(
            final Activity currentActivity,
            final Class<? extends Activity> nextActivity,
            final Bundle extras
    ) {
        final Intent intent = new Intent(currentActivity, nextActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        currentActivity.startActivity(intent);
    }

    /**
     * Opens nextActivity in place of the current one, which finishes.
     */
    public void switchToActivity(
            final Activity currentActivity,
            final Class<? extends Activity> nextActivity,
            final Bundle extras
    ) {
        goToActivity(currentActivity, nextActivity, extras);
        currentActivity.finish();
    }
}
