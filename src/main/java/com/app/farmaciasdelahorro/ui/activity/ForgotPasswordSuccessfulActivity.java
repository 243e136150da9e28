package com.app.farmaciasdelahorro.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dialog.ToastUtils;
import com.app.farmaciasdelahorro.binding.CardItemBinding3;
import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

/**
 * <p>Task: This class is used to intimate the users that mail has been sent successfully.</p>
 *
 */

public class ForgotPasswordSuccessfulActivity extends BaseActivity implements View.OnClickListener {
    CardItemBinding3 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_successful);
        showSentMessage(getString(R.string.mail_sent));
        bindClickListeners();
    }

    /**
     * Binds the click listener with the views.
     */
    private void bindClickListeners() {
        binding.includedItem.backButton.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
    }


    /**
     * @param message Message operation about mail is sent.
     *                <p>Task: show layout message on screen that mail is sent.</p>
     */
    private void showSentMessage(String message) {
        binding.includedItem.backButton.setVisibility(View.VISIBLE);
        binding.includedItem.titleView.setText(message);
        binding.includedItem.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_press) {
            onBackPressed();
        } else if (id == R.id.txt_done || view == binding.cardView) {
            openActivity(this, LoginActivity.class, null);
        } else {
            ToastUtils.showToast(this, getString(R.string.no_data_found));
        }
    }
}
