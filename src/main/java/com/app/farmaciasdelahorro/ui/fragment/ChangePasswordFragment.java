/*
 * Lets the user change their password through three fields. thirdInput holds the current password,
 * secondInput the new one and firstInput its confirmation. On save, doValidations checks the
 * fields in that order and stops at the first failure. Both passwords are then encrypted with
 * CryptoUtil and sent through the presenter, whose callbacks hide the progress dialog and show a
 * toast. A tap on the right-hand icon of secondInput toggles its masking.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CheckoutFormBinding;
import com.app.farmaciasdelahorro.callbacks.ChangePasswordListener;
import com.app.farmaciasdelahorro.presenter.ChangePasswordPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.CustomEditText;

import app.dialog.ToastUtils;
import app.crypto.CryptoUtil;
import app.keyboard.KeyboardUtils;
import app.validation.Validator;
import app.user.model.PasswordChangeRequest;
import app.network.model.ApiErrorResponse;

import mx.com.fahorro2.R;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener, ChangePasswordListener {

    private CheckoutFormBinding binding;
    /**
     * true means the new password is masked, which matches the icon that closePasswordImage sets
     * in initUI.
     */
    private boolean passwordToggleFlag = true;
    private ChangePasswordPresenter mPresenter;
    private MainActivity mActivity;

    private class EditTextPassword implements View.OnTouchListener {

        /**
         * This listener handles only a touch-up on the icon and consumes it; any other touch
         * returns false so normal editing still works.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // 2 is the index of the right-hand compound drawable (the eye icon)
            if (isActionUp(motionEvent, 2)) {
                if (passwordToggleFlag) {
                    passwordToggleFlag = false;
                    openPasswordImage();
                    binding.secondInput.setTransformationMethod(null);
                } else {
                    binding.secondInput.setTransformationMethod(new PasswordTransformationMethod());
                    passwordToggleFlag = true;
                    closePasswordImage();
                }
                // The callback is reinstalled after every toggle so that secondInput never offers
                // a copy/paste menu.
                setNewPasswordListner();
                return true;

            } else {
                return false;
            }
        }

        private void setNewPasswordListner() {
            binding.secondInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false here stops the selection action mode from starting.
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
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }

        private void openPasswordImage() {
            binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_off_normal, 0);
        }

    }

    /**
     * Tests whether a touch-up landed in the strip as wide as the drawable at the given index,
     * measured from the right edge. With a 600 px field and a 48 px icon, x must be at least 552.
     * A drawable must exist at that index, which closePasswordImage ensures during initUI.
     */
    private boolean isActionUp(MotionEvent motionEvent, int event) {
        return motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() >= (binding.secondInput.getWidth() - binding.secondInput.getCompoundDrawables()[event].getBounds().width());
    }

    private void closePasswordImage() {
        binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_visibility_on_normal, 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_change_password, container, false);
        // mActivity has to be set here because the analytics call and initUI both use it.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalytics()
                .logScreenView("change_password", ChangePasswordFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));

        initUI();

        return binding.getRoot();
    }

    @Override
    public void initUI() {
        super.initUI();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Runs before setListener so the right-hand drawable exists before any touch reaches
        // isActionUp.
        closePasswordImage();
        mPresenter = new ChangePasswordPresenter(mActivity, this);
        setListener();
    }

    private void setListener() {
        binding.footerLabel.setOnClickListener(this);
        binding.thirdIcon.setOnClickListener(this);
        binding.secondInput.setOnTouchListener(new EditTextPassword());
        binding.firstIcon.setOnClickListener(this);
        // Only the new-password field gets live checking, and only when it loses focus.
        binding.secondInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                onTextChangeValidation(binding.secondLayout, binding.secondInput, binding.secondLabel);
            }
        });
    }

    /**
     * A value fails when the validator rejects it or when it is shorter than 8 characters after
     * trimming. Failure paints the label and border red; success restores the neutral styling and
     * clears the error.
     */
    private void onTextChangeValidation(TextInputLayout textInputLayout, CustomEditText editText, AppCompatTextView appCompatTextView) {
        if (!Validator.isValidPassword(AppUtils.getEditableText(editText.getText()).trim()) || !(editText.getText().toString().trim().length() >= 8)) {
            appCompatTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryRed));
            // Only thirdLayout gets the invalid_password message; every other field gets
            // password_validation.
            if (textInputLayout == binding.thirdLayout) {
                textInputLayout.setError(getString(R.string.invalid_password));
            } else {
                textInputLayout.setError(getString(R.string.password_validation));
            }

            editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_rounded_border_red_error));

        } else {
            appCompatTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.slateGrey));
            editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_border_edittext_blue_grey_selector));
            textInputLayout.setError(null);
        }
    }

    private boolean doValidations() {
        // Clearing all three errors first means only the first failing field shows an error on
        // this pass.
        binding.thirdLayout.setError(null);
        binding.secondLayout.setError(null);
        binding.firstLayout.setError(null);

        if (TextUtils.isEmpty(AppUtils.getEditableText(binding.thirdInput.getText()).trim())) {
            binding.thirdLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryRed));
            binding.thirdInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_rounded_border_red_error));
            binding.thirdLayout.setError(getString(R.string.blank_password));

        } else {

            if (TextUtils.isEmpty(AppUtils.getEditableText(binding.secondInput.getText()).trim()) ||
                    !Validator.isValidPassword(binding.secondInput.getText().toString().trim()) || !(binding.secondInput.getText().toString().trim().length() >= 8)) {
                binding.secondLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryRed));
                binding.secondInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_rounded_border_red_error));
                binding.secondLayout.setError(getString(R.string.password_validation));
            } else {

                // The confirmation must equal the new password exactly after trimming, so
                // "abc12345" and "abc12345 " match.
                if (!binding.secondInput.getText().toString().trim().equals(AppUtils.getEditableText(binding.firstInput.getText()).trim())) {
                    binding.firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryRed));
                    binding.firstInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_rounded_border_red_error));
                    binding.firstLayout.setError(getString(R.string.match_confirm_passowrd_error));
                } else {
                    return true;

                }

            }

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboardFromFocus(getActivity());
        // Only the view with id txt_save_button submits; other registered clicks just hide the
        // keyboard.
        if (v.getId() == R.id.txt_save_button) {
            if (doValidations()) {
                mActivity.showProgress(getString(R.string.loading));
                PasswordChangeRequest passwordChangeRequest = new PasswordChangeRequest();
                passwordChangeRequest.setOldPassword(CryptoUtil.encrypt(AppUtils.getEditableText(binding.thirdInput.getText())));
                passwordChangeRequest.setNewPassword(CryptoUtil.encrypt(AppUtils.getEditableText(binding.secondInput.getText())));
                mPresenter.changePassword(passwordChangeRequest);
                KeyboardUtils.hideKeyboardFromFocus(getActivity());
            }
        }
    }

    @Override
    public void onSuccessChangePasswordResponse(ApiErrorResponse apiErrorResponse) {
        mActivity.hideProgress();
        ToastUtils.showToast(mActivity, apiErrorResponse.getMessage());
        // The screen closes only on success; on failure the user stays here with the fields still
        // filled.
        mActivity.onBackPressed();

    }

    @Override
    public void onFailureChangePasswordResponse(String error) {
        mActivity.hideProgress();
        ToastUtils.showToast(mActivity, error);

    }
}
