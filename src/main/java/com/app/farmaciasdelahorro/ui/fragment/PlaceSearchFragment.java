/*
 * Lists place predictions for the text typed in the activity's search bar. setView builds the
 * presenter and model, shows the search bar, binds the adapter to the model's prediction list, and
 * registers a search listener that clears the list and asks the presenter for new predictions.
 * Picking a prediction or "current location" either reports back to a LocationListener and pops
 * this screen, or opens the add-address screen with this fragment as its AddressAddedListener.
 * When an address is added, the optional success callback shows a dialog.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.PopularLocationsAdapter;
import com.app.farmaciasdelahorro.binding.EmptyStateBinding3;
import com.app.farmaciasdelahorro.callbacks.PlaceSearchListener;
import com.app.farmaciasdelahorro.callbacks.model.SearchModel;
import com.app.farmaciasdelahorro.ui.listener.LocationListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.presenter.PlaceSearchPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.utils.ScreenNavigator;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseFragment;
import app.appointment.model.DoctorAvailabilityResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

/**
 * Implements AddressAddedListener so that the add-address screen it opens can report success back
 * here.
 */
public class PlaceSearchFragment extends BaseFragment implements PlaceSearchListener, AddressAddedListener {

	private PlaceSearchPresenter presenter;
	private SearchModel model;
	private LocationListener locationUpdateCallback;
	private EmptyStateBinding3 binding;
	private AddressSelectionNavigator chooseAddressCallback;
	/**
	 * Null when built through the no-argument constructor or with null, as
	 * PinDeliveryAddressFragment does; onAddressAdded then does nothing.
	 */
	private AddAddressSuccessListener addAddressSuccessCallback;
	private PlaceListener chooseLocationCallback;
	private MainActivity mActivity;
	private PopularLocationsAdapter popularLocationsAdapter;

	public PlaceSearchFragment() {
	}

	public PlaceSearchFragment(AddAddressSuccessListener addAddressSuccessCallback) {
		this.addAddressSuccessCallback = addAddressSuccessCallback;
	}

	/**
	 * Builds a new adapter over the model's prediction list each time it runs, so after a search
	 * the list is refreshed by rebinding rather than by change notifications.
	 */
	private void setAdapter() {
		binding.rvPlaces.setLayoutManager(new LinearLayoutManager(getContext()));
		popularLocationsAdapter = new PopularLocationsAdapter(model.getPredictionList(), new PlaceListener() {
			@Override
			public void getPlaceId(String placeId) {
				if (locationUpdateCallback != null) {
					locationUpdateCallback.onPlaceSelected(placeId);
					mActivity.getSupportFragmentManager().popBackStack();
				} else {
					ScreenNavigator screenNavigator = mActivity.getSearchController();
					// Only the place id is known here, so both coordinates are passed as 0.0.
					screenNavigator.showAddAddress(placeId, PlaceSearchFragment.this, 0.0, 0.0, chooseAddressCallback);
				}
			}

			@Override
			public void onPlaceSelected(LatLng location) {

			}
		});
		binding.rvPlaces.setAdapter(popularLocationsAdapter);
	}

	private void setView() {
		mActivity = (MainActivity) getActivity();
		presenter = new PlaceSearchPresenter(mActivity, this);
		model = presenter.getStore();
		// Clears the listener set by PinDeliveryAddressFragment.onResumeCallback, so search-bar
		// taps here do not open another search screen.
		mActivity.getLocationHelper().setSearchBarClickListener(null);
		if (activityFragmentCallback != null)
			activityFragmentCallback.showSearchBar();
		setAdapter();
		((MainActivity) requireActivity()).setMedicineSearchListener(new MedicineSearchListener() {
			@Override
			public void searchData(String query) {
				// The size is taken before clear so that the removal notice covers the old rows.
				// Five predictions give notifyItemRangeRemoved(0, 5).
				int size = model.getPredictionList().size();
				model.getPredictionList().clear();
				popularLocationsAdapter.notifyItemRangeRemoved(0, size);
				searchPlacesOnTextChange(query);
			}

			@Override
			public void imeOptionClick(String query) {

			}

			private void searchPlacesOnTextChange(CharSequence query) {
				// "Cali" (4 characters) searches and "Cal" (3) does not. Offline, nothing is
				// searched and no message appears, so the list stays empty.
				if (isNetworkAvailable(mActivity) && query.toString().length() > 3) {
					binding.progressBar.setVisibility(View.VISIBLE);
					presenter.searchPlaces(query.toString());
				}
			}
		});
		// Uses the fix saved by PinDeliveryAddressFragment.fetchCurrentLocation, or 0.0, 0.0 if
		// none was saved. The add-address path passes an empty place id.
		binding.txtCurrentLocation.setOnClickListener(view -> {
			if (locationUpdateCallback != null) {
				locationUpdateCallback.onLocationUpdated(Preferences.getDouble(getContext(), "MY_LATITUDE_KEY", 0.0),
						Preferences.getDouble(getContext(), "MY_LONGITUDE_KEY", 0.0));
				mActivity.getSupportFragmentManager().popBackStack();
			} else {
				mActivity.getSearchController().showAddAddress("", PlaceSearchFragment.this, Preferences.getDouble(getContext(), "MY_LATITUDE_KEY", 0.0),
						Preferences.getDouble(getContext(), "MY_LONGITUDE_KEY", 0.0), chooseAddressCallback);
			}
		});
	}

	/**
	 * Without a success callback, the screen stays open and no dialog is shown.
	 */
	@Override
	public void onAddressAdded() {
		if (addAddressSuccessCallback != null) {
			addAddressSuccessCallback.showAddAddressSuccessDialog();
			mActivity.onBackPressed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The binding must exist before setView, because setView writes to it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_search, container, false);
		setView();
		return binding.getRoot();
	}

	@Override
	public void onFailurePlaceSearchResponse(String message) {
		// Hides the spinner that searchPlacesOnTextChange showed.
		binding.progressBar.setVisibility(View.GONE);
		ToastUtils.showToast(getContext(), message);
	}

	@Override
	public void onSuccessPlaceSearchResponse() {
		binding.progressBar.setVisibility(View.GONE);
		// Rebinds so that the predictions the presenter stored in the model become visible.
		setAdapter();
	}

	public void setChooseAddressCallback(AddressSelectionNavigator callback) {
		this.chooseAddressCallback = callback;
	}

	public void setChooseLocationCallback(PlaceListener chooseLocationCallback) {
		this.chooseLocationCallback = chooseLocationCallback;
	}

	/**
	 * When set, picks are returned to this listener and the screen pops, instead of starting the
	 * add-address flow.
	 */
	public void setLocationUpdateCallback(LocationListener locationUpdateCallback) {
		this.locationUpdateCallback = locationUpdateCallback;
	}

	@Override
	public void successfullyGetDoctorStatus(DoctorAvailabilityResponse response) {
	}
}
