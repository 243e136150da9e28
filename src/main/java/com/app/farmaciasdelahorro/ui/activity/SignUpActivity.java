/*
 * Runs the sign-up screen. It binds the form layout, attaches listeners to the form's fields, and
 * lets the register button work only while validateFields passes. Text watchers and focus
 * listeners clear or show each field's error, then call validateFields(false) to update the
 * button. The register button and the keyboard Done action call validateFields(true), which also
 * shows the errors. A valid form goes to ProfileApi.submitAddressForm, and the success callbacks
 * store session values in Preferences before opening the profile or main screen. The guest action
 * asks the presenter for a profile, and the delivery-option callback stores a guest cart id and
 * opens MainActivity.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.AddressFormBinding;
import com.app.farmaciasdelahorro.callbacks.CallbackDispatcher;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;

import app.network.model.ApiErrorResponse;
import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.network.NetworkMonitor;
import app.phone.PhoneNumberFormatter;
import app.text.StringUtils;
import app.validation.Validator;

import java.util.Locale;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * Passes itself to ProfileApi in initViews, and the ContactEditListener overrides further down
 * handle submit, load, delivery-option and mobile-edit outcomes.
 */
public class SignUpActivity extends BaseActivity
    implements View.OnClickListener, ContactEditListener {
  /**
   * Assigned in onCreate by DataBindingUtil.setContentView. Every other method reads it, so none
   * of them may run before that call.
   */
  private AddressFormBinding binding;
  /**
   * Created in initViews. Its store holds the password-visibility flag and the chosen country
   * code, and it sends the form in onClick.
   */
  private ProfileApi presenter;
  // Receives the country picked in SelectCountryActivity.
  final ActivityResultLauncher<Intent> countryLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(), result -> onCountryResult(result));

  /**
   * Handles focus changes on the mobile field. On blur, a number that is non-empty but shorter
   * than 14 characters after trimming shows the invalid-number error and logs a failed sign-up.
   * For example, 13 characters fails, while an empty field passes because the number is optional.
   * On gaining focus, the error is hidden. Either way, the button state is recomputed at the end.
   */
  private void validatePhoneFocus(View v, boolean hasFocus) {
    if (!hasFocus) {
      if (!binding.etMobileNumber.getText().toString().isEmpty()) {
        if (binding.etMobileNumber.getText().toString().trim().length() < 14) {
          binding.txtMobileError.setText(getString(R.string.invalid_number));
          binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
          binding.txtMobileError.setVisibility(View.VISIBLE);
          // Each failure event sends the error message as a slug cut to 36 characters, the raw
          // email, the device's Android id and its language.
          getAnalyticsTracker()
              .logAuthEvent(
                  "signup_unsuccessful",
                  StringUtils.truncateAsSlug(getString(R.string.invalid_number), 36),
                  "System",
                  Objects.requireNonNull(binding.etEmail.getText()).toString(),
                  DeviceUtil.getAndroidId(this),
                  DeviceUtil.getLanguageName(),
                  "NA");
        }
      }
    } else {
      binding.txtMobileLabel.setTextColor(getColor(R.color.slateGrey));
      binding.txtMobileError.setVisibility(View.GONE);
    }
    // Runs without showing errors, so only the register button's enabled state and background
    // change here.
    validateFields(false);
  }

  /**
   * On blur, the error is shown only when the password is non-empty and either fails
   * Validator.isValidPassword or is shorter than 8 trimmed characters. For example, seven
   * characters always fails. Any other blur, including an empty field, resets the styling to
   * normal. Gaining focus changes nothing here.
   */
  private void validatePasswordFocus(View v, boolean hasFocus) {
    if (!hasFocus) {
      if (!binding.etPassword.getText().toString().isEmpty()
          && (!Validator.isValidPassword(binding.etPassword.getText().toString().trim())
              || binding.etPassword.getText().toString().trim().length() < 8)) {
        binding.tilPassword.setError(getString(R.string.password_validation));
        binding.etPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtPasswordLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.password_validation), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      } else {
        binding.tilPassword.setError(null);
        binding.etPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
        binding.txtPasswordLabel.setTextColor(getColor(R.color.slateGrey));
      }
    }

    validateFields(false);
  }

  /**
   * Only the confirm-password field gets the Done handler, so pressing Done there is the keyboard
   * route to showing every error at once.
   */
  private void setupImeAction() {
    binding.etConfirmPassword.setOnEditorActionListener(
        (v, actionId, event) -> onEditorAction(v, actionId, event));
  }

  private void setupLoginLink() {
    binding.txtLogin.setOnClickListener(view -> onLoginClick(view));
  }

  /**
   * Order matters only in that the phone formatter is added as a text watcher before focus
   * listeners run. The formatter's callback resetPhoneError clears the phone error as the user
   * types.
   */
  private void setupListeners() {
    this.binding.txtRegister.setOnClickListener(this);
    addFirstNameWatcher();
    addLastNameWatcher();
    addEmailWatcher();
    addPasswordWatcher();
    addConfirmPasswordWatcher();

    binding.cbTermsCondition.setOnCheckedChangeListener((buttonView, isChecked) -> onTermsChecked(buttonView, isChecked));
    // The touch listener reads presenter.getStore(), so setupListeners must run after initViews
    // creates presenter.
    this.binding.etPassword.setOnTouchListener(this.new PasswordVisibilityTouchListener());
    setupLoginLink();
    setupImeAction();
    // The formatter reformats the number as the user types. submitAddressForm later receives
    // PhoneNumberFormatter.unformatPhone of the text, so the 14-character length checks apply to
    // the formatted text, not the digits sent.
    PhoneNumberFormatter phoneNumberFormatter =
        new PhoneNumberFormatter(this.binding.etMobileNumber, binding.txtMobileLabel, getActivity(),
            () -> resetPhoneError());
    phoneNumberFormatter.setEnabled(true);
    this.binding.etMobileNumber.addTextChangedListener(phoneNumberFormatter);
    this.binding.toolbar.proceedAsGuestText.setOnClickListener(this);
    this.binding.etCountryName.setOnClickListener(this);
    setupEmailFocus();
    setupPasswordFocus();
    setupPhoneFocus();
    setupConfirmPasswordFocus();
  }

  private void setupConfirmPasswordFocus() {
    binding.etConfirmPassword.setOnFocusChangeListener((v, hasFocus) -> validateConfirmPassword(v, hasFocus));
  }

  private void setupEmailFocus() {
    binding.etEmail.setOnFocusChangeListener((v, hasFocus) -> validateEmailFocus(v, hasFocus));
  }

  private void setupPhoneFocus() {
    binding.etMobileNumber.setOnFocusChangeListener((v, hasFocus) -> validatePhoneFocus(v, hasFocus));
  }

  private void setupPasswordFocus() {
    binding.etPassword.setOnFocusChangeListener((v, hasFocus) -> validatePasswordFocus(v, hasFocus));
  }

  /**
   * Runs after the name and phone checks. It starts from their result (allData) and can only lower
   * it to false, so it returns true only if every check in both methods passed. Every check runs
   * even after one fails, so with isErrorOn set, all invalid fields are marked at once.
   */
  private boolean validateAll(boolean isErrorOn, boolean allData) {
    boolean isValid = allData;
    // Unlike the blur handler, this path marks an empty email as invalid, because it calls
    // isValidEmail without checking for emptiness first.
    if (!Validator.isValidEmail(binding.etEmail.getText().toString().trim())) {
      if (isErrorOn) {
        binding.tilEmail.setError(getString(R.string.signup_email_inValid));
        binding.etEmail.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtEmailLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.signup_email_inValid), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      }

      isValid = false;
    }
    if (!Validator.isValidPassword(binding.etPassword.getText().toString().trim())
        || binding.etPassword.getText().toString().trim().length() < 8) {
      if (isErrorOn) {
        binding.tilPassword.setError(getString(R.string.password_validation));
        binding.etPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtPasswordLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.password_validation), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      }

      isValid = false;
    }

    // Compares the untrimmed texts, so a trailing space in only one field fails the match. Two
    // empty fields match here, but the password check above already rejects them.
    if (!(binding.etConfirmPassword.getText().toString().equals(binding.etPassword.getText().toString()))) {
      if (isErrorOn) {
        binding.tilConfirmPassword.setError(getString(R.string.match_confirm_passowrd_error));
        binding.etConfirmPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtConfirmPasswordLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.match_confirm_passowrd_error), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      }

      isValid = false;
    }
    // The terms error text is only set here. Ticking the box re-runs validation without errors
    // shown and does not clear that text.
    if (!binding.cbTermsCondition.isChecked()) {
      if (isErrorOn) {
        binding.txtTermsError.setText(getString(R.string.signup_term_validation));
      }

      isValid = false;
    }
    return isValid;
  }

  /**
   * Turns the terms sentence into two clickable links that open TermConditionActivity. Each link
   * passes a LINK_TYPE path that tells it which page to load. Color and underline spans cover the
   * same ranges as the click spans.
   */
  private void setupTermsText() {
    final SpannableString styledString =
        new SpannableString(
            getActivity().getResources().getString(R.string.accept_term_condition));
    ClickableSpan clickableSpan =
        new ClickableSpan() {
          @Override
          public void onClick(View textView) {
            Bundle extras = new Bundle();
            extras.putString("LINK_TYPE", "terminos-y-condiciones/");
            goToActivity(SignUpActivity.this, TermConditionActivity.class, extras);
          }
        };

    ClickableSpan clickableSpan1 =
        new ClickableSpan() {
          @Override
          public void onClick(View textView) {
            Bundle extras = new Bundle();
            extras.putString("LINK_TYPE", "aviso-de-privacidad/");
            goToActivity(SignUpActivity.this, TermConditionActivity.class, extras);
          }
        };
    // Span offsets match the position of both links in the localized text.
    if (Locale.getDefault().getDisplayLanguage().equals("English")) {
      styledString.setSpan(clickableSpan, 29, 49, 0);
      styledString.setSpan(clickableSpan1, 61, 76, 0);
      styledString.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(getApplicationContext(), R.color.denimBlue)),
          29,
          49,
          0);
      styledString.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(getApplicationContext(), R.color.denimBlue)),
          61,
          76,
          0);
      styledString.setSpan(new UnderlineSpan(), 29, 49, 0);
      styledString.setSpan(new UnderlineSpan(), 61, 76, 0);
    } else {
      styledString.setSpan(clickableSpan, 22, 44, 0);
      styledString.setSpan(clickableSpan1, 67, 77, 0);
      styledString.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(getApplicationContext(), R.color.denimBlue)),
          22,
          44,
          0);
      styledString.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(getApplicationContext(), R.color.denimBlue)),
          67,
          77,
          0);
      styledString.setSpan(new UnderlineSpan(), 22, 44, 0);
      styledString.setSpan(new UnderlineSpan(), 67, 77, 0);
    }

    // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
    binding.txtTermsCondition.setMovementMethod(LinkMovementMethod.getInstance());
    binding.txtTermsCondition.setText(styledString, TextView.BufferType.SPANNABLE);
    binding.txtTermsCondition.setSelected(true);
  }

  // Validates the form, optionally showing errors, and enables the register button accordingly.
  private boolean validateFields(boolean errorOn) {
    boolean isValid = true;
    if (binding.etFirstName.getText().toString().isEmpty() || binding.etFirstName.getText().toString().length() < 1) {
      if (errorOn) {
        binding.tilFirstName.setError(getString(R.string.address_first_name_validation));
        binding.etFirstName.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtFirstNameLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.address_first_name_validation), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      }

      isValid = false;
    }
    if (binding.etLastName.getText().toString().isEmpty() || binding.etLastName.getText().toString().length() < 1) {
      if (errorOn) {
        binding.tilLastName.setError(getString(R.string.address_last_name_validation));
        binding.etLastName.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtLastNameLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.address_last_name_validation), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      }

      isValid = false;
    }
    if (!(binding.etMobileNumber.getText().toString().isEmpty())) {
      if (binding.etMobileNumber.getText().toString().trim().length() < 14) {
        if (errorOn) {
          binding.txtMobileError.setText(getString(R.string.invalid_number));
          binding.txtMobileError.setVisibility(View.VISIBLE);
          binding.txtMobileLabel.setTextColor(getColor(R.color.secondaryRed));
          getAnalyticsTracker()
              .logAuthEvent(
                  "signup_unsuccessful",
                  StringUtils.truncateAsSlug(getString(R.string.invalid_number), 36),
                  "System",
                  Objects.requireNonNull(binding.etEmail.getText()).toString(),
                  DeviceUtil.getAndroidId(this),
                  DeviceUtil.getLanguageName(),
                  "NA");
        }
        isValid = false;
      }
    }
    // Passing isValid in lets validateAll combine both halves without losing a failure found
    // above.
    isValid = validateAll(errorOn, isValid);
    if (isValid) {
      binding.txtRegister.setEnabled(true);
      binding.txtRegister.setBackground(
          ContextCompat.getDrawable(
              getApplicationContext(), R.drawable.background_rounded_solid_denim_blue_dark));
    } else {
      binding.txtRegister.setEnabled(false);
      binding.txtRegister.setBackground(
          ContextCompat.getDrawable(
              getApplicationContext(),
              R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
    }
    return isValid;
  }

  /**
   * Typing in any of the five watched fields resets that field's error styling at once and
   * recomputes the button state. Errors reappear only on blur, on Done or on register.
   */
  private void addConfirmPasswordWatcher() {
    binding.etConfirmPassword.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            binding.tilConfirmPassword.setError(null);
            binding.etConfirmPassword.setBackground(
                ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.background_border_edittext_blue_grey_selector));
            binding.txtConfirmPasswordLabel.setTextColor(getColor(R.color.slateGrey));
            validateFields(false);
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  private void addEmailWatcher() {
    binding.etEmail.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            binding.tilEmail.setError(null);
            binding.etEmail.setBackground(
                ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.background_border_edittext_blue_grey_selector));
            binding.txtEmailLabel.setTextColor(getColor(R.color.slateGrey));
            validateFields(false);
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  private void addFirstNameWatcher() {
    binding.etFirstName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            binding.tilFirstName.setError(null);
            binding.etFirstName.setBackground(
                ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.background_border_edittext_blue_grey_selector));
            binding.txtFirstNameLabel.setTextColor(getColor(R.color.slateGrey));
            validateFields(false);
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  private void addLastNameWatcher() {
    binding.etLastName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            binding.tilLastName.setError(null);
            binding.etLastName.setBackground(
                ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.background_border_edittext_blue_grey_selector));
            binding.txtLastNameLabel.setTextColor(getColor(R.color.slateGrey));
            validateFields(false);
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  private void addPasswordWatcher() {
    this.binding.etPassword.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int pos, int s, int count) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int pos, int s, int count) {
            binding.tilPassword.setError(null);
            binding.etPassword.setBackground(
                ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.background_border_edittext_blue_grey_selector));
            binding.txtPasswordLabel.setTextColor(getColor(R.color.slateGrey));
            validateFields(false);
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  /**
   * Uses the registered countryLauncher, so the picked country arrives in onCountryResult.
   */
  private void openCountrySelector() {
    Intent intent = new Intent(this, SelectCountryActivity.class);
    countryLauncher.launch(intent);
  }

  /**
   * The back arrow starts visible and is hidden unless KEY_ALLOW_TO_SKIP_LOGIN is true. The eye
   * icon set last becomes drawable index 2, which the password touch listener measures. It must be
   * present before the first touch.
   */
  private void initViews() {
    this.binding.toolbar.txtTitle.setText((getString(R.string.register)));
    this.binding.toolbar.imgBackPress.setOnClickListener(this);
    presenter = new ProfileApi(this, getActivity());
    // Starts hidden, matching the eye_visibility_on icon set at the end of initViews, so the first
    // tap reveals the password.
    this.presenter.getStore().setPasswordHidden(true);
    setupTermsText();
    setupListeners();
    boolean skipLogin = Preferences.getBoolean(this, "KEY_ALLOW_TO_SKIP_LOGIN", false);
    if (!skipLogin) {
      binding.toolbar.imgBackPress.setVisibility(View.GONE);
    }
    binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_on_normal, 0);
  }

  /**
   * Only result code 1 with a non-null Intent is accepted. Anything else, such as backing out,
   * leaves the code, the name and the store unchanged. The same extra is written to both the
   * visible code field and the presenter's store.
   */
  private void onCountryResult(ActivityResult result) {
    if (result.getResultCode() == 1 && result.getData() != null) {
      this.binding.etCountryCode.setText(
          result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
      binding.etCountryName.setText(
          result.getData().getExtras().getString("SELECT_COUNTRY_CODE_NAME"));
      presenter
          .getStore()
          .setCountryCode(
              result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
    }
  }

  /**
   * Returns false, so the action is not consumed and the platform's default handling for Done
   * still runs after the errors are shown.
   */
  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      validateFields(true);
    }
    return false;
  }

  private void onLoginClick(View view) {
    KeyboardUtils.hideKeyboardFromFocus(this);
    switchToActivity(this, LoginActivity.class, null);
  }

  private void onTermsChecked(CompoundButton buttonView, boolean isChecked) {
    validateFields(false);
  }

  /**
   * Given to PhoneNumberFormatter as its callback. It clears the phone error styling and
   * re-evaluates the button without showing errors.
   */
  private void resetPhoneError() {
    binding.txtMobileLabel.setTextColor(getColor(R.color.slateGrey));
    binding.txtMobileError.setVisibility(View.GONE);
    validateFields(false);
  }

  /**
   * On blur, the mismatch error shows only when the confirmation is non-empty and differs from the
   * password. A match or an empty field resets the styling. Focus gain only recomputes the button.
   */
  private void validateConfirmPassword(View v, boolean hasFocus) {
    if (!hasFocus) {
      if (!binding.etConfirmPassword.getText().toString().isEmpty()
          && !binding.etConfirmPassword.getText().toString().equals(binding.etPassword.getText().toString())) {
        binding.tilConfirmPassword.setError(getString(R.string.match_confirm_passowrd_error));
        binding.etConfirmPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtConfirmPasswordLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.match_confirm_passowrd_error), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      } else {
        binding.tilConfirmPassword.setError(null);
        binding.etConfirmPassword.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
        binding.txtConfirmPasswordLabel.setTextColor(getColor(R.color.slateGrey));
      }
    }
    validateFields(false);
  }

  /**
   * On blur, a non-empty email that fails Validator.isValidEmail shows the error and logs a failed
   * sign-up. An empty field is left neutral here and is caught only by validateAll when errors are
   * shown.
   */
  private void validateEmailFocus(View v, boolean hasFocus) {
    if (!hasFocus) {
      if (!binding.etEmail.getText().toString().isEmpty()
          && !Validator.isValidEmail(binding.etEmail.getText().toString().trim())) {
        binding.tilEmail.setError(getString(R.string.signup_email_inValid));
        binding.etEmail.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_rounded_border_red_error));
        binding.txtEmailLabel.setTextColor(getColor(R.color.secondaryRed));
        getAnalyticsTracker()
            .logAuthEvent(
                "signup_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.signup_email_inValid), 36),
                "System",
                Objects.requireNonNull(binding.etEmail.getText()).toString(),
                DeviceUtil.getAndroidId(this),
                DeviceUtil.getLanguageName(),
                "NA");
      } else {
        binding.tilEmail.setError(null);
        binding.etEmail.setBackground(
            ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.background_border_edittext_blue_grey_selector));
        binding.txtEmailLabel.setTextColor(getColor(R.color.slateGrey));
      }
    }

    validateFields(false);
  }

  /**
   * Stores the server session, the user id and the payment customer id under fixed Preferences
   * keys before loading the cart, so later screens can read them.
   */
  @Override
  public void onSubmitSuccess(String userId, String openCartApiSession, String openPayCustomerId) {

    getAnalyticsTracker().logSignUp();
    Preferences.putString(getActivity(), "ApiSession", openCartApiSession);
    Preferences.putString(getActivity(), "userId", userId);
    Preferences.putString(getActivity(), "openPayCustomerId", openPayCustomerId);
    // The user's cart is loaded before the next screen opens, as logging in does.
    presenter.loadPaymentData(userId);
  }

  @Override
  public void onLoadSuccess(CheckoutResponse checkoutResponse, String userId) {
    hideLoader();
    Preferences.putBoolean(getActivity(), "GUEST_USER_LOGIN", false);
    // A guest sent here by a cart change keeps the guest cart's id: the main screen joins it.
    if (!Preferences.getBoolean(getActivity(), "GUEST_CALL_MODIFY_CART", false)
        || Preferences.getString(getActivity(), "CART_ID", "").isEmpty()) {
      Preferences.putString(getActivity(), "CART_ID", checkoutResponse.getCartId());
    }

    UserProfile users = new UserDao(getActivity()).findByUserId(userId);
    if (users != null) {
      // A user whose profile is not yet updated goes to ProfileDetailActivity through
      // switchToActivity. Otherwise MainActivity opens through openActivity.
      if (!users.isProfileUpdated()) {

        switchToActivity(this, ProfileDetailActivity.class, null);

      } else {

        openActivity(this, MainActivity.class, null);
      }
      if (users.getCountryCode() != null && users.getMobileNumber() != null) {
        String mobileNumber = users.getCountryCode() + "-" + users.getMobileNumber();

      }
      // Success events pass the email through CryptoUtil.encrypt and use the real userId, where
      // the failure events in this class send "NA".
      getAnalyticsTracker()
          .logAuthEvent(
              "signup_successful",
              "NA",
              "System",
              CryptoUtil.encrypt(
                  Objects.requireNonNull(binding.etEmail.getText()).toString()),
              DeviceUtil.getAndroidId(this),
              DeviceUtil.getLanguageName(),
              userId);
    } else {
      getAnalyticsTracker()
          .logAuthEvent(
              "signup_successful",
              "NA",
              "System",
              CryptoUtil.encrypt(
                  Objects.requireNonNull(binding.etEmail.getText()).toString()),
              DeviceUtil.getAndroidId(this),
              DeviceUtil.getLanguageName(),
              userId);
      openActivity(this, MainActivity.class, null);
    }
  }

  @Override
  public void onDeliveryOptionSelected(CartIdResponse data) {
    Preferences.putString(getActivity(), "CART_ID", data.getCartId());
    Preferences.putBoolean(getActivity(), "GUEST_USER_LOGIN", true);
    openActivity(this, MainActivity.class, null);
    hideLoader();
  }

  @Override
  public void onFailureDeliveryOption(String failureMsg) {
    hideLoader();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.img_back_press) {
      onBackPressed();
    } else if (id == R.id.txt_register) {
      KeyboardUtils.hideKeyboardFromFocus(this);
      // The && short-circuits, so the connection is checked only after validation passes. The
      // phone is sent unformatted, while the rest of the form goes as the whole binding.
      if (validateFields(true) && NetworkMonitor.checkConnection(this)) {
        presenter.submitAddressForm(
            binding,
            PhoneNumberFormatter.unformatPhone(binding.etMobileNumber.getText().toString().trim()));
      }
    } else if (id == R.id.til_country_name || id == R.id.et_country_name) {
      openCountrySelector();
    } else if (id == R.id.til_country_code
        || id == R.id.et_country_code
        || id == R.id.txt_proceed_as_guest) {
      KeyboardUtils.hideKeyboardFromFocus(this);
      getAnalyticsTracker().logSignalEvent("ux_signup_skip");
      if (NetworkMonitor.checkConnection(this)) {
        this.presenter.loadUserProfile();
        showLoader(getString(R.string.loading));
      }
    } else {
      ToastUtils.showToast(this, getString(R.string.no_data_found));
    }
  }

  /**
   * The binding must be set before initViews, because all view setup in initViews and
   * setupListeners goes through it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_sign_up);
    getAnalyticsTracker()
        .logScreenView(
            "signup",
            SignUpActivity.class.getName(),
            SessionStatus.getSessionStatus(this));
    initViews();
  }

  @Override
  public void onFailureLoad(String error) {
    ToastUtils.showToast(this, error);
    getAnalyticsTracker()
        .logAuthEvent(
            "signup_unsuccessful",
            StringUtils.truncateAsSlug(error, 36),
            "System",
            Objects.requireNonNull(binding.etEmail.getText()).toString(),
            DeviceUtil.getAndroidId(this),
            DeviceUtil.getLanguageName(),
            "NA");
    hideLoader();
  }

  @Override
  public void onFailureSubmit(String error) {}

  @Override
  public void onFailureEditMobileResponse(String failureMsg) {
    CallbackDispatcher.notifyFailure(this, failureMsg);
  }

  @Override
  public void onSuccessEditMobileResponse(ApiErrorResponse response) {
    CallbackDispatcher.notifyResultSuccess(this, response);
  }

  // Toggles password visibility when the trailing eye icon is tapped.
  private class PasswordVisibilityTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {

      if ((event.getAction() == MotionEvent.ACTION_UP)
          && (event.getX()
              >= binding.etPassword.getWidth()
                  - binding.etPassword.getCompoundDrawables()[
                      2].getBounds().width())) {

        // The store flag, not the field, is the record of visibility. Each tap flips it and swaps
        // both the icon and the TransformationMethod to match, and a null TransformationMethod
        // shows the plain text.
        if (presenter.getStore().isPasswordHidden()) {

          presenter.getStore().setPasswordHidden(false);
          binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, R.drawable.eye_visibility_off_normal, 0);
          binding.etPassword.setTransformationMethod(null);
        } else {
          binding.etPassword.setTransformationMethod(new PasswordTransformationMethod());
          presenter.getStore().setPasswordHidden(true);
          binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, R.drawable.eye_visibility_on_normal, 0);
        }

        // Blocks the text selection action mode on the password field.
        binding.etPassword.setCustomSelectionActionModeCallback(
            new ActionMode.Callback() {
              @Override
              public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
              }

              @Override
              public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
              }

              @Override
              public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
              }

              @Override
              public void onDestroyActionMode(ActionMode mode) {}
            });
        return true;
      }
      return false;
    }
  }
}
