/*
 * Shows the account screen inside MainActivity: a profile header, a cart badge and a menu of
 * account options that open other screens. onCreateView inflates the layout and runs initUI, which
 * creates the AccountRepository with this fragment as its listener and builds the menu. When a
 * session exists, each onResume reloads the profile and picture through the repository. The
 * repository answers through the onSuccess and onFailure callbacks, which save the profile to
 * UserDao and redraw the header from it. A local broadcast receiver, registered while the screen
 * is resumed, refreshes the notifications row.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.AccountMenuAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding5;
import com.app.farmaciasdelahorro.bottomsheet.LogoutBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.callbacks.AccountActionListener;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.LabeledIcon;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.AccountRepository;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.OptionSelectedListener;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.LogoutHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dialog.ToastUtils;
import app.network.model.ApiErrorResponse;
import app.phone.PhoneNumberFormatter;
import app.storage.Preferences;
import app.text.StringUtils;
import app.user.model.AccountDeletionWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.fahorro2.R;

import okhttp3.ResponseBody;

@Instrumented
public class AccountFragment extends BaseFragment implements AccountActionListener, View.OnClickListener,
        OptionSelectedListener, CartCountListener {

    private ShimmerListBinding5 binding;

    /**
     * The last fragment that ran initUI, returned by getInstance; it is null until then.
     */
    private static AccountFragment instance;
    /**
     * Sends the profile, picture and logout requests and reports back through this fragment's
     * AccountActionListener callbacks.
     */
    private AccountRepository accountPresenter;
    private MainActivity mActivity;
    private AccountMenuAdapter accountAdapter;
    //setting the delay of two seconds for click listener
    private long mLastClickTime = 0;


    public static AccountFragment getInstance() {
        return instance;
    }

    /*
     * Get account options list
     */
    private List<LabeledIcon> getOptionsList() {
        // Titles and icons are paired by index, so the account_options array must keep the order
        // of getImageDrawableList and have no more than its twelve entries, or images.get throws
        // IndexOutOfBoundsException; onOptionSelected also depends on this order.
        List<LabeledIcon> optionsList = new ArrayList<>();
        List<String> titles = Arrays.asList(mActivity.getResources().getStringArray(R.array.account_options));
        List<Drawable> images = getImageDrawableList();
        for (int i = 0; i < titles.size(); i++) {
            LabeledIcon labeledIcon = new LabeledIcon();
            labeledIcon.setLabel(titles.get(i));
            // Outside the default country the addresses entry takes the other wording, the same
            // title used when that entry is opened.
            if (titles.get(i).equalsIgnoreCase(mActivity.getString(R.string.my_addresses)) && !AppUtils.isDefaultCountry(mActivity)) {
                labeledIcon.setLabel(mActivity.getString(R.string.non_mx_user_delivery_addresses));
            }
            labeledIcon.setIcon(images.get(i));
            optionsList.add(labeledIcon);
        }
        return optionsList;
    }

    /*
     * Set account options
     */
    private void setAccountOptions() {
        getOptionsList();
        binding.rvAccountOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets its own newly built list, with this fragment passed as its listener.
        accountAdapter = new AccountMenuAdapter(getContext(), getOptionsList(), this);
        binding.rvAccountOptions.setAdapter(accountAdapter);
    }

    @Override
    public void cartCount(int mCartCount, String cartCountNumber) {

        // A zero or negative count hides the badge; with a positive count, a null or empty label
        // shows a blank badge.
        if (mCartCount > 0) {
            binding.toolbar.cartCountText.setText(TextUtils.isEmpty(cartCountNumber) ? "" : cartCountNumber);
            binding.toolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    /*
     * get cart items Count
     */
    public void getCartCount() {
        if (isAdded()) {
            // Passes this fragment as the CartCountListener, whose cartCount method sets the
            // badge.
            mActivity.updateCartCount(this);
        }
    }

    /**
     * The order here sets the menu order: index 4 is notifications, which the broadcast receiver
     * refreshes, and index 11 is logout.
     */
    public List<Drawable> getImageDrawableList() {
        List<Drawable> iconList = new ArrayList<>();
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.my_orders));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.my_addresses));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.account_wallet));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.recurring_subscriptions));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.notification));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.ic_favorite));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.setting));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.help));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.rate_app));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.legal));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.change_password));
        iconList.add(ContextCompat.getDrawable(mActivity, R.drawable.logout));
        return iconList;
    }

    /*
     * Calling get profile and get profile profile pic service
     */
    public void getUpdatedProfile() {
        // The profile and picture load separately: either picture callback hides the picture
        // spinner, and either profile callback hides the shimmer.
        accountPresenter.loadUserProfile();
        binding.profileImageProgress.setVisibility(View.VISIBLE);
        accountPresenter.loadUserProfileImage();
    }

    @Override
    public void initUI() {
        super.initUI();
        // Created before any tap can reach onClick or a menu option, both of which use it.
        accountPresenter = new AccountRepository(mActivity, this);
        instance = this;
        setAccountOptions();
        binding.imgEditProfile.setOnClickListener(this);

        binding.toolbar.cartLayout.setOnClickListener(v -> {

            //checking the time of current click is greater than 2 seconds then execute method otherwise no
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            mActivity.openCart();
        });
        mActivity.hideProgress();
    }

    /*
     * On Click
     */
    @Override
    public void onClick(View v) {
        // Edit profile opens only after a profile has loaded into the repository's store, so taps
        // made earlier are ignored.
        if (v.getId() == R.id.img_edit_profile &&
                accountPresenter.getProfileStore() != null &&
                accountPresenter.getProfileStore().getCustomer() != null) {
            if (activityFragmentCallback != null) {
                activityFragmentCallback.addFragment(new EditProfileFragment(), getString(R.string.edit_profile), true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // mActivity must be set before initUI, which uses it at once; the cast requires the host
        // to be MainActivity.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsTracker().logScreenView("account", AccountFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureLogoutResponse(String message) {
        ToastUtils.showToast(getContext(), message);
        // Hides the progress shown when logout was confirmed in the bottom sheet.
        mActivity.hideProgress();
    }

    @Override
    public void onFailureUserProfileImageResponse(String message) {
        if (isAdded()) {
            binding.profileImageProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureUserProfileResponse(String message) {
        // On a profile failure the details layout is shown anyway, so the shimmer does not stay;
        // it holds whatever setUserData last filled in.
        if (isAdded()) {
            ToastUtils.showToast(getContext(), message);
            binding.shimmerLayout.hideAll();
            binding.layoutProfileDetails.setVisibility(View.VISIBLE);
            binding.profileImageProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptionSelected(int position) {
        // Positions follow the order of getOptionsList: 0 orders, 1 addresses, 2 payment methods,
        // 3 recurring payment methods, 4 notifications, 5 favourites, 6 settings, 7 help, 8 rate
        // app, 9 legal, 10 account settings, 11 logout; each case acts only when
        // activityFragmentCallback is set.
        switch (position) {
            case 0:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("my_orders");
                    MyOrdersFragment myOrdersFragment = new MyOrdersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FROM_ACCOUNT", true);
                    myOrdersFragment.setArguments(bundle);
                    mActivity.addFragment(myOrdersFragment, mActivity.getString(R.string.my_orders), true);
                }
                break;
            case 1:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("my_addresses");
                    String stringResources = getString(AppUtils.isDefaultCountry(mActivity) ? R.string.my_delivery_address : R.string.non_mx_user_delivery_addresses);
                    ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SHOW_MANAGE_ADDRESS", true);
                    manageAddressFragment.setArguments(bundle);
                    activityFragmentCallback.addFragment(manageAddressFragment, stringResources, true);
                }
                break;
            case 2:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("payment_methods");
                    ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
                    Bundle bundle = new Bundle();
                    // Regular payment methods use the gateway set in the catalog, while the
                    // recurring entry below always uses OPENPAY.
                    bundle.putString("PAYMENT_GATEWAY_TYPE", CatalogUtils.getPaymentProvider(mActivity));
                    bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", true);
                    processForPaymentFragment.setArguments(bundle);
                    activityFragmentCallback.addFragment(processForPaymentFragment, getString(R.string.payment_methods), true);
                }
                break;
            case 3:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("recurring_payment_methods");
                    ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("PAYMENT_GATEWAY_TYPE", "OPENPAY");
                    bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", true);
                    processForPaymentFragment.setArguments(bundle);
                    activityFragmentCallback.addFragment(processForPaymentFragment, getString(R.string.recurring_payment_methods), true);
                }
                break;
            case 4:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("notifications");
                    activityFragmentCallback.addFragment(new NotificationFragment(), getString(R.string.notifications), true);
                }
                break;
            case 5:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("favorites");
                    activityFragmentCallback.addFragment(new FavouriteFragment(), getString(R.string.favourites), true);
                }
                break;
            case 6:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("settings");
                    activityFragmentCallback.addFragment(new SettingsFragment(), getString(R.string.setting), true);
                }
                break;
            case 7:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("help");
                    activityFragmentCallback.addFragment(new HelpFragment(), getString(R.string.help), true);
                }
                break;
            case 8:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("rate_us");
                    mActivity.showRateDialog();
                }
                break;
            case 9:
                if (activityFragmentCallback != null) {
                    ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("legal");
                    // Legal replaces the current fragment instead of adding on top of it like the
                    // other entries.
                    activityFragmentCallback.replaceFragment(new PrivacyPolicyFragment(), mActivity.getString(R.string.legales), true);
                }
                break;
            case 10:
                if (activityFragmentCallback != null) {
                    activityFragmentCallback.addFragment(new AccountSettingsFragment(), getString(R.string.account_settings), true);
                }
                break;
            case 11:
                if (activityFragmentCallback == null)
                    return;
                ((BaseActivity) requireActivity()).getAnalyticsTracker().logSimpleEvent("sign_off");
                final LogoutBottomSheet logoutBottomSheet = new LogoutBottomSheet();
                // Confirming shows progress and starts the logout; the result arrives in
                // onSuccessLogoutResponse or onFailureLogoutResponse.
                logoutBottomSheet.setListener(() -> {
                    mActivity.showProgress(getString(R.string.loading));
                    accountPresenter.logout();
                    logoutBottomSheet.dismissSafely();

                });
                logoutBottomSheet.show(mActivity.getSupportFragmentManager(),
                        LogoutBottomSheet.class.getSimpleName());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver that onResume or onResumeCallback registered, so it only fires
        // while this screen is resumed.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(notificationUnreadCountUpdated);
    }

    @Override
    public void onResume() {
        super.onResume();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mActivity).registerReceiver(
                notificationUnreadCountUpdated,
                new IntentFilter("RECEIVER_NOTIFICATION_UNREAD_COUNT_UPDATED")
        );
        // Resume reloads from the network, while onResumeCallback only redraws from the cached
        // profile. A guest has no profile to load.
        if (!Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            getUpdatedProfile();
        }
        // The cart badge is refreshed for guests and signed-in users alike.
        mActivity.updateCartCount(this);
    }

    @Override
    public void onResumeCallback() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mActivity).registerReceiver(
                notificationUnreadCountUpdated,
                new IntentFilter("RECEIVER_NOTIFICATION_UNREAD_COUNT_UPDATED")
        );
        // Redraws the header from the locally stored profile without a network call.
        setUserData();
        mActivity.updateCartCount(this);
    }

    @Override
    public void onSuccessLogoutResponse(ApiErrorResponse response) {
        ToastUtils.showToast(getContext(), response.getMessage());
        // Reminders are cancelled and progress hidden before LogoutHelper.logout runs; then sync
        // is marked ready and MainActivity is finished.
        NotificationHelper.cancelReminder(mActivity);
        NotificationHelper.cancelSnooze(mActivity);
        mActivity.hideProgress();
        LogoutHelper.logout(mActivity);
        SyncScheduler.setReady(true);
        mActivity.finish();
    }

    @Override
    public void onSuccessUserProfileImageResponse(ResponseBody response) {
        // Picture results that arrive after the fragment is detached are dropped.
        if (isAdded() && binding != null) {
            if (response != null) {
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(response.byteStream());
                // The body is closed right after decoding, once its stream has been read.
                response.close();
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                dr.setCircular(true);
                binding.imgProfile.setImageDrawable(dr);
            }
            // The spinner is hidden even when the body is null.
            binding.profileImageProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessUserProfileResponse() {
        if (isAdded()) {
            if (accountPresenter.getProfileStore().getCustomer() != null) {
                // The customer is saved to UserDao first because setUserData reads the profile
                // back from it by the stored userId, not from the repository.
                UserDao.getInstance(mActivity).insert(accountPresenter.getProfileStore().getCustomer());
            }
            setUserData();
            binding.shimmerLayout.hideAll();
            binding.layoutProfileDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToolbarClick(int viewId, View v) {
        if (isAdded()) {
            // Only the settings icon is handled, matched by the view's own id; viewId is not used.
            if (v.getId() == R.id.img_settings) {
                SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
                activityFragmentCallback.showBottomSheet(settingsBottomSheet);
            }
        }
    }

    /*
     * Setting the updated data
     */
    public void setUserData() {
        UserDao userDao = UserDao.getInstance(mActivity);
        // The lookup uses the userId preference; when no row matches, nothing on screen changes.
        UserProfile userProfile = userDao.findByUserId(Preferences.getString(mActivity, "userId", ""));

        if (null != userProfile) {
            //set user name
            binding.tvUserName.setText(String.format("%s %s", StringUtils.capitalize(userProfile.getFirstName()), StringUtils.capitalize(userProfile.getLastName())));
            binding.tvEmail.setText(!TextUtils.isEmpty(userProfile.getEmail()) ? userProfile.getEmail() : "");
            // The phone shows as the country code, a space, then the formatted mobile number; a
            // missing part becomes empty, so with neither the text is a single space.
            binding.tvPhoneNumber.setText((!TextUtils.isEmpty(userProfile.getCountryCode()) ? userProfile.getCountryCode() : "")
                    .concat(" ").concat((!TextUtils.isEmpty(userProfile.getMobileNumber()) ? PhoneNumberFormatter.applyPhoneFormat(userProfile.getMobileNumber()) : "")
                    ));
        }
    }

    /**
     * The account deletion callbacks do nothing on this screen.
     */
    @Override
    public void onSuccessAccountDeletionWarningResponse(AccountDeletionWarnings warnings) {

    }

    @Override
    public void onFailureAccountDeletionWarningResponse(String message) {

    }

    @Override
    public void onFailureAccountDeleteError(String message) {

    }

    private final BroadcastReceiver notificationUnreadCountUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before setAccountOptions has built the adapter are ignored.
            if (accountAdapter != null) {
                accountAdapter.refreshItem(4); // Index of "Notifications"
            }
        }
    };
}
