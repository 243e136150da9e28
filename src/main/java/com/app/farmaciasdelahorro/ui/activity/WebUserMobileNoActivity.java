/*
 * Collects a mobile number for a web user and submits it through MobileEditPresenter. It validates
 * locally first, then calls submitMobile with the binding. A country picker launched for a result
 * updates both the field and the presenter's store. When the server accepts the number, it opens
 * VerifyMobileActivity with the typed number, the stored country code and the web-user flag set.
 * Back returns to LoginActivity.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.callbacks.EditMobileListener;
import com.app.farmaciasdelahorro.binding.CardFormBinding;
import com.app.farmaciasdelahorro.presenter.MobileEditPresenter;
import com.pelraro.uiutils.BaseActivity;

import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.phone.PhoneNumberFormatter;
import mx.com.fahorro2.R;

public class WebUserMobileNoActivity extends BaseActivity implements View.OnClickListener,
        EditMobileListener {
    private CardFormBinding binding;
    private MobileEditPresenter presenter;
    /**
     * Only result code 1 with data is applied. The picked code goes to both the field and the
     * store used by submitMobile and openVerifyMobile.
     */
    final ActivityResultLauncher<Intent> countryCodeLauncher =
            registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == 1
                        && result.getData() != null) {
                    binding.etCountryCode.setText(result.getData()
                            .getExtras().
                            getString("SELECT_COUNTRY_CODE_KEY"));
                    presenter.getStore().setCountryCode((result.getData())
                            .getExtras().
                            getString("SELECT_COUNTRY_CODE_KEY"));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_user_mobile_no);
        setupView();
    }

    /**
     * Same checks as the mobile check in VerifyMobileActivity, but the minimum is 14 characters of
     * trimmed, displayed text, formatting included. A 13-character entry fails with the validation
     * message. An empty field gets the blank-number message.
     */
    private boolean validateMobileNumber() {
        binding.tilMobileNumber.setErrorTextColor(ColorStateList
                .valueOf(ContextCompat.getColor(
                        this.getAppContext(), R.color.charcoal_grey)));
        if (binding.etMobileNumber.getText().toString().length() == 0) {
            binding.txtError.setText(getString(R.string.blank_mobile_number));
            binding.etMobileNumber.setBackground(AppCompatResources.getDrawable(this,
                    R.drawable
                            .background_rounded_border_red_error));
            binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
            binding.txtError.setVisibility(View.VISIBLE);
            return false;
        } else if (binding.etMobileNumber.getText().toString()
                .trim().length() < 14) {
            binding.txtError.setText(getString(R.string.signup_mobile_validation));
            binding.etMobileNumber.setBackground(AppCompatResources.getDrawable(this,
                    R.drawable.background_rounded_border_red_error));
            binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
            binding.txtError.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets up the toolbar title and back button, creates the presenter, and attaches the click
     * handlers and the live phone formatter to the input.
     */
    private void setupView() {
        binding.toolbar.titleView.setText(getString(R.string.web_user_mobile_title));
        binding.toolbar.titleView.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this);
        // Created here, before the launcher can deliver a result, because the launcher callback
        // writes into this presenter's store.
        presenter = new MobileEditPresenter(
                this, this);
        binding.txtSaveButton.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        PhoneNumberFormatter pnf =
                new PhoneNumberFormatter(binding.etMobileNumber, binding.txtMobileLabel,
                        this.getAppContext());
        pnf.setEnabled(true);
        binding.etMobileNumber.addTextChangedListener(pnf);
    }

    /**
     * The number is passed as typed, possibly formatted; VerifyMobileActivity strips dashes when
     * it reads it. The country code comes from the store, which the picker updates.
     */
    private void openVerifyMobile() {
        Bundle arg = new Bundle();
        arg.putString("mobileNumber", binding.etMobileNumber.getText().toString());
        arg.putString("countryCode", presenter.getStore().getCountryCode());
        arg.putBoolean("WEB_USER", true);
        goToActivity(this, VerifyMobileActivity.class, arg);
    }

    /**
     * Runs the default back handling, then also opens LoginActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateTo(getAppContext(), LoginActivity.class, null);
    }

    /**
     * Only submits after validateMobileNumber passes. The server result arrives in
     * onSuccessEditMobileResponse or onFailureEditMobileResponse.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_save_button) {
            KeyboardUtils.hideKeyboardFromFocus(this);
            if (validateMobileNumber()) {
                presenter.submitMobile(binding);
            }
        } else if (id == R.id.img_delete) {
            binding.etMobileNumber.setText("");
        } else if (id == R.id.til_country_code ||
                id == R.id.et_country_code) {
            Intent intent = new Intent(this, SelectCountryActivity.class);
            countryCodeLauncher.launch(intent);
        } else if (id == R.id.img_back_press) {
            onBackPressed();
        }
    }

    @Override
    public void onFailureEditMobileResponse(String msg) {
        ToastUtils.showAlert(this, msg);
        hideLoader();
    }

    /**
     * Opens verification while the number is still in the field, because openVerifyMobile reads it
     * from there. The loader is hidden afterwards.
     */
    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse apiErrorResponse) {
        ToastUtils.showAlert(this, apiErrorResponse.getMessage());
        openVerifyMobile();
        hideLoader();
    }
}
