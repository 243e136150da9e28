/*
 * Drives a form that either links an existing loyalty card or requests a new one. The user gives a
 * first and last name and a birth date from a picker, then either a card number or a mobile number
 * with country code, depending on which of two modes is active. The mode lives in the
 * hasLoyaltyCard flag of walletController's store, which also holds the chosen birth date, and the
 * validators and the button-enabling check read that flag. Text watchers and focus listeners
 * restyle fields and recompute the save button after edits, and submitForm builds a
 * CardSearchRequest for registrationController.addWallet. Replies come back through listener
 * callbacks: onItemLoaded stores the user and card locally and leaves the screen, or, when only
 * candidate records come back, it opens MdaValidationActivity, and the record picked there is
 * resubmitted.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ProductFormBinding;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.app.farmaciasdelahorro.callbacks.CallbackDispatcher;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.callbacks.ViewActionListener;
import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.LoyaltyCard;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.app.farmaciasdelahorro.presenter.WalletPresenter;
import com.app.farmaciasdelahorro.util.AppUtils;
import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.loyalty.model.CardSearchRequest;
import app.loyalty.model.LoyaltyRecord;
import app.loyalty.model.LoyaltyUserData;
import app.network.NetworkMonitor;
import app.network.model.ApiErrorResponse;
import app.phone.PhoneNumberFormatter;
import app.storage.Preferences;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

import java.io.Serializable;
import java.util.Date;

/**
 * Profile details screen where the user completes their data and adds a loyalty wallet.
 */
