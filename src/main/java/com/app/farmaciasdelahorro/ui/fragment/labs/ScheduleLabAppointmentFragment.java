/*
 * Lets the user pick a lab, browse its appointment dates and time slots, and choose exactly as
 * many slots as the count spinner asks for. onCreateView inflates the binding and runs initUI.
 * initUI reads the arguments, starts the countdown, shows the store and asks the presenter for
 * slots. The presenter answers through the listener callbacks, which build the date strip and the
 * time-slot grid. All steps share the presenter's storeModel, which holds the branch, its
 * availability and the selected slots. The main button then does one of three things: it opens the
 * patient form with the chosen slots, hands them back through slotDetailsSaveCallback in edit
 * mode, or sends a reschedule request for a folio.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter3.DateSlotAdapter;
import com.app.farmaciasdelahorro.adapter3.TimeSlotAdapter;
import com.app.farmaciasdelahorro.listener.appointment.SlotDetailsSaveCallback;
import com.app.farmaciasdelahorro.ui.callback.StoreSaveCallback;
import com.app.farmaciasdelahorro.callbacks.RescheduleAppointmentListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.binding.SearchFilterBinding;
import com.app.farmaciasdelahorro.ui.dialog.BookAppointmentSuccessFragment;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.TimeSlot;
import com.app.farmaciasdelahorro.presenter.AppointmentPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.appointment.model.AppointmentResponse;
import app.appointment.model.StoreAvailability;
import app.model.appointments.AppointmentModifyRequest;
import app.model.appointments.AppointmentUpdateRequest;
import app.storage.Preferences;
import app.image.ImageLoader;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class ScheduleLabAppointmentFragment extends BaseFragment implements RescheduleAppointmentListener, StoreSaveCallback {
    /**
     * Assigned in onCreateView before initUI runs, because every helper below writes into these
     * views.
     */
    private SearchFilterBinding binding;
    private MainActivity mActivity;
    /**
     * Created with this fragment as its listener, so slot and reschedule results come back through
     * the overridden callbacks.
     */
    private AppointmentPresenter presenter;
    /**
     * State shared with the presenter: the chosen branch, its availability, the current selection
     * and the selection to restore in edit mode.
     */
    private CategoryListState storeModel;
    /**
     * One timestamp shared by the next and reschedule handlers, so a tap on either resets the
     * two-second guard for both.
     */
    private long mLastClickTime = 0;
    private TimeSlotAdapter timeSlotAdapter;
    private SlotDetailsSaveCallback slotDetailsSaveCallback;
    /**
     * Set only by setStoreDetails outside edit mode, and read from there when fetching slots.
     */
    private StoreBranch storeRecord;
    /**
     * Must be set before the view is created, since getBundleData, setStoreDetails and the slot
     * fetch read it during initUI.
     */
    private boolean isEditMode;
    private boolean isLabRescheduleAppointment = false;
    /**
     * Filled only when the arguments ask for a lab reschedule; the reschedule handler refuses to
     * send while it is empty.
     */
    private String folioId;

    public void setSlotDetailsSaveCallback(SlotDetailsSaveCallback slotDetailsSaveCallback) {
        this.slotDetailsSaveCallback = slotDetailsSaveCallback;
    }


    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    public void initUI() {
        // getBundleData runs before setStoreDetails and the fetch, because both depend on the
        // branch or availability it puts into storeModel.
        mActivity = (MainActivity) getActivity();
        presenter = new AppointmentPresenter(getContext(), this);
        storeModel = presenter.getSlotStore();

        getBundleData();
        // The matching hideLoading happens in the slot success or failure callback.
        mActivity.showLoading(getString(R.string.loading));

        // Passing false starts the countdown only outside edit mode, which matches onDetach
        // cancelling it only outside edit mode.
        setFloatingTimerButtonForLabRf(false);


        setStoreDetails();
        callFetchAppointmentSlotApi();
        binding.adView.icon2.setVisibility(View.INVISIBLE);
        // The same button either reschedules an existing folio or moves on to patient details or
        // saves the edit, depending on the flag read from the arguments.
        binding.countText.setOnClickListener(v -> {
            if (isLabRescheduleAppointment) {
                handleRescheduleBtnClicked();
            } else {
                handleNextBtnClicked();
            }
        });

        binding.searchIcon.setOnClickListener(v -> gotoLabSelectionFlow());

        // The spinner picks how many appointments are wanted: position p allows p + 1 selected
        // slots, so position 2 allows three.
        binding.sortSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (timeSlotAdapter != null) {
                    timeSlotAdapter.setMaxSelections(position + 1);
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });

    }

    private void getBundleData() {
        if (getArguments() != null) {
            // The branch arrives as JSON and is parsed with Gson through the instrumentation
            // wrapper into storeModel.
            if (getArguments().containsKey("STORE_SEDATILS_KEY")) {
                storeModel.setStoreBranch(GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SEDATILS_KEY"), StoreBranch.class));
            }

            // Both the flag key and a true value are required before reschedule mode is entered
            // and the button label changes.
            if (getArguments().containsKey("IS_LAB_RESCHEDULE_APPOINTMENT") && getArguments().getBoolean("IS_LAB_RESCHEDULE_APPOINTMENT")) {
                isLabRescheduleAppointment = true;
                folioId = getArguments().getString("LAB_FOLIO_ID");
                binding.countText.setText(getString(R.string.reschedule_appointment));
            }

            // Edit mode is checked after reschedule mode, so if both apply the button ends up
            // labelled as save.
            if (isEditMode) {
                if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS")) {
                    storeModel.setStoreAvailability(GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
                    // The incoming availability's slots are kept as the previous selection, which
                    // handlePreviousSlotSelectionIfAny later re-marks in the fresh slot list.
                    storeModel.setPreviousSelectedSlots(storeModel.getStoreAvailability().getAvailableSlots());
                }
                binding.countText.setText(mActivity.getText(R.string.save));
            }
        }
    }

    private AppointmentModifyRequest getLabRescheduleAppointmentRequestModel() {
        AppointmentModifyRequest model = new AppointmentModifyRequest();
        AppointmentUpdateRequest availability = new AppointmentUpdateRequest();
        List<AppointmentUpdateRequest> availabilityList = new ArrayList<>();

        // If no branch is set, the returned request has no code and no users.
        if (storeModel.getStoreBranch() != null) {
            availability.setFolioId(folioId);
            // Only the first selected entry is sent. Because getSelectedSlots wraps each time slot
            // in its own entry, get(0).getSlots().get(0) is the single slot of the earliest
            // selection found.
            availability.setDate(storeModel.getSelectedSlots().get(0).getDate());
            availability.setSlot(storeModel.getSelectedSlots().get(0).getSlots().get(0).getSlot());
            availabilityList.add(availability);
            model.setFilalCode(storeModel.getStoreBranch().getFilalCode());
            model.setAppointmentUsers(availabilityList);
        }
        return model;
    }

    private void callFetchAppointmentSlotApi() {
        // Outside edit mode the code comes from storeRecord, so setStoreDetails must already have
        // run with a branch present. In edit mode it comes from the availability parsed from the
        // arguments.
        if (!isEditMode) {
            presenter.fetchSlotsByFilialCode(String.valueOf(storeRecord.getFilalCode()));
        } else {
            presenter.fetchSlotsByFilialCode(String.valueOf(storeModel.getStoreAvailability().getFilalCode()));
        }
    }

    private void gotoLabSelectionFlow() {

        // Opens the store list on the laboratories tab, with the tabs hidden and lab re-selection
        // mode on. The chosen branch comes back through onSaveRescheduleSlotCallBack.
        StoreFragment storeFragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STORES_SELECTED_TAB", "LABORATORIES");
        bundle.putBoolean("IS_STORES_TABS_VISIBLE", false);
        bundle.putString("MODULE_TYPE", PreferenceHelper.getSelectedModuleType(mActivity));
        storeFragment.setLabReSelectionMode(true);
        storeFragment.setStoreSaveCallback(this);
        storeFragment.setArguments(bundle);
        mActivity.addFragment(storeFragment, getString(R.string.choose_your_lab), true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SearchFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_lab_appointment, container, false);
        initUI();
        return binding.getRoot();
    }

    private void handleNextBtnClicked() {
        // Taps less than 2000 ms after the last accepted one are dropped without updating the
        // timestamp. With an accepted tap at 10000, a tap at 11500 is ignored and one at 12100
        // goes through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();


        // The selection is rebuilt from the availability's slot flags on every tap, so it reflects
        // the current state of the grid.
        storeModel.setSelectedSlots(getSelectedSlots());
        // The number of selected slots must equal the spinner count exactly. With the spinner on
        // position 1, two slots are needed; one or three fall to the toast branch.
        if (storeModel.getSelectedSlots() != null && !storeModel.getSelectedSlots().isEmpty() && storeModel.getSelectedSlots().size() == (binding.sortSpinner.getSelectedItemPosition() + 1)) {

            // A copy is sent on, holding only the chosen slots, so the full availability in
            // storeModel keeps every slot.
            StoreAvailability data = storeModel.getStoreAvailability().copy();
            data.setAvailableSlots(storeModel.getSelectedSlots());
            if (!isEditMode) {

                LabPatientDetailsFormFragment patientDetailsFormFragment = new LabPatientDetailsFormFragment();
                Bundle bundle = new Bundle();
                bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), data));
                bundle.putString("APPOINTMENTS_COUNT", String.valueOf(binding.sortSpinner.getSelectedItemPosition() + 1));
                // The cart response is forwarded unchanged, only when the caller supplied it.
                if (getArguments() != null && getArguments().containsKey("CART_RESPONSE")) {
                    bundle.putSerializable("CART_RESPONSE", getArguments().getSerializable("CART_RESPONSE"));
                }
                patientDetailsFormFragment.setArguments(bundle);
                mActivity.addFragment(patientDetailsFormFragment, mActivity.getString(R.string.lab_patient_detail_title), true);

            } else {
                // In edit mode the result goes back through the callback and the screen is popped.
                // setSlotDetailsSaveCallback must have been called before this tap.
                slotDetailsSaveCallback.onSaveSlotSelectionDetails(data);
                mActivity.onBackPressed();
            }
        } else {

            // Position 0 (one slot) gets the plain message. Any larger count is put into the
            // minimum-slots message, for example 3 for position 2.
            if ((binding.sortSpinner.getSelectedItemPosition() + 1) == 1) {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_slot_msg));
            } else {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_min_slot_msg, binding.sortSpinner.getSelectedItemPosition() + 1));
            }
        }
    }

    private void handleRescheduleBtnClicked() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        storeModel.setSelectedSlots(getSelectedSlots());
        // Uses the same exact-count rule as the next button, and also needs a folio id. A missing
        // folio falls through to the slot toasts.
        if (storeModel.getSelectedSlots() != null && !storeModel.getSelectedSlots().isEmpty() && storeModel.getSelectedSlots().size() == (binding.sortSpinner.getSelectedItemPosition() + 1) && !TextUtils.isEmpty(folioId)) {

            AppointmentModifyRequest modifyRequest = getLabRescheduleAppointmentRequestModel();
            presenter.rescheduleAppointment(modifyRequest);
        } else {
            if ((binding.sortSpinner.getSelectedItemPosition() + 1) == 1) {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_slot_msg));
            } else {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.select_min_slot_msg, binding.sortSpinner.getSelectedItemPosition() + 1));
            }
        }

    }

    private void setStoreDetails() {


        // Outside edit mode the header shows the branch's office name and an address joined from
        // street, municipality, state and postal code. In edit mode it shows the name and address
        // already stored in the availability.
        if (!isEditMode && storeModel != null && storeModel.getStoreBranch() != null) {
            storeRecord = storeModel.getStoreBranch();
            binding.resetText.setText(storeRecord.getBranchOffice());
            String address = storeRecord.getStreet() + "  " + storeRecord.getMunicipality() + " " + storeRecord.getState() + " " + storeRecord.getPincode();
            binding.titleText.setText(address);
        } else if (isEditMode && storeModel != null && storeModel.getStoreAvailability() != null) {
            binding.resetText.setText(storeModel.getStoreAvailability().getStoreName());
            binding.titleText.setText(storeModel.getStoreAvailability().getAddress());
        }
    }

    private void refreshTimeSlots(List<TimeSlot> content) {
        // Reuses the existing adapter, so the spinner position and maximum selections stay as they
        // were. An empty list only swaps the grid for the no-slots text.
        if (content != null && !content.isEmpty()) {
            binding.filtersList.setVisibility(View.VISIBLE);
            binding.noSlotsText.setVisibility(View.GONE);
            timeSlotAdapter.setSlots(content);
        } else {
            binding.filtersList.setVisibility(View.GONE);
            binding.noSlotsText.setVisibility(View.VISIBLE);
        }
    }

    private void setDateSlots(List<SlotsForDate> slotsForDates) {
        if (slotsForDates != null && !slotsForDates.isEmpty()) {
            // The first date's slots are shown at once, before any date is tapped.
            setTimeSlots(slotsForDates.get(0).getSlots());
            DateSlotAdapter adapter = new DateSlotAdapter(mActivity, slotsForDates, slotsForDate -> {
                // When an adapter exists and the tapped date has slots, the grid is refreshed in
                // place. Otherwise setTimeSlots is called, which builds a new adapter or shows the
                // no-slots text.
                if (timeSlotAdapter != null && slotsForDate.getSlots() != null && !slotsForDate.getSlots().isEmpty()) {
                    refreshTimeSlots(slotsForDate.getSlots());
                } else {
                    setTimeSlots(slotsForDate.getSlots());
                }
            });
            binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.resultsList.setAdapter(adapter);
        }
    }

    private void setTimeSlots(List<TimeSlot> timeSlots) {
        if (timeSlots != null && !timeSlots.isEmpty()) {
            binding.filtersList.setVisibility(View.VISIBLE);
            binding.noSlotsText.setVisibility(View.GONE);
            // A new adapter starts with one allowed selection, and the spinner is reset to
            // position 0 to match.
            timeSlotAdapter = new TimeSlotAdapter(mActivity, timeSlots);
            timeSlotAdapter.setMaxSelections(1);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
            // Flexbox constants: direction 0 is row, justify 0 is flex-start, and wrap 1 lets the
            // slot chips wrap onto new lines.
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            layoutManager.setFlexWrap(1);
            binding.filtersList.setLayoutManager(layoutManager);
            binding.filtersList.setNestedScrollingEnabled(false);
            binding.filtersList.setAdapter(timeSlotAdapter);
            binding.sortSpinner.setSelection(0);
            // When earlier slots were re-marked, the adapter's count is restored from
            // APPOINTMENTS_COUNT. getInt gives 0 if that key is absent, and 1 is used only when
            // there are no arguments.
            if (isEditMode && isPreviousSlotSelected) {
                timeSlotAdapter.setSelectedCount(getArguments() != null ? getArguments().getInt("APPOINTMENTS_COUNT") : 1);
            }
        } else {
            binding.filtersList.setVisibility(View.GONE);
            binding.noSlotsText.setVisibility(View.VISIBLE);
        }
    }

    // Builds one entry per selected time slot, each carrying its date.
    private List<SlotsForDate> getSelectedSlots() {
        List<SlotsForDate> selectedSlots = new ArrayList<>();

        if (storeModel.getStoreAvailability() != null && storeModel.getStoreAvailability().getAvailableSlots() != null) {
            // Every date is scanned, not only the visible one. Picks of 10:00 and 11:00 on one
            // date and 09:00 on another give three entries. Each date's slot list must be
            // non-null.
            for (SlotsForDate slot : storeModel.getStoreAvailability().getAvailableSlots()) {
                for (TimeSlot slot1 : slot.getSlots()) {
                    if (slot1.isSelected()) {
                        SlotsForDate appointmentSlot = new SlotsForDate();
                        List<TimeSlot> slots = new ArrayList<>();
                        slots.add(slot1);
                        appointmentSlot.setDate(slot.getDate());
                        appointmentSlot.setSlots(slots);
                        selectedSlots.add(appointmentSlot);
                    }
                }
            }
        }

        return selectedSlots;
    }


    @Override
    public void onSaveRescheduleSlotCallBack(StoreBranch data) {
        if (data != null) {
            // The returned branch replaces the current one whatever the mode is.
            storeModel.setStoreBranch(data);

            if (isEditMode) {
                // In edit mode a new availability is built from the branch's fields, and both
                // selections are cleared, so slots from the old store are not re-marked at the new
                // one.
                StoreAvailability storeAvailability = new StoreAvailability();
                storeAvailability.setFilalCode(storeModel.getStoreBranch().getFilalCode());
                storeAvailability.setMunicipality(storeModel.getStoreBranch().getMunicipality());
                storeAvailability.setState(storeModel.getStoreBranch().getState());
                storeAvailability.setStoreName(storeModel.getStoreBranch().getBranchOffice());
                storeAvailability.setAddress(storeModel.getStoreBranch().getStreet() + "  " + storeModel.getStoreBranch().getMunicipality() + " " + storeModel.getStoreBranch().getState() + " " + storeModel.getStoreBranch().getPincode());
                storeAvailability.setLatitude(String.valueOf(storeModel.getStoreBranch().getLatitude()));
                storeAvailability.setLongitude(String.valueOf(storeModel.getStoreBranch().getLongitude()));
                storeModel.setStoreAvailability(storeAvailability);
                storeModel.setSelectedSlots(null);
                storeModel.setPreviousSelectedSlots(null);

            }
            // Re-renders the header and fetches slots for the new branch, reusing the same path as
            // initUI.
            setStoreDetails();
            callFetchAppointmentSlotApi();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the countdown under the same condition that initUI used to start it.
        if (!isEditMode) {
            hideAndCancelTimer();
        }
    }


    private void setAntigenKitDetails(Product details) {
        if (details != null) {
            binding.adView.label7.setText(details.getProductName());
            // A discounted price becomes the main price, and the actual price is shown struck
            // through beside it. Without a discount the actual price is the main price and the
            // second label is hidden. With neither price, both labels are hidden.
            if (details.getProductPrice().getDiscountedPrice() != null) {
                binding.adView.label8.setText(mActivity.getString(R.string.dollar_symbol)
                        .concat(StringUtils.formatDecimal(String.valueOf(details.getProductPrice().getDiscountedPrice()))));
                if (details.getProductPrice().getActualPrice() != null) {
                    binding.adView.label9.setText(mActivity.getString(R.string.dollar_symbol)
                            .concat(StringUtils.formatDecimal(String.valueOf(details.getProductPrice().getActualPrice()))));
                    binding.adView.label9.setPaintFlags(binding.adView.label9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.adView.label9.setVisibility(View.GONE);
                }
            } else {
                if (details.getProductPrice().getActualPrice() != null) {
                    binding.adView.label8.setText(mActivity.getString(R.string.dollar_symbol)
                            .concat(StringUtils.formatDecimal(String.valueOf(details.getProductPrice().getActualPrice()))));
                } else {
                    binding.adView.label8.setVisibility(View.GONE);
                }
                binding.adView.label9.setVisibility(View.GONE);
            }
            // The product card image is loaded with its animation view. The product card's extra
            // elements are then hidden.
            ImageLoader.loadProductCard(mActivity, details, binding.adView.icon3, binding.adView.animationView);
            binding.adView.icon2.setVisibility(View.INVISIBLE);
            binding.adView.extraLayout.setVisibility(View.GONE);
            binding.adView.overlay.setVisibility(View.INVISIBLE);

        } else {
            // With no product, the empty layout is hidden.
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void setAvailableSlotsDetail(List<SlotsForDate> slots) {
        if (slots != null && !slots.isEmpty()) {
            setDateSlots(slots);

        } else {
            // With no dates at all, the error text and the count selector are hidden.
            binding.errorText.setVisibility(View.GONE);
            binding.sortLayout.setVisibility(View.GONE);

        }
    }


    @Override
    public void successfullyGetAppointmentSlotByFilalCode(StoreAvailability data) {
        if (data != null) {
            // The slot lists are read from storeModel, not from data. Previous picks are re-marked
            // before the grid is built so that setTimeSlots can see isPreviousSlotSelected.
            setAntigenKitDetails(data.getProduct());
            handlePreviousSlotSelectionIfAny();
            setAvailableSlotsDetail(storeModel.getStoreAvailability().getAvailableSlots());
            // Edit mode resets the adapter's selected count to 0 unless setTimeSlots restored it
            // from APPOINTMENTS_COUNT.
            if (isEditMode && timeSlotAdapter != null && !isPreviousSlotSelected) {
                timeSlotAdapter.setSelectedCount(0);
            }
        }
        // The action button works only after a non-null slot response.
        binding.countText.setEnabled(data != null);
        mActivity.hideLoading();
    }

    private void handlePreviousSlotSelectionIfAny() {
        if (isEditMode && storeModel.getPreviousSelectedSlots() != null && !storeModel.getPreviousSelectedSlots().isEmpty()) {

            int selectedCount = 0;
            // The cap is the appointment count from the arguments. It is 0 if that key is missing,
            // and 1 when there are no arguments.
            int totalSelection = (getArguments() != null ? getArguments().getInt("APPOINTMENTS_COUNT") : 1);
            for (SlotsForDate slot : storeModel.getPreviousSelectedSlots()) {
                for (SlotsForDate selectedSlot : storeModel.getStoreAvailability().getAvailableSlots()) {
                    // The running count is passed through every pair of previous and available
                    // date, so the cap applies across all dates together.
                    selectedCount = getPrevSelectionCount(totalSelection, selectedCount, slot, selectedSlot);
                }
            }

            // The flag is true when at least one previous slot was found free again, and
            // setTimeSlots and the success callback read it.
            isPreviousSlotSelected = (selectedCount > 0);

        }
    }

    private boolean isPreviousSlotSelected = false;

    // Re-selects free slots that match the previous selection on the same date, up to totalSelection.
    private int getPrevSelectionCount(int totalSelection, int selectedCount, SlotsForDate slot, SlotsForDate selectedSlot) {
        // Dates are compared ignoring case. Pairs with different dates add nothing.
        if (selectedSlot.getDate().equalsIgnoreCase(slot.getDate())) {
            for (TimeSlot timeSlot : slot.getSlots()) {
                for (TimeSlot selectedTimeSlot : selectedSlot.getSlots()) {
                    // A match needs equal slot text, with neither side booked. Only the available
                    // slot is marked, and the inner loop stops at the first match.
                    if (selectedTimeSlot.getSlot().equalsIgnoreCase(timeSlot.getSlot())
                            && !selectedTimeSlot.isBooked() && !timeSlot.isBooked()) {
                        selectedTimeSlot.setSelected(true);
                        selectedCount++;
                        break;
                    }
                }
                if (selectedCount >= totalSelection) {
                    break;
                }
            }
        }
        return selectedCount;
    }

    @Override
    public void onFailureToGetAppointmentSlotByFilalCode(String errorMsg) {
        mActivity.hideLoading();
        ToastUtils.showToast(getContext(), errorMsg);
        // After a failed fetch the action button stays disabled until a later successful fetch.
        binding.countText.setEnabled(false);
    }


    // Starts the lab schedule countdown and stores its expiry time.
    public void setFloatingTimerButtonForLabRf(boolean fromRefresh) {
        if (!isEditMode || fromRefresh) {
            mActivity.updateCountdownVisibility();
            // The stored timer is in seconds. A value of 600 gives 600000 ms, so the saved expiry
            // is the current time plus ten minutes.
            long timerDuration = PreferenceHelper.getTimer(mActivity, PreferenceHelper.getSelectedModuleType(mActivity)) * 1000L;
            Preferences.putLong(mActivity, "LAB_SCHEDULE_EXPIRE_TIME", System.currentTimeMillis() + timerDuration);
            mActivity.startLabCountdown("LABORATORIES");
        }

        // The subtitle view that shows the countdown text is made visible even in edit mode, while
        // the activity's own countdown view is hidden.
        binding.subtitleText.setVisibility(View.VISIBLE);
        mActivity.setCountdownVisible(false);
    }

    public void updateLabRfTimer(String time) {
        // Writes the given countdown text into the subtitle view.
        binding.subtitleText.setText(time);
    }

    private void hideAndCancelTimer() {
        // Hides the local countdown text, hides the activity's countdown and stops it.
        binding.subtitleText.setVisibility(View.GONE);
        mActivity.setCountdownVisible(false);
        mActivity.cancelCountdown();
    }

    @Override
    public void onRescheduleAppointmentSuccessResponse(AppointmentResponse data) {
        // On success the app returns home, shows the booking-success dialog with the response and
        // a booking flag, and stops the countdown.
        mActivity.selectHomeAndHide();
        BookAppointmentSuccessFragment dialog = new BookAppointmentSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE", data);
        bundle.putBoolean("IS_BOOK_APPOINTMENT", true);
        dialog.setArguments(bundle);
        dialog.show(mActivity.getSupportFragmentManager(), BookAppointmentSuccessFragment.class.getSimpleName());
        hideAndCancelTimer();
    }

    @Override
    public void onRescheduleAppointmentErrorResponse(String errMsg) {
        // Clears the loader and shows the server message as an alert instead of a toast.
        mActivity.hideLoading();
        ToastUtils.showAlert(mActivity, errMsg);
    }
}
