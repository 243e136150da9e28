package com.app.farmaciasdelahorro.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.validation.Validator;
import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.network.model.ApiErrorResponse;
import com.app.farmaciasdelahorro.binding.EditTextFormBinding2;
import com.app.farmaciasdelahorro.callbacks.CallbackDispatcher;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.app.farmaciasdelahorro.ui.dialog.ForgotPasswordSuccessDialog;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

/**
 * This class is used to display the forgot password screen.
 */

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ContactEditListener {

    ProfileApi presenter;
    private EditTextFormBinding2 binding;

    /**
     * Initializes the view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        getAnalytics().logScreenView("forgot_password", ForgotPasswordActivity.class.getName(), SessionStatus.getSessionStatus(this));
        showHeader(getString(R.string.forgot_passwords));
        binding.labelSix.setBackground(ContextCompat.getDrawable(ApplicationController.getAppContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        binding.labelSix.setEnabled(false);
        presenter = new ProfileApi(this, getAppContext());
        bindClickListeners();
        setupEmailField();
    }

    /**
     * Bind all click listeners
     */
    private void bindClickListeners() {
        binding.includedSearchBar.backButton.setOnClickListener(this);
        binding.labelSix.setOnClickListener(this);
        binding.labelFive.setOnClickListener(this);
        binding.inputLayout.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    /**
     * Setup Mail field.
     */
    private void setupEmailField() {
        binding.searchInput.addTextChangedListener(this);
        binding.searchInput.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
    }

    /**
     * @param view     Getting the view.
     * @param hasFocus getting the focus.
     *
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (AppUtils.getEditableText(binding.searchInput.getText()).length() == 0) {
                binding.labelTwo.setText(getString(R.string.signup_email_inValid));
                binding.labelTwo.setVisibility(View.VISIBLE);
            }
        } else {
            binding.inputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Display the heading of the screen.
     */
    private void showHeader(String title) {
        binding.includedSearchBar.backButton.setVisibility(View.VISIBLE);
        binding.includedSearchBar.titleView.setText(title);
        binding.includedSearchBar.titleView.setVisibility(View.VISIBLE);
        binding.includedSearchBar.searchIcon.setVisibility(View.GONE);
    }

    /**
     * To validate the email field
     */
    private boolean validateEmail() {
        if (AppUtils.getEditableText(binding.searchInput.getText()).isEmpty()) {
            binding.labelTwo.setText(getString(R.string.signup_email_inValid));
            binding.labelTwo.setVisibility(View.VISIBLE);
            binding.searchInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.labelThree.setTextColor(ContextCompat.getColor(ApplicationController.getAppContext(), R.color.secondaryRed));
            return false;
        } else {
            if (!Validator.isValidEmail(binding.searchInput.getText()
                    .toString().trim())) {
                binding.labelTwo.setVisibility(View.VISIBLE);
                binding.labelTwo.setText(getString(R.string.signup_email_inValid));
                binding.labelThree.setTextColor(ContextCompat.getColor(ApplicationController.getAppContext(), R.color.secondaryRed));
                binding.searchInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
                return false;
            } else {
                binding.labelThree.setTextColor(ContextCompat.getColor(ApplicationController.getAppContext(), R.color.slateGrey));
                return true;
            }
        }
    }

    /**
     * On Success Forget password link response
     */
    @Override
    public void onSubmitSuccess(String firstMsg, String secondMsg, String thirdMsg) {
        hideProgress();
        ForgotPasswordSuccessDialog dialogFragment = new ForgotPasswordSuccessDialog();
        dialogFragment.show(getSupportFragmentManager(), ForgotPasswordSuccessDialog.class.getSimpleName());
    }

    @Override
    public void onLoadSuccess(CheckoutResponse checkoutResponse, String addMessage) {
    }

    @Override
    public void onFailureSubmit(String error) {
    }


    /**
     * Shows the error message of a failed response
     *
     * @param error error message
     */
    @Override
    public void onFailureLoad(String error) {
        hideProgress();
        ToastUtils.showErrorToast(getApplicationContext(), error);
    }

    @Override
    public void onDeliveryOptionSelected(CartIdResponse cartIdResponse) {
        /**
         * On Delivery Option Selection
         */
        CallbackDispatcher.notifyItemSuccess(ForgotPasswordActivity.this, cartIdResponse);

    }

    @Override
    public void onFailureDeliveryOption(String errorMessage) {
        CallbackDispatcher.notifyMessageError(ForgotPasswordActivity.this, errorMessage);

    }

    @Override
    public void onFailureEditMobileResponse(String message) {
        /**
         * On Editing Mobile No.
         */
        CallbackDispatcher.notifyFailure(ForgotPasswordActivity.this, message);
    }

    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse result) {
        /**
         * On Editing Mobile No.
         */
        CallbackDispatcher.notifyResultSuccess(ForgotPasswordActivity.this, result);
    }

    /**
     * This method call on Before changing test of input field
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /**
         * On Before Text change
         */
    }

    /**
     * This method call on changing test of input field
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /**
         * On text Change
         */
    }

    /**
     * This method call on After changing test of input field
     */
    @Override
    public void afterTextChanged(Editable s) {
        /**
         * On after text change
         */
        binding.labelSix.setVisibility(View.VISIBLE);
        presenter.getStore().setEnabled(false);
        binding.inputLayout.setVisibility(View.GONE);
        InputFilter filter = new InputFilter.LengthFilter(320);
        binding.searchInput.setFilters(new InputFilter[]{filter});
        if (AppUtils.getEditableText(binding.searchInput.getText()).isEmpty()) {
            binding.inputLayout.setVisibility(View.GONE);
        }
        if (!binding.searchInput.getText().toString().isEmpty()) {
            binding.labelSix.setEnabled(true);
            binding.labelSix.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.login_button_click_selector));
        }

        binding.labelThree.setTextColor(getColor(R.color.slateGrey));
        binding.labelTwo.setVisibility(View.GONE);
        binding.searchInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
    }

    /**
     * Perform click operation on views.
     * It calls on click operation of views and perform depending upon
     * the selected view.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_press) {
            KeyboardUtils.hideKeyboardFromFocus(this);
            onBackPressed();

        } else if (id == R.id.txt_submit) {
            if (validateEmail()) {
                KeyboardUtils.hideKeyboardFromFocus(this);
                presenter.submitTextInput(AppUtils.getEditableText(binding.searchInput.getText()));
            }
        } else if (id == R.id.txt_sign_up) {
            switchToActivity(this, LoginActivity.class, null);

        } else {
            ToastUtils.showToast(this, getString(R.string.no_data_found));
        }


    }
}
