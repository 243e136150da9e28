/*
 * Presents the account menu sheet, where each row opens a screen in the hosting MainActivity and
 * the logout row asks for confirmation before logging out through LogoutPresenter. onCreateView
 * inflates the layout and caches the activity, then initUI creates the presenter with this sheet
 * as its LogoutListener and attaches this sheet as the click listener of seven rows. onClick
 * navigates only while the network is available; otherwise any tap just dismisses the sheet.
 * Logout results come back through onSuccessLogoutResponse or onFailureLogoutResponse, which work
 * through the cached activity because the sheet is dismissed as soon as the request is sent.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.HomeSectionsBinding;
import com.app.farmaciasdelahorro.callbacks.LogoutListener;
import com.app.farmaciasdelahorro.presenter.LogoutPresenter;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ChangePasswordFragment;
import com.app.farmaciasdelahorro.ui.fragment.FavouriteFragment;
import com.app.farmaciasdelahorro.ui.fragment.HelpFragment;
import com.app.farmaciasdelahorro.ui.fragment.ManageAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.PaymentsFragment;
import com.app.farmaciasdelahorro.ui.fragment.SettingsFragment;
import com.pelraro.uiutils.LogoutHelper;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

public class SettingsBottomSheet extends SafeBottomSheetDialog implements View.OnClickListener, LogoutListener {

    /**
     * Cached in onCreateView and still used by the logout callbacks after the sheet has been
     * dismissed.
     */
    private MainActivity activity;
    private HomeSectionsBinding binding;
    private LogoutPresenter logoutManager;

    /**
     * Runs only after the user confirms in LogoutBottomSheet. It shows progress, cancels the
     * reminder and snooze notifications, starts the logout request and dismisses the sheet; both
     * logout callbacks hide the progress again.
     */
    private void logout() {
        activity.showProgress(getString(R.string.loading));
        NotificationHelper.cancelReminder(activity);
        NotificationHelper.cancelSnooze(activity);
        logoutManager.logout();
        dismissSafely();
    }

    private void showLogoutConfirmation() {
        // Create the logout confirmation dialog
        LogoutBottomSheet logoutBottomSheet = new LogoutBottomSheet();
        logoutBottomSheet.setListener(this::logout);

        // Display the dialog
        appComponent.showBottomSheet(logoutBottomSheet);
    }

    /**
     * Needs the activity field set first, since the presenter is built from its application
     * context with this sheet as the result listener.
     */
    private void initUI() {
        logoutManager = new LogoutPresenter(activity.getApplicationContext(), this);
        binding.layoutRow1.setOnClickListener(this);
        binding.cartHolder.setOnClickListener(this);
        binding.layoutRow4.setOnClickListener(this);
        binding.layoutRow0.setOnClickListener(this);
        binding.filterHolder.setOnClickListener(this);
        binding.layoutRow2.setOnClickListener(this);
        binding.layoutRow3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // With no network, a tap on any row, logout included, only dismisses the sheet.
        if (activity.isNetworkAvailable(getActivity())) {
            if (view.getId() == R.id.cl_favorite) {
                // Each navigation branch follows the same order: prepareNavigation, then
                // openFragment with a title string and true, then dismiss the sheet.
                appComponent.prepareNavigation();
                FavouriteFragment favouriteFragment = new FavouriteFragment();
                appComponent.openFragment(favouriteFragment, getString(R.string.favourites), true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_manage_address) {
                appComponent.prepareNavigation();
                ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
                // The address screen gets one title in the default country and a different one
                // elsewhere, as decided by AppUtils.isDefaultCountry.
                String deliveryContentMsg = AppUtils.isDefaultCountry(getContext()) ? getString(R.string.select_your_delivery_address) :
                        getString(R.string.non_mx_user_select_delivery_address);
                appComponent.openFragment(manageAddressFragment, deliveryContentMsg, true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_payment) {
                appComponent.prepareNavigation();
                PaymentsFragment paymentsFragment = new PaymentsFragment();
                appComponent.openFragment(paymentsFragment, getString(R.string.payments), true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_settings) {
                appComponent.prepareNavigation();
                SettingsFragment settingsFragment = new SettingsFragment();
                appComponent.openFragment(settingsFragment, getString(R.string.settings), true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_help) {
                appComponent.prepareNavigation();
                HelpFragment helpFragment = new HelpFragment();
                appComponent.openFragment(helpFragment, getString(R.string.help), true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_change_password) {
                appComponent.prepareNavigation();
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                appComponent.openFragment(changePasswordFragment, getString(R.string.change_password), true);
                dismissSafely();
            } else if (view.getId() == R.id.cl_logout) {
                // This branch does not dismiss; the sheet stays open until logout() runs after the
                // user confirms.
                showLogoutConfirmation();
            }
        } else {
            dismissSafely();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_settings, container, false);
        activity = (MainActivity) getActivity();
        initUI();
        return binding.getRoot();
    }

    /**
     * Shows the server message and hides the progress that logout() started; no local logout runs
     * on this path.
     */
    @Override
    public void onFailureLogoutResponse(String message) {
        ToastUtils.showToast(activity, message);
        activity.hideProgress();
    }

    @Override
    public void onSuccessLogoutResponse(ApiErrorResponse apiErrorResponse) {
        ToastUtils.showToast(activity, apiErrorResponse.getMessage());
        activity.hideProgress();
        // After the server confirms, the local logout runs and the hosting activity is finished
        // (the sheet was dismissed when the request left, so it has no activity of its own now).
        LogoutHelper.logout(activity);
        activity.finish();
    }
}