public class ProfileDetailActivity extends BaseActivity implements
        View.OnClickListener, ContactEditListener, ViewActionListener {
    /**
     * Static, so it is shared by every instance and outlives this activity; finishWithWalletAdded
     * sets it to true and nothing in this class resets it.
     */
    public static boolean walletAdded;
    /**
     * Registered during field initialisation because the Activity Result API needs launchers
     * registered before the activity is started; the picked code arrives in onCountryCodeResult.
     */
    final ActivityResultLauncher<Intent> countryCodeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCountryCodeResult);
    /**
     * Opens the record picker used when the server returns candidate records instead of a user;
     * the chosen record comes back to onMdaModelResult.
     */
    final ActivityResultLauncher<Intent> mdaValidationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMdaModelResult);
    /**
     * Locally stored user matching the saved userId, read once in initData; null when no such user
     * is stored, and then the form starts blank.
     */
    private UserProfile userModel;
    /**
     * Its store is the shared screen state: the card/no-card mode flag, the picked birth date and
     * the yyyyMMdd string sent at submit. It is created in initData, so any listener that reaches
     * it must be attached after that point.
     */
    private ProfileApi walletController;
    /**
     * Sends the wallet requests; the replies arrive at this activity's listener methods, such as
     * onItemLoaded, onSubmitSuccess and onFailureLoad.
     */
    private WalletPresenter registrationController;
    /**
     * Binding field names do not match their contents: zipInput holds the first name, phoneInput
     * the last name, addressInput the mobile number, emailInput the card number, nameInput the
     * displayed birth date and titleText the country code, as submitForm shows.
     */
    private ProductFormBinding binding;
    /**
     * Set from the launching intent in initData. At most one of fromHome and fromCart can become
     * true, because the FROM_CART extra is read only when FROM_HOME is absent.
     */
    private boolean fromHome = false;
    private boolean fromCart = false;

    /**
     * Runs when the last-name field loses focus. Because of the trim check, it flags only text
     * made entirely of spaces, such as "   ", which trims to length 0; an empty field or any real
     * character is left unmarked. The last-name text watcher clears the mark on the next edit.
     */
    private void validateLastNameFocus(View view, boolean hasFocus) {
        if (!hasFocus && !binding.phoneInput.getText().toString().isEmpty() && binding.phoneInput.getText().toString().trim().length() < 1) {
            binding.addressLayout.setError(getString(R.string.please_enter_valid_name));
            binding.phoneInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.label8Text.setTextColor(getColor(R.color.secondaryRed));
        }
    }

    /**
     * Checks the mobile number only in get-card mode. When focus leaves the field, non-empty text
     * shorter than 14 characters after trimming shows the invalid-number message; a 10-character
     * entry, for example, is flagged. When focus enters, the error look and message are removed so
     * the user edits from a neutral state. An empty field is not flagged here, only at submit.
     */
    private void validatePhoneFocus(View view, boolean hasFocus) {
        if (!walletController.getStore().hasLoyaltyCard()) {
            if (!hasFocus) {
                if (!binding.addressInput.getText().toString().isEmpty() && binding.addressInput.getText().toString().trim().length() < 14) {
                    binding.extraText.setText(getString(R.string.invalid_number));
                    binding.addressInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
                    binding.label4Text.setTextColor(getColor(R.color.secondaryRed));
                    binding.extraText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.addressInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
                binding.label4Text.setTextColor(getColor(R.color.slateGrey));
                binding.extraText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same whitespace-only rule as validateLastNameFocus to the first-name field,
     * zipInput, and its label.
     */
    private void validateFirstNameFocus(View view, boolean hasFocus) {
        if (!hasFocus && !binding.zipInput.getText().toString().isEmpty() && binding.zipInput.getText().toString().trim().length() < 1) {
            binding.zipLayout.setError(getString(R.string.please_enter_valid_name));
            binding.zipInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.firstNameLabel.setTextColor(getColor(R.color.secondaryRed));
        }
    }

    /**
     * Switches to get-card mode, where the user supplies a mobile number instead of a card number.
     * The card field is hidden but not emptied. The store flag changes partway through while
     * setText calls fire watchers, so the button state is recomputed at the end once the new mode
     * is in place.
     */
    private void showGetLoyaltyCardMode() {
        // reset form fields + models
        walletController.getStore().setBirthDate(null);
        walletController.getStore().setFormattedBirthDate(null);

        // Clearing the displayed date along with the store values keeps the visible field and the
        // birth date sent at submit in step, so after a mode switch the user must pick a date
        // again.
        binding.nameInput.setText("");
        binding.emailLayout.setVisibility(View.GONE);

        // update toggle buttons
        binding.label5Text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_solid_rounded_rectangle_light_blue));
        binding.label7Text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_solid_rounded_rectangle_white_smoke));
        binding.label5Text.setTextColor(getColor(R.color.denimBlueLight));
        binding.label7Text.setTextColor(getColor(R.color.dustyGray));

        // update store state
        walletController.getStore().setHasLoyaltyCard(false);

        // show/hide UI elements
        binding.label3Text.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.firstIcon.setVisibility(View.GONE);

        // update button text
        binding.buttonText.setText(getString(R.string.get_loyalty_card_new));

        // show additional layouts
        binding.label4Text.setVisibility(View.VISIBLE);
        binding.phoneLayout.setVisibility(View.VISIBLE);
        binding.extraLayout.setVisibility(View.VISIBLE);

        // Pre-fill the user's mobile number if available
        binding.addressInput.setText(
                !TextUtils.isEmpty(userModel.getMobileNumber()) ?
                        PhoneNumberFormatter.applyPhoneFormat(userModel.getMobileNumber()) :
                        ""
        );

        // Needed after the steps above: the watcher fired by clearing the date ran isFormValid
        // before the flag changed, so this call settles the button for the final mode.
        if (isFormValid()) {
            binding.buttonText.setEnabled(true);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
        } else {
            binding.buttonText.setEnabled(false);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        }
    }

    /**
     * Switches to have-card mode. The card-number field is shown and emptied, and the phone block
     * and its error text are hidden. While this mode holds, the phone is neither validated nor
     * sent. The birth date is reset just as in get-card mode.
     */
    private void showHaveLoyaltyCardMode() {
        // reset form fields + models
        walletController.getStore().setBirthDate(null);
        walletController.getStore().setFormattedBirthDate(null);

        binding.nameInput.setText("");
        binding.emailLayout.setVisibility(View.VISIBLE);
        // Emptying the card field fires its watcher, which clears any card error styling and
        // evaluates the button under the old mode; the recheck at the end of this method uses the
        // new one.
        binding.emailInput.getText().clear();

        // update toggle buttons
        binding.label7Text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_solid_rounded_rectangle_light_blue));
        binding.label5Text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_solid_rounded_rectangle_white_smoke));
        binding.label7Text.setTextColor(getColor(R.color.denimBlueLight));
        binding.label5Text.setTextColor(getColor(R.color.dustyGray));

        // update store state
        walletController.getStore().setHasLoyaltyCard(true);

        // show/hide UI elements
        binding.label3Text.setVisibility(View.VISIBLE);
        binding.firstIcon.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);

        // update button text
        binding.buttonText.setText(getString(R.string.agregar_monedero_del_ahorro));

        // hide additional layouts
        binding.label4Text.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.GONE);
        binding.extraLayout.setVisibility(View.GONE);
        binding.extraText.setVisibility(View.GONE);

        // Recomputed here because the flag was set to true only after the field resets above.
        if (isFormValid()) {
            binding.buttonText.setEnabled(true);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
        } else {
            binding.buttonText.setEnabled(false);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Guest path. When the screen was reached from home or cart, it only navigates away through
     * goBackOrFinish. From any other entry, it records SKIP_ADD_CARD in preferences before opening
     * the main screen.
     */
    private void onSkipClicked() {
        if (fromHome || fromCart) {
            goBackOrFinish();
        } else {
            Preferences.putBoolean(getActivityContext(), "SKIP_ADD_CARD", true);
            launchActivity(this, MainActivity.class, null);
        }
    }

    /**
     * Success reply carrying session data. When opened from home, the activity just finishes and
     * stores nothing. Otherwise, including the cart path, it saves the token, user id and gateway
     * customer id, then opens the main screen with a success message.
     */
    @Override
    public void onSubmitSuccess(String userId, String token, String gatewayUserId) {
        hideProgress();
        if (fromHome) {
            finish();
        } else {
            Preferences.putString(getActivityContext(), "ApiSession", token);
            Preferences.putString(getActivityContext(), "userId", userId);
            Preferences.putString(getActivityContext(), "openPayCustomerId", gatewayUserId);
            Bundle bundle = new Bundle();
            bundle.putString("SUCCESS_MESSAGE_KEY", getString(R.string.your_wallet_added_successfully));
            launchActivity(this, MainActivity.class, bundle);
        }


    }

    @Override
    public void onFailureSubmit(String errorMessage) {
    }

    /**
     * Validates the form and submits the wallet request.
     */
    private void submitForm() {
        // Hide the keyboard, then validate and submit
        KeyboardUtils.hideKeyboardFromFocus(this);
        // Validation stops at the first failing field and marks it; nothing is sent then.
        if (!validateInputs()) {
            return;
        }
        // When offline, returns quietly from here: no progress indicator is shown and no request
        // is built.
        if (!NetworkMonitor.isConnected(this)) {
            return;
        }
        // The birth date sent is the yyyyMMdd string kept in the store by onDateSelected, not the
        // dd-MM-yyyy text shown in nameInput.
        CardSearchRequest requestModel = new CardSearchRequest();
        requestModel.setFirstName(binding.zipInput.getText().toString().trim());
        requestModel.setLastName(binding.phoneInput.getText().toString().trim());
        requestModel.setCardNumber(binding.emailInput.getText().toString().trim());
        requestModel.setDateOfBirth(walletController.getStore().getFormattedBirthDate());
        requestModel.setDeviceType("Android");
        requestModel.setVersionNo(AppUtils.getAppVersionName(this.getActivityContext()));
        requestModel.setDeviceUid(DeviceUtil.getAndroidId(this.getActivityContext()));
        // Have-card mode sends the card with the exist flag set and search off. Get-card mode adds
        // the country code and mobile number and turns search on.
        if (walletController.getStore().hasLoyaltyCard()) {
            requestModel.setLoyaltyCardExist(true);
            requestModel.setSearch(false);
        } else {
            requestModel.setCountryCode(binding.titleText.getText().toString().trim());
            requestModel.setMobileNumber(binding.addressInput.getText().toString().trim());
            requestModel.setLoyaltyCardExist(false);
            requestModel.setSearch(true);
        }
        showProgress(getString(R.string.loading));
        // The progress indicator stays up until a reply callback such as onItemLoaded,
        // onSubmitSuccess, onFailureFetch or onFailureLoad hides it.
        registrationController.addWallet(requestModel);
    }

    /**
     * Attaches all field listeners. It must run after walletController is created, because the
     * focus listeners and watchers reach its store as soon as they fire. It must also run after
     * the prefill setText calls in initData, so that prefilling does not trigger them.
     */
    private void setupListeners() {
        setFirstNameFocusListener();
        setLastNameFocusListener();
        setPhoneFocusListener();
        setCardFocusListener();
        // The formatter is itself a TextWatcher on the mobile field. It is handed resetPhoneState
        // as a callback, so the phone error styling and the button state can be refreshed from
        // inside the formatter.
        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter(
                binding.addressInput,
                binding.label4Text,
                getActivityContext(),
                this::resetPhoneState
        );
        phoneNumberFormatter.setEnabled(true);
        binding.addressInput.addTextChangedListener(phoneNumberFormatter);

        // Add text watchers
        addFirstNameWatcher();
        addLastNameWatcher();
        addDateWatcher();
        addCardNumberWatcher();

        // Set editor action listener
        binding.emailInput.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(v, actionId, event));
    }

    private void setCardFocusListener() {
        binding.emailInput.setOnFocusChangeListener(this::validateCardNumberFocus);
    }

    private void setPhoneFocusListener() {
        binding.addressInput.setOnFocusChangeListener(this::validatePhoneFocus);
    }

    /**
     * Applies the code returned by SelectCountryActivity only when the result code is 1 and data
     * is present; any other result, such as the user backing out, leaves the current code in
     * titleText.
     */
    private void onCountryCodeResult(ActivityResult result) {
        if (result.getResultCode() == 1 && result.getData() != null) {
            binding.titleText.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
        }
    }

    private void setFirstNameFocusListener() {
        binding.zipInput.setOnFocusChangeListener(this::validateFirstNameFocus);
    }

    @Override
    public void onFailureChange(String errorMessage) {
    }

    /**
     * Dispatches by view id; a click from a view whose id matches none of the branches shows a
     * no-data toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.til_country_code || id == R.id.et_country_code) {
            Intent intent = new Intent(this, SelectCountryActivity.class);
            countryCodeLauncher.launch(intent);
        } else if (id == R.id.txt_have_loyalty_card) {
            showHaveLoyaltyCardMode();
        } else if (id == R.id.txt_get_loyalty_card) {
            showGetLoyaltyCardMode();
        } else if (id == R.id.txt_save) {
            submitForm();
        } else if (id == R.id.img_back_press) {
            onBackPressed();
        } else if (id == R.id.img_card) {
            // The scan listener is set before the scanner starts, so the EAN-13 result reaches
            // onCardScanned, which writes it into the card field and so runs the card watcher.
            setOnScanResultListener(this::onCardScanned);
            startScanner("EAN_13", 1002);
        } else if (id == R.id.txt_proceed_as_guest) {
            onSkipClicked();
        } else {
            ToastUtils.showToast(this, getString(R.string.no_data_found));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_detail);
        initData();
    }

    /**
     * Hides the progress indicator and shows the server message as a plain toast; onFailureLoad
     * uses the error-toast style instead.
     */
    @Override
    public void onFailureFetch(String errorMessage) {
        hideProgress();
        ToastUtils.showToast(this, errorMessage);
    }

    /**
     * Callback that is called when the server returns success.
     *
     * @param wrapper wrapper class containing data and error details.
     */
    @Override
    public void onItemLoaded(LoyaltyUserData wrapper) {
        if (wrapper == null) {
            return;
        }
        // A user with a non-empty id means the card was linked, and the card and user are written
        // to the local DAOs before navigating. Any other non-null reply is treated as a list of
        // candidate records.
        if (wrapper.getUser() != null && !TextUtils.isEmpty(wrapper.getUser().getUserId())) {

            // save the loyalty card and the user in local storage
            LoyaltyCard loyaltyCard = wrapper.getUser().getUserLoyaltyCard();
            // The card is taken from the user object and inserted separately from the user row.
            new LoyaltyCardDao(ApplicationController.getInstance()).insert(loyaltyCard);
            new UserDao(ApplicationController.getInstance()).insert(wrapper.getUser());
            hideProgress();

            // From home or cart, the activity finishes with a toast and sets the static
            // walletAdded flag. Only a fresh entry stores the ids and opens the main screen.
            // Unlike onSubmitSuccess, this reply stores no session token.
            if (fromHome) {
                finishWithWalletAdded();
            } else if (fromCart) {
                finishWithWalletAdded();
            } else {
                Preferences.putString(getActivityContext(), "userId", wrapper.getUser().getUserId());
                Preferences.putString(getActivityContext(), "openPayCustomerId", wrapper.getUser().getOpenPayId());
                Bundle bundle = new Bundle();
                bundle.putString("SUCCESS_MESSAGE_KEY", getString(R.string.your_wallet_added_successfully));
                launchActivity(this, MainActivity.class, bundle);
            }


        } else {
            hideProgress();
            // If there are no records, the progress indicator is hidden and the screen stays as it
            // was, with no message.
            if (wrapper.getRecords() != null && !wrapper.getRecords().isEmpty()) {
                Intent intent = new Intent(this, MdaValidationActivity.class);
                // Cast to Serializable for the intent extra; this cast succeeds only if the list
                // returned by getRecords implements Serializable.
                intent.putExtra("MDA_VALIDATION_LIST", (Serializable) wrapper.getRecords());
                mdaValidationLauncher.launch(intent);
            }
        }
    }

    /**
     * Shared end point for the home and cart paths: it shows a toast, sets the static flag, then
     * finishes back to the caller.
     */
    private void finishWithWalletAdded() {
        ToastUtils.showToast(this, getString(R.string.your_wallet_added_successfully));
        walletAdded = true;
        finish();
    }

    /**
     * Resubmits the record chosen in MdaValidationActivity as an existing card with search off,
     * without a phone or country code. Only the presence of result data is checked, not the result
     * code, and the MDA_MODEL extra is cast to LoyaltyRecord.
     */
    private void onMdaModelResult(ActivityResult activityResult) {
        if (activityResult.getData() != null) {
            LoyaltyRecord item = (LoyaltyRecord) activityResult.getData().getSerializableExtra("MDA_MODEL");
            CardSearchRequest requestModel = new CardSearchRequest();
            requestModel.setFirstName(item.getFirstName());
            requestModel.setLastName(item.getLastName());
            requestModel.setCardNumber(item.getCardNumber());
            requestModel.setDateOfBirth(item.getDateOfBirth());
            requestModel.setLoyaltyCardExist(true);
            requestModel.setSearch(false);
            requestModel.setDeviceType("Android");
            requestModel.setVersionNo(AppUtils.getAppVersionName(this.getActivityContext()));
            requestModel.setDeviceUid(DeviceUtil.getAndroidId(this.getActivityContext()));
            showProgress(getString(R.string.loading));
            registrationController.addWallet(requestModel);
        }
    }

    @Override
    public void onEmptyResult() {
        registrationController.getStore().setLoyaltyCard(registrationController.getStore().getLoyaltyCard());
    }

    /**
     * Callback that is called when the server returns failure.
     *
     * @param message error message to be shown.
     */
    @Override
    public void onFailureLoad(String message) {
        ToastUtils.showErrorToast(this, message);
        hideProgress();
    }

    /**
     * Submit-time check that runs in the order first name, last name, phone, card. The first
     * failure marks its field and returns false, so only one error shows at a time.
     */
    private boolean validateInputs() {
        // A trimmed length below 1 means the field is empty or all spaces.
        if (binding.zipInput.getText().toString().trim().length() < 1) {
            binding.zipLayout.setError(getString(R.string.please_enter_valid_name));
            binding.zipInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.firstNameLabel.setTextColor(getColor(R.color.secondaryRed));
            return false;
        }

        if (binding.phoneInput.getText().toString().trim().length() < 1) {
            binding.addressLayout.setError(getString(R.string.please_enter_valid_name));
            binding.phoneInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.label8Text.setTextColor(getColor(R.color.secondaryRed));
            return false;
        }

        // Check phone number
        if (!walletController.getStore().hasLoyaltyCard()) {
            // Stricter than the focus check, since an empty phone also fails here. For example, 13
            // characters after trimming fails because 13 < 14, while 14 passes.
            if (binding.addressInput.getText().toString().isEmpty() ||
                    binding.addressInput.getText().toString().trim().length() < 14) {
                binding.extraText.setText(getString(R.string.invalid_number));
                binding.extraText.setVisibility(View.VISIBLE);
                binding.addressInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
                binding.label4Text.setTextColor(getColor(R.color.secondaryRed));
                return false;
            }
        }

        // Check loyalty card number
        if (!binding.emailInput.getText().toString().isEmpty() &&
                walletController.getStore().hasLoyaltyCard() &&
                binding.emailInput.getText().toString().length() < 11) {
            // Above: in have-card mode, a non-empty card number shorter than 11 characters fails,
            // for example 10 digits. An empty card number passes this check, though isFormValid,
            // which needs 13, keeps the button disabled for it.
            binding.emailLayout.setError(this.getString(R.string.please_enter_a_valid_card_number));
            binding.emailInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.label3Text.setTextColor(getColor(R.color.secondaryRed));
            return false;
        }

        // All validations passed
        return true;
    }

    @Override
    public void onFailureUpdate(String errorMessage) {
    }

    /**
     * Watches the birth-date display field, which this code sets in onDateSelected and in the two
     * mode switches. Each change clears the field's error look and recomputes the save button.
     */
    private void addDateWatcher() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.nameInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
                binding.label2Text.setTextColor(getColor(R.color.slateGrey));
                binding.nameLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the whole form, not just this field, so the button reflects every
                // field after any edit; the other three watchers follow the same pattern.
                if (isFormValid()) {
                    binding.buttonText.setEnabled(true);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
                } else {
                    binding.buttonText.setEnabled(false);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
                }
            }
        });
    }

    /**
     * Card-number watcher; it also runs when a scanned code or a mode switch writes to the field.
     */
    private void addCardNumberWatcher() {
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.emailInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
                binding.label3Text.setTextColor(getColor(R.color.slateGrey));
                binding.emailLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    binding.buttonText.setEnabled(true);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
                } else {
                    binding.buttonText.setEnabled(false);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
                }
            }
        });
    }


    /**
     * Last-name watcher; it clears the mark left by validateLastNameFocus or validateInputs.
     */
    private void addLastNameWatcher() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.phoneInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
                binding.label8Text.setTextColor(getColor(R.color.slateGrey));
                binding.addressLayout.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    binding.buttonText.setEnabled(true);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
                } else {
                    binding.buttonText.setEnabled(false);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
                }
            }
        });
    }

    /**
     * First-name watcher; it clears the mark left by validateFirstNameFocus or validateInputs.
     */
    private void addFirstNameWatcher() {
        binding.zipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.zipInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
                binding.firstNameLabel.setTextColor(getColor(R.color.slateGrey));
                binding.zipLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    binding.buttonText.setEnabled(true);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
                } else {
                    binding.buttonText.setEnabled(false);
                    binding.buttonText.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
                }
            }
        });
    }

    /**
     * Decides whether the save button may be enabled, using the same field mapping as submitForm.
     * It needs a trimmed first and last name and a non-empty date display. Then get-card mode
     * needs a trimmed phone of at least 14 characters, and have-card mode needs an untrimmed card
     * number of at least 13 characters; a 12-digit card in have-card mode returns false. It
     * disables the button before returning true, and each caller then sets the enabled state from
     * the result.
     */
    private boolean isFormValid() {
        if (binding.zipInput.getText().toString().trim().length() >= 1 && binding.phoneInput.getText().toString().trim().length() >= 1 && !binding.nameInput.getText().toString().isEmpty()) {
            // Evaluated as hasLoyaltyCard || (non-empty && length >= 14), since && binds tighter
            // than ||; in have-card mode the phone is ignored.
            if (walletController.getStore().hasLoyaltyCard() || !TextUtils.isEmpty(binding.addressInput.getText().toString().trim()) && binding.addressInput.getText().toString().trim().length() >= 14) {
                if (!walletController.getStore().hasLoyaltyCard() || binding.emailInput.getText().toString().length() >= 13) {
                    binding.buttonText.setEnabled(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When opened from cart, the activity finishes back to its caller; otherwise, which for its
     * only caller means from home, the main screen is launched.
     */
    private void goBackOrFinish() {
        if (!fromCart) {
            launchActivity(this, MainActivity.class, null);
        } else {
            finish();
        }
    }

    /**
     * Initialises the screen UI elements with values from bundle.
     */
    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("FROM_HOME")) {
            fromHome = getIntent().getExtras().getBoolean("FROM_HOME");
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("FROM_CART")) {
            fromCart = getIntent().getExtras().getBoolean("FROM_CART");
        }

        // A stored preference, not the intent, decides whether the guest link shows.
        boolean isEnableSkip = Preferences.getBoolean(getActivityContext(), "KEY_ENABLE_SKIP_ON_MDA_SCREEN", false);
        binding.toolbar.proceedAsGuestText.setVisibility(isEnableSkip ? View.VISIBLE : View.GONE);
        UserDao userDao = UserDao.getInstance(getApplicationContext());
        // Looks up the stored user by the saved userId, defaulting to an empty id; the form is
        // prefilled only if a user is found.
        userModel = userDao.findByUserId(Preferences.getString(getApplicationContext(), "userId", ""));

        // Prefill runs before any watchers or focus listeners are attached, so these setText calls
        // do not restyle fields or reach walletController, which is still null at this point.
        if (userModel != null) {
            binding.zipInput.setText(!TextUtils.isEmpty(userModel.getFirstName()) ? userModel.getFirstName() : "");
            binding.phoneInput.setText(!TextUtils.isEmpty(userModel.getLastName()) ? userModel.getLastName() : "");
            if (!TextUtils.isEmpty(userModel.getCountryCode())) {
                binding.titleText.setText(userModel.getCountryCode());
            }

            binding.addressInput.setText(
                    !TextUtils.isEmpty(userModel.getMobileNumber()) ?
                            PhoneNumberFormatter.applyPhoneFormat(userModel.getMobileNumber()) :
                            ""
            );
        }

        binding.toolbar.txtTitle.setText(getString(R.string.monedero_del_ahorro));
        // Must be created before setupListeners and the mode switch below, since both read its
        // store.
        walletController = new ProfileApi(this, getActivityContext());
        registrationController = new WalletPresenter(this, getActivityContext());

        // The button starts disabled with the half-opacity background. It is enabled only through
        // the isFormValid checks in the watchers, the mode switches and resetPhoneState.
        binding.buttonText.setBackground(
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        binding.buttonText.setEnabled(false);

        // Called once per creation with the device type, app version name and Android id.
        registrationController.updateWallet("Android", AppUtils.getAppVersionName(getActivityContext()), DeviceUtil.getAndroidId(getActivityContext()));

        // Set up all click listeners
        binding.buttonText.setOnClickListener(this);
        binding.label7Text.setOnClickListener(this);
        binding.label5Text.setOnClickListener(this);
        binding.firstIcon.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.toolbar.proceedAsGuestText.setOnClickListener(this);
        // Tapping the divider view opens the birth-date picker; the picked date comes back through
        // the callback registered by the next line, a static call on DatePickerHelper rather than
        // on a picker instance.
        binding.divider.setOnClickListener(this::showDatePicker);
        DatePickerHelper.setCallback(this::onDateSelected);
        // Set up all listeners
        setupListeners();

        // Initial mode setup
        if (userModel != null && !userModel.isProfileUpdated()) {
            // Only a stored user whose profile is not yet updated starts in get-card mode. In
            // every other case, no mode method runs here, so the layout's initial state and the
            // store's current flag stand.
            showGetLoyaltyCardMode();
        }

        // A success message passed in the launching intent is shown on arrival.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("SUCCESS_MESSAGE_KEY") != null) {
            showSuccessMessage(getIntent().getExtras().getString("SUCCESS_MESSAGE_KEY"), null);
        }
        // Places the cursor at the end of any prefilled first name.
        binding.zipInput.setSelection(binding.zipInput.getText().length());

    }

    /**
     * Opens the picker seeded with the birth date in the store, which is null after a mode switch.
     */
    private void showDatePicker(View view) {
        DatePickerHelper.showBirthDatePicker(getActivityContext(),
                walletController.getStore().getBirthDate(), 18);
    }

    /**
     * Keeps two forms of one date: the store gets the Date and the yyyyMMdd string used by
     * submitForm, and the field shows dd-MM-yyyy. Setting the field fires the date watcher, which
     * refreshes the button.
     */
    private void onDateSelected(Date date) {
        walletController.getStore().setBirthDate(date);
        walletController.getStore().setFormattedBirthDate(DateHelper.formatDate(date,
                "yyyyMMdd"));
        binding.nameInput.setText(DateHelper.formatDate(date,
                "dd-MM-yyyy"));
    }

    /**
     * Receives the scanned barcode text; writing it to the card field runs the card watcher, so
     * the styling and the button update as if the number were typed.
     */
    private void onCardScanned(String code) {
        binding.emailInput.setText(code);
    }

    /**
     * Clears the phone number error state and refreshes the save button.
     */
    private void resetPhoneState() {
        // Reached through the callback given to PhoneNumberFormatter in setupListeners. Unlike
        // validatePhoneFocus, it resets the phone styling whatever the mode.
        binding.label4Text.setTextColor(getColor(R.color.slateGrey));
        binding.addressInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
        binding.extraText.setVisibility(View.GONE);

        if (isFormValid()) {
            binding.buttonText.setEnabled(true);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
        } else {
            binding.buttonText.setEnabled(false);
            binding.buttonText.setBackground(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        }
    }

    /**
     * On the card field's Done key, runs the submit-time checks only to show errors; it does not
     * submit. Returning false leaves the action unconsumed, so the keyboard's default Done
     * handling still happens.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateInputs();
        }
        return false;
    }

    /**
     * In have-card mode, when focus leaves the card field, a non-empty number shorter than 13
     * characters is marked, for example 12 digits. The card watcher clears the mark on the next
     * edit.
     */
    private void validateCardNumberFocus(View view, boolean hasFocus) {
        if (walletController.getStore().hasLoyaltyCard() && !hasFocus) {
            if (!binding.emailInput.getText().toString().isEmpty() && binding.emailInput.getText().toString().length() < 13) {
                binding.emailLayout.setError(this.getString(R.string.please_enter_a_valid_card_number));
                binding.emailInput.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
                binding.label3Text.setTextColor(getColor(R.color.secondaryRed));
            }
        }
    }

    /**
     * Attaches validateLastNameFocus to the last-name field, phoneInput; it is called from
     * setupListeners.
     */
    public void setLastNameFocusListener() {
        binding.phoneInput.setOnFocusChangeListener(this::validateLastNameFocus);
    }

    @Override
    public void onLoadSuccess(CheckoutResponse response, String checkoutResponseId) {

    }


    @Override
    public void onFailureDelete(String message) {

    }

    /**
     * This and the three callbacks below forward their payload unchanged to CallbackDispatcher,
     * with this activity as context.
     */
    @Override
    public void onDeliveryOptionSelected(CartIdResponse cartIdResponse) {
        CallbackDispatcher.notifyItemSuccess(this, cartIdResponse);
    }

    @Override
    public void onFailureEditMobileResponse(String errorBody) {
        CallbackDispatcher.notifyFailure(this, errorBody);
    }

    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse successResponse) {
        CallbackDispatcher.notifyResultSuccess(this, successResponse);
    }

    @Override
    public void onFailureDeliveryOption(String errorMessage) {
        CallbackDispatcher.notifyMessageError(this, errorMessage);
    }
}
