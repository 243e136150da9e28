/*
 * Shows a map on which the user pins a delivery location, keeping the chosen coordinates in the
 * GeocodeModel taken from GeocodePresenter. The coordinates change from a device location fix,
 * from the camera centre after the user moves the map, from a geocoded place id, or from a
 * LocationListener callback, and moveCamera animates the map to them. Address text comes from
 * LocationUtils.requestFullAddress and is delivered to a main-looper Handler. The set-location
 * button either reports the coordinates to locationUpdateCallback and pops back, or pops back and
 * opens the add-address screen with them. The map arrives later through getMapAsync, so every
 * camera step is skipped until onMapReady stores mMap.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.address.adapter.MapInfoWindowAdapter;
import com.app.farmaciasdelahorro.binding.AccountSummaryBinding;
import com.app.farmaciasdelahorro.callbacks.GeoCodeListener;
import com.app.farmaciasdelahorro.callbacks.model.GeocodeModel;
import com.app.farmaciasdelahorro.ui.listener.LocationListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.listener.search.AddressSelectionListener;
import com.app.farmaciasdelahorro.presenter.GeocodePresenter;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseFragment;
import app.places.model.GeocodeResult;
import app.storage.Preferences;
import app.dialog.ToastUtils;
import app.display.DisplayUtils;
import app.keyboard.KeyboardUtils;

import mx.com.fahorro2.R;

/**
 * Implements LocationListener so that onSearchBarClicked can pass this fragment to
 * PlaceSearchFragment, whose picks then come back through onPlaceSelected and onLocationUpdated.
 */
