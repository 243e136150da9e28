/*
 * Drives a search screen that, as the user types, shows matching stores, place predictions and
 * laboratory results in three lists of one inflated layout. The host activity passes text to
 * searchData. That method asks PlaceSearchPresenter for places, and asks LabSearchPresenter, the
 * doctor-status lookup or StoreDao for stores. Each presenter answers through a listener callback
 * that ends in onSearchStoreFound, which swaps the recent-search rows for results and toggles the
 * loading, no-data and list views. The pickup flag and callbacks must be set before onCreateView
 * because setView reads them, and the coordinates before any query. Picking a place or confirming
 * a pickup store hands the choice to the registered callback and may pop the screen.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.PopularLocationsAdapter;
import com.app.farmaciasdelahorro.adapter.laboratory.LabListAdapter;
import com.app.farmaciasdelahorro.adapter2.StoreSearchAdapter;
import com.app.farmaciasdelahorro.adapter2.StoreSuggestionAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding3;
import com.app.farmaciasdelahorro.callbacks.PlaceSearchListener;
import com.app.farmaciasdelahorro.callbacks.listener.CartDetailListener;
import com.app.farmaciasdelahorro.callbacks.listener.LabSearchListener;
import com.app.farmaciasdelahorro.callbacks.model.SearchModel;
import com.app.farmaciasdelahorro.ui.dialog.PickupStoreConfirmationDialog;
import com.app.farmaciasdelahorro.dao.RecentStoreSearchDao;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceNameListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.model.BranchInfo;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.app.farmaciasdelahorro.presenter.LabSearchPresenter;
import com.app.farmaciasdelahorro.presenter.PlaceSearchPresenter;
import com.app.farmaciasdelahorro.checkout.CartPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.appointment.model.DoctorAvailabilityResponse;
import app.places.model.Prediction;
import app.dialog.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class StoreSearchFragment extends BaseFragment implements PlaceSearchListener, LabSearchListener
        , CartDetailListener, MedicineSearchListener, ModuleCallback , ToolbarClickListener {

    /**
     * Inflated in onCreateView before setView runs; every view update below goes through it.
     */
    private ShimmerListBinding3 binding;

    //adapters
    private PopularLocationsAdapter popularLocationsAdapter;
    /**
     * Only one of the two store adapters is created, chosen by fromPickUpStore in setAdapter,
     * which is why every notify call branches on that same flag.
     */
    private StoreSearchAdapter pickupStoreAdapter;
    private StoreSuggestionAdapter searchStoreSuggestionAdapter;
    /**
     * Rebuilt on each successful lab search rather than updated, so it wraps the latest
     * searchedLabsList.
     */
    private LabListAdapter labSearchAdapter;

    //lists for recent searched stores and searched store
    private List<StoreBranch> recentSearchStores = new ArrayList<>();
    /**
     * Store results to display, filled from StoreDao or, in the doctor flow, by
     * successfullyGetDoctorStatus; onSearchStoreFound copies them into the adapter's list.
     */
    private List<StoreBranch> storesStoreRecordList = new ArrayList<>();
    /**
     * Stores matched locally while doctor availability is pending; successfullyGetDoctorStatus
     * picks from it by filal code.
     */
    private List<StoreBranch> storeRecordListTemp = new ArrayList<>();
    /**
     * Replaced by the presenter's entries on each lab success; its emptiness also decides the
     * visibility after a lab failure.
     */
    private List<Laboratory> searchedLabsList = new ArrayList<>();

    //for db instances
    private StoreDao storeDao;
    private RecentStoreSearchDao recentStoreSearchDao;

    //activity instance
    private MainActivity mActivity;

    //Presenter Instance
    private PlaceSearchPresenter presenter;

    /**
     * Taken from PlaceSearchPresenter.getStore(); read here only for its place prediction list.
     */
    private SearchModel model;

    /**
     * Read from preferences in setView; LABORATORY_TEST hides the store section and forces a lab
     * search, and any non-empty value in the home flow also sends queries to LabSearchPresenter.
     */
    private String moduleType;

    //opened from the book appointment flow or not
    private boolean isFromBookAppointment;

    //called when the user selects a searched place
    private PlaceNameListener storeSearchCallback;

    /**
     * Receives the confirmed pickup store; when null, confirming the dialog does nothing.
     */
    private PickupStoreListener pickupStoreCallback;

    /**
     * Set by the host before the view exists; selects StoreSearchAdapter over
     * StoreSuggestionAdapter and takes precedence for the search hint.
     */
    private boolean fromPickUpStore;

    //for handling back navigation
    private boolean handleBackNavigation;

    private LabSearchPresenter labSearchPresenter;
    private CartPresenter labCartPresenter;
    /**
     * True when the activity's selected navigation item is the home menu; passed to LabListAdapter
     * and used in searchData to choose the lab or doctor-status path.
     */
    private boolean isFromHomeFlow;
    /**
     * Coordinates supplied through the setters and passed to every store and lab query; they stay
     * 0.0 if never set.
     */
    private double longitude;
    private double latitude;

    /**
     * Caps place suggestions at three by returning a subList view: five predictions show the first
     * three, two show both, and a null or empty list is returned as is.
     */
    private List<Prediction> getPredictions() {
         if (model.getPredictionList() != null && !model.getPredictionList().isEmpty() && model.getPredictionList().size() > 3) {
             return model.getPredictionList().subList(0, 3);
        } else {
             return model.getPredictionList();
        }
    }

    /**
     * The history is refilled into the same list object the adapter holds instead of a new one,
     * because the adapter keeps that reference and would go on showing the old rows.
     */
    private void handleOnClickListener() {
        binding.tvClearRecent.setOnClickListener(view -> {
            recentStoreSearchDao.clear();
            recentSearchStores.clear();
            recentSearchStores.addAll(recentStoreSearchDao.getRecent(getContext()));
            if (fromPickUpStore) {
                pickupStoreAdapter.notifyDataSetChanged();
            } else {
                searchStoreSuggestionAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Clears the shown stores and notifies the adapter
     */
    private void notifyAdapterAsPerSuggetions() {
        // Size is captured before clearing, since afterwards it is zero and the removal would
        // cover no rows; four recent stores give notifyItemRangeRemoved(0, 4).
        int tempsize = recentSearchStores.size();
        recentSearchStores.clear();
        if (fromPickUpStore) {
            pickupStoreAdapter.notifyItemRangeRemoved(0, tempsize);
        } else {
            searchStoreSuggestionAdapter.notifyItemRangeRemoved(0, tempsize);
        }
    }

    private void setAdapter() {
        binding.rvStores.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter built below receives this exact list object, so later code changes it in
        // place with clear and addAll rather than reassigning it.
        recentSearchStores = recentStoreSearchDao.getRecent(getContext());

        if (recentSearchStores == null || recentSearchStores.isEmpty()) {
            binding.tvStoresTitle.setVisibility(View.GONE);
        } else {
            binding.tvStoresTitle.setVisibility(View.VISIBLE);
        }
        if (fromPickUpStore) {
            pickupStoreAdapter = new StoreSearchAdapter(recentSearchStores, getActivity(), fromPickUpStore, this);
            binding.rvStores.setAdapter(pickupStoreAdapter);
        } else {
            searchStoreSuggestionAdapter = new StoreSuggestionAdapter(recentSearchStores,
                    getActivity(), fromPickUpStore, isFromBookAppointment, this);
            searchStoreSuggestionAdapter.setSearchText(moduleType);
            binding.rvStores.setAdapter(searchStoreSuggestionAdapter);
        }
    }

    /**
     * Set labs adapter
     */
    private void setLabsAdapter() {
        binding.rvLabs.setLayoutManager(new LinearLayoutManager(getContext()));
        labSearchAdapter = new LabListAdapter(mActivity, searchedLabsList, isFromHomeFlow);
        labSearchAdapter.setModuleCallback(this);

        // Hands the adapter the CART_RESPONSE argument when the host supplied one, otherwise null.
        Serializable cartResponse = null;
        if (getArguments() != null && getArguments().containsKey("CART_RESPONSE")) {
            cartResponse = getArguments().getSerializable("CART_RESPONSE");
        }
        labSearchAdapter.setCartResponse(cartResponse);
        binding.rvLabs.setAdapter(labSearchAdapter);
        if (searchedLabsList != null && !searchedLabsList.isEmpty()) {
            binding.labsHeader.setVisibility(View.VISIBLE);
        } else {
            binding.labsHeader.setVisibility(View.GONE);
        }
    }

    private void setPlacesAdapter() {
        binding.rvPlaces.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the place id matters here: it is forwarded to storeSearchCallback and the screen is
        // popped, so without a callback a tap does nothing.
        popularLocationsAdapter = new PopularLocationsAdapter(getPredictions(), new PlaceListener() {
            @Override
            public void onPlaceSelected(LatLng latLng) {
                //method not used
            }

            @Override
            public void getPlaceId(String id) {
                if (storeSearchCallback != null) {
                    storeSearchCallback.onPlaceSelected(id);
                    mActivity.onBackPressed();
                }
            }
        });
        binding.rvPlaces.setAdapter(popularLocationsAdapter);
        // Header visibility follows the full prediction list, not the three-item slice displayed.
        if (model.getPredictionList() != null && !model.getPredictionList().isEmpty()) {
            binding.placesHeader.setVisibility(View.VISIBLE);
        } else {
            binding.placesHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the view
     */
    private void setView() {
        // The host must be MainActivity; the presenters and DAOs below take it or its context.
        mActivity = (MainActivity) getActivity();
        labSearchPresenter = new LabSearchPresenter(getContext(), this);
        labCartPresenter = new CartPresenter(getContext(), this);

        isFromHomeFlow = mActivity.getSelectedNavId() == R.id.img_home_menu;

        storeDao = StoreDao.getInstance(getContext());

        recentStoreSearchDao = RecentStoreSearchDao.getInstance(mActivity);
        presenter = new PlaceSearchPresenter(mActivity, this);
        model = presenter.getStore();

        if (activityFragmentCallback != null) {
            activityFragmentCallback.registerSearchListener(this);
            // Hint precedence is pickup flow, then nearby stores, else doctor search, applied only
            // when the FROM_NEARBY_STORES key is present.
            if (getArguments() != null && getArguments().containsKey("FROM_NEARBY_STORES")) {
                boolean fromNearby = getArguments().getBoolean("FROM_NEARBY_STORES", false);
                if (fromPickUpStore) {
                    activityFragmentCallback.setSearchHint(mActivity.getString(R.string.enter_location_or_zipcode));
                } else if (fromNearby) {
                    activityFragmentCallback.setSearchHint(mActivity.getString(R.string.search_for_pharmacy_store));
                } else {
                    activityFragmentCallback.setSearchHint(mActivity.getString(R.string.search_for_doctor_available));
                }
            }

            // Runs after the hint above, so a book-appointment launch overrides whichever hint was
            // set there.
            if (getArguments() != null && getArguments().containsKey("FROM_BOOK_APPOINTMENT")) {
                isFromBookAppointment = getArguments().getBoolean("FROM_BOOK_APPOINTMENT", false);
                if (isFromBookAppointment) {
                    activityFragmentCallback.setSearchHint(mActivity.getString(R.string.search_for_laboratories));
                }
            }
            moduleType = PreferenceHelper.getSelectedModuleType(mActivity);
            activityFragmentCallback.showSearchToolbar();
        }
        handleOnClickListener();
        // setAdapter reads fromPickUpStore, isFromBookAppointment and moduleType, so it has to
        // follow the argument and preference reads above.
        setAdapter();
        // A SEARCH_DATA_KEY argument preloads the activity's search box with that text.
        if (getArguments() != null && getArguments().getString("SEARCH_DATA_KEY") != null) {
           mActivity.setSearchQuery(getArguments().getString("SEARCH_DATA_KEY"));
        }

        if (moduleType.equals("LABORATORY_TEST")) {
            binding.rvStores.setVisibility(View.GONE);
            binding.tvStoresTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setView, which builds adapters and sets visibility through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_search, container, false);
        setView();
        return binding.getRoot();
    }

    @Override
    public void onFailureResponseHandle(String message) {
        //not used
    }

    /**
     * The store is sent to pickupStoreCallback only after the user confirms in the dialog, and the
     * screen is popped only when handleBackNavigation was set.
     */
    public void onPickupStoreSelected(StoreBranch store) {
        PickupStoreConfirmationDialog pickupStoreConfirmationDialog = new PickupStoreConfirmationDialog();
        pickupStoreConfirmationDialog.setPickupStore(store);
        pickupStoreConfirmationDialog.setConfirmListener(() -> {
            if (pickupStoreCallback != null) {
                pickupStoreCallback.callPickupStoreSelectionApi(store);
                if (handleBackNavigation) {
                    mActivity.onBackPressed();
                }
            }
        });
        pickupStoreConfirmationDialog.show(mActivity.getSupportFragmentManager(),
                PickupStoreConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void onResumeCallback() {
        // Skips the toolbar update unless the fragment is attached to its activity.
        if (isAdded()) {
            mActivity.showSearchToolbar();
        }
    }

    public void setPickupStoreCallback(PickupStoreListener pickupStoreCallback) {
        this.pickupStoreCallback = pickupStoreCallback;
    }

    public void setFromPickUpStore(boolean fromPickUpStore) {
        this.fromPickUpStore = fromPickUpStore;
    }

    public void setStoreSearchCallback(PlaceNameListener storeSearchCallback) {
        this.storeSearchCallback = storeSearchCallback;
    }

    public void setHandleBackNavigation(boolean handleBackNavigation) {
        this.handleBackNavigation = handleBackNavigation;
    }

    @Override
    public void onSuccessLabSearchResponse() {
        // Replaces the list reference with the presenter's entries and then rebuilds the lab
        // adapter, so the labs header reflects this response.
        searchedLabsList = labSearchPresenter.getLabSearchModel().getEntries();
        onSearchStoreFound(!searchedLabsList.isEmpty());
        setLabsAdapter();
    }

    /**
     * Visibility for no data and elements
     *
     * @param isSearchFound is search found
     */
    public void onSearchStoreFound(boolean isSearchFound) {
        // On success the list backing the store adapter is emptied and refilled with
        // storesStoreRecordList, so the same RecyclerView switches from history to results,
        // notified as one removal and one insertion range.
        if (isSearchFound) {
            binding.storesResultLayout.setVisibility(View.VISIBLE);
            binding.tvClearRecent.setVisibility(View.GONE);
            binding.tvRecentSearches.setVisibility(View.GONE);

            binding.tvStoresTitle.setVisibility(View.VISIBLE);
            binding.tvStoresTitle.setText(mActivity.getString(R.string.stores));
            notifyAdapterAsPerSuggetions();
            recentSearchStores.addAll(storesStoreRecordList);

            if (fromPickUpStore) {
                pickupStoreAdapter.notifyItemRangeInserted(0, recentSearchStores.size());
            } else {
                searchStoreSuggestionAdapter.notifyItemRangeInserted(0, recentSearchStores.size());
            }
            binding.tvStoresTitle.setVisibility(View.VISIBLE);
            binding.rvStores.setVisibility(View.VISIBLE);
            binding.rvPlaces.setVisibility(View.VISIBLE);

            binding.loadingLayout.hideAll();
            binding.loadingLayout.setVisibility(View.GONE);

            // Laboratory mode keeps the store section hidden even when results exist.
            if (moduleType.equals("LABORATORY_TEST")) {
                binding.storesResultLayout.setVisibility(View.GONE);
                binding.tvStoresTitle.setVisibility(View.GONE);
            }
        } else {
            binding.storesResultLayout.setVisibility(View.GONE);
            binding.loadingLayout.hideAll();
            // Without store results, place predictions still keep the lists visible; the no-data
            // state appears only when both are empty.
            if (model.getPredictionList() != null && !model.getPredictionList().isEmpty()) {
                notifyAdapterAsPerSuggetions();
                binding.tvStoresTitle.setVisibility(View.VISIBLE);
                binding.rvStores.setVisibility(View.VISIBLE);
                binding.rvPlaces.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            } else {
                binding.loadingLayout.showNoData();
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailureLabSearchResponse(String msg) {
        // Visibility follows the current lab list, possibly left from an earlier success, before
        // the error is toasted.
        onSearchStoreFound(!searchedLabsList.isEmpty());
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void onSuccessPlaceSearchResponse() {
        // Visibility follows the store list, which searchData may already have filled from
        // StoreDao; then the places adapter is rebuilt from the model.
        onSearchStoreFound(!storesStoreRecordList.isEmpty());
        setPlacesAdapter();
    }

    /**
     * Shows the loader and requests the cart details for the given id
     */
    @Override
    public void onCreateCartCallback(String searchId) {
        // Without a cart presenter nothing happens; otherwise the loader shown here is hidden in
        // onRequestCartDetailSuccess.
        if (labCartPresenter != null) {
            mActivity.showLoader(getString(R.string.loading));
            labCartPresenter.loadCartDetails(searchId);
        }
    }

    @Override
    public void onRequestCartDetailSuccess() {
        mActivity.hideLoader();
        // The cart id is saved under the model's name only when a response exists; the loader is
        // hidden either way.
        if (labCartPresenter.getModel().getResponse() != null) {
            PreferenceHelper.saveCartId(mActivity, labCartPresenter.getModel().getName(), labCartPresenter.getModel().getResponse().getCartId());
        }
    }

    @Override
    public void onFailurePlaceSearchResponse(String msg) {
        onSearchStoreFound(!storesStoreRecordList.isEmpty());
        ToastUtils.showToast(getContext(), msg);
    }


    @Override
    public void onToolbarClick(int imgID, View view) {
        super.onToolbarClick(imgID, view);
        // The voice listener is registered before recognition starts so recognized text reaches
        // voice, which writes it into the activity's search query.
        if (imgID == R.id.search_stores_microphone) {
            activityFragmentCallback.setVoiceSearchListener(val -> voice(val));
            mActivity.startVoiceSearch();
        }
    }

    private void voice(String data) {
        mActivity.setSearchQuery(data);
    }


    @Override
    public void searchData(String data) {
        //handle no search layout visibility
        binding.loadingLayout.showContent();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.rvPlaces.setVisibility(View.GONE);
        binding.rvStores.setVisibility(View.GONE);
        binding.tvStoresTitle.setVisibility(View.GONE);

        // Needs more than three characters: "farm" (4) starts a search, while "far" (3) leaves the
        // loading state set above.
        if (data.length() > 3) {
            ((BaseActivity) requireActivity()).getEventTracker().logBranchSearch(data);
            presenter.searchPlaces(data);
            // The home flow and laboratory mode query labs when a module type is set; the home's
            // doctor search keeps the stores whose doctor is in; the nearby branches and other
            // flows take store matches straight from the local database.
            boolean fromNearby = getArguments() != null && getArguments().getBoolean("FROM_NEARBY_STORES", false);
            if ((isFromHomeFlow && !fromNearby) || moduleType.equals("LABORATORY_TEST")) {
                if (!moduleType.equals("")) {
                    labSearchPresenter.searchLab(moduleType ,
                            0, latitude, longitude,
                            "30", "0", data);
                } else {
                    // Both lists are emptied so stores from an earlier query cannot mix with this
                    // query's doctor-status answer.
                    storeRecordListTemp.clear();
                    storesStoreRecordList.clear();

                    storeRecordListTemp = storeDao.search(data, latitude, longitude,
                            isFromBookAppointment, fromPickUpStore);
                    // Joins the filal codes for the availability request: stores 101 and 205 give
                    // "101,205" once the trailing comma is deleted; with no local matches no
                    // request is sent.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (StoreBranch storeModel : storeRecordListTemp) {
                        stringBuilder.append(storeModel.getFilalCode()).append(",");
                    }
                    if ((stringBuilder.length()) != 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        presenter.fetchDoctorStatus(stringBuilder.toString());
                    }
                    stringBuilder.setLength(0);
                }
            } else {
                // Synchronous local search; the results appear when a place search callback runs
                // onSearchStoreFound.
                storesStoreRecordList = storeDao.search(data, latitude, longitude,
                        isFromBookAppointment, fromPickUpStore);
            }
        }
    }

    /**
     * searchData reads the coordinates at query time, so they must be set before the user types.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }


    /**
     * Keyboard action clicks are ignored; queries arrive through searchData.
     */
    @Override
    public void imeOptionClick(String data) {

    }

    /**
     * Adds the searched stores whose doctor is available to the search results
     */
    @Override
    public void successfullyGetDoctorStatus(DoctorAvailabilityResponse availabilityResponse) {
        // A branch counts as available when its first listed doctor is; the local store is matched
        // by comparing filal codes as strings, and the break stops at the first match, so each
        // branch adds at most one store.
        for (BranchInfo branchInfo : availabilityResponse.getRecords()) {
            if (branchInfo.getDoctors().get(0).isAvailable()) {
                for (StoreBranch s : storeRecordListTemp) {
                    if (String.valueOf(s.getFilalCode()).equals(branchInfo.getFilalCode())) {
                        storesStoreRecordList.add(s);
                        break;
                    }
                }
            }
        }
        // Only available stores were added above, so an answer with no available doctors leads to
        // the no-data or predictions-only state.
        onSearchStoreFound(!storesStoreRecordList.isEmpty());
    }
}
