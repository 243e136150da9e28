/*
 * Shows store branches or laboratories around a location, both as markers on a Google map and as a
 * vertical list plus a horizontal card list. The fragment arguments pick the mode: nearby stores,
 * doctor in branch, book appointment or laboratory reselection. A point from LocationHelper, the
 * place search, a geocoded name or a distance chip goes to GetLocationTask. That task writes the
 * coordinates into the shared CategoryListState, saves them to preferences, and loads stores from
 * StoreDao or laboratories from LaboratoryPresenter off the main thread. Back on the main thread
 * it requests doctor status, asks for the map and builds the list adapter, and the StoreApi
 * callbacks then filter the stores and redraw the markers.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.ChipFilterAdapter;
import com.app.farmaciasdelahorro.adapter.laboratory.LaboratoryAdapter;
import com.app.farmaciasdelahorro.adapter2.StoreListAdapter;
import com.app.farmaciasdelahorro.binding.ProductDetailBinding5;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceNameListener;
import com.app.farmaciasdelahorro.listener.appointment.CartCallback;
import com.app.farmaciasdelahorro.callbacks.listener.LaboratoriesListener;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.callback.StoreSaveCallback;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.callbacks.AppointmentStoreListener;
import com.app.farmaciasdelahorro.callbacks.listener.CartDetailListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.callbacks.model.response.PagedResult;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.bottomsheet.StoreFilterBottomSheet;
import com.app.farmaciasdelahorro.model.BranchInfo;
import com.app.farmaciasdelahorro.model.ResultCode;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreLocation;
import com.app.farmaciasdelahorro.presenter.StoreApi;
import com.app.farmaciasdelahorro.checkout.CartPresenter;
import com.app.farmaciasdelahorro.checkout.LaboratoryPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.MarkerIconUtils;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.StoreAvailability;
import app.storage.Preferences;
import app.logging.Logger;
import app.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import mx.com.fahorro2.R;

/**
 * The fragment is itself the callback target for the map, the place search, the toolbar, StoreApi,
 * LaboratoryPresenter, CartPresenter and the adapters, so all of their replies arrive on this one
 * object. It keeps the screen's state in storeModel and the mode flags below.
 */
