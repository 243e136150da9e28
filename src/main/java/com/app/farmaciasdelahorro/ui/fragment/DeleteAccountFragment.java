/*
 * Confirms and requests deletion of the signed-in account behind a password check. initUI builds
 * the AccountRepository presenter with this fragment as its listener, shows a loader and asks for
 * the deletion warnings. onSuccessAccountDeletionWarningResponse renders those warnings and then
 * reveals the content. The delete button is enabled only while the password field has text. A tap
 * on it hides the keyboard, checks the field and the network, and opens a confirmation dialog
 * whose yes button sends the password to deleteAccount; a successful reply comes back through
 * onSuccessLogoutResponse, which ends the session and finishes the activity.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.DeleteAccountAdapter;
import com.app.farmaciasdelahorro.binding.SearchFormBinding;
import com.app.farmaciasdelahorro.callbacks.AccountActionListener;
import com.app.farmaciasdelahorro.presenter.AccountRepository;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.facebook.FacebookSdk;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.LogoutHelper;

import app.user.model.AccountDeletionWarnings;
import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.network.NetworkMonitor;

import mx.com.fahorro2.R;

import okhttp3.ResponseBody;

public class DeleteAccountFragment extends BaseFragment implements View.OnClickListener, AccountActionListener, TextWatcher {
    /**
     * Presenter built in initUI with this fragment as its listener. Its profile store also holds
     * the password-hidden flag.
     */
    private AccountRepository mPresenter;
    private MainActivity mActivity;
    private SearchFormBinding binding;
    /**
     * Kept so that onDestroyView can unregister the same keyboard layout listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    private void setListener() {
        // The eye-on icon matches the hidden flag, which initUI sets to true before this runs.
        binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.eye_visibility_on_normal, 0);
        binding.etPassword.setOnTouchListener(new EditTextPassword());
        binding.txtDeleteMyAccount.setOnClickListener(this);
        // Starts with the faded background. buttonEnableCheck swaps in the click selector once
        // text is entered.
        binding.txtDeleteMyAccount.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_secondary_red_50_percent_opacity));
        binding.etPassword.setSelection(binding.etPassword.getText().length());
        // Each edit rechecks the button. After the change it also resets the text colour and
        // clears any error on the password input layout.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                buttonEnableCheck();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.etPassword.setTextColor(mActivity.getColor(R.color.slateGrey));
                binding.tilPassword.setError(null);
            }
        });
        // Runs AppUtils.adjustForKeyboard on every global layout pass of the password field's view
        // tree.
        mKeyboardLayoutListener = () -> AppUtils.adjustForKeyboard(getActivity(), binding.etPassword);
        binding.etPassword.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    /**
     * The button is enabled exactly when the field is not empty. Going back to empty only disables
     * it and leaves the current background.
     */
    private void buttonEnableCheck() {
        if (buttonEnable()) {
            binding.txtDeleteMyAccount.setEnabled(true);
            binding.txtDeleteMyAccount.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.delete_account_button_click_selector));
        } else {
            binding.txtDeleteMyAccount.setEnabled(false);
        }
    }

    private boolean buttonEnable() {
        return !binding.etPassword.getText().toString().isEmpty();
    }

    /**
     * Returns true when the password has text. When it is empty it shows a toast and returns
     * false, so callers read true as "field filled".
     */
    private boolean isEmptyPasswordField() {
        if (binding.etPassword.getText().toString().isEmpty() ||
                binding.etPassword.getText().toString().equalsIgnoreCase("")) {
            ToastUtils.showToast(mActivity, getString(R.string.enterpassword));
            return false;
        } else {
            return true;
        }
    }

    private void showWarningPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        dialogBuilder.setMessage(mActivity.getString(R.string.do_you_want_to_delete_account_warning));
        // Yes shows a loader and sends the typed password. The result arrives through the listener
        // callbacks below.
        dialogBuilder.setTitle(mActivity.getString(R.string.confirm_account_deletion)).setPositiveButton(mActivity.getString(R.string.yes), (dialogInterface, i) -> {
            mActivity.showLoader(getString(R.string.loading));
            mPresenter.deleteAccount(binding.etPassword.getText().toString());
        })
                .setNegativeButton(mActivity.getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The buttons are recoloured after show() because AlertDialog creates them only then.
        // Calling getButton before that returns null.
        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(ContextCompat.getColor(mActivity, R.color.denimBlue));
        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(ContextCompat.getColor(mActivity, R.color.denimBlue));
    }

    @Override
    public void initUI() {
        super.initUI();
        // mActivity and mPresenter must be set before setListener uses them, and onCreateView must
        // inflate binding before calling this method.
        mActivity = (MainActivity) getActivity();
        mPresenter = new AccountRepository(mActivity, this);
        mPresenter.getProfileStore().setPasswordHidden(true);
        // The loader stays up until the warnings arrive and
        // onSuccessAccountDeletionWarningResponse hides it.
        mActivity.showLoader(getString(R.string.loading));
        mPresenter.loadAccountDeletionWarning();
        setListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false);
        initUI();
        // Opens the keyboard along with the screen and resizes the window around it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from both the decor view's observer and the password field's
        // observer, then nulls it so this runs only once.
        if (mKeyboardLayoutListener != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
            binding.etPassword.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
            mKeyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_delete_my_account:
                KeyboardUtils.hideKeyboardFromFocus(mActivity);
                // The && stops at an empty password, so the network is checked only once the field
                // is filled. The dialog needs both checks to pass.
                if (isEmptyPasswordField() && NetworkMonitor.isConnected(mActivity)) {
                    showWarningPopup();
                }
                break;
            default:
                // Only the delete button registers this fragment as its click listener, so any
                // other id falls through to a not-found toast.
                ToastUtils.showToast(mActivity, getString(R.string.no_data_found));
                break;
        }
    }

    /**
     * The fragment's own TextWatcher methods are empty. The password field uses the anonymous
     * watcher added in setListener.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * These AccountActionListener callbacks take no action on this screen.
     */
    @Override
    public void onSuccessUserProfileResponse() {

    }

    @Override
    public void onFailureUserProfileResponse(String errorMessage) {

    }

    @Override
    public void onSuccessUserProfileImageResponse(ResponseBody profileImage) {

    }

    @Override
    public void onFailureUserProfileImageResponse(String errorMessage) {

    }

    @Override
    public void onSuccessAccountDeletionWarningResponse(AccountDeletionWarnings accountDeletionWarnings) {
        // Hides the loader from initUI. The label replaces the layout's text only when it is
        // non-empty, and the list shows only when there is at least one warning. The content is
        // revealed in every case.
        mActivity.hideLoader();
        if (accountDeletionWarnings.getWarningLabel() != null && !accountDeletionWarnings.getWarningLabel().isEmpty()) {
            binding.tvWarningMessage.setText(accountDeletionWarnings.getWarningLabel());
        }
        if (accountDeletionWarnings.getWarnings() != null && !accountDeletionWarnings.getWarnings().isEmpty()) {
            binding.rvDeleteDetails.setLayoutManager(new LinearLayoutManager(getContext()));
            DeleteAccountAdapter deleteDetailsAdapter = new DeleteAccountAdapter(accountDeletionWarnings.getWarnings());
            binding.rvDeleteDetails.setAdapter(deleteDetailsAdapter);
            binding.rvDeleteDetails.setVisibility(View.VISIBLE);
        } else {
            binding.rvDeleteDetails.setVisibility(View.GONE);
        }
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureAccountDeletionWarningResponse(String errorResponse) {
        ToastUtils.showToast(mActivity, errorResponse);
    }

    @Override
    public void onSuccessLogoutResponse(ApiErrorResponse errorResponse) {
        // Shows the message of the passed response as the success text.
        ToastUtils.showToast(getContext(), errorResponse.getMessage());
        // Reminders are cancelled and the stored session cleared before the login screen opens.
        // The activity then finishes, so back does not return here.
        NotificationHelper.cancelReminder(mActivity);
        NotificationHelper.cancelSnooze(mActivity);
        mActivity.hideLoader();
        LogoutHelper.logout(mActivity);
        mActivity.finish();
    }

    @Override
    public void onFailureLogoutResponse(String errorResponse) {

    }

    @Override
    public void onFailureAccountDeleteError(String response) {
        ToastUtils.showToast(mActivity, response);
    }

    private class EditTextPassword implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A tap counts only when the finger lifts within the icon's width from the right edge.
            // For example, with a 600 px field and a 48 px icon, x from 552 upward toggles.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 is the right-hand compound drawable (the eye icon)
                if (event.getX() >= binding.etPassword.getWidth() - binding.etPassword.getCompoundDrawables()[2].getBounds().width()) {
                    // When the password is hidden, the tap shows plain text with the eye-off icon;
                    // otherwise it restores masking with the eye-on icon. The store flag records
                    // which state is current.
                    if (mPresenter.getProfileStore().isPasswordHidden()) {
                        mPresenter.getProfileStore().setPasswordHidden(false);
                        binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.eye_visibility_off_normal, 0);
                        binding.etPassword.setTransformationMethod(null);
                    } else {
                        binding.etPassword.setTransformationMethod(new PasswordTransformationMethod());
                        mPresenter.getProfileStore().setPasswordHidden(true);
                        binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.eye_visibility_on_normal, 0);
                    }
                    // Puts the cursor back at the end of the password after the toggle.
                    binding.etPassword.setSelection(binding.etPassword.getText().length());
                    // Returning false from onCreateActionMode stops the copy-and-paste action mode
                    // from starting on the field. This callback is installed on the first toggle
                    // tap.
                    binding.etPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            return false;
                        }

                        public void onDestroyActionMode(ActionMode mode) {
                        }
                    });
                    // Consuming the event keeps the EditText from handling the icon tap. Other
                    // touches return false and reach the field as usual.
                    return true;
                }
            }
            return false;
        }
    }
}
