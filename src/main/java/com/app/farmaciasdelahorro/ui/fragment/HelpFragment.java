/*
 * Shows the help menu: FAQs and About open in a web view through the activity callback, Tutorial
 * launches the walkthrough activity, and Support starts a call flow. For support,
 * fetchCurrentLocation starts a LocationHelper with a HelpPlaceListener bound to this fragment. A
 * location delivered through forwardLocation reaches onLocationReceived, which opens the call
 * confirmation sheet. The progress indicator shown when the request starts is hidden once that
 * sheet is shown, and any LocationHelper is closed on pause and before a new one is made.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ProductCardBinding6;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.permission.PermissionHelper;
import lib.shared.utils.phone.PhoneDialer;

import mx.com.fahorro2.R;

public class HelpFragment extends BaseFragment implements View.OnClickListener {

    private ProductCardBinding6 binding;
    private MainActivity mActivity;
    private LocationHelper fusedLocation;

    /**
     * Any earlier helper is closed first, so only one location request is active at a time.
     */
    private void fetchCurrentLocation() {
        mActivity.setLocationRequested(true);
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = new LocationHelper(getContext(), new HelpPlaceListener(this));
        mActivity.showProgress(mActivity.getString(R.string.loading));
    }

    private void loadWebViewFromLink(String linkKey,String redirectTitle) {
        activityFragmentCallback.openWebView(linkKey, redirectTitle);
    }

    /**
     * The builder is shared with the address handler and the dial callbacks, so the number dialed
     * is whatever it holds when the user confirms. The sheet opens at once with an empty builder,
     * which gets the fallback number. If the geocoded address later matches a branch with a
     * telephone number, the handler replaces the contents with that number. A null location skips
     * the lookup.
     */
    private void onLocationReceived(LatLng latLng) {
        StringBuilder contactText = new StringBuilder();
        if(latLng != null) {
            LocationUtils.requestFullAddress(mActivity,
                latLng.latitude,
                latLng.longitude,
                new Handler(Looper.getMainLooper()){
                    @Override
                    public void handleMessage(Message msg) {
                        String fullAddress = LocationUtils.getAddressFromMessage(msg);
                        if(!TextUtils.isEmpty(fullAddress)) {
                            // The full address string is used as the lookup key for the branch.
                            StoreBranch branchDetails = StoreDao.getInstance(getContext()).getByPincode(fullAddress);
                            if(branchDetails!=null && branchDetails.getStoreContactDetails()!=null &&
                                !TextUtils.isEmpty(branchDetails.getStoreContactDetails().getTelephoneNo())) {
                                contactText.setLength(0);
                                contactText.append(branchDetails.getStoreContactDetails().getTelephoneNo());
                            }
                        }
                    }
                });
        }
        showInitiateCallDialog(contactText);
    }

    @Override
    public void initUI() {
        super.initUI();
        binding.middleLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Rows are matched by view id; any other id does nothing.
        if (id == R.id.cl_faqs) {
            loadWebViewFromLink("FAQS",mActivity.getString(R.string.faqs));
        } else if (id == R.id.cl_tutorial) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_ACCOUNT", true);
            mActivity.goToActivity(mActivity, WalkThroughActivity.class, bundle);
        } else if (id == R.id.cl_about) {
            loadWebViewFromLink("ABOUT",mActivity.getString(R.string.about));
        } else if (id == R.id.cl_support) {
            fetchCurrentLocation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProductCardBinding6) DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        mActivity = (MainActivity) getActivity();
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        // Logs the screen view on each view creation, before the listeners are wired.
        baseActivity.getAnalyticsManager().logScreenView("help", HelpFragment.class.getName(),
                SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationUtils.closeSafely(fusedLocation);
    }

    @Override
    public void onToolbarClick(int viewID, View view) {
        if (viewID == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }

    public void showInitiateCallDialog(StringBuilder contactDetails) {
        // Fall back to the default support number when no branch number was found
        if (TextUtils.isEmpty(contactDetails.toString())) {
            contactDetails.append("5550100100");
        }
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        // Confirming logs a proceed event and dials at once when CALL_PHONE is already granted.
        // Otherwise it requests the permission and registers an activity callback that dials only
        // if the permission is granted.
        deleteBottomSheet.setDeleteListener(() -> {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.getAnalyticsManager().logSimpleEvent("proceed");
            if (PermissionHelper.isPermissionGranted(mActivity, Manifest.permission.CALL_PHONE)) {
                PhoneDialer.dial(mActivity, contactDetails.toString());
            } else {
                String[] permissionList = {Manifest.permission.CALL_PHONE};
                PermissionHelper.requestPermissions(mActivity, permissionList, 787);
                mActivity.setPermissionCallback(isGranted -> {
                    if(isGranted) {
                        PhoneDialer.dial(mActivity, contactDetails.toString());
                    }
                });
            }
        });
        // Dismissing the sheet logs a cancel event instead.
        deleteBottomSheet.setDismissListener2(() -> {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.getAnalyticsManager().logSimpleEvent("cancel");
        });
        activityFragmentCallback.showBottomSheetWithMessage(deleteBottomSheet, mActivity.getString(R.string.contact_support), mActivity.getString(R.string.contact_support_message));
        // Progress from the location request is hidden only after the sheet is handed to the
        // activity.
        mActivity.hideProgress();
    }

    /**
     * Hands a received location to the fragment.
     */
    public static void forwardLocation(HelpFragment fragment, LatLng latLng) {
        fragment.onLocationReceived(latLng);
    }
}
