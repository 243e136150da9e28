/*
 * Shows the user's saved addresses and handles adding, editing, deleting and choosing one. initUI
 * creates the AddressPresenter, takes its shared store into model and starts a fetch. The
 * presenter then calls back into this fragment, and the list is rebuilt from model's record list
 * on each successful fetch. What happens when an address is chosen depends on the flags and cart
 * model the host sets through the setters. A chosen address is reported to addressChangeCallback
 * and the fragment pops back, except for the subscription path, which calls the callback itself
 * and pops back after the cart update succeeds.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.address.adapter.AddressListAdapter;
import com.app.farmaciasdelahorro.binding.ScrollableShimmerBinding;
import com.app.farmaciasdelahorro.callbacks.AddressListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderDetails;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.AddAddressSuccessDialog;
import com.app.farmaciasdelahorro.ui.listener.AddressSelectionListener;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.listener.address.AddressActionListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressUpdatedListener;
import com.app.farmaciasdelahorro.presenter.AddressPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import mx.com.fahorro2.R;
import adyen.address.model.UserAddress;
import app.cart.model.CheckoutResponse;
import app.places.model.GeocodeResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

/**
 * Fragment is used to display all the list of available addresses.
 */
public class ManageAddressFragment extends BaseFragment implements View.OnClickListener, AddressListener, AddressActionListener, com.app.farmaciasdelahorro.ui.listener.AddressListener,
        AddressAddedListener, AddAddressSuccessListener, AddressUpdatedListener {

    /**
     * Optional: every use is guarded by a null check, so selection still works without a host
     * callback.
     */
    private AddressSelectionListener addressChangeCallback;
    private ScrollableShimmerBinding binding;
    private AddressPresenter addressesPresenter;
    private MainActivity mActivity;
    private boolean fromClickAndCollect; // used to identify from click and collect flow
    private boolean fromAntigenAppointment;
    private boolean fromLabAppointment;
    private boolean showManageAddress = false;
    private CheckoutResponse cartDetailsResponseModel; // info of the cart
    private boolean fromSubscription;
    /**
     * Taken once from the presenter in initUI and re-read in each callback, so the list comes from
     * this object rather than from callback arguments.
     */
    private OrderDetails model;

    /**
     * Saves the chosen address and its alias to preferences before notifying the callback and
     * popping back, so the stored selection is current by the time the previous screen resumes.
     */
    @Override
    public void onSuccessCartModify(UserAddress model) {
        PreferenceHelper.saveSelectedAddress(getContext(), model, model.getAlias());
        mActivity.hideProgressDialog();
        handleNewAddressSelected(model);
    }

    /**
     * Refetches right after showing the dialog so the new address appears in the list underneath
     * it.
     */
    @Override
    public void showAddAddressSuccessDialog() {
        AddAddressSuccessDialog bottomSheet = new AddAddressSuccessDialog();
        bottomSheet.show(mActivity.getSupportFragmentManager(), AddAddressSuccessDialog.class.getSimpleName());

        fetchAddresses();
    }

    /**
     * Called from onCreateView after binding and mActivity are assigned; it needs both. The
     * presenter must exist before its store is read.
     */
    @Override
    public void initUI() {
        addressesPresenter = new AddressPresenter(mActivity, this);
        model = addressesPresenter.getAddressStore();

        // Clicks go to onClick, which acts only when the view id is btn_add_new_address.
        // showAddressUnverifiedPopup also fires this click programmatically.
        binding.contentLayout.setOnClickListener(this);

        // Without the argument the flag stays false. It is passed to the adapter on each rebuild.
        if (getArguments() != null && getArguments().containsKey("SHOW_MANAGE_ADDRESS")) {
            showManageAddress = getArguments().getBoolean("SHOW_MANAGE_ADDRESS");
        }

        fetchAddresses();
    }

    /**
     * Method used to fetch list of addresses.
     */
    private void fetchAddresses() {
        // Resets the shimmer view before the request; both fetch callbacks call hideAll to clear
        // it.
        binding.shimmerView.showContent();
        addressesPresenter.fetchAddresses();
    }

    /**
     * Method used to perform delete action on click.
     */
    private void deleteAddress(String addressId) {
        // The dialog is hidden again in onUpdateOrDeleteAddressSuccess and onAddressFailure.
        mActivity.showProgressDialog(getString(R.string.loading));
        addressesPresenter.deleteAddress(addressId);
    }

    /**
     * sets the address selection callback
     */
    public void setAddressChangeCallback(AddressSelectionListener addressChangeCallback) {
        this.addressChangeCallback = addressChangeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScrollableShimmerBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_manage_address, container, false);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("my_delivery_addresses",
                ManageAddressFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onAddressAdded() {
        fetchAddresses();
    }

    @Override
    public void onAddressFailure(String message) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, message);
    }

    /**
     * Routing order: subscription first, then antigen or lab appointment, then the cart flow. For
     * example, with all flags false and a service status of "un_verified" (case ignored), the
     * unverified popup opens instead of modifying the cart.
     */
    @Override
    public void onAddressSelected(UserAddress userAddress) {
        if (!fromClickAndCollect){
            Preferences.putBoolean(mActivity, "IS_CLICK_AND_COLLECT_TAB_SELECTED", false);
        }

        if (fromSubscription) {
            // The callback is notified at once with the stored subscription start date, or an
            // empty string if none is stored. The cart update result arrives in
            // onUpdateCartAddressSuccess.
            addressesPresenter.updateCartAddress(userAddress.getUserAddressId(), userAddress);
            if (addressChangeCallback != null) {
                addressChangeCallback.onSubscriptionAddressSelected(userAddress, Preferences.getString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", ""));
            }
        } else if (fromAntigenAppointment || fromLabAppointment) {
            handleNewAddressSelected(userAddress);
        } else {
            // The isEmpty check runs first, so a null status skips the popup instead of failing.
            // The click-and-collect flow never shows this popup.
            if (!fromClickAndCollect && !TextUtils.isEmpty(userAddress.getServiceStatus()) && userAddress.getServiceStatus().equalsIgnoreCase("UN_VERIFIED")) {
                showAddressUnverifiedPopup(userAddress);
            } else {
                // The result comes back through onSuccessCartModify or onFailureCartModify.
                addressesPresenter.modifyCart(userAddress, cartDetailsResponseModel, fromClickAndCollect);
            }
        }
    }

    private void handleNewAddressSelected(UserAddress userAddress) {
        if (addressChangeCallback != null) {
            addressChangeCallback.onNewAddressSelected(userAddress);
        }
        // The listener is notified before the fragment pops back, unless the listener has popped it
        // already (the antigen patient form does, to show the address on its own view).
        if (isAdded()) mActivity.onBackPressed();
    }

    /**
     * The sheet's delete action opens the edit screen for this address. Changing address is
     * enabled only when more than one record exists. With one or zero records, dismissing the
     * sheet triggers the content layout click.
     */
    private void showAddressUnverifiedPopup(UserAddress userAddress) {
        DeleteBottomSheet unverifiedBottomSheet = new DeleteBottomSheet();
        unverifiedBottomSheet.setChangeAddressEnabled(model.getPaymentCard() != null
                && model.getPaymentCard().getRecords() != null && model.getPaymentCard().getRecords().size() > 1);
        unverifiedBottomSheet.setDeleteListener(() -> {
            onEditClick(userAddress);
        });
        // Captured when the popup is built, so the dismiss behaviour ignores later changes to the
        // list.
        boolean flag = model.getPaymentCard() != null
                && model.getPaymentCard().getRecords() != null && model.getPaymentCard().getRecords().size() > 1;
        unverifiedBottomSheet.setDismissListener2(() -> {
            if (!flag) {
                binding.contentLayout.callOnClick();
            }
        });
        activityFragmentCallback.showBottomSheet(unverifiedBottomSheet, mActivity.getString(R.string.update_address), userAddress.getServiceStatusMessage());
    }

    @Override
    public void onAddressUpdated() {
        fetchAddresses();
    }

    /**
     * Only the shimmer is cleared; the list view keeps whatever it showed before.
     */
    @Override
    public void onAddressesFetchFailure(String message) {
        binding.shimmerView.hideAll();
        ToastUtils.showErrorToast(mActivity, message);
    }

    /**
     * UI is updated on successfull address list response with list data or else empty state is displayed.
     */
    @Override
    public void onAddressesFetchSuccess() {
        // A null card, null records or an empty list all lead to the empty state, which also hides
        // the subtitle.
        if (model.getPaymentCard() == null || model.getPaymentCard().getRecords() == null || model.getPaymentCard().getRecords().isEmpty()) {
            binding.shimmerView.hideAll();
            binding.shimmerView.showNoData();
            binding.itemsList.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            // A new adapter is built on every successful fetch. This fragment handles both its
            // edit and delete actions and its selections.
            AddressListAdapter addressBookAdapter = new AddressListAdapter(mActivity, model.getPaymentCard().getRecords(), showManageAddress);
            addressBookAdapter.setActionListener(this);
            addressBookAdapter.setSelectListener(this);
            binding.itemsList.setAdapter(addressBookAdapter);
            binding.itemsList.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.shimmerView.hideAll();
            binding.itemsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_new_address) {
            // Opens the add-address screen with no existing address and the store's totals. This
            // fragment is passed as the listener, so onAddressAdded refetches.
            mActivity.getSearchController().showAddAddress(null, this, model.getTotal(), model.getSubtotal(), null);
        }
    }

    @Override
    public void onDeleteClick(UserAddress userAddress) {
        DeleteBottomSheet deleteFragment = new DeleteBottomSheet();

        Bundle bundle = new Bundle();
        // The sheet receives the manage_address string under the key "deleteBottomFragment".
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.manage_address));

        deleteFragment.setArguments(bundle);
        // Deletion runs only if the user confirms in the sheet.
        deleteFragment.setDeleteListener(() -> {
            deleteAddress(userAddress.getUserAddressId());
        });
        activityFragmentCallback.openBottomSheet(deleteFragment);
        // Runs as soon as the sheet opens, before any confirmation.
        mActivity.chooseNearestStore();
    }

    @Override
    public void onEditClick(UserAddress userAddress) {
        Bundle bundle = new Bundle();
        // The address is passed serialized under ADDRESS_MODEL. Registering this fragment as the
        // update callback makes onAddressUpdated refetch after an edit.
        bundle.putSerializable("ADDRESS_MODEL", userAddress);
        AddAddressFragment addressFragment = new AddAddressFragment();
        addressFragment.setUpdateAddressCallback(this);
        addressFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(addressFragment, getString(R.string.enter_delivery_address), true);
    }

    @Override
    public void onUpdateOrDeleteAddressSuccess(String message) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, message);
        // Refetches after a successful update or delete so the list matches the server.
        fetchAddresses();
    }

    @Override
    public void onUpdateCartAddressSuccess(UserAddress userAddress) {
        // Reached from the subscription path: the address is saved and the fragment pops back
        // without calling addressChangeCallback again.
        PreferenceHelper.saveSelectedAddress(mActivity, userAddress, userAddress.getAlias());
        mActivity.onBackPressed();
    }

    /**
     * * Failure response from API will be displayed as error toast.
     * * @param errorMessage - message from API will be displayed to user.
     */
    @Override
    public void onFailureCartModify(String errorMessage, String errorCode) {
        mActivity.hideProgressDialog();
        // Only this error code shows a toast; any other code just hides the progress dialog.
        if (errorCode.equalsIgnoreCase("error.order.address.invalid")) {
            ToastUtils.showErrorToast(getContext(), errorMessage);
        }
    }

    /**
     * The remaining listener callbacks have no effect on this screen and are left empty.
     */
    @Override
    public void onAddAddressSuccess() {

    }

    @Override
    public void onFetchPostalCodesSuccess() {

    }

    @Override
    public void onFetchPostalCodesFailure(String errorMessage) {

    }

    @Override
    public void onGeoDetailsByLatLongSuccessResponse(GeocodeResponse response) {

    }

    @Override
    public void onGeoDetailsByLatLongErrorResponse(String errorMessage) {

    }

    @Override
    public void onGeoCodeSuccessResponse() {

    }

    @Override
    public void onGeoCodeErrorResponse(String errorMessage) {

    }

    /**
     * These flags and the cart model are read only when an address is chosen, so the host must set
     * them before the user picks one. Flags default to false and the cart model to null.
     */
    public void setFromClickAndCollect(boolean fromClickAndCollect) {
        this.fromClickAndCollect = fromClickAndCollect;
    }

    public void setFromAntigenAppointment(boolean fromAntigenAppointment) {
        this.fromAntigenAppointment = fromAntigenAppointment;
    }

    public void setFromLabAppointment(boolean fromLabAppointment) {
        this.fromLabAppointment = fromLabAppointment;
    }

    public void setCartDetailsResponseModel(CheckoutResponse cartDetailsResponseModel) {
        this.cartDetailsResponseModel = cartDetailsResponseModel;
    }

    public void setFromSubscription(boolean fromSubscription) {
        this.fromSubscription = fromSubscription;
    }
}