public class StoreFragment extends BaseFragment implements OnMapReadyCallback, AddAddressSuccessListener,
        ToolbarClickListener, AppointmentStoreListener, LaboratoriesListener, PlaceNameListener,
        CartDetailListener, ModuleCallback, CartCallback {
    private ProductDetailBinding5 binding;
    private StoreDao storeDao;
    /**
     * Owns storeModel; initView must create it before anything reads the model.
     */
    private StoreApi presenter;
    /**
     * Shared screen state: coordinates, selected tab, module type, full and displayed store lists,
     * filter entries and map visibility. It is written both on the main thread and by the
     * GetLocationTask and setAntigenStoresAvailable background jobs.
     */
    private CategoryListState storeModel;
    /**
     * Replaced whenever a new location is wanted (startup, refresh button, tab change, distance
     * chip without coordinates), and closed in onPause and after each handled location.
     */
    private LocationHelper fusedLocation;
    private MainActivity mActivity;
    private StoreSaveCallback rescheduleStoreSaveCallBack;
    /**
     * Taken from FROM_NEARBY_STORES. True loads open stores and keeps every store after doctor
     * status arrives; false shows the doctor-available search with distance chips.
     */
    private boolean isFromNearByStores = false;
    /**
     * When true, doctor status is requested once for every store ("all"), the scroll listeners
     * stop paging, drawing store markers waits 1.5 s, and setStoreOnMap leaves hiding the loader
     * to the doctor status callbacks.
     */
    private boolean isFromDoctorInBranch = false;
    private StoreSearchFragment storeSearchFragment;
    /**
     * Distance limit passed to StoreDao and getStoresByKm and shown in the no-data message. It
     * stays 2 until getStoreDistanceList takes the first saved option.
     */
    private int selectedStoreFilter = 2;
    /**
     * Taken from FROM_BOOK_APPOINTMENT; in this mode the stores come from the server's appointment
     * store list matched against the local DB, not from getAllNearByStore.
     */
    private boolean isFromBookAppointment = false;
    /**
     * Set by a distance chip or a typed place and cleared in onPause. In booking mode it makes
     * onPostExecute reload the appointment stores even when none were returned yet.
     */
    private boolean isUpdateNeeded = false;
    private StoreListAdapter storeListAdapter;
    private LaboratoryAdapter laboratoriesAdapter;
    private Marker currentMarker;
    private GoogleMap mMap;
    private LaboratoryPresenter labListPresenter;
    private CartPresenter labCartPresenter;
    /**
     * Distance chip options; they stay null unless handleNearByStoresData or
     * handleAntigenAppointment call getStoreDistanceList.
     */
    private List<Integer> storeDistanceList;
    /**
     * Locked by onPreExecute while a reload runs and unlocked when a store or laboratory adapter
     * is set; null when no chip row is built.
     */
    private ChipFilterAdapter storeFilterAdapter;
    private boolean tabSelectionChange = false;
    /**
     * initView reads this once to open in list mode with the laboratory hint, so it only has that
     * effect when set before the view is created. setLaboratoriesAdapter reads it each time it
     * builds an adapter.
     */
    private boolean isLabReSelectionMode = false;
    /**
     * Mirrors map mode for adapters built later; toggleMapShowLayout keeps it equal to the inverse
     * of its isMap argument.
     */
    private boolean isMapShowing = true;
    /**
     * Filal codes of the displayed stores in sorted display order, so index i matches list
     * position i for the scroll listeners. getDoctorStatus refills it.
     */
    private final List<String> filalCodesList = new ArrayList<>();
    /**
     * Bounds of the last window of codes sent for doctor status. They start at 0 and 10 to match
     * the first batch of up to 10 codes that getDoctorStatus sends.
     */
    private int filalCodeEndingPosition = 10;
    private int filalCodeStartingPosition = 0;

    /**
     * The host must be a MainActivity, or the cast below throws. The screen is registered as the
     * "branches" tab with the current session status before initView wires everything.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getNavigationController().addTab("branches",
                StoreFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initView();
        return binding.getRoot();
    }

    /**
     * Order matters here. The presenter must exist before storeModel is read. The argument
     * handlers set the mode flags before the LocationHelper whose result starts the first load.
     * setStoreSearchFragmentListener runs after them because it copies those flags into the search
     * fragment's arguments.
     */
    private void initView() {
        storeDao = StoreDao.getInstance(getContext());
        presenter = new StoreApi(getContext(), this);
        labListPresenter = new LaboratoryPresenter(getContext(), this);
        labCartPresenter = new CartPresenter(getContext(), this);
        storeModel = presenter.getStoreModel();

        // The loader shown here is hidden later by setStoreOnMap(), by the doctor status
        // callbacks, by getDoctorStatus() when there are no stores, by onDestroyView(), or by a
        // refused location (MainActivity.handleLocationDenied, as the request is marked here).
        mActivity.showLoading(mActivity.getString(R.string.loading));
        mActivity.setLocationLoading(true);

        handleModuleTypeData();

        handleStoresTabs();

        handleNearByStoresData();

        handleAntigenAppointment();

        // Reset before building a new LocationHelper, here and at the refresh button.
        LocationHelper.requestBuilt = false;
        fusedLocation = new LocationHelper(getContext(), new StorePlaceListener(StoreFragment.this));
        getFilterTypes();
        setOnClickListener();
        setStoreSearchFragmentListener();
        // Laboratory reselection opens in list mode: toggleMapShowLayout(true, ...) hides the map
        // and shows rvStores, using the toolbar toggle image found on the activity.
        if (isLabReSelectionMode) {
            mActivity.setMapToggleIcon(R.drawable.map_view);
            toggleMapShowLayout(true, mActivity.findViewById(R.id.img_map_list_toggle));
            binding.includeSearch.tvSearchHint.setText(mActivity.getString(R.string.search_for_laboratories));
        }

        // Requests the doctor status for the filal codes around the last visible item
        binding.rvStores.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (isFromDoctorInBranch)
                    return;

                if (filalCodesList.isEmpty()) return;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // A new batch is requested only when the settled last-visible position leaves
                    // the last requested window. Example: after the first window 0..10, stopping
                    // with item 15 last visible gives start 13 and end 25, so codes 13 to 25 are
                    // sent and the window becomes 13..25. Stopping at item 1 gives start -1, which
                    // is clamped to 0.
                    if (lastVisibleItemPosition >= filalCodeEndingPosition || lastVisibleItemPosition <= filalCodeStartingPosition) {

                        int start = lastVisibleItemPosition - 2;
                        int end = lastVisibleItemPosition + 10;

                        if (start < 0) start = 0;

                        filalCodeStartingPosition = start;
                        filalCodeEndingPosition = end;

                        // Joins with commas the codes in the window that exist in the list;
                        // positions past the list's end are skipped, so near the end fewer than 13
                        // codes are sent.
                        StringBuilder filalCode = new StringBuilder();
                        for (int i = start; i <= end; i++) {
                            if (i < filalCodesList.size()) {
                                filalCode.append(filalCodesList.get(i));
                                if (i != filalCodesList.size() - 1 || i != 9)
                                    filalCode.append(",");
                            }
                        }
                        // Removes the separator left after the last joined code.
                        filalCode.deleteCharAt(filalCode.length() - 1);
                        presenter.getDoctorStatus("all", filalCode.toString());
                    }
                }
            }
        });

        // Same batching for the horizontal card list under the map. Both listeners share one
        // window and one code list, so scrolling either list moves it.
        binding.rvBottomStores.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (isFromDoctorInBranch)
                    return;

                if (filalCodesList.isEmpty()) return;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition >= filalCodeEndingPosition || lastVisibleItemPosition <= filalCodeStartingPosition) {

                        int start = lastVisibleItemPosition - 2;
                        int end = lastVisibleItemPosition + 10;

                        if (start < 0) start = 0;

                        filalCodeStartingPosition = start;
                        filalCodeEndingPosition = end;

                        StringBuilder filalCode = new StringBuilder();
                        for (int i = start; i <= end; i++) {
                            if (i < filalCodesList.size()) {
                                filalCode.append(filalCodesList.get(i));
                                if (i != filalCodesList.size() - 1 || i != 9)
                                    filalCode.append(",");
                            }
                        }
                        filalCode.deleteCharAt(filalCode.length() - 1);
                        presenter.getDoctorStatus("all", filalCode.toString());
                    }
                }
            }
        });
    }

    /**
     * MODULE_TYPE is stored as the selected module type, and BUNDLE_NO_CART_MODULE_TYPE as the
     * no-cart type. With arguments but neither key, the model keeps its current module type.
     * Without arguments, both the selected and the no-cart type are reset to empty.
     */
    private void handleModuleTypeData() {

        if (getArguments() != null) {

            if (getArguments().containsKey("MODULE_TYPE")) {
                String moduleType = getArguments().getString("MODULE_TYPE");
                setModuleType(moduleType);
            } else if (getArguments().containsKey("BUNDLE_NO_CART_MODULE_TYPE")) {
                String moduleType = getArguments().getString("BUNDLE_NO_CART_MODULE_TYPE");
                storeModel.setModuleType(moduleType);
                PreferenceHelper.setNoCartModuleType(mActivity, storeModel.getModuleType());
            }

        } else {
            String moduleType = "";
            setModuleType(moduleType);
            PreferenceHelper.setNoCartModuleType(mActivity, "");
        }
    }

    /**
     * Without arguments the stores tab is selected and the tab bar is hidden. With
     * STORES_SELECTED_TAB, only the value BRANCHES selects stores and any other value selects
     * laboratories. setHeaderTabs shows the bar before IS_STORES_TABS_VISIBLE may hide it again.
     * Through setTabsSelectionAndColor this already starts a location request before initView
     * creates its own.
     */
    private void handleStoresTabs() {

        if (getArguments() != null) {

            if (getArguments().containsKey("STORES_SELECTED_TAB")) {

                //To handle selected tab by checking selected tab type
                //if BRANCHES isStoresTypeTab is true else it will false
                String selectedTab = getArguments().getString("STORES_SELECTED_TAB");
                boolean isStoresTypeTab = selectedTab.equals("BRANCHES");
                storeModel.setStoresTab(isStoresTypeTab);

                setHeaderTabs();
                setTabsSelectionAndColor(storeModel.isStoresTab(), !storeModel.isStoresTab());
            }

            if (getArguments().containsKey("IS_STORES_TABS_VISIBLE")) {

                //To handle the visibility of stores tabs
                boolean isTabsVisible = getArguments().getBoolean("IS_STORES_TABS_VISIBLE");
                binding.layoutStoreTabs.setVisibility(isTabsVisible ? View.VISIBLE : View.GONE);
            }

        } else {
            storeModel.setStoresTab(true);
            binding.layoutStoreTabs.setVisibility(View.GONE);
        }
    }

    /**
     * FROM_NEARBY_STORES false means the doctor-available search: distance options are loaded and
     * the chip row is built and shown.
     */
    private void handleNearByStoresData() {

        if (getArguments() != null && getArguments().containsKey("doctor_in_branch")) {

            isFromDoctorInBranch = getArguments().getBoolean("doctor_in_branch");
        }

        if (getArguments() != null && getArguments().containsKey("FROM_NEARBY_STORES")) {
            isFromNearByStores = getArguments().getBoolean("FROM_NEARBY_STORES");

            if (isFromNearByStores) {
                binding.includeSearch.tvSearchHint.setText(mActivity.getString(R.string.search_for_pharmacy_store));
            } else {
                binding.includeSearch.tvSearchHint.setText(mActivity.getString(R.string.search_for_doctor_available));
                getStoreDistanceList();
                setStoreFilter();
                binding.layoutDistanceFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In booking mode the appointment stores are requested from the server at once. The reply
     * reaches successfullyGetListOfAppointmentStores, which matches them against local stores. The
     * screen opens in list mode with the chip row visible.
     */
    private void handleAntigenAppointment() {

        if (getArguments() != null && getArguments().containsKey("FROM_BOOK_APPOINTMENT")) {
            isFromBookAppointment = getArguments().getBoolean("FROM_BOOK_APPOINTMENT");

            if (isFromBookAppointment) {
                mActivity.showLoading(mActivity.getString(R.string.loading));
                binding.includeSearch.tvSearchHint.setText(mActivity.getString(R.string.search_for_pharmacy_store));
                presenter.getListOfAppointmentStores(storeModel.getModuleType());
                getStoreDistanceList();
                setStoreFilter();
                binding.layoutDistanceFilter.setVisibility(View.VISIBLE);
                mActivity.setMapToggleIcon(R.drawable.map_view);
                toggleMapShowLayout(true, mActivity.findViewById(R.id.img_map_list_toggle));
            } else {
                binding.includeSearch.tvSearchHint.setText(mActivity.getString(R.string.search_for_doctor_available));
                binding.layoutDistanceFilter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The stores tab clears the module type and the laboratories tab sets LABORATORY_TEST. Each
     * then restyles both tabs, which records the tab in storeModel and requests a new location so
     * the content reloads for that tab.
     */
    private void setHeaderTabs() {

        binding.includeHeaderTabs.clStoresTab.setOnClickListener(view -> {

            setModuleType("");
            setTabsSelectionAndColor(true, false);
        });

        binding.includeHeaderTabs.clLaboratoriesTab.setOnClickListener(view -> {

            setModuleType("LABORATORY_TEST");
            setTabsSelectionAndColor(false, true);
        });

        binding.layoutStoreTabs.setVisibility(View.VISIBLE);
    }


    /**
     * Method setTabSelectUnselectUi() Used
     * to manage selected and unselected tabs ui changes.
     */
    private void setTabSelectUnselectUi(boolean isSelected, ConstraintLayout layout, AppCompatImageView imgIcon,
                                        int selectedIconId, int unselectedIconId,
                                        AppCompatImageView imgStrip) {

        // The selected state set here is what onStoresTabSelectionChanged later reads to decide
        // which tab is active.
        layout.setSelected(isSelected);
        layout.setBackgroundColor(ContextCompat.getColor(mActivity, isSelected ? R.color.veryLightBlue2 : R.color.white));
        imgIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, isSelected ? selectedIconId : unselectedIconId));
        imgStrip.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Method setTabsSelectionAndColor() Used
     * To change the tab selection and color of stores and laboratories tabs .
     */
    private void setTabsSelectionAndColor(boolean isStores, boolean isLab) {

        ProductDetailBinding5 binding = this.binding;

        setTabSelectUnselectUi(isStores, binding.includeHeaderTabs.clStoresTab, binding.includeHeaderTabs.imgStoresTab, R.drawable.header_tab_stores_selected, R.drawable.header_tab_stores, binding.includeHeaderTabs.imgStoresTabStrip);

        setTabSelectUnselectUi(isLab, binding.includeHeaderTabs.clLaboratoriesTab, binding.includeHeaderTabs.imgLaboratoriesTab, R.drawable.header_tab_laboratories_selected, R.drawable.header_tab_laboratories, binding.includeHeaderTabs.imgLaboratoriesTabStrip);

        binding.includeSearch.tvSearchHint.setText(mActivity.getString(isStores ? R.string.search_for_pharmacy_store : R.string.search_for_laboratories));
        // Must run after both tabs' selected states are set, because the callee reads
        // clStoresTab.isSelected().
        onStoresTabSelectionChanged();
    }

    /**
     * Keeps the model and the saved preference equal. The value is later sent with laboratory
     * requests, given to StoreListAdapter and checked for COVIDINFLU consultant matching.
     */
    private void setModuleType(String moduleType) {
        storeModel.setModuleType(moduleType);
        PreferenceHelper.setSelectedModuleType(mActivity, storeModel.getModuleType());
    }

    private void setOnClickListener() {
        // The sheet gets the current filter entries, and on apply its list replaces them.
        // isFilterMatch reads the entries by position, so the returned list must keep six entries
        // in the order getFilterTypes creates.
        binding.includeSearch.imgFilter.setOnClickListener(view -> {
            StoreFilterBottomSheet bottomSheet = new StoreFilterBottomSheet();
            bottomSheet.setFilterOptions(list -> {
                storeModel.getFilterTypes().clear();
                storeModel.getFilterTypes().addAll(list);
                filterCurrentList();
            }, storeModel.getFilterTypes());
            BaseFragment.activityFragmentCallback.showBottomSheet(bottomSheet);
        });

        //Refreshes the current location
        binding.imgRefreshLocation.setOnClickListener(v -> {
            LocationHelper.requestBuilt = false;
            fusedLocation = new LocationHelper(getContext(), new StorePlaceListener(StoreFragment.this));
        });
    }


    /**
     * Order is a contract with isFilterMatch: index 0 is 24-hour service, 1 doctor, 2 sending
     * money, 3 services pay, 4 catalog sales, 5 entertainment. Any earlier entries are replaced by
     * new objects.
     */
    private void getFilterTypes() {
        storeModel.getFilterTypes().clear();
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.store_24_available, mActivity.getString(R.string.hrs_pharmacy)));
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.doctor, mActivity.getString(R.string.doctor_available)));
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.sending_money, mActivity.getString(R.string.sending_of_money)));
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.services_pay, mActivity.getString(R.string.services_pay)));
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.catalog_sales, mActivity.getString(R.string.catalog_sales)));
        storeModel.getFilterTypes().add(new ResultCode(R.drawable.entertainment, mActivity.getString(R.string.entertainment)));
    }

    /**
     * Filters the full store list rather than the displayed one, so relaxing a filter brings
     * stores back. storeListAdapter must already exist, from setAdapter. The adapter is told of a
     * removal of the old count, then an insertion of the new one; for example 12 shown and 5
     * matching reports rows 0..11 removed and 0..4 inserted.
     */
    private void filterCurrentList() {
        List<StoreBranch> list = new ArrayList<>();
        for (StoreBranch store : storeModel.getStoreList()) {
            if (isFilterMatch(store)) {
                list.add(store);
            }
        }
        int count = storeModel.getDisplayStoreList().size();
        storeModel.getDisplayStoreList().clear();
        storeListAdapter.notifyItemRangeRemoved(0, count);
        storeModel.getDisplayStoreList().addAll(list);
        storeListAdapter.notifyItemRangeInserted(0, list.size());
        // Markers are redrawn for the filtered list, once the map has arrived.
        if (mMap != null) {
            onMapReady(mMap);
        }
        if (storeModel.getDisplayStoreList().isEmpty()) {
            ToastUtils.showToast(getContext(), getString(R.string.near_by_no_any_stores_found));
        }
    }

    /**
     * A store passes when it offers the service of each enabled filter, and disabled filters
     * impose nothing. A store with no services data fails even with every filter off. Example:
     * with only filter 1 enabled, a store with a doctor but no 24-hour service passes.
     */
    private boolean isFilterMatch(StoreBranch store) {
        if (store.getStoreServices() == null) {
            return false;
        }
        return (!storeModel.getFilterTypes().get(0).isEnabled() || store.getStoreServices().isStore24Hours()) &&
                (!storeModel.getFilterTypes().get(1).isEnabled() || store.getStoreServices().isDoctorAvailable()) &&
                (!storeModel.getFilterTypes().get(2).isEnabled() || store.getStoreServices().isSendingOfMoney()) &&
                (!storeModel.getFilterTypes().get(3).isEnabled() || store.getStoreServices().isServicesPay()) &&
                (!storeModel.getFilterTypes().get(4).isEnabled() || store.getStoreServices().isCatalogSales()) &&
                (!storeModel.getFilterTypes().get(5).isEnabled() || store.getStoreServices().isEntertainment());
    }

    /**
     * Method setStoreSearchFragmentListener() Used
     * to set the StoreSearchCallback listener to StoreSearchFragment.
     */
    private void setStoreSearchFragmentListener() {

        // Built once per view and reused for every tap; the isAdded check keeps a second tap from
        // adding it again while it is showing. GetLocationTask keeps its coordinates current.
        storeSearchFragment = new StoreSearchFragment();
        storeSearchFragment.setStoreSearchCallback(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_NEARBY_STORES", isFromNearByStores);
        bundle.putBoolean("FROM_BOOK_APPOINTMENT", isFromBookAppointment);
        // Passes CART_RESPONSE on unchanged when present, otherwise null.
        bundle.putSerializable("CART_RESPONSE", getArguments() != null && getArguments().containsKey("CART_RESPONSE") ? getArguments().getSerializable("CART_RESPONSE") : null);
        storeSearchFragment.setArguments(bundle);

        binding.includeSearch.clSearch.setOnClickListener(view -> {
            if (!storeSearchFragment.isAdded() && BaseFragment.activityFragmentCallback != null) {
                BaseFragment.activityFragmentCallback.addFragment(storeSearchFragment,
                        getString(R.string.title_store_search), true);
            }
        });

        binding.includeSearch.imgVoiceSearch.setOnClickListener(view -> mActivity.startVoiceSearch());

        // The lambda reads the model's coordinates when a voice query arrives, so the store search
        // uses the location current at that moment.
        mActivity.searchCategory(query -> mActivity.getSearchController().showStoreSearch(query, isFromNearByStores,
                false, null, StoreFragment.this, storeModel.getLatitude(), storeModel.getLongitude()));

        // In booking and doctor-in-branch modes an extra 0 option is appended to the chip list
        // when one was loaded.
        if (isFromBookAppointment || isFromDoctorInBranch) {
            if (storeDistanceList != null) {
                storeDistanceList.add(0);
                storeFilterAdapter.notifyItemChanged(3);
            }
        }
    }

    /**
     * Decides the tab from the selected state set by setTabSelectUnselectUi, then starts a new
     * location request whose result reloads stores or laboratories for that tab.
     */
    private void onStoresTabSelectionChanged() {
        //To identify tab Selection is changing or not
        tabSelectionChange = true;
        storeModel.setStoresTab(binding.includeHeaderTabs.clStoresTab.isSelected());
        fusedLocation = new LocationHelper(getContext(), new StorePlaceListener(StoreFragment.this));
    }

    /**
     * Reached through getMapAsync from setMap, and directly from filterCurrentList to redraw. The
     * map is cleared, the camera is animated to the model's location, the user marker is added and
     * then setStoreOnMap adds the stores or laboratories. It does nothing once the fragment is
     * detached.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (isAdded()) {
            this.mMap = googleMap;
            // 1 is GoogleMap's normal map type.
            mMap.setMapType(1);
            mMap.clear();
            justMove();

            mMap.addMarker(new MarkerOptions().position(new LatLng(storeModel.getLatitude(),
                    storeModel.getLongitude())).title(mActivity.getString(R.string.my_location)).icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.user_location_on_map)));

            setStoreOnMap(false);
        }
    }

    /**
     * Animates over 3000 ms to zoom 15, bearing 0 and tilt 45 at the model's location. It does
     * nothing before the map has arrived.
     */
    private void justMove() {
        if (mMap != null) {
            CameraPosition cameraPosition = CameraPosition.builder().target(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()))
                    .zoom(15.0F).bearing(0.0F).tilt(45.0F).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3000, null);
        }
    }


    /**
     * isClear is false from onMapReady, which has just cleared the map. Store markers are drawn by
     * setMarkersForVisibleStores, which clears the map and re-adds the user marker itself.
     * Laboratory markers are added to what is already there. In doctor-in-branch mode the store
     * markers are posted 1.5 s later.
     */
    private void setStoreOnMap(boolean isClear) {

        if (mMap != null) {
            if (isClear) {
                mMap.clear();
            }
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            mMap.addMarker(new MarkerOptions().position(new LatLng(storeModel.getLatitude(),
                    storeModel.getLongitude())).title(mActivity.getString(R.string.my_location)).icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.user_location_on_map)));

            if (storeModel.isStoresTab()) {
                if (isFromDoctorInBranch) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::setMarkersForVisibleStores, 1500);
                } else {
                    setMarkersForVisibleStores();
                }

            } else {
                setMarkersForVisibleLaboratories();
            }

            // Marker tags are display-list or laboratory positions, so a tap scrolls the card list
            // to that entry and swaps the pin icons, restoring the previously chosen pin. The user
            // marker has no tag; unboxing its null tag throws, and the catch logs it. Returning
            // false keeps the map's default tap behaviour.
            mMap.setOnMarkerClickListener(marker -> {
                try {
                    int currentIndex = (int) marker.getTag();
                    binding.rvBottomStores.scrollToPosition(currentIndex);

                    if (currentMarker != null) {
                        currentMarker.setIcon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.clip_location));
                    }

                    marker.setIcon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.map_pin_a));
                    currentMarker = marker;

                } catch (Exception ex) {
                    Logger.logError(ex.getMessage());
                }
                return false;
            });
        }

        //To hide loader for doctor options
        if (!isFromDoctorInBranch) {
            mActivity.hideLoading();
        }
    }

    /**
     * Adds the markers of the displayed stores one by one, each delayed a little more.
     */
    private void setMarkersForVisibleStores() {
        // Sorts first so the tag indices refer to positions in the sorted display list. Marker i
        // is posted i*20 ms later; with 50 stores the last one is added after 980 ms. Each posted
        // task rechecks the size because the list may shrink or be replaced meanwhile. A store at
        // 0 latitude or 0 longitude gets no marker.
        Handler handler = new Handler(Looper.getMainLooper());
        sortDisplayStoresList();
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(new LatLng(storeModel.getLatitude(),
                storeModel.getLongitude())).title(mActivity.getString(R.string.my_location)).icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.user_location_on_map)));
        int delay = 0;
        for (int i = 0; i < storeModel.getDisplayStoreList().size(); i++) {
            int finalI = i;
            handler.postDelayed(() -> {

                if (finalI >= storeModel.getDisplayStoreList().size())
                    return;

                if (storeModel.getDisplayStoreList().get(finalI).getLatitude() != 0 && storeModel.getDisplayStoreList().get(finalI).getLongitude() != 0) {
                    mMap.addMarker(new MarkerOptions().position(new LatLng(storeModel.getDisplayStoreList().get(finalI).getLatitude(),
                            storeModel.getDisplayStoreList().get(finalI).getLongitude())).icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.clip_location))).setTag(finalI);
                }
            }, delay * 20L);
            delay = delay + 1;
        }
    }

    /**
     * Tags are positions in the presenter's laboratory list, which is the list laboratoriesAdapter
     * is built from. No zero-coordinate check is made here.
     */
    private void setMarkersForVisibleLaboratories() {

        if (labListPresenter.getLaboratoryData() != null && labListPresenter.getLaboratoryData().getLaboratories() != null) {

            for (int i = 0; i < labListPresenter.getLaboratoryData().getLaboratories().size(); i++) {

                mMap.addMarker(new MarkerOptions().position(new LatLng(labListPresenter.getLaboratoryData().getLaboratories().get(i).getLatitude(),
                        labListPresenter.getLaboratoryData().getLaboratories().get(i).getLongitude())).icon(MarkerIconUtils.getMarkerIcon(mActivity, R.drawable.clip_location))).setTag(i);
            }
        }
    }

    /**
     * The horizontal cards and the next buttons are shown only while the map is visible.
     */
    private void setRvBottomStoresAndNextButtonUi() {

        if (storeModel.isMapVisible()) {
            binding.rvBottomStores.setVisibility(View.VISIBLE);
            showNextButtonVisibility(true);
        } else {
            binding.rvBottomStores.setVisibility(View.GONE);
            showNextButtonVisibility(false);
        }
    }

    /**
     * A first page builds a new adapter and sets it on both lists; a load-more page only reports
     * the new rows to the existing adapter. With no laboratory data the empty layout is shown
     * instead.
     */
    private void setLaboratoriesAdapter() {

        if (labListPresenter.getLaboratoryData() != null && labListPresenter.getLaboratoryData().getLaboratories() != null) {

            binding.rvStores.setLayoutManager(new LinearLayoutManager(getContext()));

            if (!labListPresenter.getLaboratoryData().isLoadMore()) {
                laboratoriesAdapter = new LaboratoryAdapter(mActivity, labListPresenter.getLaboratoryData().getLaboratories(),
                        binding.rvStores, getMyLatitude(), getMyLongitude(), this);
                laboratoriesAdapter.setModuleCallback(this);
                laboratoriesAdapter.setRescheduleCallback(rescheduleStoreSaveCallBack);
                laboratoriesAdapter.setRescheduling(isLabReSelectionMode);
                laboratoriesAdapter.setDetailsOnTap(!storeModel.isStoresTab() && binding.layoutStoreTabs.getVisibility() == View.VISIBLE);
                laboratoriesAdapter.setCartResponse(getArguments() != null && getArguments().containsKey("CART_RESPONSE") ? getArguments().getSerializable("CART_RESPONSE") : null);

                binding.rvStores.setAdapter(laboratoriesAdapter);
            } else {
                // Reports the rows from offset to the list's end as inserted. Example: offset 30
                // with 60 laboratories reports 30 rows inserted at position 30.
                laboratoriesAdapter.notifyItemRangeInserted(labListPresenter.getLaboratoryData().getOffset(), labListPresenter.getLaboratoryData().getLaboratories().size() - labListPresenter.getLaboratoryData().getOffset());
            }
            laboratoriesAdapter.setShowNextButton(isMapShowing);
            // While the loaded count differs from getTotalCount, the next request passes "30" and
            // the current count as a string, with the load-more flag true. Example: 60 of 75
            // loaded sends "30" and "60". Without a module type nothing is requested.
            laboratoriesAdapter.setLoadMoreListener(() -> {

                PagedResult pagedResult = labListPresenter.getLaboratoryData();

                if (pagedResult != null && pagedResult.getLaboratories() != null && pagedResult.getTotalCount() != pagedResult.getLaboratories().size()) {
                    if (storeModel.getModuleType() != null && !storeModel.getModuleType().isEmpty()) {
                        labListPresenter.getListOfLaboratories(storeModel.getModuleType(), 0, storeModel.getLatitude(), storeModel.getLongitude(),
                                "30", Integer.toString(pagedResult.getLaboratories().size()), true);
                    }
                }
            });

            // The same adapter also backs the horizontal card list, so card positions equal marker
            // tags.
            binding.rvBottomStores.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.rvBottomStores.setAdapter(laboratoriesAdapter);

            if (storeFilterAdapter != null)
                storeFilterAdapter.setLocked(false);

            binding.noDataView.setVisibility(View.GONE);
            // Redraws the map with markers for every laboratory loaded so far.
            setStoreOnMap(true);
        } else {
            showEmptyDataLayout();
        }
    }

    /**
     * Only the stores tab is handled. The empty layout stays hidden in nearby mode or when stores
     * exist.
     */
    private void setEmptyDataLayoutVisibility() {

        if (storeModel.isStoresTab()) {

            if (isFromNearByStores || !storeModel.getStoreList().isEmpty()) {
                binding.noDataView.setVisibility(View.GONE);
            } else {
                showEmptyDataLayout();
            }
        }
    }

    /**
     * setMap only requests the map, which arrives later in onMapReady; the adapter is built right
     * away.
     */
    private void setLaboratoriesDetails() {
        setMap();
        setLaboratoriesAdapter();
    }

    /**
     * The message includes the selected distance; see getNoDataMessage.
     */
    private void showEmptyDataLayout() {

        binding.noDataView.setNoDataDescription(getNoDataMessage());
        binding.noDataView.showNoData();
        binding.noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty layout is used only in list mode outside nearby mode; map mode relies on toasts.
     */
    private void showEmptyDataLayoutForAntigen() {
        if (!isFromNearByStores && !storeModel.isMapVisible()) {
            showEmptyDataLayout();
        }
    }

    /**
     * Used when doctor status returned no records. Nearby and booking modes still show every
     * store, while the doctor search shows none and hides the cards.
     */
    private void handleUiForEmptyRecords() {
        if (isFromNearByStores || isFromBookAppointment) {
            storeModel.setDisplayStoreList(storeModel.getStoreList());
        } else {
            storeModel.setDisplayStoreList(new ArrayList<>());
            binding.rvBottomStores.setVisibility(View.GONE);
            ToastUtils.showToast(getContext(), mActivity.getString(R.string.near_by_no_any_stores_found));
        }

        if (storeListAdapter != null) {
            storeListAdapter.setStores(storeModel.getDisplayStoreList());
        }
    }

    /**
     * The store adapter's separators and the laboratory adapter's next buttons both follow map
     * mode.
     */
    private void showNextButtonVisibility(boolean isVisible) {

        if (storeListAdapter != null) {
            storeListAdapter.setShowSeparators(isVisible);
        }

        if (laboratoriesAdapter != null) {
            laboratoriesAdapter.setShowNextButton(isVisible);
        }
    }

    /**
     * Stores the point in the model and reloads through GetLocationTask for that point and the
     * current distance filter.
     */
    private void handlePlaceStoreSelection(double lat, double lng) {
        storeModel.setLatitude(lat);
        storeModel.setLongitude(lng);
        gotLocation(new LatLng(lat, lng));
    }

    /**
     * Method getDoctorStatus() Used
     * to request the doctor status for the displayed stores.
     */
    private void getDoctorStatus() {

        // With no stores only the loader is hidden and no request is sent.
        if (!storeModel.getStoreList().isEmpty()) {

            if (storeListAdapter != null)
                storeListAdapter.setDoctorAvailabilityLoaded(false);
            mActivity.showLoading(mActivity.getResources().getString(R.string.loading));
            filalCodesList.clear();

            // Booking mode shows the full store list; other modes keep the display list that
            // getAllNearByStore set.
            if (isFromBookAppointment) {
                storeModel.setDisplayStoreList(storeModel.getStoreList());
            }

            // Codes are gathered after sorting, so filalCodesList index i is the code of displayed
            // store i, which the scroll listeners rely on.
            sortDisplayStoresList();

            for (int i = 0; i < storeModel.getDisplayStoreList().size(); i++) {
                StoreBranch store = storeModel.getDisplayStoreList().get(i);
                filalCodesList.add(String.valueOf(store.getFilalCode()));
            }

            if (isFromDoctorInBranch) {
                presenter.getDoctorStatus("all", "all");
            } else {
                StringBuilder filalCode = new StringBuilder();
                // The first batch covers up to 10 codes, positions 0..9, in line with the scroll
                // listeners' starting window. Example: three stores give their three codes
                // separated by commas once the trailing comma is removed.
                for (int i = 0; i < filalCodesList.size() && i < 10; i++) {
                    filalCode.append(filalCodesList.get(i));
                    if (i != filalCodesList.size() - 1 || i != 9)
                        filalCode.append(",");
                }

                if (filalCode.toString().contains(",")) {
                    filalCode.deleteCharAt(filalCode.length() - 1);
                }
                presenter.getDoctorStatus("all", filalCode.toString());
            }

        } else {
            mActivity.hideLoading();
        }
    }

    /**
     * Sorts the displayed stores, dropping duplicates on API 24 and above.
     */
    private void sortDisplayStoresList() {
        // TreeSet keeps one store among those StoreBranch's compareTo ranks equal, and the stream
        // keeps that order. On API 24 and above the display list is replaced by a new list object,
        // so references to the old list no longer see changes. Any exception leaves the list as it
        // was.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<StoreBranch> storeBranches = new TreeSet<>(storeModel.getDisplayStoreList())
                        .stream()
                        .sorted()
                        .collect(Collectors.toList());
                storeModel.setDisplayStoreList(storeBranches);
            } else {
                Collections.sort(storeModel.getDisplayStoreList());
            }
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    /**
     * Method toggleMapShowLayout() Used
     * to switch between the map and the list layout.
     */
    private void toggleMapShowLayout(boolean isMap, View view) {
        // isMap means the map is showing now: true switches to the list, false switches to the
        // map. Both the model flag and isMapShowing are updated so adapters built later get the
        // right mode.
        if (isMap) {
            storeModel.setMapVisible(false);
            binding.layoutMap.setVisibility(View.GONE);
            binding.rvStores.setVisibility(View.VISIBLE);
            binding.rvBottomStores.setVisibility(View.GONE);
            binding.imgRefreshLocation.setVisibility(View.GONE);
            ((ImageView) view).setImageResource(R.drawable.map_view);
            isMapShowing = false;
            showNextButtonVisibility(false);

            setEmptyDataLayoutVisibility();
        } else {
            storeModel.setMapVisible(true);
            isMapShowing = true;
            showNextButtonVisibility(true);
            binding.noDataView.setVisibility(View.GONE);
            binding.layoutMap.setVisibility(View.VISIBLE);
            binding.rvStores.setVisibility(View.GONE);
            binding.rvBottomStores.setVisibility(View.VISIBLE);
            binding.imgRefreshLocation.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.map_list);
        }
    }

    /**
     * Example: with selectedStoreFilter 2 this gives the no_store_found_under text, then " 2 ",
     * then the of_your_current_location text.
     */
    private String getNoDataMessage() {
        return mActivity.getString(R.string.no_store_found_under) + " " + selectedStoreFilter + " "
                + mActivity.getString(R.string.of_your_current_location);
    }

    /**
     * The map is a CustomMapFragment child in this layout; the map object arrives later in
     * onMapReady.
     */
    private void setMap() {
        if (isAdded()) {
            CustomMapFragment mapFragment = (CustomMapFragment) getChildFragmentManager().findFragmentById(R.id.map_current_location);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }

        }
    }

    /**
     * The doctor status request goes out before the adapter is built. Its success callback uses
     * storeListAdapter, which setAdapter creates here.
     */
    private void setMapAndAdapterDetails() {
        getDoctorStatus();
        setMap();
        setAdapter();
    }

    /**
     * Ignored once detached. Each call makes a new task with its own background thread.
     */
    private void gotLocation(LatLng sydney) {
        if (isAdded()) {
            GetLocationTask taskRun = new GetLocationTask();
            taskRun.executeAsync(sydney);
        }
    }

    /**
     * Passed to LaboratoryAdapter when it is created; the same value as storeModel's latitude.
     */
    public Double getMyLatitude() {
        return storeModel.getLatitude();
    }

    public Double getMyLongitude() {
        return storeModel.getLongitude();
    }

    /*
     * Loads the stores for doctor and antigen options from the local DB.
     */
    public void getAllNearByStore() {
        // Runs on GetLocationTask's background thread. Nearby mode loads open stores, and the
        // doctor search loads stores within selectedStoreFilter. Nearby and doctor-in-branch modes
        // display a copy of the full list at once; otherwise the display list starts empty.
        if (isAdded()) {
            if (isFromNearByStores) {
                List<StoreBranch> branches = storeDao.getOpenStores(storeModel.getLatitude(), storeModel.getLongitude());
                storeModel.setStoreList(branches);
            } else {
                storeModel.setStoreList(storeDao.refreshNearby(storeModel.getLatitude(), storeModel.getLongitude(),
                        selectedStoreFilter, false, false));
            }

            if (isFromNearByStores || isFromDoctorInBranch) {
                storeModel.setDisplayStoreList(new ArrayList<>(storeModel.getStoreList()));

            } else {
                storeModel.setDisplayStoreList(new ArrayList<>());
            }
        } else {
            storeModel.setDisplayStoreList(new ArrayList<>());
        }
    }

    /**
     * Handles a location received from a location listener.
     */
    public static void handleLocationRequest(StoreFragment fragment, LatLng latLng) {
        // Static entry point that lets callers outside this class reach the private gotLocation.
        fragment.gotLocation(latLng);
    }

    /**
     * Handles a location chosen in the place search.
     */
    public static void handleLocationChoice(StoreFragment fragment, LatLng latLng) {
        // Static entry point for the private chooseLocationCallbackHandle.
        fragment.chooseLocationCallbackHandle(latLng);
    }

    /**
     * Closes the place search first. If the chosen point equals the current one exactly, only the
     * camera moves; any other point is stored and resolved, then the stores are reloaded.
     */
    private void chooseLocationCallbackHandle(LatLng latLngObj) {

        mActivity.onBackPressed();

        if (storeModel.getLatitude() == latLngObj.latitude && storeModel.getLongitude() == latLngObj.longitude) {
            justMove();
        } else {
            storeModel.setLatitude(latLngObj.latitude);
            storeModel.setLongitude(latLngObj.longitude);
            moveToCurrentLocation();
        }
    }

    /**
     * The address is resolved and handed to onAddressResolved on the main thread, while the reload
     * starts at once without waiting for it.
     */
    private void moveToCurrentLocation() {
        LocationUtils.requestFullAddress(mActivity, storeModel.getLatitude(), storeModel.getLongitude(),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        BaseFragment.activityFragmentCallback.onAddressResolved(
                                LocationUtils.getAddressFromMessage(msg));
                    }
                });
        gotLocation(new LatLng(storeModel.getLatitude(), storeModel.getLongitude()));
    }

    /**
     * Stores the given location in the background and reloads the stores or laboratories for it.
     */
    private class GetLocationTask {

        /**
         * Each task owns a new single-thread executor. executeAsync shuts it down right after
         * submitting, which still lets the submitted job finish and then ends the thread.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();

        /**
         * Used to post onPostExecute back to the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Runs on the executor thread. storeSearchFragment must be non-null here. Address failures
         * are logged and don't stop the reload.
         */
        private void doInBackground(LatLng sydney) {
            storeModel.setLatitude(sydney.latitude);
            storeModel.setLongitude(sydney.longitude);

            storeSearchFragment.setLatitude(sydney.latitude);
            storeSearchFragment.setLongitude(sydney.longitude);

            try {
                LocationUtils.requestFullAddress(mActivity, storeModel.getLatitude(), storeModel.getLongitude(),
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                if (BaseFragment.activityFragmentCallback != null) {
                                    BaseFragment.activityFragmentCallback.onAddressResolved(
                                            LocationUtils.getAddressFromMessage(msg));
                                }
                            }
                        });
            } catch (Exception e) {
                Logger.logError(StoreFragment.class.getName() + " " + e.getMessage());
            }

            // The location helper is closed once a point is handled, and the point is saved under
            // these keys.
            LocationUtils.closeSafely(fusedLocation);
            Preferences.putDouble(getContext(), "MY_LATITUDE_KEY", storeModel.getLatitude());
            Preferences.putDouble(getContext(), "MY_LONGITUDE_KEY", storeModel.getLongitude());

            // Booking mode skips the local query because onPostExecute loads the appointment
            // stores instead. Laboratories restart at offset 0 with a first-page request; the
            // reply arrives in onSuccessListOfLaboratories.
            if (storeModel.isStoresTab()) {
                if (!isFromBookAppointment) {
                    getAllNearByStore();
                }
            } else {
                labListPresenter.getLaboratoryData().setOffset(0);
                labListPresenter.getListOfLaboratories(storeModel.getModuleType(), 0, storeModel.getLatitude(),
                        storeModel.getLongitude(), "30", "0", false);
            }
        }

        /**
         * Runs on the main thread after doInBackground. Only the stores tab is handled here;
         * laboratories are drawn when their request answers.
         */
        private void onPostExecute() {
            if (storeModel.isStoresTab()) {
                // In book-appointment mode the stores are reloaded once the server's list is in
                // (a fix after it), or after a distance chip or place selection has set
                // isUpdateNeeded. onPause() clears that flag.
                if (!isFromBookAppointment) {
                    setMapAndAdapterDetails();
                } else if (isUpdateNeeded || (storeModel.getAppointmentStores() != null && !storeModel.getAppointmentStores().isEmpty())) {
                    setAntigenStoresAvailable(false);
                }
            }
        }

        /**
         * Runs on the calling thread before the job is submitted. The chips stay locked until a
         * store or laboratory adapter is set.
         */
        private void onPreExecute() {
            mActivity.showLoading(mActivity.getString(R.string.loading));
            //To lock or disable the filter options before latest call response.
            if (storeFilterAdapter != null) {
                storeFilterAdapter.setLocked(true);
            }

            tabSelectionChange = false;
        }

        /**
         * Fixed order: onPreExecute, then doInBackground on the executor, then onPostExecute
         * posted to the main thread.
         */
        public void executeAsync(LatLng sydney) {
            onPreExecute();
            executor.execute(() -> {
                doInBackground(sydney);
                handler.post(this::onPostExecute);
            });
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public void showAddAddressSuccessDialog() {

    }

    /**
     * Shows the presenter's message and hides the loader.
     */
    @Override
    public void onFailureResponseHandle(String message) {
        ToastUtils.showToast(getContext(), message);
        mActivity.hideLoading();
    }

    /**
     * When a response exists, the cart id is saved under the model's name. Then the laboratory
     * adapter reopens its pending details, so laboratoriesAdapter must already exist.
     */
    @Override
    public void onRequestCartDetailSuccess() {
        mActivity.hideLoading();
        if (labCartPresenter.getModel().getResponse() != null) {
            PreferenceHelper.saveCartId(mActivity, labCartPresenter.getModel().getName(),
                    labCartPresenter.getModel().getResponse().getCartId());
        }
        laboratoriesAdapter.reopenPendingDetails();
    }

    /**
     * Loads the new cart; the result comes back in onRequestCartDetailSuccess.
     */
    @Override
    public void onCreateCartCallback(String cartId) {
        mActivity.showLoading(getString(R.string.loading));
        labCartPresenter.loadCartDetails(cartId);
    }

    @Override
    public void onFailGetDoctorStatus(String message) {
        BaseFragment.activityFragmentCallback.hideLoading();
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * Needs storeListAdapter from setAdapter. The doctor search keeps only stores with an
     * available doctor, while nearby and booking modes keep every store and attach the records.
     * Then markers, cards and the whole list are refreshed. A missing response or record list goes
     * to handleUiForEmptyRecords.
     */
    @Override
    public void successfullyGetDoctorStatus(DoctorAvailabilityResponse doctorAvailabilityResponse) {

        if (doctorAvailabilityResponse != null && doctorAvailabilityResponse.getRecords() != null) {

            storeListAdapter.setDoctorAvailabilityLoaded(true);
            if (!isFromNearByStores && !isFromBookAppointment) {
                //To handle if doctor status is not empty and not from nearby stores
                handleDataIfIsNotFromNearByStores(doctorAvailabilityResponse);
            } else {
                //To handle if doctor status is not empty and from nearby stores
                handleDataIfIsFromNearByStores(doctorAvailabilityResponse);
            }

            handleRvBottomStore();
            storeListAdapter.setStores(storeModel.getDisplayStoreList());
            storeListAdapter.notifyDataSetChanged();

        } else {
            handleUiForEmptyRecords();
        }
        mActivity.hideLoading();
    }

    /**
     * Both lists are rebuilt from the map's values. Stores sharing a filal code end up as one
     * entry (the last put), and the order is the HashMap's, not the sorted one. The display list
     * holds the same StoreBranch objects as the store list.
     */
    private void handleDataIfIsFromNearByStores(DoctorAvailabilityResponse doctorAvailabilityResponse) {

        storeModel.getDisplayStoreList().clear();

        //Stores keyed by filal code
        Map<String, StoreBranch> map = new HashMap<>();
        for (StoreBranch branch : storeModel.getStoreList()) {
            String key = String.valueOf(branch.getFilalCode());
            map.put(key, branch);
        }

        for (BranchInfo availability : doctorAvailabilityResponse.getRecords()) {
            String key = availability.getFilalCode();

            if (!map.containsKey(key)) continue;

            StoreBranch branch = map.get(key);

            if (branch != null)
                branch.setDoctorAvailableRecord(availability);
        }

        storeModel.getStoreList().clear();
        storeModel.setStoreList(new ArrayList<>(map.values()));
        storeModel.getDisplayStoreList().addAll(storeModel.getStoreList());
    }

    /**
     * Records are keyed by filal code, and a later duplicate replaces an earlier one. A store
     * stays only when its record's first doctor is available, so each matching record needs at
     * least one doctor. Example: for stores A, B and C with only A's doctor available, both lists
     * become [A].
     */
    private void handleDataIfIsNotFromNearByStores(DoctorAvailabilityResponse doctorAvailabilityResponse) {

        storeModel.getDisplayStoreList().clear();

        Map<String, BranchInfo> map = new HashMap<>();
        for (BranchInfo branch : doctorAvailabilityResponse.getRecords()) {
            String key = branch.getFilalCode();
            map.put(key, branch);
        }

        List<StoreBranch> cachedList = new ArrayList<>(storeModel.getStoreList());

        // Iterates a copy so that removing from the store list inside the loop is allowed.
        for (StoreBranch storeBranch : cachedList) {

            String rawCode = String.valueOf(storeBranch.getFilalCode());

            if (map.containsKey(rawCode)
                    && map.get(rawCode).getDoctors().get(0).isAvailable()) {
                storeBranch.setDoctorAvailableRecord(map.get(rawCode));
                storeModel.getDisplayStoreList().add(storeBranch);
            } else {
                storeModel.getStoreList().remove(storeBranch);
            }
        }
    }

    /**
     * An empty result hides the cards and shows a toast, plus the empty layout in list mode.
     * Otherwise markers are redrawn on a cleared map and the cards follow map mode.
     */
    private void handleRvBottomStore() {

        if (storeModel.getDisplayStoreList().isEmpty()) {
            binding.rvBottomStores.setVisibility(View.GONE);
            ToastUtils.showToast(getContext(),
                    mActivity.getString(R.string.near_by_no_any_stores_found));
            showEmptyDataLayoutForAntigen();
        } else {
            setStoreOnMap(true);
            setRvBottomStoresAndNextButtonUi();
            mActivity.hideLoading();
        }
    }

    @Override
    public void onFailureToGetAppointmentSlotByFilalCode(String message) {
    }

    @Override
    public void successfullyGetAppointmentSlotByFilalCode(StoreAvailability storeAvailability) {
    }

    /**
     * The argument isn't read here; setAntigenStoresAvailable reads the appointment stores from
     * storeModel.
     */
    @Override
    public void successfullyGetListOfAppointmentStores(List<StoreLocation> storeLocations) {
        setAntigenStoresAvailable(true);
    }

    /**
     * true comes from the server reply and also marks the matched stores as antigen-available in
     * StoreDao; false comes from a location reload and only reloads. With no appointment stores or
     * no local matches, the store lists are left as they were and the screen is rebuilt anyway.
     */
    private void setAntigenStoresAvailable(boolean doLoadDataFromLocal) {
        mActivity.showLoading(mActivity.getString(R.string.loading));

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {

            //Loads the appointment stores from the local DB in the background
            if (storeModel.getAppointmentStores() != null && !storeModel.getAppointmentStores().isEmpty()) {

                List<StoreBranch> storeBranchList = storeDao.getStoresFor(storeModel.getLatitude(), storeModel.getLongitude(), storeModel.getAppointmentStores());

                if (storeBranchList != null && !storeBranchList.isEmpty()) {

                    // Every match is kept in allStoreList, the store list is limited to
                    // selectedStoreFilter, and the display list starts empty.
                    storeModel.setAllStoreList(storeBranchList);
                    storeModel.setStoreList(getStoresByKm(storeBranchList, selectedStoreFilter));
                    storeModel.setDisplayStoreList(new ArrayList<>());

                    setConsultantIdDetailsForCovidInfluenza(storeModel.getAllStoreList());

                    if (doLoadDataFromLocal) {
                        storeDao.setAntigenAvailable(storeModel.getAllStoreList(), true);
                    }
                }
            }

            handler.post(() -> {
                setMapAndAdapterDetails();

                if (!isFromDoctorInBranch) {
                    mActivity.hideLoading();
                }
            });
        });
        // Lets the submitted job finish and then ends the thread.
        executor.shutdown();
    }

    /**
     * Method setConsultantIdDetailsForCovidInfluenza() Used
     * to attach the slot consultant id to each store branch
     * for the covid and influenza module.
     */
    private void setConsultantIdDetailsForCovidInfluenza(List<StoreBranch> branchList) {

        // Only for COVIDINFLU. Every branch is compared with every slot, and a branch whose filal
        // code equals a slot's store code takes that slot's consultant id, the last match winning.
        if (branchList != null && !TextUtils.isEmpty(storeModel.getModuleType()) && storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {

            for (StoreBranch branch : branchList) {

                for (StoreLocation slot : storeModel.getAppointmentStores()) {

                    if (branch.getFilalCode() == slot.getStoreCode()) {
                        branch.setConsultantId(slot.getConsultantId());
                    }
                }
            }
        }
    }

    /**
     * Keeps branches at or under the given distance that have non-zero latitude and longitude.
     * Null or empty input gives an empty list. Example: with distance 2, a branch at 1.5 is kept
     * and one at 3 is dropped.
     */
    public List<StoreBranch> getStoresByKm(List<StoreBranch> branches, int distance) {
        List<StoreBranch> filtered = new ArrayList<>();
        if (branches == null || branches.isEmpty()) return filtered;
        for (StoreBranch branch : branches) {
            if (branch.getDistance() <= distance && branch.getLatitude() != 0 && branch.getLongitude() != 0) {
                filtered.add(branch);
            }
        }
        return filtered;
    }

    /**
     * A saved value such as "5, 10,20" becomes [5, 10, 20] after trimming, and 5 becomes the
     * selected distance. Without a saved value the AppState options are used and the selected
     * distance stays as it was.
     */
    private void getStoreDistanceList() {
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", ""))) {
            String[] distance = Preferences.getString(mActivity, "KEY_STORE_DISTANCE_LIST", "").split(",");

            storeDistanceList = new ArrayList<>();
            for (String value : distance) {
                storeDistanceList.add(Integer.parseInt(value.trim()));
            }
            //To get the default value from storeDistancelist
            selectedStoreFilter = storeDistanceList.get(0);
        } else {
            storeDistanceList = AppState.getQuantityOptions();
        }
    }

    /**
     * A chip tap stores the new distance, sets isUpdateNeeded and reloads: the same place when
     * coordinates are known, otherwise after a new location request. A 0 latitude or longitude
     * counts as unknown.
     */
    private void setStoreFilter() {

        storeFilterAdapter = new ChipFilterAdapter(mActivity, storeDistanceList,
                selectedStoreFilter,
                isFromBookAppointment, isFromDoctorInBranch,
                item -> {

                    mActivity.showLoading(mActivity.getString(R.string.loading));

                    selectedStoreFilter = item;
                    isUpdateNeeded = true;
                    if (storeModel.getLatitude() != 0 && storeModel.getLongitude() != 0) {
                        handlePlaceStoreSelection(storeModel.getLatitude(), storeModel.getLongitude());
                    } else {
                        fusedLocation = new LocationHelper(getContext(), new StorePlaceListener(StoreFragment.this));
                    }
                });
        binding.rvDistanceFilter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvDistanceFilter.setAdapter(storeFilterAdapter);
    }

    /**
     * With no stores the cards are hidden, a toast explains why (nearby mode, or map mode with the
     * distance), and an empty adapter is still set so later callbacks find one.
     */
    private void setAdapter() {
        if (storeModel.getStoreList() != null && !storeModel.getStoreList().isEmpty()) {
            binding.noDataView.setVisibility(View.GONE);
            setStoreListAdapter(storeModel.getStoreList());
        } else {
            binding.rvBottomStores.setVisibility(View.GONE);
            if (isFromNearByStores) {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.near_by_no_any_stores_found));
            } else if (storeModel.isMapVisible()) {
                ToastUtils.showToast(getContext(), getNoDataMessage());
            }
            showEmptyDataLayoutForAntigen();
            setStoreListAdapter(new ArrayList<>());
        }
    }

    /**
     * Builds a new adapter every time and sets it on both lists, so card positions match list
     * positions. It then unlocks the chips and applies map mode to the separators.
     */
    private void setStoreListAdapter(List<StoreBranch> modelList) {
        binding.rvStores.setLayoutManager(new LinearLayoutManager(getContext()));
        storeListAdapter = new StoreListAdapter(modelList, this, binding.rvStores,
                isFromNearByStores, isFromBookAppointment, this);

        storeListAdapter.setModuleType(storeModel.getModuleType());
        binding.rvStores.setAdapter(storeListAdapter);

        binding.rvBottomStores.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvBottomStores.setAdapter(storeListAdapter);

        if (storeFilterAdapter != null)
            storeFilterAdapter.setLocked(false);

        showNextButtonVisibility(isMapShowing);
    }

    /**
     * A laboratory page arrived; the map and the list are redrawn or extended.
     */
    @Override
    public void onSuccessListOfLaboratories() {

        setLaboratoriesDetails();
    }

    /**
     * Scrolls the card list to the next entry: for stores only when the store list has entries,
     * for laboratories only when laboratory data is loaded.
     */
    @Override
    public void onNextButtonClicked(int position, boolean isLaboratory) {
        if (storeModel.getStoreList() != null && !storeModel.getStoreList().isEmpty() && !isLaboratory) {
            binding.rvBottomStores.scrollToPosition(position + 1);
        } else if (labListPresenter.getLaboratoryData() != null && labListPresenter.getLaboratoryData().getLaboratories() != null && isLaboratory) {
            binding.rvBottomStores.scrollToPosition(position + 1);
        }
    }

    /**
     * Stops location updates, and clears isUpdateNeeded so a booking-mode reload doesn't carry
     * over after the screen is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocationUtils.closeSafely(fusedLocation);
        isUpdateNeeded = false;
    }

    /**
     * Hides the loader so one left by a pending request doesn't outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity.hideLoading();
    }


    /**
     * The toggle passes the current map state, so each tap flips it. My location opens the place
     * search with ADD_NEW_ADDRESS set, and two StoreAltPlaceListener wrappers of this fragment are
     * registered: one with the activity callback and one with the search fragment.
     */
    @Override
    public void onToolbarClick(int id, View view) {

        if (id == R.id.img_map_list_toggle) {
            toggleMapShowLayout(storeModel.isMapVisible(), view);
        } else if (id == R.id.cl_my_location) {

            PlaceSearchFragment placeSearchFragment = new PlaceSearchFragment(StoreFragment.this);
            final Bundle bundle = new Bundle();
            bundle.putBoolean("ADD_NEW_ADDRESS", true);

            placeSearchFragment.setArguments(bundle);

            BaseFragment.activityFragmentCallback.setPlaceNameListener(new StoreAltPlaceListener(StoreFragment.this));
            placeSearchFragment.setChooseLocationCallback(new StoreAltPlaceListener(StoreFragment.this));

            BaseFragment.activityFragmentCallback.addFragment(placeSearchFragment,
                    getString(R.string.title_search_near_places), true);
        }
    }

    /**
     * Booking mode opens in list mode with the map_view icon, so the map_list icon is set only in
     * the other modes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFromBookAppointment)
            mActivity.setMapToggleIcon(R.drawable.map_list);
    }

    /**
     * Geocodes the typed name. Success continues in onGeoCodeSuccessResponse, and in booking mode
     * isUpdateNeeded makes onPostExecute reload the appointment stores.
     */
    @Override
    public void onPlaceSelected(String placeName) {
        isUpdateNeeded = true;
        mActivity.showLoading(mActivity.getString(R.string.loading));
        presenter.getGeoCode(placeName);
    }

    @Override
    public void onFailureToGetListOfAppointmentStores(String message) {
        mActivity.hideLoading();
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void onGeoCodeErrorResponse(String message) {
        mActivity.hideLoading();
    }

    /**
     * Only the first result is used. With no results, only the loader is hidden.
     */
    @Override
    public void onGeoCodeSuccessResponse() {

        if (storeModel.getGeocodeResponse() != null && storeModel.getGeocodeResponse().getResults() != null
                && !storeModel.getGeocodeResponse().getResults().isEmpty()) {

            storeModel.setLatitude(storeModel.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLat());
            storeModel.setLongitude(storeModel.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLng());
            handlePlaceStoreSelection(storeModel.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLat(),
                    storeModel.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLng());
        }
        mActivity.hideLoading();
    }

    /**
     * Call before the view is created for initView to open in list mode; see the field.
     */
    public void setLabReSelectionMode(boolean labReSelectionMode) {
        isLabReSelectionMode = labReSelectionMode;
    }

    /*
     * setStoreSaveCallback has been used to provide
     * callback event from parent class.
     * */
    public void setStoreSaveCallback(StoreSaveCallback saveCallback) {
        // Handed to every LaboratoryAdapter built afterwards, so set it before laboratories load.
        rescheduleStoreSaveCallBack = saveCallback;
    }
}
