/*
 * Lists the user's delivery addresses in a bottom sheet and passes the user's choice, or a request
 * to add an address or log in, to an AddressSelectionNavigator. On view creation setView builds an
 * AddressPresenter with this sheet as its listener, and fetchAddresses asks it to load addresses
 * only when a non-empty "ApiSession" preference exists; the result comes back through
 * onAddressesFetchSuccess or onAddressesFetchFailure. When arguments are present, an entry for the
 * LATITUDE_KEY and LONGITUDE_KEY coordinates, labelled as the current location, is put at the top
 * of the list shown. The callbacks check isAdded, so a result that arrives after the sheet is
 * detached does not touch its views.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.address.adapter.ChooseAddressAdapter;
import com.app.farmaciasdelahorro.binding.ProgressListBinding;
import com.app.farmaciasdelahorro.callbacks.AddressListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderDetails;
import com.app.farmaciasdelahorro.presenter.AddressPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import app.storage.Preferences;
import app.places.model.GeocodeResponse;
import adyen.address.model.UserAddress;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class ChooseAddressSheet extends SafeBottomSheetDialog implements AddressListener {

    private ProgressListBinding binding;
    /**
     * Store read after a successful fetch; it is taken from the presenter in setView, so it is
     * null before that runs.
     */
    private OrderDetails addressRepository;
    private AddressSelectionNavigator callback;
    /**
     * Assigned in setView before any fetch starts, because the handler in addCurrentLocation uses
     * it to read the current-location label.
     */
    private MainActivity activity;
    private AddressPresenter addressManager;


    // Prepends the address of the given coordinates as the current location
    private void addCurrentLocation(List<UserAddress> list) {
        if (getArguments() != null) {
            LocationUtils.requestFullAddress(getContext(), getArguments().getDouble("LATITUDE_KEY")
                    , getArguments().getDouble("LONGITUDE_KEY"), new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message message) {
                            UserAddress userAddress = new UserAddress();
                            userAddress.setStreet1(LocationUtils.getAddressFromMessage(message));
                            userAddress.setAlias(activity.getString(R.string.current_location));
                            // Index 0 puts the current location above any fetched addresses; the
                            // entry is inserted into the list that was passed in.
                            list.add(0, userAddress);
                            setAdapter(list);
                        }
                    });
        }
    }

    private void showEmptyState() {
        // Without arguments there are no coordinates, so the empty container is shown; with them,
        // a one-slot list is built that ends up holding only the current location.
        if (getArguments() == null) {
            binding.animationView.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.INVISIBLE);
            binding.containerLayout.setVisibility(View.VISIBLE);
        } else {
            addCurrentLocation(new ArrayList<>(1));
        }
    }

    private void setAdapter(List<UserAddress> list) {
        // Each call sets a new layout manager and adapter, so the list on screen is the one from
        // the latest call.
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        ChooseAddressAdapter adapter = new ChooseAddressAdapter(this, list, callback);
        binding.itemList.setAdapter(adapter);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setNestedScrollingEnabled(false);
    }

    private void setView() {
        if (getArguments() != null) {
            binding.priceText.setText(getArguments().getString("BOTTOM_SHEET_TITLE_KEY"));
        }
        addressManager = new AddressPresenter(getContext(), this);
        addressRepository = addressManager.getAddressStore();
        activity = (MainActivity) getActivity();
        // Logged-in users (non-empty "ApiSession") go to the add-address screen and others to
        // login; the sheet closes either way, even when no callback is set.
        binding.bottomLayout.setOnClickListener(v -> {
            if (callback != null) {
                String apiSession = Preferences.getString(getActivity(), "ApiSession", "");
                if (!apiSession.isEmpty()) {
                    callback.goToAddAddressScreen();
                } else {
                    callback.goToLoginScreen();
                }
            }
            dismiss();
        });
        fetchAddresses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_choose_delivery_address, container, false);
        setView();
        return binding.getRoot();
    }

    public void fetchAddresses() {
        String apiSession = Preferences.getString(getActivity(), "ApiSession", "");
        if (!apiSession.isEmpty()) {
            binding.animationView.setVisibility(View.VISIBLE);
            addressManager.fetchAddresses();
        } else {
            binding.animationView.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    public void setChooseAddressCallback(AddressSelectionNavigator callback) {
        this.callback = callback;
    }

    @Override
    public void onAddressFailure(String errorMessage) {
        // Address API failures are handed to the hosting MainActivity; the cast assumes the sheet
        // is shown from that activity.
        if (isAdded() && getContext() != null) {
            ((MainActivity) getContext()).handleApiFailure();
        }

    }

    @Override
    public void onAddressesFetchFailure(String message) {
        if (isAdded()) {
            binding.animationView.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    @Override
    public void onAddressesFetchSuccess() {
        if (!isAdded()) return;
        binding.animationView.setVisibility(View.GONE);
        // An empty records list takes the same path as a failed fetch.
        if (!addressRepository.getPaymentCard().getRecords().isEmpty()) {
            if (getArguments() == null) {
                setAdapter(addressRepository.getPaymentCard().getRecords());
            } else {
                addCurrentLocation(addressRepository.getPaymentCard().getRecords());
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * The remaining listener events are not used by this sheet.
     */
    @Override
    public void onAddAddressSuccess() {

    }

    @Override
    public void onUpdateOrDeleteAddressSuccess(String message) {

    }

    @Override
    public void onUpdateCartAddressSuccess(UserAddress address) {

    }

    @Override
    public void onSuccessCartModify(UserAddress address) {

    }

    @Override
    public void onFailureCartModify(String errorCode, String message) {

    }

    @Override
    public void onFetchPostalCodesSuccess() {

    }

    @Override
    public void onFetchPostalCodesFailure(String errorMessage) {

    }

    @Override
    public void onGeoDetailsByLatLongSuccessResponse(GeocodeResponse docGeoCodeFeed) {

    }

    @Override
    public void onGeoDetailsByLatLongErrorResponse(String message) {

    }

    @Override
    public void onGeoCodeErrorResponse(String errorMessage) {

    }

    @Override
    public void onGeoCodeSuccessResponse() {

    }
}
