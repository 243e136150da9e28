/*
 * Runs a form for adding or editing a delivery address: street, outside number, postal code, an
 * alias chip, an optional other recipient, and a map whose centre sets the coordinates. Fragment
 * arguments seed the model that AddressPresenter supplies. These are an existing address, a place
 * id, or a latitude and longitude. The map camera, the device location, the pin screen and the
 * place search each write the model's total and subtotal and then ask the presenter to geocode
 * them. The presenter answers through the AddressListener callbacks, which prefill the form only
 * while the model's cancelled flag is set. Postal code text of five or more characters fetches
 * postal code records, and their first or chosen record fills colony, municipality, city and
 * state. Every edit re-runs validateAndEnableSaveButton, and a save click must pass
 * validateRequiredAddressInfo before the presenter saves the binding.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.address.adapter.MapInfoWindowAdapter;
import com.app.farmaciasdelahorro.address.adapter.PostalCodeAutocompleteAdapter;
import com.app.farmaciasdelahorro.ui.listener.LocationListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.listener.address.AddressUpdatedListener;
import com.app.farmaciasdelahorro.listener.search.AddressSelectionListener;
import com.app.farmaciasdelahorro.dao.CountryDao;
import com.app.farmaciasdelahorro.dao.RegionDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.binding.RegistrationFormBinding3;
import com.app.farmaciasdelahorro.callbacks.AddressListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderDetails;
import com.app.farmaciasdelahorro.model.Region;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.AddressPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SelectCountryActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.dialog.AddAddressSuccessDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import adyen.address.model.PostCode;
import adyen.address.model.UserAddress;
import app.places.model.AddressComponent;
import app.places.model.GeocodeResponse;
import app.storage.Preferences;
import app.display.DisplayUtils;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.phone.PhoneNumberFormatter;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import app.validation.Validator;
import mx.com.fahorro2.R;

/**
 * Serves as its own click, map-ready, address, dropdown-item, location and search-selection
 * listener, so every answer from the presenter, the map, the pin screen and the place search lands
 * in this one object and acts on the shared model and binding.
 */
public class AddAddressFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, AddressListener, AdapterView.OnItemClickListener, LocationListener, AddressSelectionListener {

    /**
     * The three callbacks are set from outside through their setters; after a successful add, the
     * choose callback is acted on in preference to the added callback, and the update callback is
     * called after an edit succeeds.
     */
    private AddressSelectionNavigator chooseAddressCallback;
    private AddressAddedListener addressAddedCallback;
    private AddressUpdatedListener updateAddressCallback;
    /**
     * Inflated again each time onCreateView runs, so every view reference taken from it belongs to
     * the latest view hierarchy only.
     */
    private RegistrationFormBinding3 binding;
    /**
     * Comes from the presenter's address store and outlives the views; this fragment keeps
     * latitude in total, longitude in subtotal, the alias in lastName and the picked place id in
     * firstName, and its cancelled flag decides whether geocode answers may prefill the form.
     */
    private OrderDetails model;
    /**
     * Set when the camera starts moving by gesture or by API animation and cleared at the next
     * idle, so only camera moves that followed such a start are turned into new coordinates.
     */
    private boolean isMapMoved = false;
    private MainActivity mActivity;
    private LocationHelper fusedLocation;
    private Context mContext;
    /**
     * Looked up again in setMap on every view creation, because the child map fragment belongs to
     * the current layout.
     */
    CustomMapFragment mapFragment;
    /**
     * The root view of the map fragment, needed to place the my-location button.
     */
    View mapView;
    /**
     * Stays null until onMapReady, which is why moveCamera checks it before animating.
     */
    private GoogleMap mMap;
    private AddressPresenter addressesPresenter;
    private RegionDao regionDao;
    /**
     * Read while the form is first filled from an existing address, so it must be set before the
     * view is created.
     */
    private boolean fromMissingAddressDetails = false;
    /**
     * Set together with mMap in onMapReady and checked with it by moveCamera.
     */
    private boolean isMapReady = false;
    /**
     * Compared with the zoom at each camera idle to tell a zoom-in from a pan; it starts at 19,
     * the zoom moveCamera animates to.
     */
    private float lastZoomLevel = 19.0f;
    /**
     * The place picked on the search screen. It is asked for when the form's views are made again,
     * so its answer comes after their saved texts are back, and asked for again if its answer came
     * while the views were away.
     */
    private String pickedPlaceId;

