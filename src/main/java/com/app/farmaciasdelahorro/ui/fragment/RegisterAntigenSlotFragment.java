/*
 * Shows a store's appointment slots so the user can pick as many time slots as the chosen
 * appointment count, then either opens the patient details screen or, when editing, hands the
 * picks back. initUI runs from onCreateView: it reads the arguments into the model shared with
 * StoreApi, fills the store header and the count spinner, and asks the presenter for slots by
 * store code. The presenter answers through the AppointmentStoreListener callbacks. A successful
 * answer may raise the count limit and start a countdown, re-marks earlier picks in edit mode, and
 * fills a date list whose clicks swap the time list. setEditMode must be called before the view is
 * created, and setSlotDetailsSaveCallback before the button is used in edit mode.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter3.DateSlotAdapter;
import com.app.farmaciasdelahorro.adapter3.TimeSlotAdapter;
import com.app.farmaciasdelahorro.binding.FilterFormBinding;
import com.app.farmaciasdelahorro.callbacks.AppointmentStoreListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.listener.appointment.SlotDetailsSaveCallback;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreLocation;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.TimeSlot;
import com.app.farmaciasdelahorro.presenter.StoreApi;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.image.ImageLoader;
import app.dialog.ToastUtils;
import app.text.StringUtils;
import app.appointment.model.StoreAvailability;
import app.appointment.model.DoctorAvailabilityResponse;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class RegisterAntigenSlotFragment extends BaseFragment implements AppointmentStoreListener {

    private FilterFormBinding binding;

    /**
     * Model obtained from the presenter, so what this fragment writes here (slots, count, module
     * type) and what the presenter fills in are the same object.
     */
    private CategoryListState storeModel;
    private MainActivity mActivity;
    private boolean isEditMode;
    private StoreApi presenter;
    /**
     * Upper bound of the count spinner; 3 unless the stored preference or the server's appointment
     * limit replaces it.
     */
    private int noOfAppointments = 3;
    //The mLastClickTime variable will hold the time of the last click.
    private long mLastClickTime = 0;
    /**
     * Stays null until a non-empty time list has been shown; the spinner listener and the date
     * click handler check it before reusing it.
     */
    private TimeSlotAdapter timeSlotAdapter;
    private SlotDetailsSaveCallback slotDetailsSaveCallback;

    @Override
    public void initUI() {
        // The cast assumes the fragment is hosted by MainActivity; every later call to mActivity
        // depends on it.
        mActivity = (MainActivity) getActivity();
        presenter = new StoreApi(getContext(), this);
        storeModel = presenter.getStoreModel();
        // Must run after binding is inflated, because in edit mode it relabels textLabel4, and
        // before the fetch, because the fetch reads the module type and store taken from the
        // arguments.
        handleBundleData();
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "KEY_NUMBER_OF_APPOINTMENT", ""))) {
            // An empty preference keeps the default of 3; a non-numeric value would make parseInt
            // throw here.
            noOfAppointments = Integer.parseInt(Preferences.getString(mActivity, "KEY_NUMBER_OF_APPOINTMENT", ""));
        }
        // The progress shown here is hidden only by the success or failure callback of the slot
        // request.
        mActivity.showProgress(getString(R.string.loading));
        setStoreDetails();
        setNoOfAppointmentsList();
        callFetchAppointmentSlotApi();
        binding.filterSection.icon2.setVisibility(View.INVISIBLE);
        setListeners();
    }

    private void callFetchAppointmentSlotApi() {
        // In non-edit mode the branch code is used. In edit mode the code of the earlier
        // availability is preferred, then the branch, and 0 is sent when neither exists. Each pair
        // of module-type branches reads the same field.
        long appointmentType;
        if (!isEditMode) {
            if (storeModel.getModuleType().equalsIgnoreCase("ANTIGEN")) {
                appointmentType = storeModel.getStoreBranch().getFilalCode();
            } else {
                appointmentType = storeModel.getStoreBranch().getFilalCode();
            }
        } else {
            if (storeModel.getStoreAvailability() != null) {
                if (storeModel.getModuleType().equalsIgnoreCase("ANTIGEN")) {
                    appointmentType = storeModel.getStoreAvailability().getFilalCode();
                } else {
                    appointmentType = storeModel.getStoreAvailability().getFilalCode();
                }
            } else if (storeModel.getStoreBranch() != null) {
                if (storeModel.getModuleType().equalsIgnoreCase("ANTIGEN")) {
                    appointmentType = storeModel.getStoreBranch().getFilalCode();
                } else {
                    appointmentType = storeModel.getStoreBranch().getFilalCode();
                }
            } else {
                appointmentType = 0;
            }

        }

        // The numeric code is sent as text, so the 0 fallback goes out as "0".
        presenter.getAppointmentSlotByFilalCode(String.valueOf(appointmentType), storeModel.getModuleType());
    }

    private void setStoreDetails() {
        // Edit mode prefers the saved availability's name and address and only falls back to the
        // branch. When nothing matches, both labels keep their layout text.
        if (!isEditMode && storeModel != null && storeModel.getStoreBranch() != null) {
            setStoreNameAndAddress(storeModel.getStoreBranch());
        } else if (isEditMode && storeModel != null && storeModel.getStoreAvailability() != null) {
            binding.textLabel3.setText(storeModel.getStoreAvailability().getStoreName());
            binding.textLabel1.setText(storeModel.getStoreAvailability().getAddress());
        } else if (isEditMode && storeModel != null && storeModel.getStoreBranch() != null) {
            setStoreNameAndAddress(storeModel.getStoreBranch());
        }
    }

    private void setStoreNameAndAddress(StoreBranch storeModel) {
        binding.textLabel3.setText(storeModel.getBranchOffice());
        // Six fields joined by single spaces; a null field shows as the word "null" through Java
        // string concatenation.
        String address = storeModel.getStreet() + " " + storeModel.getNumExt() + " " + storeModel.getColony() + " " + storeModel.getMunicipality() + " " + storeModel.getState() + " " + storeModel.getPincode();
        binding.textLabel1.setText(address);
    }

    private Resources getLocalizationResources(boolean default_lang) {
        // Picks resources for a language code derived from the module type; true asks for the
        // default-language variant.
        return AppUtils.getLocalizedResources(mActivity, AppUtils.getLanguageCode(storeModel.getModuleType(), default_lang));
    }

    private void setNoOfAppointmentsList() {
        // Builds labels "1" to noOfAppointments, so a spinner position is always the count minus
        // one: with 3 the list is "1","2","3" and position 2 means three appointments.
        List<String> appointmentList = new ArrayList<>();
        for (int i = 1; i <= noOfAppointments; i++) {
            appointmentList.add(String.valueOf(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.item_country_spinner,
                R.id.txt_country_code, appointmentList);
        binding.spinnerSort.setAdapter(adapter);
        if (isEditMode) {
            int appointmentsCount = 0;
            if (getArguments() != null) {
                // getInt returns 0 when the key is absent, which makes the selection below -1.
                appointmentsCount = getArguments().getInt("APPOINTMENTS_COUNT");
            }
            binding.spinnerSort.setSelection(appointmentsCount - 1);
            // In edit mode the count is fixed to the one already booked, so the spinner is locked
            // and given the read-only background.
            binding.spinnerSort.setEnabled(false);
            binding.spinnerSort.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_white_smoke_2));
        } else {
            binding.spinnerSort.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
            // Rebuilding the list, as happens when the server sends a new limit, resets a new
            // booking to one appointment.
            binding.spinnerSort.setSelection(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_antigen_slot, container, false);
        initUI();
        return binding.getRoot();
    }

    private void setListeners() {
        binding.textLabel4.setOnClickListener(v -> handleNextBtnClicked());

        // Only changes to the selected count made after a time list exists reach the adapter and
        // the model here; before that, setTimeSlots reads the spinner position itself.
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (timeSlotAdapter != null) {
                    timeSlotAdapter.setMaxSelections(position + 1);
                    storeModel.setNoOfAppointments(position + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void handleNextBtnClicked() {
        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        storeModel.setSelectedSlots(getSelectedSlots());

        // Proceeds only when the number of picked slots equals the spinner count exactly: with
        // position 1, two slots must be picked; one or three shows a toast.
        if (storeModel.getSelectedSlots() != null && storeModel.getSelectedSlots().size() == binding.spinnerSort.getSelectedItemPosition() + 1) {
            // Copies the availability so that the selected slots are attached to the copy and not
            // to the model's own availability.
            StoreAvailability storeAvailability = storeModel.getStoreAvailability().copy();
            storeAvailability.setSelectedSlots(storeModel.getSelectedSlots());
            if (!isEditMode) {
                PatientDetailsFormFragment fragment = new PatientDetailsFormFragment();
                Bundle bundle = new Bundle();
                bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), storeAvailability));
                bundle.putString("MODULE_TYPE", storeModel.getModuleType());
                // The count goes to the next screen as a String, while this screen reads
                // APPOINTMENTS_COUNT with getInt.
                bundle.putString("APPOINTMENTS_COUNT", String.valueOf(binding.spinnerSort.getSelectedItemPosition() + 1));
                fragment.setArguments(bundle);
                mActivity.addFragment(fragment, getTitleForPatientDetailsScreen(), true);
            } else {
                // Edit mode returns the picks through the callback and leaves the screen; the
                // callback must have been set first.
                slotDetailsSaveCallback.onSaveSlotSelectionDetails(storeAvailability);
                mActivity.onBackPressed();
            }
        } else {
            // A count of one gets the single-slot message; larger counts get a message formatted
            // with the count kept in the model.
            if ((binding.spinnerSort.getSelectedItemPosition() + 1) == 1) {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_slot_msg));
            } else {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_min_slot_msg, storeModel.getNoOfAppointments()));
            }
        }
    }

    private List<SlotsForDate> getSelectedSlots() {
        // Flattens the picks into one SlotsForDate per selected time: two times picked on the same
        // date give two entries with that date, in the order of dates and then times.
        List<SlotsForDate> slotsForDates = new ArrayList<>();
        for (SlotsForDate slotsForDate : storeModel.getStoreAvailability().getAvailableSlots()) {
            for (TimeSlot timeSlot : slotsForDate.getSlots()) {
                if (timeSlot.isSelected()) {
                    SlotsForDate selectedslot = new SlotsForDate();
                    List<TimeSlot> timeSlotList = new ArrayList<>();
                    timeSlotList.add(timeSlot);
                    selectedslot.setDate(slotsForDate.getDate());
                    selectedslot.setSlots(timeSlotList);
                    slotsForDates.add(selectedslot);
                }
            }
        }
        return slotsForDates;
    }

    private String getTitleForPatientDetailsScreen() {
        // Uses default-language resources only when a no-cart module type is stored and this
        // screen is in the COVIDINFLU module.
        if (!TextUtils.isEmpty(PreferenceHelper.getNoCartModuleType(mActivity)) && storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {
            return getLocalizationResources(true).getString(R.string.patient_details_title);
        } else {
            return mActivity.getString(R.string.patient_details_title);
        }
    }

    private void handleBundleData() {
        if (getArguments() != null) {
            // Each key is read only if present, so the model keeps its earlier branch and module
            // type when an argument is missing.
            if (getArguments().containsKey("STORE_SEDATILS_KEY")) {
                storeModel.setStoreBranch(
                        GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SEDATILS_KEY"),
                                StoreBranch.class));
            }

            if (getArguments().containsKey("MODULE_TYPE")) {
                storeModel.setModuleType(getArguments().getString("MODULE_TYPE"));
            }
            // isEditMode must already be set through setEditMode, since this runs during view
            // creation.
            if (isEditMode) {
                if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS")) {
                    storeModel.setStoreAvailability(
                            GsonInstrumentation.fromJson(new Gson(), getArguments().getString
                                    ("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
                    // The availability passed in holds the slots picked earlier; they are kept as
                    // the previous selection so they can be marked again after the fresh fetch.
                    storeModel.setPreviousSelectedSlots(storeModel.getStoreAvailability().getAvailableSlots());
                }
                binding.textLabel4.setText(mActivity.getText(R.string.save));
            }
        }
    }

    @Override
    public void successfullyGetAppointmentSlotByFilalCode(StoreAvailability availability) {
        if (availability != null) {
            // The limit and timer step runs only when the stored no-cart module type is
            // COVIDINFLU, not when the screen's own module type is.
            if (PreferenceHelper.getNoCartModuleType(mActivity).equalsIgnoreCase("COVIDINFLU")) {
                handleNoOfAppointmentsAndTimer(availability);
            }
            // Product and limit come from the argument, while the slots below are read from the
            // availability held in the shared model.
            setProductSkuDetails(availability.getProduct());
            // Must run before the lists are built, so the new time adapter already sees the
            // restored isSelected flags.
            handlePreviousSlotSelectionIfAny();
            setAvailableSlotsDetail(storeModel.getStoreAvailability().getAvailableSlots());
        }
        // The button is enabled only after a non-null answer; the progress is hidden in either
        // case.
        binding.textLabel4.setEnabled(availability != null);
        mActivity.hideProgress();
    }


    @Override
    public void successfullyGetListOfAppointmentStores(List<StoreLocation> storeLocations) {

    }

    @Override
    public void onFailureToGetListOfAppointmentStores(String err) {

    }

    @Override
    public void successfullyGetDoctorStatus(DoctorAvailabilityResponse doctorStatusResponse) {
    }

    @Override
    public void onFailGetDoctorStatus(String errMsg) {
    }

    @Override
    public void onFailureToGetAppointmentSlotByFilalCode(String errMsg) {
        mActivity.hideProgress();
        ToastUtils.showToast(getContext(), errMsg);
        // A failed fetch leaves no slots to pick, so the button is disabled.
        binding.textLabel4.setEnabled(false);
    }

    @Override
    public void onGeoCodeSuccessResponse() {

    }

    @Override
    public void onGeoCodeErrorResponse(String error) {

    }

    private void handleNoOfAppointmentsAndTimer(StoreAvailability storeAvailability) {
        // A limit of 0 keeps the current count; any other limit replaces it and rebuilds the
        // spinner, which in non-edit mode resets the selection to one.
        if (storeAvailability.getAppointmentLimit() != 0) {
            noOfAppointments = (int) storeAvailability.getAppointmentLimit();
            setNoOfAppointmentsList();
        }
        // The timer seconds are stored under the screen's module type before the countdown below
        // reads them back.
        PreferenceHelper.setTimer(mActivity, storeModel.getModuleType(), storeAvailability.getTimerSeconds());
        setFloatingTimerButtonForCovidInfluenza(false);
    }

    public void setFloatingTimerButtonForCovidInfluenza(boolean skipReminderPopUp) {
        // A booking always starts the countdown; in edit mode it starts only when
        // skipReminderPopUp is true.
        if (!isEditMode || skipReminderPopUp) {
            mActivity.updateCountdownVisibility();
            // The stored value is in seconds and is turned into milliseconds: 300 seconds gives an
            // expiry of now plus 300000 ms.
            long selectedTimer = (PreferenceHelper.getTimer(mActivity,
                    PreferenceHelper.getNoCartModuleType(mActivity)) * 1000L);
            Preferences.putLong(mActivity, "LAB_SCHEDULE_EXPIRE_TIME", System.currentTimeMillis() + selectedTimer);
            mActivity.startLabCountdown("COVIDINFLU");
        }
        // The countdown view is hidden on every call, whether or not a countdown was started.
        mActivity.setCountdownVisible(false);
    }

    private void setAvailableSlotsDetail(List<SlotsForDate> dateSlotsList) {
        if (dateSlotsList != null && !dateSlotsList.isEmpty()) {
            setDateSlots(dateSlotsList);
        } else {
            // With no dates the date header and row are hidden; for COVIDINFLU the next call shows
            // the row again with the apology text.
            binding.textLabel6.setVisibility(View.GONE);
            binding.layoutRow1.setVisibility(View.GONE);
            handleNoSlotsAvailableVisibilityForCovid();
        }
    }

    private void setDateSlots(List<SlotsForDate> dateSlotsList) {
        if (dateSlotsList != null && !dateSlotsList.isEmpty()) {
            // The first date's times are shown at once, before any date is clicked.
            setTimeSlots(dateSlotsList.get(0).getSlots());
            DateSlotAdapter dateSlotAdapter = new DateSlotAdapter(mActivity, dateSlotsList,
                    slotsForDate -> {
                        // Once an adapter exists, a date with times reuses it and keeps its
                        // maximum; a date with no times goes through setTimeSlots, which hides the
                        // list and shows the message.
                        if (timeSlotAdapter != null && slotsForDate.getSlots() != null && !slotsForDate.getSlots().isEmpty()) {
                            refreshTimeSlots(slotsForDate.getSlots());
                        } else {
                            setTimeSlots(slotsForDate.getSlots());
                        }
                    });
            binding.listRecycler1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                    false));
            binding.listRecycler1.setAdapter(dateSlotAdapter);
        }
    }

    private void refreshTimeSlots(List<TimeSlot> timeSlots) {
        if (timeSlots == null || timeSlots.isEmpty()) {
            binding.listRecycler2.setVisibility(View.GONE);
            setMessageIfSlotsNotAvailableAsPerModuleType();
        } else {
            binding.listRecycler2.setVisibility(View.VISIBLE);
            binding.textLabel5.setVisibility(View.GONE);
            // Only the slot list is swapped, so the adapter keeps its maximum and selected count
            // from when it was built.
            timeSlotAdapter.setSlots(timeSlots);
        }
    }

    private void setTimeSlots(List<TimeSlot> timeSlotList) {
        if (timeSlotList != null && !timeSlotList.isEmpty()) {
            binding.listRecycler2.setVisibility(View.VISIBLE);
            binding.textLabel5.setVisibility(View.GONE);
            timeSlotAdapter = new TimeSlotAdapter(mActivity, timeSlotList);
            // The spinner position plus one is the count; the parse of its own String form gives
            // back the same number.
            timeSlotAdapter.setMaxSelections(Integer.parseInt(String.valueOf(binding.spinnerSort.getSelectedItemPosition() + 1)));
            storeModel.setNoOfAppointments(Integer.parseInt(String.valueOf(binding.spinnerSort.getSelectedItemPosition() + 1)));
            FlexboxLayoutManager staggeredGridLayoutManager = new FlexboxLayoutManager(mActivity);
            staggeredGridLayoutManager.setFlexDirection(0);
            staggeredGridLayoutManager.setJustifyContent(2);
            staggeredGridLayoutManager.setFlexWrap(1);
            binding.listRecycler2.setLayoutManager(staggeredGridLayoutManager);
            binding.listRecycler2.setNestedScrollingEnabled(false);
            binding.listRecycler2.setAdapter(timeSlotAdapter);
            // In edit mode with restored picks, the adapter starts with the booked count, which
            // matches the slots marked by handlePreviousSlotSelectionIfAny; otherwise it starts at
            // 0.
            if (isEditMode &&
                    storeModel.getPreviousSelectedSlots() != null && !storeModel.getPreviousSelectedSlots().isEmpty()) {
                int appointmentsCount = 0;
                if (getArguments() != null) {
                    appointmentsCount = getArguments().getInt("APPOINTMENTS_COUNT");
                }
                timeSlotAdapter.setSelectedCount(appointmentsCount);
            } else {
                timeSlotAdapter.setSelectedCount(0);
            }
        } else {
            binding.listRecycler2.setVisibility(View.GONE);
            setMessageIfSlotsNotAvailableAsPerModuleType();
        }
    }

    private void setMessageIfSlotsNotAvailableAsPerModuleType() {
        // Only COVIDINFLU sets the apology text; other modules show textLabel5 with the text it
        // already has.
        if (storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {
            binding.textLabel5.setText(mActivity.getText(R.string.no_slots_available_apology_msg));
            binding.textLabel5.setVisibility(View.VISIBLE);
        } else {
            binding.textLabel5.setVisibility(View.VISIBLE);
        }
    }

    private void handleNoSlotsAvailableVisibilityForCovid() {
        // For COVIDINFLU the row stays visible but both lists and textLabel7 are hidden, leaving
        // only the apology message.
        binding.textLabel6.setVisibility(View.GONE);

        if (storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {
            binding.layoutRow1.setVisibility(View.VISIBLE);
            binding.textLabel5.setVisibility(View.VISIBLE);
            binding.listRecycler1.setVisibility(View.GONE);
            binding.listRecycler2.setVisibility(View.GONE);
            binding.textLabel7.setVisibility(View.GONE);
            binding.textLabel5.setText(R.string.no_slots_available_apology_msg);
        }
    }

    private void setProductSkuDetails(Product product) {
        if (product != null) {
            binding.filterSection.label7.setText(product.getProductName());
            // With both prices, label8 shows the discounted one and label9 the actual one struck
            // through, for example 80 and 100. With only the actual price, label8 shows it and
            // label9 is hidden; with neither, both are hidden.
            if (product.getProductPrice().getDiscountedPrice() != null) {
                binding.filterSection.label8.setText(this.mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getDiscountedPrice()))));
                if (product.getProductPrice().getActualPrice() != null) {
                    binding.filterSection.label9.setText(this.mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice()))));
                    binding.filterSection.label9.setPaintFlags(binding.filterSection.label9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.filterSection.label9.setVisibility(View.GONE);
                }
            } else {
                if (product.getProductPrice().getActualPrice() != null) {
                    binding.filterSection.label8.setText(this.mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice()))));
                } else {
                    binding.filterSection.label8.setVisibility(View.GONE);
                }
                binding.filterSection.label9.setVisibility(View.GONE);

            }

            ImageLoader.loadProductCard(this.mActivity, product, binding.filterSection.icon3, binding.filterSection.animationView);
            binding.filterSection.icon2.setVisibility(View.INVISIBLE);
            binding.filterSection.extraLayout.setVisibility(View.GONE);
            binding.filterSection.overlay.setVisibility(View.INVISIBLE);
        } else {
            // No product means the whole product row is hidden.
            binding.layoutRow3.setVisibility(View.GONE);
        }
    }

    public void setSlotDetailsSaveCallback(SlotDetailsSaveCallback slotDetailsSaveCallbak) {
        slotDetailsSaveCallback = slotDetailsSaveCallbak;
    }

    /**
     * Marks the times of a previously picked date as selected again, matching by time text without
     * regard to case and skipping disabled slots. It only acts when the dates match. The running
     * count is passed in and returned, and it stops once the count reaches appointmentsCount. The
     * count is checked before each slot, so it never goes past the limit.
     */
    private int getPrevSelectionCount(int appointmentsCount, int counter, SlotsForDate
            slotsForDate1, SlotsForDate allSlotsforDate) {

        int selectionCount = counter;
        // Example: with appointmentsCount 2, a counter of 0 and earlier times "10:00", "11:00" and
        // "12:00" all free on this date, the first two are marked and the check before the third
        // returns 2. An earlier time that is now booked is not marked and does not count.
        if (allSlotsforDate.getDate().equalsIgnoreCase(slotsForDate1.getDate())) {
            //Iterate over the each TimeSlot
            for (TimeSlot timeSlot : slotsForDate1.getSlots()) {
                //Just break the outer loop once we have found the user selected slot so that we will only
                //consider to fetch the slots as number of appointments as the user has selected.
                if (selectionCount >= appointmentsCount) {
                    break;
                }

                //Iterate over each time slot of a particular date
                for (TimeSlot allTimeSlot : allSlotsforDate.getSlots()) {

                    //If a particular allTimeSlot is not disabled then try to match with time slot selected by the user
                    if (!allTimeSlot.isBooked()) {
                        //If the allTimeSlot is matched with user selected time slot then make it selected
                        //in the allTimeSlot list of a particular date..
                        if (allTimeSlot.getSlot().equalsIgnoreCase(timeSlot.getSlot())) {
                            allTimeSlot.setSelected(true);
                            selectionCount++;
                            break;
                        }
                    }
                }
            }
        }

        return selectionCount;
    }

    private void handlePreviousSlotSelectionIfAny() {
        //We will map the slots selected by the user and already available slots for a given date.
        //After that we will set isSelected flag to true for those slots which has match only.
        //Rest slots will be kept how they actually come from the back-end
        if (isEditMode && storeModel.getPreviousSelectedSlots() != null && !storeModel.getPreviousSelectedSlots().isEmpty()) {
            // The default of 1 applies only when there are no arguments; a bundle without the key
            // gives 0, and then no slot is marked.
            int appointmentsCount = 1;
            if (getArguments() != null) {
                appointmentsCount = getArguments().getInt("APPOINTMENTS_COUNT");
            }
            // One counter runs through every pair of dates, so the limit applies across all dates
            // and not per date.
            int counter = 0;

            //Iterate over the previously selected slot for a particular date (SlotsForDate1)
            for (SlotsForDate slotsForDate1 : storeModel.getPreviousSelectedSlots()) {
                //Now iterate over all the Slots available for a particulr date
                for (SlotsForDate allSlotsforDate : storeModel.getStoreAvailability().getAvailableSlots()) {
                    counter = getPrevSelectionCount(appointmentsCount, counter, slotsForDate1,
                            allSlotsforDate);
                }
            }
        }
    }

    public void setEditMode(boolean editMode) {
        // Must be called before the view is created, since initUI, the bundle handling and the
        // spinner setup all read it.
        isEditMode = editMode;
    }
}
