/*
 * Shows the outcome of a mobile-number or email update on the verified layout, then closes itself
 * three seconds after creation. Intent extras pick the message: an error string under
 * PASSWRD_LINK_SEND_ERROR_KEY wins, then the update_email flag, and otherwise the mobile-number
 * success text. Click handling is wired only in the mobile-number case, and it checks
 * PASSWRD_LINK_SEND_ON_EMAIL_KEY to choose between finishing and opening the login screen.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dialog.ToastUtils;
import com.app.farmaciasdelahorro.binding.ImageTextBinding3;
import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

/**
 * <p>Task: Display the result message when the user updates mobile no or Email.
 *
 */

public class AfterUpdatedMobileOrEmailActivity extends BaseActivity implements View.OnClickListener {

    ImageTextBinding3 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verified);

        showResultMessage();
        // The 3000 ms timer runs whichever message was chosen, so every variant of the screen
        // dismisses itself even if the user never taps.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
    }

    /**
     * Display the error message or the message on success updates.
     */
    private void showResultMessage() {
        // Order matters: an error string takes precedence over update_email, so an intent carrying
        // both shows the failure icon and the retry title.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("PASSWRD_LINK_SEND_ERROR_KEY") != null) {
            binding.subtitle.setText(getIntent().getExtras().getString("PASSWRD_LINK_SEND_ERROR_KEY"));
            binding.icon.setImageResource(R.drawable.failed_alert);
            binding.title.setText(getString(R.string.retry));
            binding.title.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("update_email", false)) {
            binding.subtitle.setText(getString(R.string.email_id_updated_successfully));

        } else {
            binding.subtitle.setText(getString(R.string.mobile_number_updated_successfully));
            // Listeners are attached only on this mobile-number path; the error and email variants
            // take no taps and rely on the timer to close.
            binding.icon.setOnClickListener(this);
            binding.subtitle.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_verified) {
            if ((getIntent().getExtras() != null && getIntent().getExtras().getString("PASSWRD_LINK_SEND_ON_EMAIL_KEY") == null) && getIntent().getExtras().getString("PASSWRD_LINK_SEND_ERROR_KEY") == null) {
                finish();

            } else if (getIntent().getExtras() != null && getIntent().getExtras().getString("PASSWRD_LINK_SEND_ON_EMAIL_KEY") != null) {
                // Opening the login screen happens only when PASSWRD_LINK_SEND_ON_EMAIL_KEY is
                // present; every other outcome of this click just finishes.
                openActivity(this, LoginActivity.class, null);
            } else {
                finish();
            }
        } else if (id == R.id.txt_message) {
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.no_data_found));
        }
    }
}