public class PinDeliveryAddressFragment extends BaseFragment implements View.OnClickListener,
		OnMapReadyCallback, GeoCodeListener, AddressSelectionListener, LocationListener {

	/**
	 * Stays true unless the arguments carry SHOW_CHANGE_ADDRESS.
	 */
	private boolean showChangeAddressBar = true;
	/**
	 * Holds the current pin; the set-location button reads its latitude and longitude.
	 */
	private GeocodeModel model;
	private AccountSummaryBinding binding;
	private LocationHelper fusedLocation;
	private MainActivity mActivity;
	private GoogleMap mMap;
	/**
	 * Set when any camera move starts and cleared by the idle listener, so the idle handler acts
	 * only once per move.
	 */
	private boolean isMapMoved = false;
	/**
	 * Starts at 19, the zoom used by moveCamera, and is updated on every idle.
	 */
	private float lastZoomLevel = 19.0f;
	/**
	 * When set, set-location reports the coordinates here instead of opening the add-address
	 * screen.
	 */
	private LocationListener locationUpdateCallback;
	private AddressAddedListener addressAddedCallback;
	private GeocodePresenter pinDeliveryAddressPresenter;
	View mapView;
	CustomMapFragment mapFragment;
	private AddressSelectionNavigator chooseAddressCallback;


	public PinDeliveryAddressFragment() {
	}

	public PinDeliveryAddressFragment(AddressSelectionNavigator chooseAddressCallback) {
		this.chooseAddressCallback = chooseAddressCallback;
	}

	/**
	 * Stores the coordinates in the model and enables set-location at once; the reverse-geocoded
	 * address fills both text views later, when the Handler receives it. The idle listener passes
	 * false because the camera is already at the target.
	 */
	private void addCurrentLocationMarker(LatLng latLng, boolean moveCamera) {
		LocationUtils.requestFullAddress(mActivity, latLng.latitude, latLng.longitude, new Handler(Looper.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				String address = LocationUtils.getAddressFromMessage(msg);
				binding.txtPinnedAddress.setText(address);
				binding.txtAddress.setText(address);
			}
		});
		binding.txtSetLocation.setEnabled(true);
		binding.txtSetLocation.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue_dark));
		model.setLatitude(latLng.latitude);
		model.setLongitude(latLng.longitude);
		if (moveCamera) {
			moveCamera();
		}
	}

	/**
	 * The helper's onPlaceSelected saves the fix under MY_LATITUDE_KEY and MY_LONGITUDE_KEY, which
	 * PlaceSearchFragment's current-location action reads back, then stops updates and pins the
	 * fix with a camera move.
	 */
	private void fetchCurrentLocation() {
		// Each call closes the previous helper before replacing fusedLocation, so onPause closes the only live one.
		LocationUtils.closeSafely(fusedLocation);
		fusedLocation = new LocationHelper(getContext(), new PlaceListener() {
			@Override
			public void getPlaceId(String placeId) {

			}

			@Override
			public void onPlaceSelected(LatLng location) {
				Preferences.putDouble(getContext(), "MY_LATITUDE_KEY", location.latitude);
				Preferences.putDouble(getContext(), "MY_LONGITUDE_KEY", location.longitude);
				// Stops updates after the first fix, so later fixes do not move the pin away from
				// where the user drags it.
				fusedLocation.stopLocationUpdates();
				addCurrentLocationMarker(location, true);
			}
		});
	}

	/**
	 * Targets the model's coordinates and sets bearing 0, which resets any map rotation. The model
	 * must be non-null.
	 */
	private CameraPosition getCameraPosition(final float zoom) {
		return CameraPosition.builder().target(new LatLng(model.getLatitude(), model.getLongitude()))
				.zoom(zoom).bearing(0).build();
	}

	/**
	 * Both guards are needed: initUI can set coordinates before onMapReady, and onMapReady calls
	 * this again so that those coordinates are still shown.
	 */
	private void moveCamera() {
		if (model != null && mMap != null) {
			CameraPosition cameraPosition = getCameraPosition(19.0f);
			GoogleMap map = mMap;
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3000, null);
		}
	}

	/**
	 * The local mapFragment shadows the field. The button margins use the 15 dp and 20 dp values
	 * converted to pixels, and they apply only when setMap has already stored the
	 * CustomMapFragment.
	 */
	private void setCurrentLocationButtonUiOnMapView() {
		SupportMapFragment mapFragment = (SupportMapFragment)
				getChildFragmentManager().findFragmentById(R.id.map_current_location);
		if (mapFragment != null) {
			mapView = mapFragment.getView();
			if (mapView != null) {
				if (this.mapFragment != null) {
					this.mapFragment.setLocationButtonProperties(mapView, 0, (int) DisplayUtils.dpToPx(mActivity, 15), 0, (int) DisplayUtils.dpToPx(mActivity, 20));
				}
			}
		}
	}

	private void setMap() {
		if (isAdded()) {
			mapFragment = (CustomMapFragment) getChildFragmentManager().findFragmentById(R.id.map_current_location);
			if (mapFragment != null) {
				mapFragment.getMapAsync(this);
			}
		}
	}

	/**
	 * mActivity and the model must exist before the argument handling writes to them. With no
	 * SHOW_CHANGE_ADDRESS argument, the device location is fetched. For example,
	 * {SHOW_CHANGE_ADDRESS=false, LATITUDE_KEY, LONGITUDE_KEY} hides the bar and pins the given
	 * point without fetching.
	 */
	@Override
	public void initUI() {
		super.initUI();
		mActivity = (MainActivity) getActivity();
		LocationHelper.requestBuilt = false;
		pinDeliveryAddressPresenter = new GeocodePresenter(mActivity, this);
		model = pinDeliveryAddressPresenter.getStore();
		setMap();
		if (getArguments() != null && getArguments().containsKey("SHOW_CHANGE_ADDRESS")) {
			showChangeAddressBar = getArguments().getBoolean("SHOW_CHANGE_ADDRESS");
			// Both keys must be present; one key alone is ignored.
			if (getArguments().containsKey("LATITUDE_KEY") && getArguments().containsKey("LONGITUDE_KEY")) {
				model.setLatitude(getArguments().getDouble("LATITUDE_KEY"));
				model.setLongitude(getArguments().getDouble("LONGITUDE_KEY"));
				LocationUtils.requestFullAddress(mActivity, model.getLatitude(), model.getLongitude(), new Handler(Looper.getMainLooper()){
					@Override
					public void handleMessage(Message msg) {
						binding.txtPinnedAddress.setText(LocationUtils.getAddressFromMessage(msg));
					}
				});
				binding.txtSetLocation.setEnabled(true);
			}
			// ADD_NEW_ADDRESS also fetches the device location, which replaces any coordinates
			// taken from the arguments once a fix arrives.
			if (getArguments() != null && getArguments().containsKey("ADD_NEW_ADDRESS")) {
				fetchCurrentLocation();
			}
		} else {
			fetchCurrentLocation();
		}
		binding.imgCurrentLocation.setOnClickListener(this);
		binding.txtChange.setOnClickListener(this);
		binding.txtSetLocation.setOnClickListener(this);
		if (showChangeAddressBar) {
			binding.layoutChangeAddress.setVisibility(View.VISIBLE);
		} else {
			binding.layoutChangeAddress.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Every branch reads the model's current coordinates at the moment of the click.
		switch (view.getId()) {
			case R.id.txt_set_location:
				KeyboardUtils.hideKeyboardFromFocus(getActivity());
				if (locationUpdateCallback != null) {
					locationUpdateCallback.onLocationUpdated(model.getLatitude(), model.getLongitude());
					getActivity().getSupportFragmentManager().popBackStack();
				} else {
					// The pop is requested before the add-address screen is shown, so the new
					// screen takes this fragment's place.
					getActivity().getSupportFragmentManager().popBackStack();
					((MainActivity) getActivity()).getSearchController().showAddAddress(null, addressAddedCallback, model.getLatitude(),
							model.getLongitude(), chooseAddressCallback);
				}
				break;
			case R.id.img_current_location:
				fetchCurrentLocation();
				break;
			case R.id.txt_change:
				KeyboardUtils.hideKeyboardFromFocus(getActivity());
				((MainActivity) getActivity()).getSearchController().showPlaceSearch(chooseAddressCallback);
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation must come before initUI, because initUI writes to the binding.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin_delivery_address, container, false);
		initUI();
		return binding.getRoot();
	}

	@Override
	public void onGeoCodeErrorResponse(String message) {
		ToastUtils.showToast(mActivity, message);
	}

	/**
	 * Only the first geocode result is used; a null or empty list changes nothing. An empty
	 * formatted address leaves the previous text in place.
	 */
	@Override
	public void onGeoCodeSuccessResponse() {
		if (model.getGeocodeResponse() != null && model.getGeocodeResponse().getResults() != null
				&& !model.getGeocodeResponse().getResults().isEmpty()) {
			model.setLatitude(((GeocodeResult) model.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLat());
			model.setLongitude(((GeocodeResult) model.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLng());
			if (!TextUtils.isEmpty(((GeocodeResult) model.getGeocodeResponse().getResults().get(0)).getFormattedAddress()))
				binding.txtPinnedAddress.setText(((GeocodeResult) model.getGeocodeResponse().getResults().get(0)).getFormattedAddress());
			moveCamera();
		}
	}

	/**
	 * PlaceSearchFragment's current-location action calls this with the stored coordinates, or
	 * 0.0, 0.0 if none were ever saved. The address text is not refreshed here.
	 */
	@Override
	public void onLocationUpdated(Double latitude, Double longitude) {
		model.setLatitude(latitude);
		model.setLongitude(longitude);
		moveCamera();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Skips setup when the map arrives after the fragment is detached.
		if (isAdded()) {
			mMap = googleMap;
			MapInfoWindowAdapter mapInfoWindowAdapter = new MapInfoWindowAdapter(mActivity);
			mMap.setInfoWindowAdapter(mapInfoWindowAdapter);
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			// The my-location layer and its button styling apply only with location permission.
			if (LocationUtils.hasLocationPermission(mActivity)) {
				mMap.setMyLocationEnabled(true);
				setCurrentLocationButtonUiOnMapView();
			}
			mMap.clear();
			moveCamera();
			// Once the camera settles after a user gesture, either zoom back in or pin the new center
			mMap.setOnCameraIdleListener(() -> {
				// Suppose the user pinches from 19 to 20. Then 19 < 20, so the camera re-centres
				// on the pinned coordinates at zoom 20 and the pin stays put. Panning, or zooming
				// out, pins the new centre instead.
				if (isMapMoved) {
					if (lastZoomLevel < mMap.getCameraPosition().zoom) {
						GoogleMap map = mMap;
						map.animateCamera(CameraUpdateFactory.newCameraPosition(getCameraPosition(map.getCameraPosition().zoom)), 10, null);
					} else {
						addCurrentLocationMarker(mMap.getCameraPosition().target, false);
					}
					isMapMoved = false;
				}
				lastZoomLevel = mMap.getCameraPosition().zoom;
			});

			// The reason is not checked, so any camera movement arms the idle handler.
			mMap.setOnCameraMoveStartedListener(reason -> isMapMoved = true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the latest helper is live, so closing it here stops location work. A new one is
		// created only when fetchCurrentLocation runs again.
		LocationUtils.closeSafely(fusedLocation);
	}

	@Override
	public void onPlaceSelected(String placeId) {
		// A tapped prediction arrives here as a place id. The geocode result lands in
		// onGeoCodeSuccessResponse, or the error message is shown as a toast.
		pinDeliveryAddressPresenter.geocodeAddress(placeId);
	}

	@Override
	public void onResumeCallback() {
		super.onResumeCallback();
		// Registers for search-bar taps only with SHOW_CHANGE_ADDRESS. PlaceSearchFragment.setView
		// clears this registration by passing null.
		if (getArguments() != null && getArguments().containsKey("SHOW_CHANGE_ADDRESS")) {
			mActivity.getLocationHelper().setSearchBarClickListener(this);
		}
	}

	@Override
	public void onSearchBarClicked() {
		// With a null success listener, the search screen's onAddressAdded does nothing.
		// ADD_NEW_ADDRESS and this callback make picks return here instead of opening the
		// add-address flow.
		PlaceSearchFragment placeSearchFragment = new PlaceSearchFragment(null);
		Bundle bundle = new Bundle();
		bundle.putBoolean("ADD_NEW_ADDRESS", true);
		placeSearchFragment.setArguments(bundle);
		placeSearchFragment.setLocationUpdateCallback(this);
		activityFragmentCallback.addFragment(placeSearchFragment, mActivity.getString(R.string.enter_delivery_address), true);
	}

	/**
	 * Forwarded to the add-address screen when no locationUpdateCallback is set.
	 */
	public void setAddressAddedCallback(AddressAddedListener addresssAddedCallback) {
		this.addressAddedCallback = addresssAddedCallback;
	}

	/**
	 * Set by a caller that wants the chosen coordinates returned rather than saved as a new
	 * address.
	 */
	public void setLocationUpdateCallback(LocationListener locationUpdateCallback) {
		this.locationUpdateCallback = locationUpdateCallback;
	}
}
