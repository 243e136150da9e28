/*
 * Runs a two-panel screen: a four-digit OTP entry panel and an edit-mobile panel that replaces it.
 * onCreate binds the layout, then initViews fills the store on ProfileApi from the launching
 * extras: phone number, country code and web-user flag. Verify, resend and save clicks are handed
 * to that presenter. Results come back through the ContactEditListener and VerifyOtpCallback
 * methods below, which hide the loader, show messages and switch panels or activities. On
 * successful verification, the local user record is updated and the next screen is chosen by
 * whether a loyalty card with a number exists.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.FormInputBinding;
import com.app.farmaciasdelahorro.callbacks.CallbackDispatcher;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.callbacks.VerifyOtpCallback;
import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.LoyaltyCard;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.pelraro.uiutils.BaseActivity;

import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.phone.PhoneNumberFormatter;
import mx.com.fahorro2.R;

public class VerifyMobileActivity extends BaseActivity implements View.OnClickListener,
        ContactEditListener, VerifyOtpCallback {
    /**
     * Main-thread handler, so the delayed clearResendCooldown runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private FormInputBinding binding;
    /**
     * Set when a resend is sent and cleared 30 seconds later, so repeated taps within that window
     * only show a wait toast.
     */
    private boolean resendCooldown = false;
    private ProfileApi presenter;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API needs.
     */
    final ActivityResultLauncher<Intent> countryCodeLauncher =
            registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(), result -> {
                // Only result code 1 with data is applied. The picked code updates both the field
                // and the store, and later requests read the code from the store.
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
        // The binding must exist before initViews, which reads and wires its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);
        initViews();
    }

    /**
     * Returns false and shows a red border, red label and error text when the input is empty or
     * too short. On success it leaves any earlier error styling in place.
     */
    private boolean validateMobileNumber() {
        binding.tilMobileNumber.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(
                getAppContext(),
                R.color.charcoal_grey)));
        // The empty check is done on the untrimmed text, so input of only spaces passes here and
        // is caught by the trimmed length check below.
        if (binding.etMobileNumber.getText().toString().length() == 0) {
            binding.txtError.setText(getString(R.string.blank_mobile_number));
            binding.etMobileNumber.setBackground(AppCompatResources.getDrawable(this,
                    R.drawable
                            .background_rounded_border_red_error));
            binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
            binding.txtError.setVisibility(View.VISIBLE);
            return false;
        } else if (binding.etMobileNumber.getText()
                .toString()
                .trim()
                .length() < 10) {
            // The length is counted on the text as shown, so any formatting characters count too.
            // For example, "55123456" (8 characters) fails and "5512345678" (10) passes.
            binding.txtError.setText(getString(R.string.signup_mobile_validation));
            binding.etMobileNumber.setBackground(AppCompatResources.getDrawable(this, R.drawable.background_rounded_border_red_error));

            binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
            binding.txtError.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shared failure path: shows the text as a toast and also hides the loader the request showed.
     */
    private void showMessage(String msg) {
        ToastUtils.showToast(getAppContext(), msg);
        hideLoader();
    }

    /**
     * Wires the edit-mobile panel: save, clear and country-code clicks, plus live formatting of
     * the typed number into the label and field.
     */
    private void setupMobileInput() {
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
     * The OTP panel is shown first with focus on the first digit. The edit panel stays hidden
     * until view_edit_mobile_no is tapped.
     */
    private void initViews() {
        binding.layoutVerifyOtp.setVisibility(View.VISIBLE);
        binding.layoutEditMobile.setVisibility(View.GONE);
        binding.et1.requestFocus();

        // Each watcher is bound to one digit field, so afterTextChanged knows where to move focus.
        binding.et1.addTextChangedListener(new OtpDigitWatcher(binding.et1));
        binding.et2.addTextChangedListener(new OtpDigitWatcher(binding.et2));
        binding.et3.addTextChangedListener(new OtpDigitWatcher(binding.et3));
        binding.et4.addTextChangedListener(new OtpDigitWatcher(binding.et4));
        // The presenter is created before the extras are read, because the phone number, country
        // code and web-user flag are stored on its store.
        presenter = new ProfileApi(this, this);
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            // A dashed value is a formatted number, so its symbols are stripped before it is
            // stored. The display below reformats it from the stored value.
            if (arg.getString("mobileNumber").trim().contains("-")) {
                presenter.getStore().setPhoneNumber(PhoneNumberFormatter.stripPhoneSymbols(arg.getString("mobileNumber").trim()));
            } else {
                presenter.getStore().setPhoneNumber(arg.getString("mobileNumber").trim());
            }
            presenter.getStore().setWebUser(arg.getBoolean("WEB_USER"));
            // Defaults to "+52" when the caller sends no country code.
            presenter.getStore().setCountryCode(arg.getString("countryCode", "+52"));
            // Shown read-only as code, a space, then the formatted number, for example "+52 "
            // followed by the formatted digits.
            binding.etCurrentMobile.setText(presenter.getStore().getCountryCode().trim()
                    .concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(presenter.getStore().getPhoneNumber())));
            binding.etCurrentMobile.setEnabled(false);
            binding.etCountryCode.setText(presenter.getStore().getCountryCode().trim());
        }
        binding.toolbar.backButton.setOnClickListener(this::onBackArrowClick);
        ToastUtils.showToast(this.getAppContext(), getString(R.string.enter_otp_sent_on_your_registered_mobile));
        binding.txtVerify.setOnClickListener(this);
        binding.txtResend.setOnClickListener(this);
        binding.viewEditMobileNo.setOnClickListener(this);
        setupMobileInput();
    }

    private void onBackArrowClick(View view) {
        onBackPressed();
    }

    /**
     * Skipped once the activity is finishing, because the delayed post can still arrive after the
     * user leaves.
     */
    private void clearResendCooldown() {
        if (!isFinishing()) {
            resendCooldown = false;
        }
    }

    @Override
    public void onFailureSubmit(String msg) {
        showMessage(msg);
    }

    /**
     * Saves the session, user id and customer id in Preferences before leaving, so the next screen
     * can read them. Then it opens ProfileDetailActivity with a success message.
     */
    @Override
    public void onSubmitSuccess(String userId, String apiSession, String customerId) {
        hideLoader();
        Preferences.putString(getAppContext(), "ApiSession", apiSession);
        Preferences.putString(getAppContext(), "userId", userId);
        Preferences.putString(getAppContext(), "openPayCustomerId", customerId);
        Bundle bundle = new Bundle();
        bundle.putString(
                "SUCCESS_MESSAGE_KEY",
                getString(R.string.mobile_number_verifiedsuccessfully));
        switchToActivity(this, ProfileDetailActivity.class, bundle);
    }

    /**
     * Back first closes the edit-mobile panel and restores the OTP panel. Only from the OTP panel
     * does it finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.layoutEditMobile.getVisibility() == View.VISIBLE) {
            binding.layoutEditMobile.setVisibility(View.GONE);
            binding.layoutVerifyOtp.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Routes clicks by view id. Any id not listed falls through to a "no data found" toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_verify) {
            KeyboardUtils.hideKeyboardFromFocus(this);
            // The presenter receives the whole binding and reads the four digits from it.
            presenter.submitAppointmentForm(binding, this);
        } else if (id == R.id.txt_resend) {
            // At most one resend per 30-second window: the flag is set before the request, and a
            // delayed task clears it.
            if (!resendCooldown) {
                resendCooldown = true;
                presenter.submitUserId();
                // another resend is allowed after 30 seconds
                handler.postDelayed(this::clearResendCooldown, 30000);
            } else {
                ToastUtils.showToast(this,
                        getString(R.string.please_wait_for_next_otp));
            }
        } else if (id == R.id.txt_save_button) {
            KeyboardUtils.hideKeyboardFromFocus(this);
            if (validateMobileNumber()) {
                // Runs only after local validation passes. The server result comes back through
                // onSuccessEditMobileResponse or onFailureEditMobileResponse.
                presenter.submitMobileChange(binding);
            }
        } else if (id == R.id.img_delete) {
            binding.etMobileNumber.setText("");
        } else if (id == R.id.til_country_code || id == R.id.et_country_code) {
            Intent intent = new Intent(this, SelectCountryActivity.class);
            countryCodeLauncher.launch(intent);
        } else if (id == R.id.view_edit_mobile_no) {
            // Swaps panels. onBackPressed reverses this swap.
            binding.layoutEditMobile.setVisibility(View.VISIBLE);
            binding.layoutVerifyOtp.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(this, getString(R.string.no_data_found));
        }
    }

    @Override
    public void onFailureEditMobileResponse(String msg) {
        ToastUtils.showAlert(this, msg);
        hideLoader();
    }

    @Override
    public void onFailureVerifyOtpEmailOrMobileResponse(String msg) {
        showMessage(msg);
    }

    /**
     * After the number changes, it returns to the OTP panel with all four digits cleared and focus
     * on the first, ready for a code sent to the new number.
     */
    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse apiErrorResponse) {
        ToastUtils.showAlert(this, apiErrorResponse.getMessage());
        binding.layoutVerifyOtp.setVisibility(View.VISIBLE);
        binding.layoutEditMobile.setVisibility(View.GONE);

        binding.et1.setText("");
        binding.et2.setText("");
        binding.et3.setText("");
        binding.et4.setText("");
        binding.et1.requestFocus();
        // The new number is read into the store before the field is cleared below. Swapping these
        // steps would store an empty number.
        presenter.getStore().setPhoneNumber(PhoneNumberFormatter.stripPhoneSymbols(binding.etMobileNumber.getText().toString()));
        // Shows the number as typed, with formatting, after the country code. initViews instead
        // reformats the stored digits.
        binding.etCurrentMobile.setText(presenter.getStore().getCountryCode().trim() +
                getString(R.string.space) + binding.etMobileNumber.getText().toString());
        binding.etMobileNumber.setText("");
        hideLoader();
    }

    /**
     * Marks the stored user profile as verified and copies the store's phone number and country
     * code into it before persisting.
     */
    @Override
    public void onSuccessVerifyOtpEmailOrMobileResponse(ApiErrorResponse apiErrorResponse) {
        hideLoader();
        UserProfile userProfile = UserDao.getInstance(getApplicationContext()).findByUserId(Preferences.getString(getApplicationContext(), "userId", ""));
        userProfile.setVerifiedMobileNumber(true);
        userProfile.setMobileNumber(presenter.getStore().getPhoneNumber());
        userProfile.setCountryCode(presenter.getStore().getCountryCode());
        UserDao.getInstance(getApplicationContext()).update(userProfile);
        Bundle bundle = new Bundle();
        bundle.putString(
                "SUCCESS_MESSAGE_KEY",
                getString(R.string.mobile_number_verifiedsuccessfully));
        LoyaltyCard loyaltyCard = LoyaltyCardDao.getInstance(getApplicationContext())
                .getByUserId(Preferences.getString(getApplicationContext(), "userId", ""));
        // A loyalty card with a non-empty number sends the user to MainActivity. A missing card,
        // or one without a number, sends them to ProfileDetailActivity. Both carry the same
        // success message.
        if (loyaltyCard != null && !TextUtils.isEmpty(loyaltyCard.getCardNumber())) {
            switchToActivity(this, MainActivity.class, bundle);
        } else {
            switchToActivity(this, ProfileDetailActivity.class, bundle);
        }
    }

    @Override
    public void onFailureLoad(String message) {
        showMessage(message);
    }



    /**
     * The delivery-option callbacks are forwarded to CallbackDispatcher with this activity.
     */
    @Override
    public void onDeliveryOptionSelected(CartIdResponse response) {
        CallbackDispatcher.notifyItemSuccess(this, response);
    }

    @Override
    public void onFailureDeliveryOption(String errorMsg) {
        CallbackDispatcher.notifyMessageError(this, errorMsg);
    }

    /**
     * Checkout results get no handling on this screen.
     */
    @Override
    public void onLoadSuccess(CheckoutResponse response, String responseString) {
    }

    /**
     * Moves focus between the four single-digit OTP fields as digits are typed or erased, and
     * keeps the verify button's enabled state in step.
     */
    public class OtpDigitWatcher implements TextWatcher {
        private final View view;

        private OtpDigitWatcher(final View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(
                final CharSequence charSequence,
                final int start,
                final int count,
                final int after) {
            // intentionally left empty
        }

        @Override
        public void onTextChanged(
                final CharSequence charSequence,
                final int start,
                final int before,
                final int count) {
            // intentionally left empty
        }

        /**
         * Filling a field moves focus forward, and emptying one moves it back. For example, typing
         * in et2 focuses et3, and clearing et3 focuses et2. et1 never moves back and et4 never
         * moves forward.
         */
        @Override
        public void afterTextChanged(final Editable editable) {
            String text = editable.toString();
            int vId = view.getId();
            if (vId == R.id.et1) {
                if (text.length() == 1) {
                    binding.et2.requestFocus();
                }
            } else if (vId == R.id.et2) {
                if (text.length() == 1) {
                    binding.et3.requestFocus();
                } else if (text.length() == 0) {
                    binding.et1.requestFocus();
                }
            } else if (vId == R.id.et3) {
                if (text.length() == 1) {
                    binding.et4.requestFocus();
                } else if (text.length() == 0) {
                    binding.et2.requestFocus();
                }
            } else if (vId == R.id.et4) {
                if (text.length() == 0) {
                    binding.et3.requestFocus();
                }
            }
            // Runs after every change to any digit field, so the button reflects the current state
            // of all four.
            updateVerifyButton();
        }

        /**
         * Enables verify only when all four fields hold text, and returns the same result.
         */
        private boolean updateVerifyButton() {
            boolean isValid = false;
            if (binding.et1.getText().toString().isEmpty()
                    || binding.et2.getText().toString().isEmpty()
                    || binding.et3.getText().toString().isEmpty()
                    || binding.et4.getText().toString().isEmpty()) {
                binding.txtVerify.setEnabled(false);
            } else {
                binding.txtVerify.setEnabled(true);
                isValid = true;
            }
            return isValid;
        }
    }
}
