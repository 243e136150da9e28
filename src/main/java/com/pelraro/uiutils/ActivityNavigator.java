/*
 * Declares the helpers screens use: two ways to open another activity with extras, hiding the soft
 * keyboard for a view, and a network check.
 */
package com.pelraro.uiutils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface ActivityNavigator {

    void switchToActivity(
            Activity currentActivity,
            Class<? extends Activity> nextActivity,
            Bundle extras
    );

    void goToActivity(
            Activity currentActivity,
            Class<? extends Activity> nextActivity,
            Bundle extras
    );

    void hideKeyboard(View v);

    boolean isNetworkAvailable(Activity context);

}