    /**
     * Registered as a field initializer because the activity result API needs its launchers
     * registered while the fragment is being created, not later from a click.
     */
    final ActivityResultLauncher<Intent> selectCountryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a result code of 1 with a REQUEST_CODE extra is used; the request code
                // picks which country code field receives the chosen code.
                if (result.getResultCode() == 1 && result.getData() != null && result.getData().getExtras().containsKey("REQUEST_CODE")) {
                    // 375 is the code goToCountryCodeScreen sends for the logged-in user's field;
                    // any other code, such as the 376 sent for the other recipient, fills the
                    // other recipient's field.
                    if (result.getData().getExtras().getInt("REQUEST_CODE") == 375) {
                        binding.etCountryCode.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                    } else {
                        binding.etOtherUserCountryCode.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                    }
                    // The other recipient's country code takes part in
                    // checkIfButtonStateDisableForOtherUser, so the save button state is
                    // recomputed after either field changes.
                    validateAndEnableSaveButton();
                }
            });

    /**
     * Runs from onCreateView each time the view is inflated, after binding is set; it does the
     * one-time setup only when no presenter exists yet, and on later runs it refreshes the new
     * views from the model instead.
     */
    @Override
    public void initUI() {
        super.initUI();
        mActivity = (MainActivity) getActivity();
        // One presenter and model for the form's life. The view is made again when the pin or the
        // place search comes back: their answers go to this model, which is not loaded again.
        boolean madeAgain = addressesPresenter != null;
        if (!madeAgain) {
            addressesPresenter = new AddressPresenter(mActivity, this);
            model = addressesPresenter.getAddressStore();
        }
        // Called on every view creation, like the region lookup below it.
        CountryDao.getInstance(mActivity).getAll();
        regionDao = RegionDao.getInstance(mActivity);
        // Runs on every view creation, because the map fragment inside the new layout needs its
        // own map callback.
        setMap();
        if (!madeAgain) {
            // Only run once, because setStates appends to the model's state name list and a second
            // run would add every name twice.
            setStates();
        }
        // Runs on every creation because the hint's visibility is not kept by the model.
        setNonMexicanUserHintIfNeeded();
        if (madeAgain) {
            restoreViews();
        } else {
            // Reads the fragment arguments and fills the form from them; it runs before
            // setClickListeners, so the text watchers do not yet see the texts it sets.
            getPlaceDetailsById();
        }
        setClickListeners();
        // The default +52 is written only into empty fields, so a code chosen earlier or restored
        // with the views is kept.
        if (TextUtils.isEmpty(binding.etCountryCode.getText())) {
            binding.etCountryCode.setText("+52");
        }
        if (TextUtils.isEmpty(binding.etOtherUserCountryCode.getText())) {
            binding.etOtherUserCountryCode.setText("+52");
        }
    }

    /** The views made again get from the model what they don't keep themselves. */
    private void restoreViews() {
        // The save button label and the mobile field visibility follow the same choices that the
        // first fill made, since the new views start from the layout defaults.
        if (model.isEditingAddress()) {
            binding.txtSaveButton.setText(getResources().getString(R.string.save_changes));
        } else {
            UserProfile userProfile = UserDao.getInstance(getActivity()).findByUserId(Preferences.getString(mContext, "userId", ""));
            showOrHideUserMobileDetails(userProfile == null || TextUtils.isEmpty(userProfile.getMobileNumber()));
        }
        // Re-applies the chip styling and the typed alias; a custom alias goes through the default
        // branch of setAlias, which also writes it back into the other alias field.
        if (!TextUtils.isEmpty(model.getLastName())) {
            setAlias(model.getLastName());
        }
        // A place picked while the views were away is geocoded now, so the answer arrives after
        // the views exist; onGeoCodeSuccessResponse clears the pending id when it handles it.
        if (pickedPlaceId != null) {
            addressesPresenter.geocodeAddress(pickedPlaceId);
        }
    }

    /**
     * Wires every control on the view; because it runs after the first fill, only later text
     * changes reach the watchers.
     */
    private void setClickListeners() {
        setPostalCodeListener();
        binding.tilCountryCode.setOnClickListener(this);
        binding.tilOtherUserCountryCode.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.txtSaveButton.setOnClickListener(this);
        binding.imgBackPress.setOnClickListener(this);
        binding.imgZoomOut.setOnClickListener(this);
        binding.actvPostalCode.setOnItemClickListener(this);
        binding.txtHome.setOnClickListener(this);
        binding.txtOffice.setOnClickListener(this);
        binding.txtOther.setOnClickListener(this);
        addEtFirstNameTextChangedListener();
        addEtLastNameTextChangedListener();
        addEtAddressTextChangedListener();
        addEtOutsideNoTextChangedListener();
        addEtReferencesOfYourAddressTextChangedListener();
        addEtOtherAliasTextChangedListener();
        addEtMobileTextChangedListener();
        addEtOtherUserMobileTextChangedListener();
        // The checkbox shows or hides the recipient fields; unchecking reloads the logged-in
        // user's profile into the model's customer, and either way the save button is recomputed.
        binding.cbOtherUser.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            binding.layoutOtherUserDetails.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                setLoggedInUserDataForAddress();
            }
            validateAndEnableSaveButton();
        }));
    }

    private void setMap() {
        // Guards against a view created while the fragment is not attached, where the child
        // fragment manager cannot be used.
        if (isAdded()) {
            mapFragment = (CustomMapFragment) getChildFragmentManager().findFragmentById(R.id.map_current_location);
            if (mapFragment != null) {
                // The map arrives later through onMapReady; until then mMap stays null.
                mapFragment.getMapAsync(this);
                // Keep the scroll view from taking the touch events of the map
                ((CustomMapFragment) getChildFragmentManager().findFragmentById(R.id.map_current_location))
                        .setListener(() -> binding.scrollView.requestDisallowInterceptTouchEvent(true));
            }
        }
    }

    /**
     * Loads the regions stored for country id MX and gathers their non-null names into the model's
     * state name list, which setPostalCodeAndAddressDetails searches to turn a postal code's state
     * name into a region.
     */
    private void setStates() {
        model.setRegions(regionDao.getByCountryId("MX"));
        model.setStateRegions(model.getRegions());
        // Stays 0 for a new address, so the first region is the starting choice; when editing, it
        // becomes the index of the region whose id equals the stored address's region id, for
        // example 2 when that is the third region.
        int position = 0;
        for (Region region : model.getRegions()) {
            if (region.getRegionName() != null) {
                model.getStateNames().add(region.getRegionName());
            }
            if (model.isEditingAddress() && region.getRegionId().equals(model.getPricing().getRegionId())) {
                position = model.getRegions().indexOf(region);
            }
        }
        // The chosen region's id and code are kept in the model's paymentToken and promoCode,
        // which setPostalCodeAndAddressDetails later overwrite when a postal code's state matches
        // another region.
        model.setPaymentToken(model.getStateRegions().get(position).getRegionId());
        model.setPromoCode(model.getStateRegions().get(position).getRegionCode());
    }

    private void setDataForAddressModel() {
        // An ADDRESS_MODEL argument means an existing address is edited; otherwise a new address
        // starts from the logged-in user and, where nothing else gives a location, from the device
        // location.
        if (getArguments() != null && getArguments().getSerializable("ADDRESS_MODEL") != null) {
            // Fire an event to log Delivery Address Detail
            ((BaseActivity) requireActivity()).getEventLogger().logScreenView(
                    "delivery_address_detail",
                    AddAddressFragment.class.getName(),
                    SessionStatus.getSessionStatus(mActivity));
            setAddressModelData();
        } else {
            setLoggedInUserDataForAddress();
            fetchCurrentUserLocation();
        }
    }

    /**
     * Asks for the device location only when no place id was stored in firstName and both
     * coordinate arguments are missing or 0.0, so a picked place or a passed point is never
     * replaced by the device position.
     */
    private void fetchCurrentUserLocation() {
        if (TextUtils.isEmpty(model.getFirstName()) && getArguments() != null
                && getArguments().getDouble("LONGITUDE_KEY", 0.0) == 0.0
                && getArguments().getDouble("LATITUDE_KEY", 0.0) == 0.0) {
            // Sets the model's newsletter flag before the location is requested.
            model.setNewsletter(true);
            fetchCurrentLocation();
        }
    }

    /**
     * Closes any previous helper first, so only one helper delivers locations; onPause closes it
     * as well, and its answer arrives in onCurrentLocationReceived.
     */
    private void fetchCurrentLocation() {
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = new LocationHelper(mContext, latLng -> onCurrentLocationReceived(latLng));
    }

    // set address data if already exists
    private void setAddressModelData() {
        // The silent fetch flag keeps the postal code lookup started in setData from showing the
        // progress bar or the dropdown and makes onFetchPostalCodesSuccess just take the first
        // colony; verified makes the postal code watcher skip its next fetch.
        model.setTermsAccepted(true);
        model.setVerified(true);
        model.setSilentPostalCodeFetch(true);
        if (getArguments() != null) {
            model.setPricing((UserAddress) getArguments().getSerializable("ADDRESS_MODEL"));
            setData(model.getPricing());
        }
        // For a form opened to complete an address, a latitude or longitude of 0 or exactly 1
        // counts as no location and starts a device location request; for example latitude 1.0
        // with any longitude asks for the device position.
        if (fromMissingAddressDetails && (model.getTotal() == 0.0 || Double.compare(model.getTotal(), 1) == 0 ||
                model.getSubtotal() == 0.0 || Double.compare(model.getSubtotal(), 1) == 0)) {
            fetchCurrentLocation();
        }
        binding.txtSaveButton.setText(getResources().getString(R.string.save_changes));
    }

    private void setPrefilledAddress() {
        // Prefill happens only while the cancelled flag is set and the latest geocode answer has
        // results; only the first result's address components are used.
        if (model.isCancelled() && model.getGeocodeResponse() != null && model.getGeocodeResponse().getResults() != null
                && !model.getGeocodeResponse().getResults().isEmpty()) {
            if (model.getGeocodeResponse().getResults().get(0).getAddressComponents() != null
                    && !model.getGeocodeResponse().getResults().get(0).getAddressComponents().isEmpty()) {
                for (AddressComponent addressComponent :
                        model.getGeocodeResponse().getResults().get(0).getAddressComponents()) {
                    // Each component is written to the model by setGeocodeData, so a later
                    // component of the same kind overwrites an earlier one.
                    setGeocodeData(addressComponent);
                }
                setRemainingPrefilledAddress();
            }
        }
    }

    /**
     * The else-if chain writes each component to at most one model field, checking its types in
     * this order; street_address goes to address, route to route, street_number to shippingNote,
     * neighborhood to notes, postal_code to postalCode, the first administrative level to
     * province, and locality or the second administrative level to country.
     */
    private void setGeocodeData(AddressComponent addressComponent) {
        if (addressComponent.getTypes().contains("street_address")) {
            model.setAddress(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("route")) {
            model.setRoute(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("street_number")) {
            model.setShippingNote(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("neighborhood")) {
            model.setNotes(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("postal_code")) {
            model.setPostalCode(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("administrative_area_level_1")) {
            model.setProvince(addressComponent.getLongName());
        } else if (addressComponent.getTypes().contains("locality") || addressComponent.getTypes().contains("administrative_area_level_2")) {
            model.setCountry(addressComponent.getLongName());
        }
    }


    /**
     * Joins the geocoded address and route into the model's extra address text with a trailing
     * separator each, for example an empty address and route Reforma give "Reforma, ", and copies
     * the neighbourhood and street number into their fields.
     */
    private void setRemainingPrefilledAddress() {
        StringBuilder extraInfoAddressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(model.getAddress())) {
            extraInfoAddressBuilder.append(model.getAddress());
            extraInfoAddressBuilder.append(", ");
        }

        if (!TextUtils.isEmpty(model.getRoute())) {
            extraInfoAddressBuilder.append(model.getRoute());
            extraInfoAddressBuilder.append(", ");
        }
        model.setExtraInfoAddress(extraInfoAddressBuilder.toString());
        binding.etReferencesOfYourAddress.setText(!TextUtils.isEmpty(model.getNotes()) ? model.getNotes() : "");
        binding.etOutsideNo.setText(model.getShippingNote());
        // The geocoded postal code goes into the field only when it has at most five characters
        // and differs from the current text; the watcher then fetches its records, and reserved
        // makes setPostalCodeData take the first record instead of opening the dropdown.
        if (!TextUtils.isEmpty(model.getPostalCode()) && model.getPostalCode().length() <= 5
                && !model.getPostalCode().equalsIgnoreCase(binding.actvPostalCode.getText() != null ? binding.actvPostalCode.getText().toString() : "")) {
            model.setReserved(true);
            binding.actvPostalCode.setText(model.getPostalCode());
        }
    }

    /**
     * Set the data for the user profile fetched from the local DB and show or
     * hide the mobile number fields accordingly.
     */
    private void setLoggedInUserDataForAddress() {
        UserProfile userProfile = UserDao.getInstance(getActivity()).findByUserId(Preferences.getString(mContext, "userId", ""));
        if (userProfile != null) {
            model.setCustomer(userProfile);
        } else {
            // Without a stored profile there is no customer to copy from, so the country code
            // field falls back to +52.
            binding.etCountryCode.setText("+52");
        }
        // The mobile fields show when there is no profile or its mobile number is empty, so the
        // user can enter one.
        showOrHideUserMobileDetails(userProfile == null || TextUtils.isEmpty(userProfile.getMobileNumber()));
    }

    /**
     * Set all the colony values to be shown in the postal code adapter when
     * the edit text is clicked
     */
    private void setPostalCodeData() {
        // Hides the spinner that fetchPostCodes showed for a non-silent fetch.
        binding.progressPostalCode.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        // Clears the colonies so that the names, the stored records and the adapter rows share one
        // index, which setColony and setPostalCodeAndAddressDetails rely on.
        model.getColonies().clear();
        for (PostCode postCode :
                model.getPostalCodesResponse().getRecords()) {
            // Creating only an array of name Strings to set an adapter in the
            // AppCompatAutoCompleteTextView
            strings.add(postCode.getSettlement());

            model.getColonies().add(postCode.getSettlement());
        }
        // Adding this code to save the whole list and set actual postal code
        // details when selected
        // from this view.
        model.setItems(model.getPostalCodesResponse().getRecords());

        PostalCodeAutocompleteAdapter adapter = new PostalCodeAutocompleteAdapter(mActivity,
                R.layout.item_postal_code_autocomplete, strings, model.getPostalCodesResponse().getRecords());

        binding.actvPostalCode.setAdapter(adapter);

        // A postal code that came from the geocoder takes its first record straight away; a typed
        // one opens the dropdown so the user picks a colony.
        if (model.isReserved()) {
            setPostalCodeAndAddressDetails(0);
        } else {
            binding.actvPostalCode.showDropDown();
        }
        // With no records, the model's reference is emptied so that saving falls back to the
        // geocoder values through setExtraFieldsFromGeoCoderIfEmpty.
        if (strings.isEmpty()) {
            model.setReference("");
        }
    }

    private void getPlaceDetailsById() {
        // With no arguments at all, neither the place lookup nor the form fill runs, and the form
        // stays empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("PLACE_ID") && !TextUtils.isEmpty(getArguments().getString("PLACE_ID"))) {
                // The place id is kept in the model's firstName, which fetchCurrentUserLocation
                // later checks to avoid asking for the device location.
                model.setFirstName(getArguments().getString("PLACE_ID"));
                addressesPresenter.geocodeAddress(model.getFirstName());
            }
            setDataForAddressModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initUI, which reads and writes its views throughout.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_add_addresses, container, false);
        initUI();
        return binding.getRoot();
    }

    /**
     * Centres on the model's total and subtotal at the given zoom with bearing 0, so any rotation
     * the user applied is undone.
     */
    private CameraPosition getCameraPosition(float newZoom) {
        return CameraPosition.builder()
                .target(new LatLng(model.getTotal(),
                        model.getSubtotal())) // Sets the center of the map to location user
                .zoom(newZoom) // Sets the zoom
                .bearing(0) // Sets the orientation of the camera
                .build();
    }

    /*
     * Fill the form with the details of an existing address.
     */
    private void setData(UserAddress deliveryAddress) {
        try {
            // An empty latitude or longitude leaves the model's value as it was; a text that is
            // not a number throws, and the catch only logs it while the finally block still runs.
            if (!TextUtils.isEmpty(deliveryAddress.getLatitude())) {
                model.setTotal(Double.parseDouble(deliveryAddress.getLatitude()));
            }
            if (!TextUtils.isEmpty(deliveryAddress.getLongitude())) {
                model.setSubtotal(Double.parseDouble(deliveryAddress.getLongitude()));
            }
            binding.actvPostalCode.setText(deliveryAddress.getPostCode());
            model.setPostalCodeText(deliveryAddress.getPostCode());
            // An address for the user themself goes into the model's customer and the user's
            // mobile field; otherwise the checkbox is ticked and the recipient's names, mobile and
            // country code fill the other recipient fields.
            if (!deliveryAddress.isSelfAddress()) {
                UserProfile profile = new UserProfile();
                profile.setFirstName(deliveryAddress.getFirstName());
                profile.setLastName(deliveryAddress.getLastName());
                profile.setMobileNumber(PhoneNumberFormatter.stripPhoneSymbols(deliveryAddress.getTelephone()));
                profile.setCountryCode(deliveryAddress.getCountryCode());
                model.setCustomer(profile);
                binding.etMobile.setText(PhoneNumberFormatter.applyPhoneFormat(deliveryAddress.getTelephone()));
                // The checkbox listener is not yet attached during the first fill, so the
                // recipient section's visibility is set here by hand.
                binding.layoutOtherUserDetails.setVisibility(View.GONE);
            } else {
                binding.cbOtherUser.setChecked(true);
                binding.etFirstName.setText(deliveryAddress.getFirstName());
                binding.etLastName.setText(deliveryAddress.getLastName());
                binding.etOtherUserMobile.setText(PhoneNumberFormatter.applyPhoneFormat(deliveryAddress.getTelephone()));
                binding.etOtherUserCountryCode.setText(deliveryAddress.getCountryCode());
                binding.layoutOtherUserDetails.setVisibility(View.VISIBLE);
            }
            // An empty alias goes through the default branch of setAlias and leaves the model's
            // alias empty, which keeps the save button disabled until a chip is chosen.
            setAlias(!TextUtils.isEmpty(deliveryAddress.getAlias()) ? deliveryAddress.getAlias() : "");
            model.setExtraInfoAddress(deliveryAddress.getStreet1());
            binding.etAddress.setText(deliveryAddress.getAddress());
            binding.etOutsideNo.setText(deliveryAddress.getExternalNumber());
            binding.etReferencesOfYourAddress.setText(deliveryAddress.getReference());
            binding.etBetweenCalle1.setText(deliveryAddress.getBetweenCalle1());
            binding.etBetweenCalle2.setText(deliveryAddress.getBetweenCalle2());
            model.setStreet(deliveryAddress.getColony());
            // This fetch is silent because setAddressModelData set the flag, so its answer only
            // fills the colony list and picks the first colony.
            fetchPostCodes(deliveryAddress.getPostCode());
            model.setPaid(true);
            model.setCity(deliveryAddress.getCity());
            model.setReference(deliveryAddress.getMunicipality());
            model.setEmail(deliveryAddress.getRegion());
            model.setPaymentToken(deliveryAddress.getRegionId());
            model.setPromoCode(deliveryAddress.getRegionCode());
            // The stored verified value decides whether setPostalCodeData will take the first
            // record without showing the dropdown.
            model.setReserved(deliveryAddress.isVerified());
            binding.cbAddressOptionThird.setChecked(deliveryAddress.isDefaultShipping());
            binding.cbAddressOptionSecond.setChecked(deliveryAddress.isDefaultBilling());
            binding.cbAddressOptionFirst.setChecked(deliveryAddress.isHomeLocation());
            // The query is the latitude and longitude joined by a comma, for example
            // "19.43,-99.13".
            addressesPresenter.geocodeByLatLong(String.valueOf(model.getTotal()).concat(",").concat(String.valueOf(model.getSubtotal())));
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        } finally {
            // Clearing cancelled keeps any geocode answer handled after this point from prefilling
            // over the stored address fields.
            model.setCancelled(false);
            validateAndEnableSaveButton();
            validatePostalCode();
        }

    }

    // Geocode the current coordinates when a postal code is entered
    private void validatePostalCode() {
        // Only reverse-geocodes when the postal code field holds text other than spaces.
        if (!TextUtils.isEmpty(binding.actvPostalCode.getText().toString().trim())) {
            addressesPresenter.geocodeByLatLong(String.valueOf(model.getTotal()).concat(",").concat(String.valueOf(model.getSubtotal())));
        }
    }

    /**
     * Show or hide the mobile number fields of the logged-in user.
     */
    private void showOrHideUserMobileDetails(boolean show) {
        // When the fields are hidden, validateRequiredAddressInfo also skips the mobile check,
        // since that check only runs on a visible field.
        binding.tilMobile.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tilCountryCode.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.txtMobileTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /*
     * Fetch the postal code details for the entered postal code.
     */
    private void fetchPostCodes(String address) {
        // A silent fetch shows no progress; either fetch outcome hides it again through the postal
        // code callbacks.
        if (!model.isSilentPostalCodeFetch()) {
            binding.progressPostalCode.setVisibility(View.VISIBLE);
        }
        addressesPresenter.fetchPostalCodes(address);
    }

    @Override
    public void onAddressesFetchSuccess() {
    }

    @Override
    public void onAddressesFetchFailure(String message) {
    }

    /**
     * Handle the device location received from the location helper.
     *
     * @param latLng the current location of the device.
     */
    void onCurrentLocationReceived(LatLng latLng) {
        // Setting cancelled lets the reverse geocode answer for this point prefill the form.
        model.setCancelled(true);
        addCurrentLocationMarker(latLng, true);
    }

    /**
     * Add current location marker to the map and fetch the address details from
     * google places API.
     */
    private void addCurrentLocationMarker(LatLng lat, boolean isMoveToCenter) {
        // set the model total and the subtotal before adding the marker
        model.setTotal(lat.latitude);
        // The coordinates are stored before the geocode request, and validateRequiredAddressInfo
        // refuses to save while either of them is 0.0.
        model.setSubtotal(lat.longitude);
        addressesPresenter.geocodeByLatLong(String.valueOf(model.getTotal()).concat(",").concat(String.valueOf(model.getSubtotal())));
        // move to the current location
        if (isMoveToCenter) {
            moveCamera();
        }
    }

    /*
     * On Map Ready Callback
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The map may arrive after the fragment was detached, when the activity and resources are
        // no longer reachable.
        if (isAdded()) {
            mMap = googleMap;
            isMapReady = true;
            MapInfoWindowAdapter customInfoWindow = new MapInfoWindowAdapter(mActivity);
            mMap.setInfoWindowAdapter(customInfoWindow);
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // My-location is turned on only with location permission granted, since the map layer
            // requires it.
            if (LocationUtils.hasLocationPermission(mActivity)) {
                mMap.setMyLocationEnabled(true);
                setCurrentLocationButtonUiOnMapView();
            }
            mMap.clear();
            // The first camera move goes to whatever coordinates the model holds; the branches
            // below then move it again to an edited or passed point.
            moveCamera();
            mapListener();
            // 1- If an existing address is edited then use its lat-long
            // 2- If a lat-long is passed in the arguments then use it
            if (model.isEditingAddress() && !TextUtils.isEmpty(model.getPricing().getLatitude()) && !TextUtils.isEmpty(model.getPricing().getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(model.getPricing().getLatitude()), Double.parseDouble(model.getPricing().getLongitude()));
                model.setCancelled(false);
                addCurrentLocationMarker(latLng, true);
            }
            if (getArguments() != null) {
                // Both coordinates must differ from 0.0, so a point on the equator or the prime
                // meridian is ignored.
                if (getArguments().getDouble("LATITUDE_KEY", 0.0) != 0.0
                        && getArguments().getDouble("LONGITUDE_KEY", 0.0) != 0.0) {
                    LatLng latLng = new LatLng(getArguments().getDouble("LATITUDE_KEY", 0.0),
                            getArguments().getDouble("LONGITUDE_KEY", 0.0));
                    model.setCancelled(true);
                    addCurrentLocationMarker(latLng, true);
                }
            }
        }
    }

    private void mapListener() {
        // A zoom-in re-centres the camera on the stored point so zooming does not change the
        // address, while a pan or a zoom-out makes the new centre the address; for example a pinch
        // from 19 to 20 animates back to the stored point, that animation marks the map as moved
        // again, and the next idle sees 20 against 20 and geocodes the centre.
        mMap.setOnCameraIdleListener(() -> {
            // if there is a difference between older and new location also,
            // if the camera is moved then fire an api interaction
            if (isMapMoved) {
                if (lastZoomLevel < mMap.getCameraPosition().zoom) {
                    // If the map is zoomIn and the zoom increases
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(getCameraPosition(mMap.getCameraPosition().zoom)), 20, null);
                } else {
                    LatLng center = mMap.getCameraPosition().target;
                    model.setCancelled(true);
                    // Update the location values with the current camera center lat/long
                    addCurrentLocationMarker(center, false);
                }
                isMapMoved = false;
            }
            lastZoomLevel = mMap.getCameraPosition().zoom;
        });
        // Moves started by the user's gesture or by an animation count; other starts leave the
        // flag unchanged.
        mMap.setOnCameraMoveStartedListener(i -> {
            if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE || i == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                isMapMoved = true;
            }
        });
    }

    private void moveCamera() {
        // Does nothing until onMapReady has run; afterwards it animates to zoom 19 over 3000
        // milliseconds.
        if (mMap != null && isMapReady) {
            CameraPosition cp = getCameraPosition(19.0f);
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 3000, null);
        }
    }

    /**
     * Hands the map view and offsets of 19 dp and 52 dp, converted to pixels for this display, to
     * the map fragment to place the my-location button.
     */
    private void setCurrentLocationButtonUiOnMapView() {
        Fragment currentLocationFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_current_location);
        if (currentLocationFragment != null) {
            mapView = currentLocationFragment.getView();
            if (mapView != null && mapFragment != null) {
                mapFragment.setLocationButtonProperties(mapView, 0,
                        (int) DisplayUtils.dpToPx(mActivity, 19.0f),
                        0,
                        (int) DisplayUtils.dpToPx(mActivity, 52.0f));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the resources used by the watchers and dialogs, which may run when the fragment
        // has no view context.
        this.mContext = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the location helper so no location answer arrives while the form is paused;
        // fetchCurrentLocation creates a new one when needed.
        LocationUtils.closeSafely(fusedLocation);
    }

    /**
     * Set the colony at the given index of the fetched colonies.
     */
    private void setColony(int position) {
        // With an empty colony list the model's street is left as it was; the position must fall
        // within the list, which holds when it comes from the same records.
        if (!model.getColonies().isEmpty()) {
            model.setStreet(model.getColonies().get(position));
        }
    }

    /**
     * Enable the save button in case all the mandatory fields are entered.
     */
    private void validateAndEnableSaveButton() {
        // The button is disabled when the street, outside number or postal code is blank after
        // trimming, the alias is empty or whitespace, or the other recipient is checked but
        // incomplete.
        boolean isCallable = AppUtils.getEditableText(binding.etAddress.getText())
                .trim().isEmpty() || AppUtils.getEditableText(binding.etOutsideNo.getText()).trim().isEmpty() || binding.actvPostalCode.getText().toString().trim().isEmpty();
        if (isCallable || TextUtils.isEmpty(model.getLastName()) || model.getLastName().trim().length() == 0 || checkIfButtonStateDisableForOtherUser()) {
            binding.txtSaveButton.setEnabled(false);
        } else {
            // The Other chip alone stores the text OTHER, so the alias field must hold text too;
            // once the user types, the alias watcher replaces OTHER with that text, for example
            // typing "Casa" stores "Casa" and enables the button.
            binding.txtSaveButton.setEnabled(
                    !model.getLastName().equalsIgnoreCase("OTHER")
                            || !AppUtils.getEditableText(binding.etOtherAlias.getText()).trim().isEmpty());
        }
    }

    private boolean checkIfButtonStateDisableForOtherUser() {
        // Applies only while the checkbox is ticked; the names and mobile are tested without
        // trimming, so a name of only spaces passes here.
        return binding.cbOtherUser.isChecked() &&
                (AppUtils.getEditableText(binding.etFirstName.getText()).isEmpty() || AppUtils.getEditableText(binding.etLastName.getText()).isEmpty()
                        || binding.etOtherUserCountryCode.getText().toString().isEmpty() || AppUtils.getEditableText(binding.etOtherUserMobile.getText()).isEmpty());
    }


    /**
     * Set the selected colony name and other info on tap on the suggestion in the
     * autocomplete view. Also set the Reference.
     */
    private void setPostalCodeAndAddressDetails(int position) {
        // Does nothing when no records are stored; otherwise the position indexes both the records
        // and the colony list, which come from the same response.
        if (model.getItems() != null && !model.getItems().isEmpty()) {
            PostCode code = model.getItems().get(position);
            model.setReference(code.getMunicipality());
            setColony(position);
            model.setCity(code.getCity());
            model.setPaid(true);
            model.setEmail(code.getState());
            // Set the state details matching the state name of the postal code
            if (model.getStateNames() != null && !model.getStateNames().isEmpty() && code.getState() != null) {
                // The state name's index in the name list is used as an index into the region
                // list; a state name not in the list leaves the region values as they were.
                int shippingOptionPosition = model.getStateNames().indexOf(code.getState());
                if (shippingOptionPosition >= 0) {
                    model.setPaymentToken(model.getRegions().get(shippingOptionPosition).getRegionId());
                    model.setPromoCode(model.getRegions().get(shippingOptionPosition).getRegionCode());
                }
            }
            // Reset the references when the postal code text has changed
            if (TextUtils.isEmpty(model.getPostalCodeText()) || !model.getPostalCodeText().equalsIgnoreCase(binding.actvPostalCode.getText().toString())) {
                model.setPostalCodeText(binding.actvPostalCode.getText().toString());
                binding.etReferencesOfYourAddress.setText("");
            }
            // Clearing cancelled stops later geocode answers from overwriting the colony and
            // region chosen here.
            model.setCancelled(false);
            validateAndEnableSaveButton();
            validatePostalCode();
        }
    }

    /*
     * Set the address details when a postal code is selected from the
     * dropdown list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The keyboard and dropdown are closed first so the form is visible when the fields
        // change.
        KeyboardUtils.hideKeyboardFromFocus(getActivity());
        binding.actvPostalCode.dismissDropDown();
        // A failure while applying the record is logged and the form keeps its current values.
        try {
            setPostalCodeAndAddressDetails(position);
        } catch (Exception e) {
            Logger.logError(Logger.class.getName() + " " + e.getMessage());
        }
    }

    /**
     * HOME and WORK highlight their chip and hide the custom alias field; OTHER highlights the
     * Other chip and stores OTHER; any other text highlights Other, writes that text into the
     * alias field and stores it as the alias.
     */
    private void setAlias(String tab) {
        switch (tab) {
            case "HOME":
                binding.txtHome.setTextAppearance(R.style.Body4MediumTextColorTextWhite);
                binding.txtHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_solid_denim_blue));
                binding.txtOffice.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtOffice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtOther.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtOther.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                model.setLastName("HOME");
                binding.txtAliasError.setVisibility(View.GONE);
                binding.txtAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.txtOtherAliasTitle.setVisibility(View.GONE);
                binding.tilOtherAlias.setVisibility(View.GONE);
                break;
            case "WORK":
                binding.txtOffice.setTextAppearance(R.style.Body4MediumTextColorTextWhite);
                binding.txtOffice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_solid_denim_blue));
                binding.txtHome.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtOther.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtOther.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                model.setLastName("WORK");
                binding.txtAliasError.setVisibility(View.GONE);
                binding.txtAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.txtOtherAliasTitle.setVisibility(View.GONE);
                binding.tilOtherAlias.setVisibility(View.GONE);
                break;
            case "OTHER":
                binding.txtOther.setTextAppearance(R.style.Body4MediumTextColorTextWhite);
                binding.txtOther.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_solid_denim_blue));
                binding.txtOffice.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtOffice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtHome.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtAliasError.setVisibility(View.GONE);
                binding.txtAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.txtOtherAliasTitle.setVisibility(View.VISIBLE);
                binding.tilOtherAlias.setVisibility(View.VISIBLE);
                model.setLastName(tab);
                break;
            default:
                binding.txtOther.setTextAppearance(R.style.Body4MediumTextColorTextWhite);
                binding.txtOther.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_solid_denim_blue));
                binding.txtOffice.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtOffice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtHome.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                binding.txtHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_grey_blue));
                binding.txtAliasError.setVisibility(View.GONE);
                binding.txtAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.txtOtherAliasTitle.setVisibility(View.VISIBLE);
                binding.tilOtherAlias.setVisibility(View.VISIBLE);
                // Setting this text also runs the alias watcher when it is attached, which stores
                // the same text as the alias.
                binding.etOtherAlias.setText(tab);
                model.setLastName(tab);
                break;

        }
        // Re-checked here because the alias takes part in the save button rule.
        validateAndEnableSaveButton();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each country code field sends its own request code, and the result launcher reads the
        // code back to decide which field to fill.
        if (id == R.id.til_country_code) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            goToCountryCodeScreen(375);
        } else if (id == R.id.txt_save_button) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            // Validate address Info before saving it
            if (validateRequiredAddressInfo()) {
                addressesPresenter.saveAddress(binding);
            }
        } else if (id == R.id.img_zoom_out) {
            if (getActivity() != null) {
                // Opens the pin screen at the stored point; it answers through onLocationUpdated
                // because this fragment is set as its callback.
                PinDeliveryAddressFragment pinDeliveryAddressFragment = new PinDeliveryAddressFragment(null);
                Bundle bundle = new Bundle();
                bundle.putDouble("LATITUDE_KEY", model.getTotal());
                bundle.putDouble("LONGITUDE_KEY", model.getSubtotal());
                bundle.putBoolean("SHOW_CHANGE_ADDRESS", false);
                pinDeliveryAddressFragment.setLocationUpdateCallback(this);
                pinDeliveryAddressFragment.setArguments(bundle);
                mActivity.addFragment(pinDeliveryAddressFragment, getString(R.string.enter_delivery_address), true);
            }
        } else if (id == R.id.txt_home) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            setAlias("HOME");
        } else if (id == R.id.txt_office) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            setAlias("WORK");
        } else if (id == R.id.txt_other) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            setAlias("OTHER");
        } else if (id == R.id.img_back_press || id == R.id.btn_cancel) {
            mActivity.onBackPressed();
        } else if (id == R.id.til_other_user_country_code) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            goToCountryCodeScreen(376);
        }
    }

    private void goToCountryCodeScreen(int requestCode) {
        // The request code travels as the REQUEST_CODE extra of the launched intent.
        Intent intent = new Intent(mActivity, SelectCountryActivity.class);
        intent.putExtra("REQUEST_CODE", requestCode);
        selectCountryActivityResultLauncher.launch(intent);
    }

    @Override
    public void onSuccessCartModify(UserAddress address) {
    }

    @Override
    public void onFailureCartModify(String message, String address) {
    }

    @Override
    public void onUpdateOrDeleteAddressSuccess(String successMessage) {
        // The answer may come after the fragment left its activity, when neither the dialogs nor
        // the back stack may be touched.
        if (isAdded()) {
            mActivity.hideProgressDialog();
            // The listener is told before the form is popped, so the screen underneath can refresh
            // before it shows again.
            if (updateAddressCallback != null) {
                updateAddressCallback.onAddressUpdated();
            }
            mActivity.onBackPressed();
            ToastUtils.showToast(mActivity, successMessage);
        }
    }

    @Override
    public void onAddAddressSuccess() {
        if (!isAdded()) {
            return;
        }
        mActivity.hideProgressDialog();
        // When a choose callback is set it wins: the address is handed on and a success dialog
        // shows, and the form is not popped here; otherwise the added callback is told, the form
        // is popped and a toast confirms.
        if (chooseAddressCallback != null) {
            mActivity.onAddressChosen();
            chooseAddressCallback.chooseAddress(model.getPricing());
            AddAddressSuccessDialog successDialog = new AddAddressSuccessDialog();
            successDialog.show(mActivity.getSupportFragmentManager(), AddAddressSuccessDialog.class.getSimpleName());
        } else if (addressAddedCallback != null) {
            addressAddedCallback.onAddressAdded();
            mActivity.onBackPressed();
            ToastUtils.showToast(mContext, mContext.getString(R.string.add_address_success_message));
        }
    }

    @Override
    public void onAddressFailure(String errorMessage) {
        // The progress dialog is hidden and the message shown in a popup only while the fragment
        // is still attached.
        if (isAdded()) {
            mActivity.hideProgressDialog();
            showWarningPopup(errorMessage);
        }
    }

    @Override
    public void onUpdateCartAddressSuccess(UserAddress address) {
    }

    private void setNonMexicanUserHintIfNeeded() {
        // The hint shows for any user whose country is not the app's default one.
        binding.txtNonMexicanUserHint.setVisibility(AppUtils.isDefaultCountry(mActivity) ? View.GONE : View.VISIBLE);
    }

    private void showWarningPopup(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setTitle(mActivity.getString(R.string.alert));
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // The button is read after show, because the dialog has no buttons before it is created.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.denimBlue));
    }

    /**
     * Set before the form is saved; acted on only when no choose callback is set.
     */
    public void setAddressAddedCallback(AddressAddedListener addressAddedCallback) {
        this.addressAddedCallback = addressAddedCallback;

    }

    public void setUpdateAddressCallback(AddressUpdatedListener updateAddressCallback) {
        this.updateAddressCallback = updateAddressCallback;
    }

    /**
     * Takes precedence over the added callback after a successful add.
     */
    public void setChooseAddressCallback(AddressSelectionNavigator chooseAddressCallback) {
        this.chooseAddressCallback = chooseAddressCallback;
    }

    /*
     * ############################################## TEXT WATCHERS FOR FORM INPUTS
     * ####################################################
     */

    private void addEtFirstNameTextChangedListener() {
        // Each watcher clears its field's error styling as the user types and re-runs the save
        // button rule.
        binding.etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilFirstName.setError(null);
                binding.etFirstName.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtLastNameTextChangedListener() {
        binding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilLastName.setError(null);
                binding.etLastName.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtAddressTextChangedListener() {
        binding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilAddress.setError(null);
                binding.etAddress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtAddressTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtMobileTextChangedListener() {
        binding.etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.etMobile.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtMobileTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.tilMobile.setError(null);
                // While the stripped number is not yet a valid phone number, the text is
                // reformatted and copied into the model's customer together with the country code.
                if (!AppUtils.getEditableText(binding.etMobile.getText()).isEmpty() && !Validator.isValidPhoneNumber(PhoneNumberFormatter.stripPhoneSymbols(binding.etMobile.getText().toString()))) {
                    formatPhoneNumber(binding.etMobile);
                    model.getCustomer().setMobileNumber(AppUtils.getEditableText(binding.etMobile.getText()));
                    model.getCustomer().setCountryCode(binding.etCountryCode.getText().toString());
                }
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void addEtOutsideNoTextChangedListener() {
        binding.etOutsideNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilOutsideNo.setError(null);
                if (mActivity != null) {
                    binding.etOutsideNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                    binding.txtOutsideNoTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                }
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtReferencesOfYourAddressTextChangedListener() {
        binding.etReferencesOfYourAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilReferencesOfYourAddress.setError(null);
                binding.etReferencesOfYourAddress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtReferencesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtOtherAliasTextChangedListener() {
        binding.etOtherAlias.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilOtherAlias.setError(null);
                binding.etOtherAlias.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtOtherAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                model.setLastName(s.toString());
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addEtOtherUserMobileTextChangedListener() {
        binding.etOtherUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etOtherUserMobile.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtOtherUserMobileTitle.setTextColor(ContextCompat.getColor(mContext, R.color.slateGrey));
                binding.tilOtherUserMobile.setError(null);
                // Formats the recipient's number the same way; the recipient's number is read from
                // the field itself when saving.
                if (!AppUtils.getEditableText(binding.etOtherUserMobile.getText()).isEmpty() && !Validator.isValidPhoneNumber(PhoneNumberFormatter.stripPhoneSymbols(binding.etOtherUserMobile.getText().toString()))) {
                    formatPhoneNumber(binding.etOtherUserMobile);
                }
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Method to format the entered phone number as per the (XXX) XXX-XXXX format
     *
     * @param phoneEditText instance of {@link CustomEditText}
     */
    private void formatPhoneNumber(CustomEditText phoneEditText) {
        // Inserts one symbol at a time as the length reaches 1, 5 and 10; for example typing 5
        // gives (5, the fifth character turns (5551 into (555) 1, and the tenth turns (555) 1234
        // into (555) 123-4.
        String phone = phoneEditText.getEditableText().toString();
        int length = phoneEditText.getEditableText().length();
        if (length == 1 && !phone.contains("(")) {
            // Setting the text runs the watcher again, but the new lengths of 2, 7 and 11 match no
            // branch, so the recursion stops after one step.
            phoneEditText.setText("(".concat(phone));
        } else if (length == 5 && !phone.contains(")")) {
            phoneEditText.setText(phone.substring(0, 4).concat(") ").concat(phone.substring(4)));
        } else if (length == 10 && !phone.contains("-")) {
            phoneEditText.setText(phone.substring(0, 9).concat("-").concat(phone.substring(9)));
        }
        // setText moves the cursor to the start, so it is placed back at the end for the next
        // keystroke.
        phoneEditText.setSelection(AppUtils.getEditableText(phoneEditText.getText()).length());

    }

    private void setPostalCodeListener() {
        binding.actvPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sequence = s.toString();
                // Any change empties the municipality, city and state held in reference, city and
                // email, so values from an earlier postal code cannot be saved with a new one.
                model.setReference("");
                model.setCity("");
                model.setEmail("");
                // check if the postal code is equal to the one set from the geocoder
                model.setReserved(!TextUtils.isEmpty(model.getPostalCode()) && model.getPostalCode().equalsIgnoreCase(sequence));
                // Texts of five or more characters fetch records, for example 0100 fetches nothing
                // and 01000 does.
                if (sequence.length() > 4) {
                    // fetch the postal codes unless the text was set by a dropdown selection
                    if (!binding.actvPostalCode.isPerformingCompletion() && !model.isVerified()) {
                        fetchPostCodes(sequence);
                    }
                    model.setVerified(false);
                }
                binding.tilPostalCode.setError(null);
                binding.actvPostalCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                binding.txtPostalCodeTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                validateAndEnableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, marking that field red; only a
     * mobile number that fails also logs an unsuccessful address event.
     */
    private boolean validateRequiredAddressInfo() {
        if (AppUtils.getEditableText(binding.etAddress.getText()).isEmpty()) {
            binding.tilAddress.setError(getString(R.string.address_street1_validation));
            binding.etAddress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
            binding.txtAddressTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            return false;
        }
        if (binding.etOutsideNo.getText().toString().isEmpty()) {
            binding.tilOutsideNo.setError(getString(R.string.address_outside_no_validation));
            binding.etOutsideNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
            binding.txtOutsideNoTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            return false;
        }
        if (binding.actvPostalCode.getText().toString().isEmpty()) {
            binding.tilPostalCode.setError(getString(R.string.address_post_code_validation));
            binding.actvPostalCode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
            binding.txtPostalCodeTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            return false;
        }
        // Applies only while the user's mobile field is visible, and needs at least ten characters
        // after the phone symbols are stripped, so (555) 123-45 with eight digits fails.
        if (binding.tilMobile.getVisibility() == View.VISIBLE && (AppUtils.getEditableText(binding.etMobile.getText()).isEmpty() ||
                PhoneNumberFormatter.stripPhoneSymbols(binding.etMobile.getText().toString().trim()).length() < 10)) {
            binding.tilMobile.setError(getString(R.string.address_mobile_no_validation));
            binding.etMobile.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
            binding.txtMobileTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            logAddNewAddressEventUnsuccessful();
            return false;
        }

        // An empty alias means no chip was chosen.
        if (this.model.getLastName().isEmpty()) {
            binding.txtAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            binding.txtAliasError.setVisibility(View.VISIBLE);
            return false;
        }

        // Any alias other than HOME or WORK, compared without case, needs text in the custom alias
        // field.
        if (!this.model.getLastName().equalsIgnoreCase("HOME") && !this.model.getLastName().equalsIgnoreCase("WORK") &&
                TextUtils.isEmpty(binding.etOtherAlias.getText().toString().trim())) {
            binding.tilOtherAlias.setError(getString(R.string.alias_name_validation));
            binding.etOtherAlias.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
            binding.txtOtherAliasTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
            return false;
        }

        // A latitude or longitude of exactly 0.0 counts as no location.
        if (model.getTotal() == 0.0 || model.getSubtotal() == 0.0) {
            ToastUtils.showToast(mActivity, getString(R.string.address_lat_long_validation));
            return false;
        }

        // With any of reference, city, street or email empty, the first postal record and then the
        // geocoder fill the gaps, and this method returns what setExtraFieldsFromGeoCoderIfEmpty
        // returns; only when all four are present does it go on to the recipient checks.
        if (checkIfExtraAddressFieldsAreEmpty()) {
            setPostalCodeAndAddressDetails(0);
            // If no or empty values start overwriting them with data from Geo-Coder
            if (!TextUtils.isEmpty(model.getNotes())) {
                // The geocoded neighbourhood, when present, replaces the colony taken from the
                // first record.
                model.setStreet(model.getNotes());
            }
            return setExtraFieldsFromGeoCoderIfEmpty();
        } else {
            return validateUserPersonalDetails();
        }
    }

    /**
     * Fills each empty field from the geocoder: street from the neighbourhood, reference and city
     * from the locality or second-level area, email from the first administrative level; it fails
     * only when no street can be found.
     */
    private boolean setExtraFieldsFromGeoCoderIfEmpty() {
        if (TextUtils.isEmpty(model.getStreet())) {
            model.setStreet(model.getNotes());
            if (TextUtils.isEmpty(model.getStreet())) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.not_found_nearest_colony));
                return false;
            }
        }
        if (TextUtils.isEmpty(model.getReference())) {
            model.setReference(model.getCountry());
        }

        if (TextUtils.isEmpty(model.getCity())) {
            model.setCity(model.getCountry());
        }

        if (TextUtils.isEmpty(model.getEmail())) {
            model.setEmail(model.getProvince());
        }
        return true;
    }

    /**
     * True when any of the four fields that postal records fill is empty.
     */
    private boolean checkIfExtraAddressFieldsAreEmpty() {
        return TextUtils.isEmpty(model.getReference()) || TextUtils.isEmpty(model.getCity()) || TextUtils.isEmpty(model.getStreet())
                || TextUtils.isEmpty(model.getEmail());
    }

    private boolean validateUserPersonalDetails() {
        // Runs only for another recipient; first and last name must be non-empty and the mobile
        // must strip to at least ten characters.
        if (binding.cbOtherUser.isChecked()) {
            if (AppUtils.getEditableText(binding.etFirstName.getText()).isEmpty() ||
                    binding.etFirstName.getText().toString().length() < 1) {
                binding.tilFirstName.setError(mContext.getString(R.string.address_first_name_validation));
                binding.etFirstName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
                return false;
            }
            if (AppUtils.getEditableText(binding.etLastName.getText()).isEmpty() ||
                    binding.etLastName.getText().toString().length() < 1) {
                binding.tilLastName.setError(mContext.getString(R.string.address_last_name_validation));
                binding.etLastName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
                return false;
            }
            if (AppUtils.getEditableText(binding.etOtherUserMobile.getText()).isEmpty() ||
                    PhoneNumberFormatter.stripPhoneSymbols(binding.etOtherUserMobile.getText().toString().trim()).length() < 10) {
                binding.tilOtherUserMobile.setError(mContext.getString(R.string.address_mobile_no_validation));
                binding.etOtherUserMobile.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_rounded_border_red_error));
                binding.txtOtherUserMobileTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryRed));
                logAddNewAddressEventUnsuccessful();
                return false;
            }
        }
        return true;
    }

    /**
     * Passes a slug of the mobile validation message limited to 36, together with the postal code,
     * colony, municipality, city, state and alias.
     */
    private void logAddNewAddressEventUnsuccessful() {
        // Fire an event to log Delivery Address Events
        ((BaseActivity) requireActivity()).getEventLogger().logAddressEvent(
                "delivery_address_unsuccessful",
                StringUtils.truncateAsSlug(getString(R.string.address_mobile_no_validation), 36),
                binding.actvPostalCode.getText().toString(),
                model.getStreet(),
                model.getReference(),
                model.getCity(),
                model.getEmail(),
                model.getLastName()
        );
    }

    /**
     * Read while the form is first filled from an existing address, so it takes effect only when
     * set before the view is created.
     */
    public void setFromMissingAddressDetails(boolean fromMissingAddressDetails) {
        this.fromMissingAddressDetails = fromMissingAddressDetails;
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Registered on each resume, so taps on the activity's search bar reach this form while it
        // is shown.
        mActivity.getLocationHelper().setSearchBarClickListener(this);
    }

    @Override
    public void onSearchBarClicked() {
        // Opens the place search for a new address with this fragment as its callback, so its
        // choice arrives in onPlaceSelected.
        PlaceSearchFragment placeSearchFragment = new PlaceSearchFragment(null);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADD_NEW_ADDRESS", true);
        placeSearchFragment.setArguments(bundle);
        placeSearchFragment.setLocationUpdateCallback(this);
        activityFragmentCallback.addFragment(placeSearchFragment, mActivity.getString(R.string.enter_delivery_address), true);
    }

    @Override
    public void onPlaceSelected(String placeId) {
        // The search screen stands over the form: restoreViews asks for the place.
        pickedPlaceId = placeId;
    }

    @Override
    public void onLocationUpdated(Double lat, Double lng) {
        // The pin screen's point replaces the coordinates, and cancelled lets the geocode answer
        // prefill the form; that geocode runs only when a postal code is entered.
        model.setTotal(lat);
        model.setSubtotal(lng);
        model.setCancelled(true);
        moveCamera();
        validatePostalCode();
    }

    @Override
    public void onGeoCodeErrorResponse(String message) {
        // Shows the presenter's message and leaves the form unchanged.
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onGeoCodeSuccessResponse() {
        // A pending place whose answer comes while the views are away is ignored, since
        // restoreViews asks for it again once the views exist.
        if (pickedPlaceId != null && getView() == null) {
            return;
        }
        pickedPlaceId = null;
        if (model.getGeocodeResponse() != null && model.getGeocodeResponse().getResults() != null && !model.getGeocodeResponse().getResults().isEmpty()) {
            // The first result's location becomes the coordinates, and its formatted address fills
            // both the map label and the street field.
            model.setTotal(model.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLat());
            model.setSubtotal(model.getGeocodeResponse().getResults().get(0).getGeometry().getLocation().getLng());
            if (!TextUtils.isEmpty(model.getGeocodeResponse().getResults().get(0).getFormattedAddress())) {
                binding.txtMapAddress.setText(model.getGeocodeResponse().getResults().get(0).getFormattedAddress());
                binding.etAddress.setText(model.getGeocodeResponse().getResults().get(0).getFormattedAddress());
            }
            moveCamera();
            // Set before setPrefilledAddress, which runs only while cancelled is set, so a
            // searched place always prefills the form.
            model.setCancelled(true);
            setPrefilledAddress();
        }
    }

    @Override
    public void onGeoDetailsByLatLongSuccessResponse(GeocodeResponse geocodeResponse) {
        // Answers without results or without address components are ignored.
        if (geocodeResponse != null && geocodeResponse.getResults() != null && !geocodeResponse.getResults().isEmpty() && geocodeResponse.getResults().get(0).getAddressComponents() != null &&
                !geocodeResponse.getResults().get(0).getAddressComponents().isEmpty()) {
            if (!TextUtils.isEmpty(geocodeResponse.getResults().get(0).getFormattedAddress())) {
                binding.txtMapAddress.setText(geocodeResponse.getResults().get(0).getFormattedAddress());
                // The street field takes it only where the geocode may prefill the form, so a
                // street typed or stored stays as it is.
                if (model.isCancelled()) {
                    binding.etAddress.setText(geocodeResponse.getResults().get(0).getFormattedAddress());
                }
            }
            // Does nothing unless cancelled is set, so an edited address keeps its stored fields.
            setPrefilledAddress();
        }
    }

    @Override
    public void onGeoDetailsByLatLongErrorResponse(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onFetchPostalCodesSuccess() {
        // The answer may arrive after the fragment is detached, when the views and adapter context
        // are gone.
        if (isAdded()) {
            if (!model.isSilentPostalCodeFetch()) {
                setPostalCodeData();
            } else {
                // A silent fetch appends the colonies without clearing the list first, picks the
                // first one and turns the silent flag off, so the next fetch shows the dropdown.
                for (PostCode postCode :
                        model.getPostalCodesResponse().getRecords()) {
                    model.getColonies().add(postCode.getSettlement());
                }
                setColony(0);
                model.setSilentPostalCodeFetch(false);
            }
        }
    }

    @Override
    public void onFetchPostalCodesFailure(String message) {
        // Hides the spinner, shows the message and empties the model's reference, so saving falls
        // back to the geocoder values.
        if (isAdded()) {
            binding.progressPostalCode.setVisibility(View.GONE);
            ToastUtils.showToast(mActivity, message);
            model.setReference("");
        }
    }
}
