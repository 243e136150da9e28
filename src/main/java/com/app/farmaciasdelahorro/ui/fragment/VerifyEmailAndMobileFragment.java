/*
 * Runs a screen that verifies a changed email or mobile number with a code and lets the mobile
 * number be edited. onCreateView binds the layout, keeps the activity and arguments, then calls
 * initUI, which needs both. Shared state lives in the StatusInfo from
 * OtpVerifyPresenter.getStore(): message holds the unformatted number or the email, label the
 * country code, and enabled selects email mode. Four inputs feed doValidations, which gates
 * submission through OtpVerifyPresenter; edits and resends go through MobileEditPresenter, whose
 * callbacks return here to reset the form.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.FormInputBinding2;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.callbacks.EditMobileListener;
import com.app.farmaciasdelahorro.callbacks.VerifyOtpCallback;
import com.app.farmaciasdelahorro.model.StatusInfo;
import com.app.farmaciasdelahorro.presenter.MobileEditPresenter;
import com.app.farmaciasdelahorro.presenter.OtpVerifyPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SelectCountryActivity;
import com.pelraro.uiutils.BaseFragment;

import app.remote.user.model.ContactInfo;
import app.network.model.ApiErrorResponse;
import app.keyboard.KeyboardUtils;
import app.dialog.ToastUtils;
import app.phone.PhoneNumberFormatter;

import mx.com.fahorro2.R;

public class VerifyEmailAndMobileFragment extends BaseFragment implements View.OnClickListener, EditMobileListener, VerifyOtpCallback {

    private FormInputBinding2 binding;
    private MainActivity mActivity;
    private MobileEditPresenter mPresenter;
    private OtpVerifyPresenter mVerifyOtpPresenter;
    /**
     * Shared model read by initUI, onClick, resendOtp and the edit callbacks; enabled true means
     * email mode, false means mobile mode.
     */
    private StatusInfo verifyOtpEmailOrMobileModel;
    private Bundle bundle;
    /**
     * Bound to the main looper so the delayed reset of resendOtpSend runs on the same thread as
     * the click handler that reads it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True during the 30 second wait after a resend, blocking further resends until the handler
     * clears it.
     */
    private boolean resendOtpSend = false;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created. Only result code 1 with data is handled, copying the country code
     * extra into errorText and into the model's label so later requests use it.
     */
    final ActivityResultLauncher<Intent> selectCountryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 1) {
                    if (result.getData() != null) {
                        binding.errorText.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                        verifyOtpEmailOrMobileModel.setLabel(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                    }

                }

            });

    /**
     * Returns true only when all four inputs hold text, and enables hintFour to match; for example
     * three filled and one empty gives false and a disabled hintFour. Runs after each edit, on IME
     * done and before submit.
     */
    private boolean doValidations() {
        if (!TextUtils.isEmpty(binding.nameInput.getText()) && !TextUtils.isEmpty(binding.emailInput.getText())
                && !TextUtils.isEmpty(binding.phoneInput.getText()) && !TextUtils.isEmpty(binding.addressInput.getText())) {
                binding.hintFour.setEnabled(true);
                return true;
        } else {
            binding.hintFour.setEnabled(false);
            return false;
        }
    }

    /**
     * Attached to each of the four inputs; after every change it moves focus according to the
     * view's id and then revalidates.
     */
    public class GenericTextWatcher implements TextWatcher {

        private final View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int id = view.getId();
            // Move focus forward when a digit is entered and back when it is deleted
            if (id == R.id.et1) {
                // et1 has no earlier field, so only forward movement applies.
                if (text.length() == 1) {
                    binding.emailInput.requestFocus();
                }
            } else if (id == R.id.et2) {
                if (text.length() == 1) {
                    binding.phoneInput.requestFocus();
                } else if (text.length() == 0) {
                    binding.nameInput.requestFocus();
                }
            } else if (id == R.id.et3) {
                if (text.length() == 1) {
                    binding.addressInput.requestFocus();
                } else if (text.length() == 0) {
                    binding.emailInput.requestFocus();
                }
            } else if (id == R.id.et4) {
                // et4 has no later field, so only backward movement applies.
                if (text.length() == 0) {
                    binding.phoneInput.requestFocus();
                }
            }
            // Runs for every id, so hintFour is refreshed even when focus stays put.
            doValidations();
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // Both presenters report back through the callback interfaces this fragment implements,
        // and need mActivity already set by onCreateView.
        mPresenter = new MobileEditPresenter(mActivity, this);
        mVerifyOtpPresenter = new OtpVerifyPresenter(mActivity, this);
        // Fetched before the arguments are applied, so without arguments the stored message, label
        // and mode are used unchanged.
        verifyOtpEmailOrMobileModel = mVerifyOtpPresenter.getStore();
        // Starts on the form; topLayout only appears through the view_edit_mobile_no click.
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        binding.nameInput.addTextChangedListener(new GenericTextWatcher(binding.nameInput));
        binding.emailInput.addTextChangedListener(new GenericTextWatcher(binding.emailInput));
        binding.phoneInput.addTextChangedListener(new GenericTextWatcher(binding.phoneInput));
        binding.addressInput.addTextChangedListener(new GenericTextWatcher(binding.addressInput));
        // Arguments override the stored model values for message, country code and mode.
        if (bundle != null) {
            // A formatted number contains dashes; store it without formatting
            if (!TextUtils.isEmpty(bundle.getString("UPDATED_EMAIL_OR_MOBILE"))
                    && bundle.getString("UPDATED_EMAIL_OR_MOBILE").contains("-")) {
                verifyOtpEmailOrMobileModel.setMessage(PhoneNumberFormatter.unformatPhone(bundle.getString("UPDATED_EMAIL_OR_MOBILE")));
            } else {
                verifyOtpEmailOrMobileModel.setMessage(bundle.getString("UPDATED_EMAIL_OR_MOBILE"));

            }

            // Falls back to "+52" when the arguments lack a countryCode entry.
            verifyOtpEmailOrMobileModel.setLabel(bundle.getString("countryCode", "+52"));

            // Bundle.getBoolean yields false for an absent key, which selects mobile mode.
            verifyOtpEmailOrMobileModel.setEnabled(bundle.getBoolean("update_email"));
        }
        if (verifyOtpEmailOrMobileModel.isEnabled()) {
            mActivity.getToolbarHelper().setTitle(mActivity.getString(R.string.update_email));
            binding.plainInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.labelOne.setText(R.string.enter_otp_sent_on_your_registered_email_id);
            // Shows the raw argument when given, otherwise the stored message.
            binding.plainInput.setText(bundle != null ? bundle.getString("UPDATED_EMAIL_OR_MOBILE") : verifyOtpEmailOrMobileModel.getMessage());
            binding.plainInput.setCompoundDrawables(null, null, null, null);
        } else {
            mActivity.getToolbarHelper().setTitle(mActivity.getString(R.string.update_mobile_number));
            binding.plainInput.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.labelOne.setText(getString(R.string.enter_otp_sent_on_your_registered_mobile));
            // Shows the country code, a space and the formatted number, for example label "+52"
            // followed by a space and the formatted stored digits.
            binding.plainInput.setText(verifyOtpEmailOrMobileModel.getLabel().concat(" ")
                    .concat(PhoneNumberFormatter.applyPhoneFormat(verifyOtpEmailOrMobileModel.getMessage())));
            // In mobile mode the number is display-only; changing it goes through the edit panel
            // and txt_save_button.
            binding.plainInput.setEnabled(false);
            // errorText carries the country code here and in the selection result handler.
            binding.errorText.setText(verifyOtpEmailOrMobileModel.getLabel().trim());

        }
        handleActionListener();
        // Any typing in customInput undoes the error styling that validate applies, so the red
        // border, red label and hintOne message clear as soon as the user edits.
        binding.customInput.addTextChangedListener(new TextWatcher() {
                                                       @Override
                                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                           binding.customInput.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_grey_blue));
                                                           binding.labelThree.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                                                           binding.hintOne.setVisibility(View.GONE);
                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable s) {

                                                       }
                                                   }
        );

        // Clicks from these six views all reach onClick, which dispatches by view id.
        binding.hintFour.setOnClickListener(this);
        binding.hintTwo.setOnClickListener(this);
        binding.actionView.setOnClickListener(this);
        binding.hintThree.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.errorText.setOnClickListener(this);


    }


    @Override
    public void onToolbarClick(int id, View view) {
        if (id == R.id.img_settings) {
            SettingsBottomSheet sheet = new SettingsBottomSheet();
            activityFragmentCallback.navigateTo(sheet);
        }else if( id == R.id.img_back_press) {
            if (binding.topLayout.getVisibility() == View.VISIBLE){
                binding.topLayout.setVisibility(View.GONE);
                binding.formLayout.setVisibility(View.VISIBLE);
            }else {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_verify) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            submit();
        } else if (id == R.id.til_country_code || id == R.id.et_country_code) {
            Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            selectCountryActivityResultLauncher.launch(intent);
        } else if (id == R.id.txt_resend) {

            // Allows one resend per 30 seconds: the flag is set before sending and cleared by the
            // delayed runnable, and taps in between only show a wait toast.
            if (!resendOtpSend) {
                resendOtpSend = true;
                resendOtp();
                // Allow another resend after 30 seconds
                handler.postDelayed(() -> resendOtpSend = false, 30 * 1000);
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.please_wait_for_next_otp));
            }

        } else if (id == R.id.txt_save_button) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            // Save builds a MOBILE request from the trimmed customInput and the current country
            // code label; the reply arrives in onSuccessEditMobileResponse or
            // onFailureEditMobileResponse, which hide the progress dialog.
            if (validate()) {
                ContactInfo info = new ContactInfo();
                info.setType("MOBILE");
                info.setCountryCode(verifyOtpEmailOrMobileModel.getLabel());
                info.setMobileNumber(binding.customInput.getText().toString().trim());
                mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                mPresenter.editMobile(info);
            }
        } else if (id == R.id.view_edit_mobile_no) {
            // The edit panel opens only in mobile mode.
            if (!verifyOtpEmailOrMobileModel.isEnabled()) {
             binding.topLayout.setVisibility(View.VISIBLE);
             binding.formLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_otp_email_or_mobile, container, false);
        // The cast requires the host to be MainActivity; mActivity and bundle must be set before
        // initUI, which reads both.
        mActivity = (MainActivity) getActivity();
        this.bundle = getArguments();
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureEditMobileResponse(String message) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onFailureVerifyOtpEmailOrMobileResponse(String message) {
        ToastUtils.showToast(mActivity, message);
        mActivity.hideProgressDialog();
    }

    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse response) {
        ToastUtils.showToast(mActivity, response.getMessage());
        if (!verifyOtpEmailOrMobileModel.isEnabled()) {
            binding.formLayout.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.GONE);
            binding.nameInput.setText("");
            binding.emailInput.setText("");
            binding.phoneInput.setText("");
            binding.addressInput.setText("");
            binding.nameInput.requestFocus();
            // Must read customInput before it is cleared below.
            if (!TextUtils.isEmpty(binding.customInput.getText())) {
                // Stores the number without formatting as the new message, so later resends send
                // the edited digits with the current label.
                verifyOtpEmailOrMobileModel.setMessage(PhoneNumberFormatter.unformatPhone(binding.customInput.getText().toString()));
                binding.plainInput.setText(verifyOtpEmailOrMobileModel.getLabel().concat(" ").concat(binding.customInput.getText().toString()));
                binding.customInput.setText("");
            }
        }
        // Hidden after the UI updates, on both the email and mobile paths.
        mActivity.hideProgressDialog();
    }

    @Override
    public void onSuccessVerifyOtpEmailOrMobileResponse(ApiErrorResponse response) {
        hideKeyboard(getView());
        mActivity.hideProgressDialog();
        mActivity.onBackPressed();
        // Back has already taken this screen off its activity, so the toast goes through mActivity.
        if (null != response && null != response.getMessage()) {
            ToastUtils.showToast(mActivity, response.getMessage());
        }
    }

    /**
     * Adds IME done handling to each of the four inputs so validation also runs from the keyboard
     * action; returning false leaves the default action handling in place.
     */
    private void handleActionListener() {

        binding.nameInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doValidations();
            }
            return false;
        });

        binding.emailInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doValidations();
            }
            return false;
        });

        binding.phoneInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doValidations();
            }
            return false;
        });

        binding.addressInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doValidations();
            }
            return false;
        });
    }

    /**
     * Builds the resend request from the current mode: email mode reads the shown address from
     * plainInput, mobile mode sends the stored unformatted number and country code label.
     */
    private void resendOtp() {
        ContactInfo info = new ContactInfo();
        if (verifyOtpEmailOrMobileModel.isEnabled()) {
            info.setType("EMAIL");
            info.setEmail(binding.plainInput.getText().toString());
        } else {
            info.setType("MOBILE");
            info.setCountryCode(verifyOtpEmailOrMobileModel.getLabel());
            info.setMobileNumber(verifyOtpEmailOrMobileModel.getMessage());
        }
        mActivity.showProgressDialog(getString(R.string.loading));
        mPresenter.editMobile(info);
    }

    /**
     * Sends only when all four inputs are filled; the presenter is given the whole binding rather
     * than extracted values.
     */
    private void submit() {
        if (doValidations()) {
            mVerifyOtpPresenter.submitOtp(binding);
        }
    }

    /**
     * Checks the edited number in customInput after trimming: empty shows the blank-number
     * message, fewer than 10 characters shows the length message, for example "55 1234" trims to 7
     * characters and fails; each failure paints the red border and label colour and shows hintOne.
     */
    private boolean validate() {
        // Resets confirmLayout's error text colour before each check.
        binding.confirmLayout.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.charcoal_grey)));

        if (binding.customInput.getText() != null && binding.customInput.getText().toString().trim().length() == 0) {
            binding.hintOne.setText(getString(R.string.blank_mobile_number));
            binding.customInput.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_red_error));
            binding.labelThree.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            binding.hintOne.setVisibility(View.VISIBLE);
            return false;
        } else if (binding.customInput.getText() != null && binding.customInput.getText().toString().trim().length() < 10) {
            binding.hintOne.setText(getString(R.string.signup_mobile_validation));
            binding.customInput.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_red_error));
            binding.labelThree.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            binding.hintOne.setVisibility(View.VISIBLE);
            return false;
        }
        return true;

    }
}
