package com.app.farmaciasdelahorro.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.AccountMenuAdapter;
import com.app.farmaciasdelahorro.binding.RecyclerListBinding2;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.callbacks.AccountActionListener;
import com.app.farmaciasdelahorro.model.LabeledIcon;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.OptionSelectedListener;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.network.model.ApiErrorResponse;
import app.user.model.AccountDeletionWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.fahorro2.R;

import okhttp3.ResponseBody;

public class AccountSettingsFragment extends BaseFragment
        implements AccountActionListener, View.OnClickListener, OptionSelectedListener, CartCountListener {
    private MainActivity mActivity;
    private AccountMenuAdapter accountAdapter;
    private RecyclerListBinding2 binding;

    // Refreshes the notifications row when the unread count changes
    private final BroadcastReceiver notificationUnreadCountUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (accountAdapter != null) {
                accountAdapter.notifyItemChanged(4);
            }
        }
    };

    private List<LabeledIcon> getOptionsList() {
        List<LabeledIcon> optionList = new ArrayList<>();
        // Titles and icons are paired by index, so this array must list its entries in the same
        // order as getImageDrawableList and have no more entries than that list, or
        // iconList.get(i) throws.
        List<String> titleList = Arrays.asList(mActivity.getResources().getStringArray(R.array.account_settings_options));

        List<Drawable> iconList;

        iconList = getImageDrawableList();

        for (int i = 0; i < titleList.size(); i++) {
            LabeledIcon icon = new LabeledIcon();
            icon.setLabel(titleList.get(i));

            // The row is matched by its localized title, ignoring case, not by position, and only
            // that row's label is replaced for users outside the default country.
            if (titleList.get(i).equalsIgnoreCase(mActivity.getString(R.string.my_addresses)) &&
                    !AppUtils.isDefaultCountry(mActivity)) {
                icon.setLabel(mActivity.getString(R.string.non_mx_user_delivery_addresses));

            }

            icon.setIcon(iconList.get(i));
            optionList.add(icon);
        }
        return optionList;
    }

    private void setAccountOptions() {
        getOptionsList();
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        accountAdapter = new AccountMenuAdapter(getContext(), getOptionsList(), this);
        binding.recyclerList.setAdapter(accountAdapter);
    }

    /**
     * The order here fixes which icon each title gets and must match the positions handled in
     * onOptionSelected: 0 is change password, 1 is delete account.
     */
    public List<Drawable> getImageDrawableList() {
        List<Drawable> lstDrawable = new ArrayList<>();
        lstDrawable.add(ContextCompat.getDrawable(mActivity, R.drawable.change_password));
        lstDrawable.add(ContextCompat.getDrawable(mActivity, R.drawable.ic_delete));
        return lstDrawable;
    }

    @Override
    public void initUI() {
        super.initUI();
        // This must run before setAccountOptions, which reads resources through mActivity. The
        // cast requires this fragment to be hosted by MainActivity.
        mActivity = (MainActivity) getActivity();
        setAccountOptions();
        mActivity.updateToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initUI because setAccountOptions attaches the adapter to
        // binding.recyclerList.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFailureLogoutResponse(String message) {
    }

    @Override
    public void onSuccessLogoutResponse(ApiErrorResponse clearSessionSuccess) {
    }

    @Override
    public void onFailureUserProfileResponse(String message) {
    }

    @Override
    public void onSuccessUserProfileResponse() {

    }

    @Override
    public void onFailureAccountDeletionWarningResponse(String message) {
    }

    @Override
    public void onSuccessAccountDeletionWarningResponse(AccountDeletionWarnings accountDeletionWarnings) {
    }

    @Override
    public void onOptionSelected(int position) {
        // Positions follow the order built in getOptionsList. Any other position is ignored.
        switch (position) {
            case 0:
                ((BaseActivity) requireActivity()).getAnalyticsManager().logSimpleEvent("change_of_password");
                activityFragmentCallback.replaceFragment(new ChangePasswordFragment(),
                        getString(R.string.change_password),
                        true);
                break;
            case 1:
                activityFragmentCallback.replaceFragment(new DeleteAccountFragment(),
                        getString(R.string.delete_account),
                        true);
                break;
        }

    }

    @Override
    public void onFailureAccountDeleteError(String message) {
    }

    @Override
    public void cartCount(int itemCount, String productID) {

    }

    @Override
    public void onFailureUserProfileImageResponse(String message) {

    }

    @Override
    public void onSuccessUserProfileImageResponse(ResponseBody message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so updates are only received
        // while the fragment is resumed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(notificationUnreadCountUpdated);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(mActivity).registerReceiver(notificationUnreadCountUpdated,
                new IntentFilter("RECEIVER_NOTIFICATION_UNREAD_COUNT_UPDATED")
        );
    }

    @Override
    public void onResumeCallback() {
        LocalBroadcastManager.getInstance(mActivity)
                .registerReceiver(notificationUnreadCountUpdated,
                        new IntentFilter("RECEIVER_NOTIFICATION_UNREAD_COUNT_UPDATED"));
    }


    @Override
    public void onToolbarClick(int from, View view) {
        // Toolbar clicks can arrive while the fragment is not attached, and showing a sheet then
        // would need a host it no longer has.
        if (!isAdded()) {
            return;
        }

        if (view.getId() == R.id.img_settings) {
            SettingsBottomSheet bottomSheetFragment = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(bottomSheetFragment);
        }
    }
}
