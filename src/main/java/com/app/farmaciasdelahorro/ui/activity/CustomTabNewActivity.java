/*
 * Opens a PayPal URL in a Custom Tab and closes once the user comes back or a redirect arrives.
 * Extras supply the order id, the link and a LAUNCH_CUSTOM_TAB switch, and a static listener set
 * through setPaymentListener is given the order id as soon as extras are read. While the tab is
 * open, a local broadcast receiver waits for RedirectActivity's redirect action and restarts this
 * activity with REFRESH_ACTION. onNewIntent then broadcasts DESTROY_ACTION, unregisters the
 * receiver and finishes, while shouldRefreshOnResume lets the first resume after launch pass and
 * finishes on the next.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.paypal.model.PaypalLink;
import app.dialog.ToastUtils;
import com.app.farmaciasdelahorro.listener.payment.PaypalPaymentListener;
import com.pelraro.uiutils.BaseActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import mx.com.fahorro2.R;

public class CustomTabNewActivity extends BaseActivity {


    /**
     * Stays null when the ORDER_ID extra is absent and is handed to the listener as it is.
     */
    private Long orderId;
    private BroadcastReceiver refreshReceiver;

    /**
     * Evaluates to "CustomTabNewActivity.action_refresh", which onNewIntent uses to recognise the
     * self-restart sent by the receiver.
     */
    public static final String REFRESH_ACTION = CustomTabNewActivity.class.getSimpleName() + ".action_refresh";

    /**
     * Cleared right after the tab is launched, so the resume that follows creation does not
     * finish; onResume then resets it to true, so any later resume does.
     */
    private boolean shouldRefreshOnResume = true;

    private String paypalUrl;
    /**
     * Static, so every instance shares it and it stays set until setPaymentListener replaces it.
     */
    private static PaypalPaymentListener paymentListener;

    @Override
    public void initialize() {
        super.initialize();
        readExtras();
        if (paymentListener != null) {
            paymentListener.onPaypalPaymentSuccess(orderId);
        }
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("ORDER_ID")) {
                orderId = bundle.getLong("ORDER_ID");
            }
            if (bundle.containsKey("PAYPAL_LINK_MODEL")) {
                PaypalLink paypalLink = (PaypalLink) bundle.getSerializable("PAYPAL_LINK_MODEL");
                if (paypalLink != null && paypalLink.getHref() != null) {
                    paypalUrl = paypalLink.getHref();
                }
            }
            if (bundle.containsKey("LAUNCH_CUSTOM_TAB")) {
                launchCustomTab = bundle.getBoolean("LAUNCH_CUSTOM_TAB");
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.something_went_wrong));
            finish();
        }
    }

    public static void setPaymentListener(PaypalPaymentListener listener) {
        paymentListener = listener;
    }

    /**
     * Stays false unless the LAUNCH_CUSTOM_TAB extra sets it; while false, onCreate finishes
     * without opening a tab.
     */
    boolean launchCustomTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance started directly with the redirect action just closes; the receiver
        // registered by an existing instance handles that action separately.
        if (RedirectActivity.CUSTOM_TAB_REDIRECT_ACTION.equals(getIntent().getAction())) {
            finish();
        } else {

            initialize();

            // On recreation from saved state, no tab is launched and no receiver is registered.
            if (savedInstanceState == null) {
                if (launchCustomTab && !TextUtils.isEmpty(paypalUrl)) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    customTabsIntent.launchUrl(this, Uri.parse(paypalUrl));
                    shouldRefreshOnResume = false;

                    refreshReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Intent refreshActivity =
                                    new Intent(CustomTabNewActivity.this, CustomTabNewActivity.class);
                            refreshActivity.setAction(REFRESH_ACTION);
                            // CLEAR_TOP with SINGLE_TOP hands this intent to the existing
                            // instance's onNewIntent instead of creating a second one, clearing
                            // any activities above it.
                            refreshActivity.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(refreshActivity);
                        }
                    };
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                            new IntentFilter(RedirectActivity.CUSTOM_TAB_REDIRECT_ACTION));
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher, so any registered back callbacks are
        // consulted first.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        if (REFRESH_ACTION.equals(newIntent.getAction())) {

            Intent activityDestroyedIntent =
                    new Intent(RedirectActivity.DESTROY_ACTION);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(activityDestroyedIntent);

            stopRefreshAndFinish();
        } else if (RedirectActivity.CUSTOM_TAB_REDIRECT_ACTION.equals(newIntent.getAction())) {
            stopRefreshAndFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldRefreshOnResume) {
            stopRefreshAndFinish();
        }
        // Reset after every resume, so only the single resume right after launch is skipped.
        shouldRefreshOnResume = true;
    }

    private void stopRefreshAndFinish() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        finish();
    }

}
