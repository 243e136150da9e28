/*
 * Lets the user change either their email address or their mobile number, with the boolean
 * "update_email" argument choosing which form is shown and checked. onCreateView inflates the
 * binding and then calls initUI, which builds the presenter, takes its store as the shared state
 * model, reads the arguments into it and sets the fields up for the chosen mode. The country code
 * can only be set through SelectCountryActivity, whose result is written to both the visible field
 * and the store. A valid save is sent through the presenter, and a success callback opens
 * VerifyEmailAndMobileFragment with the entered value, the mode and the country code.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.callbacks.model.EditMobileState;
import com.app.farmaciasdelahorro.callbacks.EditMobileListener;
import com.app.farmaciasdelahorro.binding.InputFormBinding;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.MobileEditPresenter;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SelectCountryActivity;
import com.pelraro.uiutils.BaseFragment;

import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.validation.Validator;

import mx.com.fahorro2.R;

public class EditEmailAndMobileFragment extends BaseFragment implements View.OnClickListener, EditMobileListener {
    private EditMobileState model;
    private InputFormBinding binding;
    private MainActivity mActivity;
    private UserProfile userModel;

    private MobileEditPresenter mPresenter;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. Only result code 1 with data is used; any other result leaves
     * the current code unchanged.
     */
    final ActivityResultLauncher<Intent> selectCountryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        if (result.getResultCode() == 1) {
            if (result.getData() != null) {
                binding.formTitle.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                // Written to the store as well as the field, so the country code passed on to
                // verification is the picked one and not the profile's.
                mPresenter.getStore().setCountryCode(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
            }
        }

    });

    private void countryCodeBottomSheetDailog() {
        Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
        selectCountryActivityResultLauncher.launch(intent);
    }

    /**
     * The verify screen gets the trimmed value, the mode flag and the store's country code under
     * the keys set below.
     */
    private void openVerifyOtpFragment(String value, String title) {
        Bundle bundle = new Bundle();
        VerifyEmailAndMobileFragment fragment = new VerifyEmailAndMobileFragment();
        bundle.putString("UPDATED_EMAIL_OR_MOBILE", value);
        bundle.putBoolean("update_email", model.isUpdateEmail());
        bundle.putString("countryCode", model.getCountryCode());
        fragment.setArguments(bundle);
        activityFragmentCallback.openFragment(fragment, title, true);
    }

    /**
     * A null bundle leaves the store untouched. The country code falls back to "+52" when no
     * profile was passed or its code is empty; a profile code of "+1" is kept as "+1".
     */
    private void setDataForBundle(Bundle argument) {
        if (argument != null) {
            model.setUpdateEmail(argument.getBoolean("update_email"));
            userModel = argument.getParcelable("user-profile");
            if (userModel != null)
                model.setCountryCode(!TextUtils.isEmpty(userModel.getCountryCode())
                        ? userModel.getCountryCode()
                        : "+52");
            else
                model.setCountryCode("+52");
        }

    }

    /**
     * Email mode hides the country code layout and allows up to 320 characters, filling in the
     * profile's email when there is one.
     */
    private void setUiForUpdateEmail() {
        mActivity.getLocationHelper().setTitle(getString(R.string.update_email));
        binding.inputLayoutTwo.setHint(getString(R.string.email));
        binding.formInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.formInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(320)});
        binding.formHintOne.setText(getString(R.string.update_your_email_id) + "*");
        binding.inputLayoutOne.setVisibility(View.GONE);

        if (userModel != null)
            binding.formInput.setText(!TextUtils.isEmpty(userModel.getEmail()) ? userModel.getEmail() : "");
        else
            binding.formInput.setText("");

    }

    /**
     * Mobile mode shows the country code layout and caps input at 10 characters, so together with
     * the length check in validations a number must be exactly 10 characters.
     */
    private void setUiForUpdateMobileNumber() {
        mActivity.getLocationHelper().setTitle(getString(R.string.update_mobile_number));
        binding.inputLayoutOne.setVisibility(View.VISIBLE);
        binding.inputLayoutTwo.setHint(getString(R.string.mobile_number) + "*");
        binding.formInput.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.formInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.formHintOne.setText(getString(R.string.update_your_mobile_number) + "*");

        if (userModel != null) {
            binding.formTitle.setText(!TextUtils.isEmpty(userModel.getCountryCode()) ? userModel.getCountryCode() : "+52");
            binding.formInput.setText(!TextUtils.isEmpty(userModel.getMobileNumber()) ? userModel.getMobileNumber() : "");
        } else {
            binding.formTitle.setText("+52");
            binding.formInput.setText("");
        }

    }

    /**
     * Checks stop at the first failure, which sets the error on the input layout and returns
     * false. The error colour is reset first on each call. Example in mobile mode: "55123" trims
     * to 5 characters, is not empty, fails the length check and shows the mobile validation
     * message.
     */
    private boolean validations() {
        binding.inputLayoutTwo.setErrorTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(mActivity, R.color.charcoal_grey)));
        if (TextUtils.isEmpty(AppUtils.getEditableText(binding.formInput.getText()).trim())) {
            if (model.isUpdateEmail()) {
                binding.inputLayoutTwo.setError(getString(R.string.signup_email_inValid));
            } else
                binding.inputLayoutTwo.setError(getString(R.string.signup_mobile_validation));
            return false;
        }
        if (model.isUpdateEmail()) {
            if (!Validator.isValidEmail(binding.formInput.getText().toString().trim())) {
                binding.inputLayoutTwo.setError(getString(R.string.signup_email_inValid));
                return false;
            }
        }
        if (!model.isUpdateEmail()) {
            if (binding.formInput.getText().toString().trim().length() < 10) {
                binding.inputLayoutTwo.setError(getString(R.string.signup_mobile_validation));
                return false;
            }
        }
        return true;
    }

    // The field takes no typed input; key presses and focus open the country picker instead.
    void disableInput(final TextView view) {
        // Input type 0 keeps the soft keyboard from opening for this field.
        view.setInputType(0);
        view.setTextIsSelectable(false);
        view.setOnKeyListener((v, keyCode, event) -> {
            // Every key except Back is consumed. The picker opens only on ACTION_DOWN, so a single
            // press opens it once and not again on key up.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    countryCodeBottomSheetDailog();
                return true;
            }
            // Returning false for Back lets the normal back handling run.
            return false;

        });
        view.setOnFocusChangeListener((v, isFocus) -> {
            if (isFocus)
                countryCodeBottomSheetDailog();
        });
    }


    @Override
    public void initUI() {
        // Order matters: setDataForBundle writes into the presenter's store, so the presenter must
        // exist first, and the mode branch below reads the flag that setDataForBundle sets.
        mActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        mPresenter = new MobileEditPresenter(mActivity, this);
        model = mPresenter.getStore();
        disableInput(binding.formTitle);
        setDataForBundle(bundle);
        binding.formInput.setHint(null);

        if (model.isUpdateEmail()) {
            setUiForUpdateEmail();
        } else {
            setUiForUpdateMobileNumber();
        }
        binding.formHintTwo.setOnClickListener(this);
        binding.inputLayoutOne.setOnClickListener(this);
        binding.formTitle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The save path validates first and submits only valid input, hiding the keyboard before
        // the request.
        if (id == R.id.txt_save_button) {
            if (validations()) {
                KeyboardUtils.hideKeyboardFromFocus(mActivity);
                mPresenter.submitEmailOrMobile(binding);
            }
        } else if (id == R.id.img_delete) {
            binding.formInput.setText("");
        } else if (id == R.id.til_country_code || id == R.id.et_country_code) {
            countryCodeBottomSheetDailog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated before initUI, because initUI reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_email_or_mobile, container, false);
        initUI();
        return binding.getRoot();
    }

    /**
     * A failed submit shows the error and clears the loading state, leaving the form as it was.
     */
    @Override
    public void onFailureEditMobileResponse(String errorMessage) {
        ToastUtils.showToast(mActivity, errorMessage);
        mActivity.hideLoading();
    }


    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // The toolbar title follows the mode each time the screen resumes.
        if (model.isUpdateEmail()) {
            mActivity.setToolbarTitle(getString(R.string.update_email));
        } else
            mActivity.setToolbarTitle(getString(R.string.update_mobile_number));
    }

    /**
     * The entered address or number moves on to OTP verification; nothing is saved locally yet
     * (the server keeps the new contact once its code is verified).
     */
    @Override
    public void onSuccessEditMobileResponse(ApiErrorResponse response) {
        mActivity.hideLoading();
        ToastUtils.showToast(mActivity, response.getMessage());
        // The value is read from the field again when the response arrives, trimmed in the same
        // way as in validations.
        openVerifyOtpFragment(AppUtils.getEditableText(binding.formInput.getText()).trim(),
                getString(model.isUpdateEmail() ? R.string.update_email : R.string.update_mobile_number));
    }

    @Override
    public void onToolbarClick(int id, View v) {
        // Only the settings icon is handled; other toolbar ids do nothing.
        if (id == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }
}
