/*
 * Opens a PayPal link from the PAYPAL_LINK_MODEL extra in a Custom Tab and reports the payment
 * outcome back to the caller. A redirect that arrives as an ACTION_VIEW intent, either at launch
 * or later through onNewIntent, becomes a result intent holding the full URI and a success or fail
 * flag. Back-press then returns that intent with RESULT_OK. The launched flag makes the activity
 * finish at post-resume once the tab has been opened.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.paypal.model.PaypalLink;
import app.dialog.ToastUtils;
import com.pelraro.uiutils.BaseActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import mx.com.fahorro2.R;

public class CustomTabActivity extends BaseActivity {
    private Intent resultIntent;
    /**
     * Set only after launchUrl, so an instance whose extras held no link does not finish itself at
     * post-resume.
     */
    private boolean launched;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (launched) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tab);
        initialize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleCustomTabResult(intent);
    }

    @Override
    public void initialize() {
        super.initialize();
        readPayPalLinkExtra();
        // Also applied to the starting intent, so a redirect that creates a fresh instance is
        // handled, not only one delivered to onNewIntent.
        handleCustomTabResult(getIntent());
    }

    private void readPayPalLinkExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("PAYPAL_LINK_MODEL")) {
                // A bundle without PAYPAL_LINK_MODEL neither launches a tab nor finishes here;
                // only a missing bundle closes the activity.
                launchCustomTab((PaypalLink) bundle.getSerializable("PAYPAL_LINK_MODEL"));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.something_went_wrong));
            finish();
        }
    }

    private void handleCustomTabResult(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {
                resultIntent = new Intent();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("PAYPAL_CUSTOM_TABS_RESULT", intent.getData().toString());
                // Only the first path segment decides the outcome: a redirect whose first segment
                // is payment-success is reported as success, and any other first segment, such as
                // cancel, as payment-fail.
                String path = intent.getData().getPathSegments().get(0);
                if (path.equals("payment-success")) {
                    resultBundle.putString("Result", "payment-success");
                    Log.i("PayPal", "PayPal Payment Success");
                } else {
                    resultBundle.putString("Result", "payment-fail");
                    Log.i("PayPal", "PayPal Payment Cancelled");
                }
                resultIntent.putExtras(resultBundle);
                // After a 300 ms delay on the main looper, onBackPressed stores resultIntent as
                // the result and then closes the activity.
                new Handler(Looper.getMainLooper()).postDelayed(this::onBackPressed, 300);
            }
        }
    }

    /**
     * Launch the custom tab in order to make payment
     */
    private void launchCustomTab(PaypalLink paypalLink) {
        if (paypalLink != null) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            androidx.browser.customtabs.CustomTabColorSchemeParams.Builder customTabBuilder = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder();
            int startColor = ContextCompat.getColor(this, R.color.white_three);
            customTabBuilder.setToolbarColor(startColor);
            builder.setDefaultColorSchemeParams(customTabBuilder.build());
            builder.setShowTitle(true);
            builder.setStartAnimations(this, R.anim.slide_right_in, R.anim.slide_left_out);
            builder.setExitAnimations(this, R.anim.slide_left_in, R.anim.slide_right_out);
            CustomTabsIntent customProgressTabsIntent = builder.build();
            // NO_HISTORY keeps the tab's activity out of the back stack once the user leaves it.
            customProgressTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customProgressTabsIntent.launchUrl(this, Uri.parse(paypalLink.getHref()));
            launched = true;
        }
    }

    @Override
    public void onBackPressed() {
        // When no redirect was handled, resultIntent is still unset, so the caller gets RESULT_OK
        // without the result extras.
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }
}
