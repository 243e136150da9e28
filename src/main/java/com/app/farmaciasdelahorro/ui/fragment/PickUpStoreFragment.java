/*
 * Lists pickup stores near a location, filtered by a distance chip, and lets the user choose one
 * for collection. A location can come from the fused location helper, from a geocoded place
 * search, or from reusing the stored coordinates when a chip changes. Each of these paths ends in
 * gotLocation, which runs GetLocationTask on a single-thread executor. That task stores and
 * persists the coordinates, requests a readable address, and loads nearby stores from StoreDao; it
 * then rebuilds the list on the main thread. A chosen store is saved as the collect store, and the
 * cart is updated through the presenter before navigating. initView, run from onCreateView, must
 * set mActivity, presenter and storeModel before any lifecycle callback or listener uses them.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.ChipFilterAdapter;
import com.app.farmaciasdelahorro.adapter2.PickUpStoreAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding8;
import com.app.farmaciasdelahorro.callbacks.CategoriesListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.NavigationListener;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceNameListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.presenter.MainPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.ui.dialog.AddAddressSuccessDialog;
import com.app.farmaciasdelahorro.ui.dialog.PickupStoreConfirmationDialog;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseFragment;

import app.places.model.GeocodeResult;
import app.storage.Preferences;
import app.logging.Logger;
import app.dialog.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.fahorro2.R;

public class PickUpStoreFragment extends BaseFragment implements CategoriesListener, View.OnClickListener, ToolbarClickListener,
        PickupStoreListener, NavigationListener, AddAddressSuccessListener, CartCountListener, PlaceNameListener {

    private ShimmerListBinding8 binding;
    private MainActivity mActivity;
    /**
     * Shared state taken from the presenter: coordinates, full and displayed store lists, geocode
     * and cart responses. It is written by the background task and read on the main thread.
     */
    private CategoryListState storeModel;
    private MainPresenter presenter;
    private StoreSearchFragment storeSearchFragment;
    private ChipFilterAdapter storeFilterAdapter;
    private List<Integer> storeDistanceList;
    /**
     * Radius passed to StoreDao and shown in the no-data message; it defaults to 2 and is replaced
     * by the first saved list entry when one exists.
     */
    private int selectedStoreFilter = 2;
    private LocationHelper fusedLocation;
    /**
     * Chosen by the caller; decides whether categories are fetched and whether finishing a
     * selection goes back or replaces with home.
     */
    private boolean handleBackNavigation;
    private long mLastClickTime = 0;
    /**
     * Set whenever the user enters a place search, so that onResumeCallback does not request
     * device location and overwrite the searched coordinates.
     */
    private boolean fromSearchStore = false;
    /**
     * A single thread makes lookups run one at a time in submission order, so a later chip or
     * location change cannot finish before an earlier one.
     */
    private final ExecutorService lookupExecutor = Executors.newSingleThreadExecutor();

    /**
     * getStoreDistanceList must run before setStoreFilter, because the chip adapter is built from
     * the list and the selected radius it sets.
     */
    private void initView() {
        mActivity = (MainActivity) getActivity();
        presenter = new MainPresenter(getContext(), this);
        storeModel = presenter.getStore();
        getStoreDistanceList();
        binding.includedState.tvSearchHint.setText(mActivity.getString(R.string.enter_location_or_zipcode));
        setStoreFilter();
        binding.logoImage.setOnClickListener(this);
        // Categories are loaded only when this screen is not opened as a back-navigable picker.
        if (!handleBackNavigation) {
            presenter.fetchCategories();
        }
        // Without an ApiSession the cart is fetched by the locally saved cart id; with a session
        // the presenter fetches the default cart.
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            presenter.fetchCart(Preferences.getString(mActivity, "CART_ID", ""));
        } else {
            presenter.fetchCartDefault();
        }
        //Set Store Search Callback
        storeSearchFragment = new StoreSearchFragment();
        storeSearchFragment.setStoreSearchCallback(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_NEARBY_STORES", false);
        storeSearchFragment.setArguments(bundle);
        storeSearchFragment.setFromPickUpStore(true);
        storeSearchFragment.setPickupStoreCallback(this);
        storeSearchFragment.setHandleBackNavigation(handleBackNavigation);
        binding.includedState.clSearch.setOnClickListener(v -> {
            fromSearchStore = true;
            activityFragmentCallback.addFragment(storeSearchFragment,
                    getString(R.string.title_store_search), true
            );
        });
        //Voice Search Click
        binding.includedState.imgVoiceSearch.setOnClickListener(v -> {
            mActivity.startVoiceSearch();
        });
        // Open Search Dialog
        mActivity.searchCategory(placeName -> {
            fromSearchStore = true;
            mActivity.getSearchController().showStoreSearch(placeName, false, true,
                    this, this, storeModel.getLatitude(), storeModel.getLongitude());
        });
        binding.includedToolbar.cartLayout.setOnClickListener(view -> {
            // Preventing multiple clicks, using threshold of 2 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });

    }

    /**
     * Writes the coordinates into storeModel first, because the background task and the DAO query
     * read them from there; searchByPlace is forwarded unchanged to refreshNearby.
     */
    private void handlePlaceStoreSelection(double latitude, double longitude, boolean searchByPlace) {
        storeModel.setLatitude(latitude);
        storeModel.setLongitude(longitude);
        LatLng myLocation = new LatLng(latitude, longitude);
        binding.shimmerView.showContent();
        binding.shimmerView.setVisibility(View.VISIBLE);
        mActivity.hideLoader();
        gotLocation(myLocation, searchByPlace);
    }

    void gotLocation(LatLng location, boolean searchByPlace) {
        // Location and geocode callbacks can arrive after the fragment is detached; the task needs
        // a context and the activity, so it is skipped then.
        if (isAdded()) {
            new GetLocationTask().executeAsync(location, searchByPlace);
        }
    }

    private void getStoreDistanceList() {
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", ""))) {
            // Example: "2, 5,10" gives [2, 5, 10] and selects 2. An empty or non-numeric entry
            // makes Integer.parseInt throw NumberFormatException.
            String[] split = Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", "").split(",");
            storeDistanceList = new ArrayList<>();
            for (String s : split) {
                storeDistanceList.add(Integer.parseInt(s.trim()));
            }
            this.selectedStoreFilter = storeDistanceList.get(0);
        } else {
            // With no saved list the default options are used, and selectedStoreFilter keeps its
            // prior value.
            storeDistanceList = AppState.getQuantityOptions();
        }
    }

    private void setStoreFilter() {
        storeFilterAdapter = new ChipFilterAdapter(mActivity, storeDistanceList, this.selectedStoreFilter,
                false, false, selectedStoreFilter -> {
            binding.shimmerView.showContent();
            binding.listView.setVisibility(View.GONE);
            this.selectedStoreFilter = selectedStoreFilter;
            if (storeModel.getLatitude() != 0 && storeModel.getLongitude() != 0) {
                handlePlaceStoreSelection(storeModel.getLatitude(), storeModel.getLongitude(), false);
            } else {
                setFusedLocationCallback();
            }
        }
        );
        binding.gridView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.gridView.setAdapter(storeFilterAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When this fragment is the one in mainFrameLayout, a fresh location is requested;
        // otherwise the list is redrawn from what storeModel already holds.
        if (mActivity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof PickUpStoreFragment) {
            setFusedLocationCallback();
        } else {
            setAdapter();
        }

    }

    private void setAdapter() {
        // Releases the chip lock set in onPreExecute, so the radius can be changed again once
        // results are shown.
        if (storeFilterAdapter != null) {
            storeFilterAdapter.setLocked(false);
        }
        mActivity.hideLoader();
        // An empty display list shows the no-data view with the current radius instead of an empty
        // RecyclerView.
        if (storeModel.getDisplayStoreList().isEmpty()) {
            binding.listView.setVisibility(View.GONE);
            binding.shimmerView.setNoDataDescription(getNoDataMessage());
            binding.shimmerView.showNoData();
            return;
        }
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on every refresh over the current display list; store taps come
        // back through onPickupStoreSelected.
        PickUpStoreAdapter adapter = new PickUpStoreAdapter(storeModel.getDisplayStoreList(), this, getClass().getSimpleName(), this);
        binding.listView.setAdapter(adapter);
        binding.shimmerView.hideAll();
        binding.listView.setVisibility(View.VISIBLE);
    }

    private String getNoDataMessage() {
        // Example: with radius 5 the text is the first string, " 5 ", then the second string.
        return mActivity.getString(R.string.no_store_found_under) + " " + selectedStoreFilter + " " + mActivity.getString(R.string.of_your_current_location);

    }

    private void setFusedLocationCallback() {
        // The previous helper is closed first so only one location listener is active; a null
        // location is ignored and leaves the list unchanged.
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = new LocationHelper(getContext(), location -> {
            if (location != null) {
                gotLocation(location, false);
            }
        });
    }

    public void handleLocationPermissionDenial() {
        // Without permission no lookup runs, so whatever list storeModel already holds is shown,
        // or the no-data view.
        setAdapter();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        if (mActivity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof PickUpStoreFragment) {
            // Returning from a place search keeps the searched coordinates instead of replacing
            // them with the device location.
            if (!fromSearchStore) {
                setFusedLocationCallback();
                mActivity.updateCartCount(this);
            }
        } else {
            setAdapter();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_store, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Called on the executor thread from doInBackground, so the DAO query blocks that thread, not
     * the UI. The full and displayed lists are set to the same result.
     */
    public void getAllNearByStore(boolean searchByPlace) {
        if (isAdded()) {
            storeModel.setStoreList(StoreDao.getInstance(getContext()).refreshNearby(storeModel.getLatitude(),
                    storeModel.getLongitude(), selectedStoreFilter, true, searchByPlace));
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
    public void onFailureCategoriesResponse(String message) {
        if (mActivity != null) {
            mActivity.hideLoader();
        }
    }

    @Override
    public void onSuccessCategoriesResponse() {
        // isAdded is checked because the response can arrive after the fragment leaves its
        // activity.
        if (isAdded()) {
            mActivity.hideLoader();
        }
    }

    @Override
    public void callPickupStoreSelectionApi(StoreBranch branch) {
        proceedForStoreSelection(branch);
    }

    @Override
    public void onGeoCodeSuccessResponse() {
        // Only the first geocode result is used. Its coordinates are written to storeModel and
        // passed on with searchByPlace true. With no results, only the loader shown by
        // onPlaceSelected is hidden.
        if (storeModel.getGeocodeResponse() != null && storeModel.getGeocodeResponse().getResults() != null
                && !storeModel.getGeocodeResponse().getResults().isEmpty()) {
            storeModel.setLatitude(((GeocodeResult) storeModel.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLat());
            storeModel.setLongitude(((GeocodeResult) storeModel.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLng());
            handlePlaceStoreSelection(((GeocodeResult) storeModel.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLat(),
                    ((GeocodeResult) storeModel.getGeocodeResponse().getResults().get(0)).getGeometry().getLocation().getLng(), true);
        } else if (mActivity != null) {
            mActivity.hideLoader();
        }
    }

    @Override
    public void onGeoCodeErrorResponse(String message) {
        // The mActivity null check covers a geocode error arriving before initView has run.
        if (mActivity != null) {
            mActivity.hideLoader();
            ToastUtils.showToast(mActivity, message);
        }
    }

    @Override
    public void onFailureCartModify(String message) {
        // On failure the user stays on this screen, so another store can be tried.
        mActivity.hideLoader();
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void onSuccessCartModify() {
        mActivity.hideLoader();
        // The order type is taken from the cart the server returned rather than assumed, and
        // navigation follows the saved type.
        PreferenceHelper.setSelectedOrderType(mActivity, storeModel.getCartResponse().getDeliveryMethod());
        handleBackNavigation();

    }

    @Override
    public void cartCount(int cartCount, String notificationCount) {
        // The badge text comes from notificationCount, shown as empty when that is null or empty;
        // a count of zero or less hides the whole cart icon.
        if (cartCount > 0) {
            binding.includedToolbar.cartCountText.setText(TextUtils.isEmpty(notificationCount) ? "" : notificationCount);
            binding.includedToolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.includedToolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    private void proceedForStoreSelection(StoreBranch store) {
        // The store and collect mode are saved before any server call, so the toolbar shows them
        // even if cart modification later fails.
        setStoreDetailsToToolBar(store);
        Preferences.putBoolean(mActivity, "IS_CLICK_AND_COLLECT_TAB_SELECTED", true);
        // With a session, navigation waits for onSuccessCartModify after addToCollection; without
        // one, navigation happens at once.
        if (!Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
            presenter.addToCollection(store.getFilalCode());
        } else {
            handleBackNavigation();
        }

    }

    @Override
    public void onPickupStoreSelected(StoreBranch store) {
        // Store taps first need confirmation in this dialog; only the confirm action proceeds with
        // selection.
        PickupStoreConfirmationDialog storeConfirmationDialog = new PickupStoreConfirmationDialog();
        storeConfirmationDialog.setPickupStore(store);
        storeConfirmationDialog.setConfirmListener(() -> {
            proceedForStoreSelection(store);
        });
        storeConfirmationDialog.showSafely(mActivity.getSupportFragmentManager(), PickupStoreConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on every resume, because cart contents can change on other
        // screens.
        mActivity.updateCartCount(this);
    }

    @Override
    public void navigateToCartScreen() {
        mActivity.onBackPressed();
    }

    @Override
    public void navigateToHome() {
        // Home replaces the current fragment rather than being added on top.
        activityFragmentCallback.replaceFragment(new HomeNewFragment(),
                getString(R.string.title_home), true
        );
    }

    @Override
    public void onPlaceSelected(String selectedPlace) {
        // Set before geocoding so the resume that follows the search does not start a device
        // location request.
        fromSearchStore = true;
        mActivity.showLoader(mActivity.getString(R.string.loading));
        presenter.geocodeAddress(selectedPlace);
    }

    @Override
    public void onToolbarClick(int locationChildId, View viewClicked) {
        if (viewClicked.getId() == R.id.cl_location_holder) {
            // A new pickup screen opens only when a filial code is saved, delivery type is
            // COLLECT, and this screen is not already in mainFrameLayout.
            if (mActivity != null && PreferenceHelper.getFilialCode(mActivity) != 0 &&
                    mActivity.getSelectedDeliveryType().equalsIgnoreCase("COLLECT")
                    && !(mActivity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof PickUpStoreFragment)) {
                activityFragmentCallback.addFragment(new PickUpStoreFragment(),
                        getString(R.string.title_home), true
                );
            }
        }
    }

    private void setStoreDetailsToToolBar(StoreBranch store) {
        // The store, order type and delivery mode are persisted before refreshDeliveryLabel, so
        // the label can reflect the new selection.
        PreferenceHelper.saveStore(getContext(), store);
        PreferenceHelper.setSelectedOrderType(mActivity, "COLLECT");
        Preferences.putString(mActivity, "SELECTED_DELIVERY_MODE", "COLLECT_DELIVERY_MODE");
        // Update Tool bar
        mActivity.refreshDeliveryLabel();
    }

    public void setHandleBackNavigation(boolean handleBackNavigation) {
        this.handleBackNavigation = handleBackNavigation;
    }

    private void handleBackNavigation() {
        // A picker opened with back navigation returns to its caller; otherwise the flow lands on
        // home.
        if (handleBackNavigation) {
            mActivity.onBackPressed();
        } else {
            navigateToHome();
        }
    }

    @Override
    public void showAddAddressSuccessDialog() {
        AddAddressSuccessDialog dialog = new AddAddressSuccessDialog();
        dialog.showSafely(mActivity.getSupportFragmentManager(), AddAddressSuccessDialog.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_toggle) {
            // Hands the current radius and coordinates to the map so it opens on the same search.
            // In back-navigation mode the map reports selection back here; otherwise categories
            // travel in the bundle. The cart response is always passed.
            PickUpStoreMapFragment fragment = new PickUpStoreMapFragment();
            fragment.setSelectedStoreFilter(selectedStoreFilter);
            fragment.setMyLatitude(storeModel.getLatitude());
            fragment.setMyLongitude(storeModel.getLongitude());
            Bundle bundle = new Bundle();
            if (handleBackNavigation) {
                fragment.setHandleBackNavigation(true);
                fragment.setPickupStoreMapSelectionCallback(this);
            } else {
                bundle.putSerializable("ALL_CATEGORIES", (Serializable) storeModel.getCategories());
            }
            bundle.putSerializable("CART_RESPONSE", storeModel.getCartResponse());
            fragment.setArguments(bundle);
            mActivity.replaceFragment(fragment, PickUpStoreMapFragment.class.getSimpleName(), true);
        }
    }

    /**
     * Runs one location lookup: it locks the chips on the calling thread, does the lookup on the
     * shared executor, then posts setAdapter back to the main looper.
     */
    private class GetLocationTask {
        private final Executor executor = lookupExecutor;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void executeAsync(LatLng location, boolean searchByPlace) {
            onPreExecute();
            // onPostExecute is posted only after doInBackground returns, so the list is rebuilt
            // from the updated storeModel.
            executor.execute(() -> {
                doInBackground(location, searchByPlace);
                handler.post(this::onPostExecute);
            });
        }

        private void doInBackground(LatLng location, boolean searchByPlace) {
            storeModel.setLatitude(location.latitude);
            storeModel.setLongitude(location.longitude);
            // The search fragment is kept at the same coordinates, so its searches start from the
            // location shown here.
            storeSearchFragment.setLatitude(location.latitude);
            storeSearchFragment.setLongitude(location.longitude);
            try {
                // The address arrives later through a main-looper Handler, not as a return value.
                // An exception is only logged, and the store lookup still runs.
                LocationUtils.requestFullAddress(mActivity, storeModel.getLatitude(),
                        storeModel.getLongitude(), new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                // The callback may be null once the fragment is detached, so the
                                // address update is dropped then.
                                if (activityFragmentCallback != null) {
                                    activityFragmentCallback.updateLocationAddress(LocationUtils.getAddressFromMessage(msg));
                                }
                            }
                        });
            } catch (Exception e) {
                Logger.logError(PickUpStoreFragment.class.getName() + " " + e.getMessage());
            }
            // A position has been obtained, so location updates stop here. The coordinates are
            // persisted under MY_LATITUDE_KEY and MY_LONGITUDE_KEY before the store query.
            LocationUtils.closeSafely(fusedLocation);
            Preferences.putDouble(getContext(), "MY_LATITUDE_KEY", storeModel.getLatitude());
            Preferences.putDouble(getContext(), "MY_LONGITUDE_KEY", storeModel.getLongitude());
            getAllNearByStore(searchByPlace);
        }

        private void onPreExecute() {
            // The chips stay locked until setAdapter runs, so the radius cannot change while a
            // lookup is in progress.
            if (storeFilterAdapter != null)
                storeFilterAdapter.setLocked(true);
        }

        private void onPostExecute() {
            setAdapter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the fragment is not visible; onStart or onResumeCallback
        // request them again.
        LocationUtils.closeSafely(fusedLocation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown, tasks already queued still run, but new submissions are rejected.
        lookupExecutor.shutdown();
    }
}
