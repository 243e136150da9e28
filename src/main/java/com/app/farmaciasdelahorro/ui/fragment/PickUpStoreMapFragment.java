/*
 * Shows pickup stores near a location on a Google map and in a horizontal list, filtered by a
 * distance chip. A location can come from the coordinate setters, from a chip tap that reuses the
 * model's last coordinates, or from a new LocationHelper. Each location starts a GetLocationTask.
 * The task writes the coordinates into the shared storeModel, requests an address, saves the
 * coordinates to preferences and reloads nearby stores on a worker thread. It then asks for the
 * map and rebuilds the list on the main thread. Picking a store opens a confirmation dialog that
 * saves the store and then either updates the cart through the presenter or navigates directly.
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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.ChipFilterAdapter;
import com.app.farmaciasdelahorro.adapter2.PickUpStoreAdapter;
import com.app.farmaciasdelahorro.binding.DualListBinding;
import com.app.farmaciasdelahorro.callbacks.CartModifyListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.presenter.CartPresenter2;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.PickupStoreConfirmationDialog;
import com.app.farmaciasdelahorro.ui.listener.NavigationListener;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.MarkerIconUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelraro.uiutils.BaseFragment;

import app.cart.model.CheckoutResponse;
import app.storage.Preferences;
import app.logging.Logger;
import app.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import mx.com.fahorro2.R;

public class PickUpStoreMapFragment extends BaseFragment implements OnMapReadyCallback, CartModifyListener, View.OnClickListener, PickupStoreListener {

    private DualListBinding binding;
    private MainActivity mActivity;
    private GoogleMap mMap;
    private PickUpStoreAdapter pickupStoreListAdapter;
    private LocationHelper fusedLocation;
    private ChipFilterAdapter storeFilterAdapter;
    private Marker currentMarker;
    private CartPresenter2 presenter;
    private double myLatitude;
    private double myLongitude;
    /**
     * Distance options shown as filter chips, parsed from a preference or taken from AppState.
     */
    private List<Integer> storeDistanceList;
    private CategoryListState storeModel;
    /**
     * Radius passed to refreshNearby and shown in the no-data toast; starts at 2 and is replaced
     * by the first stored distance option when that preference is set.
     */
    private int selectedStoreFilter = 2;
    private boolean handleBackNavigation;

    private NavigationListener pickupStoreMapSelectionCallback;

    /**
     * Static, so location tasks from every instance of this fragment run one at a time, in the
     * order they were submitted.
     */
    private static final Executor LOCATION_TASK_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * With a filter of 5 this yields the no_store_found_under text, then " 5 ", then the
     * of_your_current_location text.
     */
    private String getNoDataMessage() {
        return mActivity.getString(R.string.no_store_found_under) + " " + selectedStoreFilter + " " +mActivity.getString(R.string.of_your_current_location);
    }

    /**
     * Parses a comma-separated preference. For example, "2, 5,10" becomes [2, 5, 10] and the
     * selection becomes 2. A non-numeric entry makes Integer.parseInt throw. When the preference
     * is set, its first value overrides any value given earlier through setSelectedStoreFilter.
     * When the preference is empty, the current selection is kept.
     */
    private void getStoreDistanceList() {
        if(!TextUtils.isEmpty(Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", ""))) {
            String storeDistanceListString = Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", "");
            String [] storeDistanceArray = storeDistanceListString.split(",");

            storeDistanceList = new ArrayList<>();
            for (String distance : storeDistanceArray) {
                storeDistanceList.add(Integer.parseInt(distance.trim()));
            }

            selectedStoreFilter = storeDistanceList.get(0);
        } else {
            storeDistanceList = AppState.getQuantityOptions();
        }
    }

    /**
     * The isAdded check keeps a late location result from starting a task on a detached fragment.
     */
    private void gotLocation(LatLng location) {
        if (isAdded())
            new GetLocationTask().executeAsync(location);
    }

    /**
     * The distance list must be loaded before setStoreFilter, because the chip adapter is built
     * from that list and the selected value. Fragment arguments then overwrite the categories and
     * the cart response on the presenter's store model.
     */
    private void initView() {
        mActivity = ((MainActivity) getActivity());
        presenter = new CartPresenter2(getContext(), this);
        storeModel = presenter.getCartStore();
        getStoreDistanceList();
        setStoreFilter();
        if (getArguments() != null) {
            if (getArguments().containsKey("ALL_CATEGORIES")) {
                storeModel.setCategories((List) getArguments().getSerializable("ALL_CATEGORIES"));
            }
            if (getArguments().containsKey("CART_RESPONSE")) {
                storeModel.setCartResponse((CheckoutResponse) getArguments().getSerializable("CART_RESPONSE"));
            }
        }
        binding.logoImage.setOnClickListener(this);
        binding.bannerImage.setOnClickListener(this);
    }

    /**
     * Animates over 3000 ms to the model's coordinates at zoom 15, with a 45-degree tilt and north
     * up.
     */
    private void justMove() {
        CameraPosition cameraPosition = CameraPosition.builder()
                .target(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()))
                .zoom(15)
                .bearing(0)
                .tilt(45)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3000, null);
    }

    /**
     * Runs on the main thread after the background load. An empty result hides the list and shows
     * a toast; otherwise the list is shown. This method also unlocks the chips locked in
     * onPreExecute and hides the progress shown there.
     */
    private void setAdapter() {
        if (storeModel.getDisplayStoreList().isEmpty()) {
            binding.firstList.setVisibility(View.GONE);
            ToastUtils.showToast(getContext(), getNoDataMessage());
        }
        pickupStoreListAdapter = new PickUpStoreAdapter(storeModel.getDisplayStoreList(), this, getClass().getSimpleName(), this);
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.firstList.setAdapter(pickupStoreListAdapter);
        if (!storeModel.getDisplayStoreList().isEmpty())
            binding.firstList.setVisibility(View.VISIBLE);
        if (storeFilterAdapter != null)
            storeFilterAdapter.setLocked(false);
        mActivity.hideProgress();
    }

    /**
     * Closes any previous helper first, so only one location request is live; the new helper's
     * listener receives this fragment.
     */
    private void setFusedLocationCallback() {
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = new LocationHelper(getContext(), new PickUpStoreMapPlaceListener(this));
    }

    /**
     * The map arrives later, through onMapReady; nothing happens if the map child fragment is not
     * found.
     */
    private void setMap() {
        if (isAdded()) {
            SupportMapFragment mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
            if (mMapFragment != null)
                mMapFragment.getMapAsync(this);
        }
    }

    private void setStoreFilter() {
        // A chip tap stores the new radius. If the model already has non-zero coordinates, the
        // load reruns at those coordinates; otherwise a fresh location fix is requested.
        storeFilterAdapter = new ChipFilterAdapter(mActivity, storeDistanceList, selectedStoreFilter, false, false, quantity -> {
            selectedStoreFilter = quantity;
            if (storeModel.getLatitude() != 0.00 && storeModel.getLongitude() != 0.00)
                gotLocation(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()));
            else setFusedLocationCallback();
        });
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondList.setAdapter(storeFilterAdapter);
    }

    /**
     * Adds a user-location marker plus one marker per store, after sorting the display list in
     * place by StoreBranch's natural order. Each store marker is tagged with its index in that
     * sorted list. Stores with a zero latitude or longitude get no marker, but the index still
     * counts them, so tags stay aligned with list positions.
     */
    private void setStoreOnMap(boolean isToClear) {
        if (isToClear) {
            mMap.clear();
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);

        // Add Marker for User Location
        mMap.addMarker(new MarkerOptions()
                .position(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()))
                .title(getString(R.string.my_location))
                .icon(MarkerIconUtils.getMarkerIcon(getActivity(), R.drawable.user_location_on_map)));

        // Add Marker for stores nearBy user
        Collections.sort(storeModel.getDisplayStoreList());
        for (int listPos = 0; listPos < storeModel.getDisplayStoreList().size(); listPos++) {
            if (storeModel.getDisplayStoreList().get(listPos).getLatitude() != 0.00 && storeModel.getDisplayStoreList().get(listPos).getLongitude() != 0.00)
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(storeModel.getDisplayStoreList().get(listPos).getLatitude(), storeModel.getDisplayStoreList().get(listPos).getLongitude()))
                        .icon(MarkerIconUtils.getMarkerIcon(getActivity(), R.drawable.clip_location)))
                        .setTag(listPos);
        }

        // Scrolls the list to the tapped store's index and swaps icons, so only the current marker
        // shows map_pin_a. Returning false leaves the map's default marker-click handling in
        // place.
        mMap.setOnMarkerClickListener(marker -> {
            try {
                Integer tagListPos = (Integer) marker.getTag();
                binding.firstList.scrollToPosition(tagListPos);
                if (currentMarker != null)
                    currentMarker.setIcon(MarkerIconUtils.getMarkerIcon(getActivity(), R.drawable.clip_location));
                marker.setIcon(MarkerIconUtils.getMarkerIcon(getActivity(), R.drawable.map_pin_a));
                currentMarker = marker;
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }
            return false;
        });
        mActivity.hideProgress();
    }

    // Helping methods
    public void getAllNearByStore() {
        if (isAdded()) {
            StoreDao storeDao = StoreDao.getInstance(getContext());
            storeModel.setStoreList(storeDao.refreshNearby(storeModel.getLatitude(), storeModel.getLongitude(), selectedStoreFilter, true, false));
            storeModel.setDisplayStoreList(storeModel.getStoreList());
        }
    }

    public Double getMyLatitude() {
        return storeModel.getLatitude();
    }

    public Double getMyLongitude() {
        return storeModel.getLongitude();
    }

    @Override
    public void onClick(View v) {
        // The close button pops this fragment. The current-location button shows progress and
        // requests a new fix, which flows through GetLocationTask.
        switch (v.getId()) {
            case R.id.img_close: {
                mActivity.onBackPressed();
                break;
            }

            case R.id.img_move_current_location: {
                mActivity.showProgress(getString(R.string.loading));
                setFusedLocationCallback();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_store_map, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onFailureCartModify(String errorMessage) {
        mActivity.hideProgress();
        ToastUtils.showErrorToast(getContext(), errorMessage);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (isAdded()) {
            mMap = googleMap;
            mMap.setMapType(1);
            mMap.clear();
            justMove();
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()))
                    .title(getString(R.string.my_location))
                    .icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.user_location_on_map)));
            setStoreOnMap(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationUtils.closeSafely(fusedLocation);
    }

    @Override
    public void onPickupStoreSelected(StoreBranch store) {
        PickupStoreConfirmationDialog pickupStoreConfirmationDialog = new PickupStoreConfirmationDialog();
        pickupStoreConfirmationDialog.setPickupStore(store);
        pickupStoreConfirmationDialog.setConfirmListener(() -> {
            PreferenceHelper.saveStore(mActivity, store);
            mActivity.refreshDeliveryLabel();
            // With a non-empty ApiSession, navigation waits for the presenter: onSuccessCartModify
            // navigates, and onFailureCartModify shows the error.
            if (!Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
                presenter.addToCollection(store.getFilalCode());
            } else {
                PreferenceHelper.saveStore(mActivity, store);
                PreferenceHelper.setSelectedOrderType(mActivity, "COLLECT");
                // If back navigation is handled, the callback goes to the cart; otherwise it goes
                // home. The fragment is popped in either case.
                if (handleBackNavigation && pickupStoreMapSelectionCallback != null) pickupStoreMapSelectionCallback.navigateToCartScreen();
                else if (pickupStoreMapSelectionCallback != null) pickupStoreMapSelectionCallback.navigateToHome();
                mActivity.onBackPressed();
            }
        });
        pickupStoreConfirmationDialog.showSafely(mActivity.getSupportFragmentManager(), PickupStoreConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (myLatitude != 0.00 && myLongitude != 0.00) // Really Need to check that there is user current location initial value has set or not
            gotLocation(new LatLng(myLatitude, myLongitude));
        else setFusedLocationCallback();
    }

    @Override
    public void onSuccessCartModify() {
        mActivity.hideProgress();
        PreferenceHelper.setSelectedOrderType(mActivity, storeModel.getCartResponse().getDeliveryMethod());
        if (handleBackNavigation && pickupStoreMapSelectionCallback != null) pickupStoreMapSelectionCallback.navigateToCartScreen();
        else if (pickupStoreMapSelectionCallback != null) pickupStoreMapSelectionCallback.navigateToHome();
        mActivity.onBackPressed();
    }

    public void setHandleBackNavigation(boolean handleBackNavigation) {
        this.handleBackNavigation = handleBackNavigation;
    }

    public void setMyLatitude(double myLatitude) {
        this.myLatitude = myLatitude;
    }

    public void setMyLongitude(double myLongitude) {
        this.myLongitude = myLongitude;
    }

    public void setPickupStoreMapSelectionCallback(NavigationListener pickupStoreMapSelectionCallback) {
        this.pickupStoreMapSelectionCallback = pickupStoreMapSelectionCallback;
    }

    public void setSelectedStoreFilter(int selectedStoreFilter) {
        this.selectedStoreFilter = selectedStoreFilter;
    }

    // Entry point for the location listener to hand over a fetched location
    public static void onLocationFetched(PickUpStoreMapFragment fragment, LatLng location) {
        fragment.gotLocation(location);
    }

    // Selection is handled through the confirmation dialog in onPickupStoreSelected
    @Override
    public void callPickupStoreSelectionApi(StoreBranch store) {}

    /**
     * Three-step background job. onPreExecute runs on the caller thread, doInBackground on a
     * single worker thread, and onPostExecute is posted to the main looper. All tasks share one
     * executor.
     */
    private class GetLocationTask {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Executor executor = LOCATION_TASK_EXECUTOR;

        /**
         * Runs on the worker thread. The coordinates go onto storeModel first, because the address
         * request, the saved preferences and getAllNearByStore all read them from there. An
         * address-request failure is only logged, so stores still load. The resolved address
         * reaches the activity callback on the main looper.
         */
        private void doInBackground(final LatLng location) {
            storeModel.setLatitude(location.latitude);
            storeModel.setLongitude(location.longitude);
            try {
                LocationUtils.requestFullAddress(mActivity, storeModel.getLatitude(), storeModel.getLongitude(), new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(final Message msg) {
                        BaseFragment.activityFragmentCallback.onAddressFetched(LocationUtils.getAddressFromMessage(msg));
                    }
                });
            } catch (final Exception e) {
                Logger.logError(PickUpStoreMapFragment.class.getName() + " " + e.getMessage());
            }
            LocationUtils.closeSafely(fusedLocation);
            Preferences.putDouble(getContext(), "MY_LATITUDE_KEY", storeModel.getLatitude());
            Preferences.putDouble(getContext(), "MY_LONGITUDE_KEY", storeModel.getLongitude());
            getAllNearByStore();
        }

        private void onPostExecute() {
            setMap();
            setAdapter();
        }

        private void onPreExecute() {
            mActivity.showProgress(mActivity.getResources().getString(R.string.loading));
            if (storeFilterAdapter != null) {
                storeFilterAdapter.setLocked(true);
            }
        }

        /**
         * onPreExecute runs synchronously on the calling thread before the work is queued;
         * onPostExecute is posted only after doInBackground returns.
         */
        public void executeAsync(final LatLng param) {
            onPreExecute();
            executor.execute(() -> {
                doInBackground(param);
                handler.post(this::onPostExecute);
            });
        }
    }
}
