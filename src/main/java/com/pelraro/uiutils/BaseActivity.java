package com.pelraro.uiutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.farmaciasdelahorro.analytics.AnalyticsTracker;
import com.app.farmaciasdelahorro.ui.dialog.SuccessMessageDialog;
import com.app.farmaciasdelahorro.ui.listener.BooleanCallback;
import com.app.farmaciasdelahorro.ui.listener.EventCallback;
import com.app.farmaciasdelahorro.ui.listener.StringCallback;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackB;

/**
 * Base of the app's activities: starting other activities, one loader dialog, fragments and
 * sheets, and hand-back of permission and activity results.
 */
public class BaseActivity extends AppCompatActivity {

    /** The app's camera barcode reader; it answers with the code read in the BAR_CODE extra. */
    private static final String SCANNER_ACTIVITY = "com.app.farmaciasdelahorro.ui.barcodreader.BarcodeActivity";

    private ProgressDialog progressDialog;
    private AnalyticsTracker analyticsTracker;
    private BooleanCallback permissionResultListener;
    private EventCallback activityResultListener;
    private StringCallback scanResultListener;
    /** Told the text typed in the host's search bar; the host that has one calls it. */
    protected StringCallback searchTextListener;

    /** Firebase Analytics and Facebook app events, one tracker per activity. */
    public AnalyticsTracker getAnalyticsTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = new AnalyticsTracker(this);
        }
        return analyticsTracker;
    }

    public AnalyticsTracker getAnalytics() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getAnalyticsHelper() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getAnalyticsManager() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getTracker() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getCartTracker() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getEventLogger() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getEventTracker() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getScreenTracker() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getNavigator() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getNavigationController() {
        return getAnalyticsTracker();
    }

    public AnalyticsTracker getNavigationManager() {
        return getAnalyticsTracker();
    }

    /** Set-up hook that subclasses call from onCreate. */
    public void initialize() {
    }

    public void setupContent() {
        initialize();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public void goToActivity(final Activity currentActivity, final Class<? extends Activity> nextActivity,
                             final Bundle extras) {
        NavigationManager.getInstance().goToActivity(currentActivity, nextActivity, extras);
    }

    public void switchToActivity(final Activity currentActivity, final Class<? extends Activity> nextActivity,
                                 final Bundle extras) {
        NavigationManager.getInstance().switchToActivity(currentActivity, nextActivity, extras);
    }

    /**
     * Opens nextActivity as the only screen of a new task, so Back cannot return to the screens
     * before it (after sign-in, sign-out or finishing the profile).
     */
    public void navigateToActivity(final Context context, final Class<? extends Activity> nextActivity,
                                   final Bundle extras) {
        final Intent intent = new Intent(context, nextActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openActivity(final Context context, final Class<? extends Activity> nextActivity, final Bundle extras) {
        navigateToActivity(context, nextActivity, extras);
    }

    public void launchActivity(final Context context, final Class<? extends Activity> nextActivity,
                               final Bundle extras) {
        navigateToActivity(context, nextActivity, extras);
    }

    public void navigateTo(final Context context, final Class<? extends Activity> nextActivity, final Bundle extras) {
        navigateToActivity(context, nextActivity, extras);
    }

    /**
     * Shows the one non-cancelable loader with this message, or changes the message of the one
     * already shown.
     */
    public void showLoading(final String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(final String message) {
        showLoading(message);
    }

    public void showLoader(final String message) {
        showLoading(message);
    }

    public void showProgressDialog(final String message) {
        showLoading(message);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void hideLoader() {
        hideLoading();
    }

    /**
     * Puts the fragment over the whole content, tagged with the title; with addToBackStack, Back
     * removes it again.
     */
    public void addFragment(final Fragment fragment, final String title, final boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, title);
        if (addToBackStack) {
            transaction.addToBackStack(title);
        }
        transaction.commit();
    }

    public void showBottomSheet(final DialogFragment sheet) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        sheet.show(getSupportFragmentManager(), sheet.getClass().getSimpleName());
    }

    /** Told once whether the next permission request was granted in full. */
    public void setPermissionResultListener(final BooleanCallback listener) {
        permissionResultListener = listener;
    }

    /** Run once when the next activity started for a result comes back with RESULT_OK. */
    public void setActivityResultListener(final EventCallback listener) {
        activityResultListener = listener;
    }

    public void setSearchTextListener(final StringCallback listener) {
        searchTextListener = listener;
    }

    /** Told the code that the next scan started by startScanner reads. */
    public void setOnScanResultListener(final StringCallback listener) {
        scanResultListener = listener;
    }

    /** Opens the camera barcode reader for one code of the given format (zxing name, e.g. EAN_13). */
    public void startScanner(final String barcodeType, final int requestCode) {
        final Intent intent = new Intent().setClassName(this, SCANNER_ACTIVITY);
        intent.putExtra("BAR_CODE_TYPE", barcodeType);
        intent.putExtra("BAR_CODE_RESULT_CODE_KEY", requestCode);
        startActivityForResult(intent, requestCode);
    }

    /** The success dialog with the message; it closes by itself and then runs onDismiss, if any. */
    public void showSuccessMessage(final String message, final VoidCallbackB onDismiss) {
        final SuccessMessageDialog dialog = new SuccessMessageDialog();
        final Bundle arguments = new Bundle();
        arguments.putString("SUCCESS_MESSAGE_KEY", message);
        dialog.setArguments(arguments);
        dialog.setDismissListener(onDismiss);
        showBottomSheet(dialog);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final BooleanCallback listener = permissionResultListener;
        permissionResultListener = null;
        if (listener != null) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            listener.accept(granted);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final StringCallback scanListener = scanResultListener;
        if (scanListener != null && resultCode == RESULT_OK && data != null && data.getStringExtra("BAR_CODE") != null) {
            scanResultListener = null;
            scanListener.accept(data.getStringExtra("BAR_CODE"));
        }
        final EventCallback listener = activityResultListener;
        activityResultListener = null;
        if (listener != null && resultCode == RESULT_OK) {
            listener.run();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
