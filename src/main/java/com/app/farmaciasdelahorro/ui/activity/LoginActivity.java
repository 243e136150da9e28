/*
 * Runs the sign-in screen. It has an email field, a password field with a tap-to-reveal icon, a
 * read-only country code field that opens a picker, and entries for sign in, sign up, password
 * recovery and guest access. onCreate binds the layout and calls initScreen, which builds both
 * presenters before any listener reads their store. Text watchers re-check the form on each edit
 * and enable the sign-in button only while both fields are filled and the email is valid. A
 * sign-in tap hands the binding to ProfileApi.submitDetails. onSubmitSuccess stores session values
 * and requests payment data, and onLoadSuccess or onFailureLoad then end the attempt.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SearchFormBinding3;
import com.app.farmaciasdelahorro.callbacks.CallbackDispatcher;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.callbacks.DeliveryOptionListener;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.HomePresenter;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;

import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.device.DeviceUtil;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.network.NetworkMonitor;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import app.validation.Validator;

import java.security.MessageDigest;
import java.util.Objects;

import mx.com.fahorro2.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ContactEditListener, DeliveryOptionListener, TextWatcher {
    /**
     * Set to true in onClick just before a sign-in request is sent; this class never sets it back
     * to false.
     */
    public static boolean signingIn = false;

    private SearchFormBinding3 binding;
    /**
     * Fetches home data for the guest path; built in initScreen.
     */
    private HomePresenter guestLoginHandler;
    /**
     * Sends the sign-in and holds screen state in its store: the password-hidden flag, the country
     * code and the verified flag. It is null until initScreen runs, so every listener that reads
     * it is attached after it is built.
     */
    private ProfileApi presenter;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts; each picker result goes to onCountrySelected.
     */
    final ActivityResultLauncher<Intent> selectCountryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCountrySelected);

    /**
     * Attached to the password field, not the email field. Done re-runs the email check so its
     * error shows. Returning false lets the field's default Done handling still run.
     */
    private boolean onEmailEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateEmail();
        }
        return false;
    }

    // Toggles password visibility when the trailing eye icon is tapped.
    private class PasswordToggleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Index into getCompoundDrawables, which returns left, top, right and bottom in that
            // order.
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only a release counts. It toggles when its x in the field lies within the icon's
                // width of the field's right edge. For example, with a field 1000 px wide and a
                // 60 px icon, taps at x >= 940 toggle.
                if (event.getX() >= (binding.filterInputTwo.getWidth() - binding.filterInputTwo.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    // The store's flag decides the state. Each qualifying tap flips it, swaps the
                    // eye icon and switches between masked text and plain text (a null
                    // transformation shows plain text).
                    if (presenter.getStore().isPasswordHidden()) {
                        presenter.getStore().setPasswordHidden(false);
                        binding.filterInputTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_off_normal, 0);
                        binding.filterInputTwo.setTransformationMethod(null);
                    } else {
                        binding.filterInputTwo.setTransformationMethod(new PasswordTransformationMethod());
                        presenter.getStore().setPasswordHidden(true);
                        binding.filterInputTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_on_normal, 0);
                    }
                    // Each callback returns false, and a false result from onCreateActionMode
                    // stops the selection action mode, so no copy or paste bar opens on this field
                    // after the first toggle.
                    binding.filterInputTwo.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public void onDestroyActionMode(ActionMode mode) {
                        }

                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            return false;
                        }

                    });
                    // Consumes the release so the field does not also handle it as a normal tap;
                    // touches outside the icon return false and reach the field.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Both fields get listeners here. The email field uses this activity's TextWatcher and a focus
     * check. The password field gets an inline watcher, the eye toggle and the Done handler. Both
     * watchers call updateSignInButton on every change.
     */
    private void setupTextListeners() {

        binding.filterInputOne.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
        binding.filterInputTwo.setOnTouchListener(new PasswordToggleTouchListener());

        binding.filterInputOne.addTextChangedListener(this);
        binding.filterInputTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the password undoes an error look: normal border, grey label and no
                // error on the layout.
                binding.filterInputTwo.setBackground(AppCompatResources.getDrawable(ApplicationController.getAppContext(), R.drawable.background_rounded_border_cerulean_blue));
                binding.labelThree.setTextColor(getColor(R.color.slateGrey));
                binding.layoutFive.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSignInButton();
            }
        });

        binding.filterInputTwo.setOnEditorActionListener((view, actionId, event) -> onEmailEditorAction(view, actionId, event));
    }

    /**
     * An empty field returns false with no error shown, so a sign-in tap with an empty email does
     * nothing. A malformed address gets the red border, red label and message. Spaces at either
     * end are trimmed before the check.
     */
    private boolean validateEmail() {
        if (AppUtils.getEditableText(binding.filterInputOne.getText()).isEmpty()) {
            return false;
        } else if (!Validator.isValidEmail(binding.filterInputOne.getText().toString().trim())) {
            binding.layoutFour.setError(getString(R.string.signup_email_inValid));
            binding.filterInputOne.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_rounded_border_red_error));
            binding.labelTwo.setTextColor(getColor(R.color.secondaryRed));
            return false;
        }
        return true;
    }

    /**
     * Runs the same email checks as validateEmail plus a non-empty password, but shows no error,
     * so it can run on each keystroke.
     */
    private boolean isFormFilled() {
        return !AppUtils.getEditableText(binding.filterInputTwo.getText()).isEmpty() &&
                !AppUtils.getEditableText(binding.filterInputOne.getText()).isEmpty() &&
                Validator.isValidEmail(binding.filterInputOne.getText().toString().trim());
    }

    /**
     * Only the enabled branch sets a background; disabling leaves whatever background the button
     * already has.
     */
    private void updateSignInButton() {
        if (isFormFilled()) {
            binding.labelEight.setEnabled(true);
            binding.labelEight.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.login_button_click_selector));
        } else {
            binding.labelEight.setEnabled(false);
        }
    }

    private void openCountrySelector() {
        Intent intent = new Intent(LoginActivity.this, SelectCountryActivity.class);
        selectCountryLauncher.launch(intent);
    }

    /**
     * Requests the messaging token asynchronously. The success listener is bound to this activity,
     * so it is dropped if the activity stops before the token arrives. A received token is saved
     * under FCM_TOKEN.
     */
    private void registerPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this,
                token -> saveFcmToken(token));

        // Digests each signing certificate; the result is not used.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (Exception exception) {
            Logger.logError(exception.getMessage());
        }
    }

    /**
     * Syncs metadata only when the launching intent carries CALL_METADATA_SYNC set to true; a
     * missing extra counts as false.
     */
    private void handleMetadataSync() {
        if (getIntent() != null && getIntent().hasExtra("CALL_METADATA_SYNC")
                && getIntent().getBooleanExtra("CALL_METADATA_SYNC", false)) {
            SyncScheduler.syncMetadata(this, null);
        }
    }

    /**
     * Order matters here: presenter must exist before setPasswordHidden and before
     * setupTextListeners, because the watchers and the eye toggle read its store.
     */
    private void initScreen() {
        registerPushToken();

        presenter = new ProfileApi(this, getContext());
        guestLoginHandler = new HomePresenter(this, getContext());
        presenter.getStore().setPasswordHidden(true);
        handleMetadataSync();
        binding.signUpText.setOnClickListener(this);
        binding.labelEight.setOnClickListener(this);
        binding.labelFive.setOnClickListener(this);
        binding.customPanel.proceedAsGuestText.setOnClickListener(this);
        binding.layoutThree.setOnClickListener(this);
        binding.searchInput.setOnClickListener(this);
        // The section starts hidden, and afterTextChanged keeps it hidden on every email edit.
        binding.layoutThree.setVisibility(View.GONE);

        // Starts the sign-in button with the dimmed background; updateSignInButton replaces it
        // once the form is complete.
        binding.labelEight.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        binding.filterInputTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_on_normal, 0);
        setupTextListeners();
        configureCountryField(binding.searchInput);
        // One second after start, the guest option is hidden unless the skip-login preference is
        // true.
        new Handler().postDelayed(() -> hideSkipLoginIfDisallowed(), 1000);

        // When offline at start, the guest option is hidden at once and a dialog shows that cannot
        // be dismissed by back or outside taps. Its Ok button only hides the loading overlay.
        if (!NetworkMonitor.isConnected(LoginActivity.this)) {
            binding.customPanel.proceedAsGuestText.setVisibility(View.GONE);
            final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setTitle(this.getResources().getString(R.string.title_no_internet));
            builder.setMessage(this.getResources().getString(R.string.message_no_internet));
            builder.setPositiveButton("Ok", (dialog, which) -> onNoInternetOk(dialog, which));
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }
    }

    /**
     * Back passes through so the user can still leave. Any other key opens the selector once, on
     * its press, and is consumed, since the field accepts no typed input.
     */
    private boolean onCountryCodeKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            openCountrySelector();
        }
        return true;
    }

    /**
     * The field takes no typed input, so focus reaching it, by touch or navigation, is one of the
     * ways the picker opens.
     */
    private void onCountryCodeFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            openCountrySelector();
        }
    }

    private void saveFcmToken(String token) {
        Preferences.putString(getApplicationContext(), "FCM_TOKEN", token);
    }

    /**
     * A missing preference reads as false, so the guest option is hidden unless skipping is
     * explicitly allowed.
     */
    private void hideSkipLoginIfDisallowed() {
        if (!Preferences.getBoolean(this, "KEY_ALLOW_TO_SKIP_LOGIN", false)) {
            binding.customPanel.proceedAsGuestText.setVisibility(View.GONE);
        }
    }

    private void onNoInternetOk(DialogInterface dialog, int which) {
        hideLoading();
    }

    /**
     * Only RESULT_FIRST_USER carries a choice; a cancel or any other code leaves the field and
     * store unchanged. The same extra fills both the visible field and the store's country code.
     */
    private void onCountrySelected(ActivityResult result) {
        if (result.getResultCode() == RESULT_FIRST_USER) {
            if (result.getData() != null) {
                binding.searchInput.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                presenter.getStore().setCountryCode(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
            }
        }
    }

    /**
     * Validates only when focus leaves a non-empty field, so leaving an empty email shows no
     * error.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (!AppUtils.getEditableText(binding.filterInputOne.getText()).isEmpty()) {
                validateEmail();
            }
        }
    }

    @Override
    public void onSubmitSuccess(String userId, String apiSession, String openpayCustomerId) {
        getAnalyticsTracker().logLogin();
        Preferences.putString(getContext(), "ApiSession", apiSession);
        Preferences.putString(getContext(), "userId", userId);
        Preferences.putString(getContext(), "openPayCustomerId", openpayCustomerId);
        presenter.loadPaymentData(userId);
    }

    @Override
    public void onFailureSubmit(String message) {

    }

    @Override
    public void onDeliveryOptionSelected(CartIdResponse response) {
        Preferences.putString(getContext(), "CART_ID", response.getCartId());
        Preferences.putBoolean(getContext(), "GUEST_USER_LOGIN", true);
        navigateToActivity(LoginActivity.this, MainActivity.class, null);
        hideLoading();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        binding.filterInputOne.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
        binding.labelTwo.setTextColor(getColor(R.color.slateGrey));
        binding.layoutFour.setError(null);
        presenter.getStore().setVerified(false);
        if (AppUtils.getEditableText(binding.filterInputOne.getText()).isEmpty()) {
            binding.layoutThree.setVisibility(View.GONE);
            binding.filterInputOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else {
            binding.layoutThree.setVisibility(View.GONE);
            binding.filterInputOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onFailureDeliveryOption(String message) {
        hideLoading();
    }

    @Override
    public void onFailureEditMobileResponse(String message) {
        CallbackDispatcher.notifyFailure(LoginActivity.this, message);
    }

    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse errorResponse) {
        CallbackDispatcher.notifyResultSuccess(LoginActivity.this, errorResponse);
    }

    @Override
    public void onFailureLoad(String reason) {
        ToastUtils.showToast(this, reason);
        // The reason is cut to a 36-character slug and logged with the encrypted email.
        // requireNonNull throws if the field text is null.
        getAnalyticsTracker().logAuthEvent("login_unsuccessful", StringUtils.truncateAsSlug(reason, 36),
                "System", CryptoUtil.encrypt(Objects.requireNonNull(binding.filterInputOne.getText()).toString()),
                DeviceUtil.getAndroidId(this), DeviceUtil.getLanguageName(), "");
        hideLoading();
    }

    @Override
    public void onLoadSuccess(CheckoutResponse mResponse, String userId) {
        Preferences.putBoolean(getContext(), "GUEST_USER_LOGIN", false);
        if (mResponse != null && mResponse.getCartId() != null) {
            // A guest sent here by a cart change keeps the guest cart's id: the main screen joins
            // that cart to this user's (reloadCart).
            if (!Preferences.getBoolean(getContext(), "GUEST_CALL_MODIFY_CART", false)
                    || Preferences.getString(getContext(), "CART_ID", "").isEmpty()) {
                Preferences.putString(LoginActivity.this, "CART_ID", mResponse.getCartId());
            }
            // Reads the profile from the local store. A record not yet marked updated leads to the
            // profile details screen. An updated record, or no record at all, leads to the main
            // screen. Both cases log the same success event.
            UserProfile model = new UserDao(getContext()).findByUserId(userId);
            if (model != null) {
                if (!model.isProfileUpdated()) {
                    switchToActivity(this, ProfileDetailActivity.class, null);
                } else {
                    navigateToActivity(LoginActivity.this, MainActivity.class, null);
                }
                getAnalyticsTracker().logAuthEvent("login_successful", "NA", "System",
                        CryptoUtil.encrypt(AppUtils.getEditableText(binding.filterInputOne.getText())),
                        DeviceUtil.getAndroidId(this), DeviceUtil.getLanguageName(), userId);
            } else {
                getAnalyticsTracker().logAuthEvent("login_successful", "NA", "System",
                        CryptoUtil.encrypt(AppUtils.getEditableText(binding.filterInputOne.getText())),
                        DeviceUtil.getAndroidId(this), DeviceUtil.getLanguageName(), userId);
                navigateToActivity(LoginActivity.this, MainActivity.class, null);
            }
            // Clearing the fields fires both watchers, which disable the sign-in button again and
            // clear the verified flag.
            binding.filterInputOne.getText().clear();
            binding.filterInputTwo.getText().clear();
            hideLoading();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSignInButton();
    }

    /**
     * TYPE_NULL stops the soft keyboard from opening for this field. The key and focus handlers
     * send every attempt to type or focus to the picker instead.
     */
    void configureCountryField(EditText fromLocationField) {
        fromLocationField.setInputType(InputType.TYPE_NULL);
        fromLocationField.setTextIsSelectable(false);

        fromLocationField.setOnKeyListener((view, keyCode, event) -> onCountryCodeKey(view, keyCode, event));

        fromLocationField.setOnFocusChangeListener((view, hasFocus) -> onCountryCodeFocus(view, hasFocus));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.txt_sign_up) {
            if (id == R.id.txt_sign_in) {
                KeyboardUtils.hideKeyboardFromFocus(this);
                // validateEmail runs first so a malformed address shows its error even when
                // offline; checkConnection is reached only for a valid email.
                if (validateEmail() && NetworkMonitor.checkConnection(LoginActivity.this)) {
                    signingIn = true;
                    presenter.submitDetails(binding);
                }
            } else if (id == R.id.txt_forgot_password) {
                KeyboardUtils.hideKeyboardFromFocus(this);
                getAnalyticsTracker().logPasswordRecovery();
                goToActivity(LoginActivity.this, ForgotPasswordActivity.class, null);
            } else if (id == R.id.txt_proceed_as_guest) {
                KeyboardUtils.hideKeyboardFromFocus(this);
                getAnalyticsTracker().logSignalEvent("ux_login_skip");
                // With a connection, the guest request starts and the loading overlay is shown.
                if (NetworkMonitor.checkConnection(LoginActivity.this)) {
                    guestLoginHandler.fetchHomeData();
                    showLoading(getString(R.string.loading));
                }
            } else if (id != R.id.til_country_code && id != R.id.et_country_code) {
                ToastUtils.showToast(LoginActivity.this, getString(R.string.no_data_found));
            } else {
                openCountrySelector();
            }
        } else {
            KeyboardUtils.hideKeyboardFromFocus(this);
            switchToActivity(LoginActivity.this, SignUpActivity.class, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = (SearchFormBinding3) DataBindingUtil.setContentView(this, R.layout.activity_login);
        getAnalyticsTracker().logScreenView("login", LoginActivity.class.getName(), SessionStatus.getSessionStatus(this));
        initScreen();
    }
}
