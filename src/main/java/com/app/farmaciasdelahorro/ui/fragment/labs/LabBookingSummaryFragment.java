/*
 * Shows a summary of a lab booking before payment. The booking is either a new one built from the
 * fragment arguments or an existing appointment fetched by id. All data lives in the presenter's
 * ProductListState: getBundleData and the presenter fill it, and the two render methods read it,
 * showing only the first patient booking. The edit controls open the slot and patient forms with
 * this fragment as their save callback, and the matching callbacks write the edits back into the
 * same state and redraw. Proceed to pay requires a stored session, then hands the payment fragment
 * an AppointmentRequest built from that state.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CheckoutBinding;
import com.app.farmaciasdelahorro.callbacks.AppointmentDetailsListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.presenter.AppointmentPresenter2;
import com.app.farmaciasdelahorro.listener.appointment.PatientDetailsSaveCallback;
import com.app.farmaciasdelahorro.listener.appointment.SlotDetailsSaveCallback;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProcessForPaymentFragment;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import adyen.address.model.PostCodeResponse;
import app.checkout.order.DeviceInfo;
import app.appointment.model.AppointmentRequest;
import app.appointment.model.StoreAvailability;
import app.storage.Preferences;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.image.ImageLoader;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * Implements three listener interfaces so the presenter, the patient form and the slot form can
 * each report back into this one screen.
 */
@Instrumented
public class LabBookingSummaryFragment extends BaseFragment implements AppointmentDetailsListener,  PatientDetailsSaveCallback, SlotDetailsSaveCallback {

    private CheckoutBinding binding;
    private AppointmentPresenter2 presenter;
    /**
     * The shared booking state; it is the presenter's model, so presenter results and local edits
     * land in the same object.
     */
    private ProductListState storeModel;
    private MainActivity mActivity;
    /**
     * Starts at one and is overwritten from the arguments or from the fetched appointment's user
     * count; it multiplies the price in the total.
     */
    private int appointmentsCount = 1;
    /**
     * One timestamp serves both the edit-slots and proceed-to-pay buttons, so a tap on either
     * blocks the other. For example, a tap at 5000 ms followed by one at 6500 ms is ignored,
     * because the 1500 ms gap is under 2000.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses the source of the first patient's displayed address: true reads the first entry of
     * getAddresses, false reads getHomeAddressModel.
     */
    private boolean isNeedToShowOldAddressFlow = true;

    @Override
    public void initUI() {
        mActivity = (MainActivity) getActivity();
        if (presenter == null) {
            presenter = new AppointmentPresenter2(getContext(), this);
        }
        // storeModel must be set before getBundleData, which writes into it.
        storeModel = presenter.getAppointmentModel();
        mActivity.updateCountdownVisibility();
        // Arguments are read before the two render calls so these draw the parsed data; in
        // appointment-id mode the data arrives later and onGetAppointmentDetails redraws.
        getBundleData();
        setStoreAndAppointmentDetails();
        setPatientDetails();

        binding.editSlotsButton.setOnClickListener(view -> handleEditSlotsBtnClicked());
        binding.textTwentySix.setOnClickListener(view -> handleProceedToPayBtnClicked());
        binding.imageHeader.setOnClickListener(view -> {
            // The header always edits the booking at index 0, the same one the summary shows.
            navigateToEditPatientDetails(storeModel.getPatientBookings().get(0), 0);
        });
    }

    private void getBundleData() {
        if (getArguments() != null) {
            // Existing-appointment mode hides layoutTwo and the kit banner and fetches the details
            // by id; no other argument is read in this branch.
            if (getArguments().containsKey("APPOINTMENT_ID")) {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.layoutSix.setVisibility(View.GONE);
                storeModel.setAppointmentId(getArguments().getString("APPOINTMENT_ID"));
                mActivity.showProgressDialog(getString(R.string.loading));
                presenter.loadAppointmentDetails(storeModel.getAppointmentId());
            } else {
                if (getArguments().containsKey("APPOINTMENTS_COUNT")) {
                    appointmentsCount = getArguments().getInt("APPOINTMENTS_COUNT");
                }
                if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS")) {
                    // The store availability arrives as a JSON string and is parsed back; its
                    // product fills the kit banner, which also decides whether layoutSix shows.
                    storeModel.setStoreAvailability(GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
                    setAntigenKitDetails(storeModel.getStoreAvailability().getProduct());
                } else {
                    binding.layoutSix.setVisibility(View.GONE);
                }
                if (getArguments().containsKey("APPOINTMENTS_DETAILS")) {
                    // The anonymous TypeToken subclass keeps the generic List<PatientBooking>
                    // type, so Gson builds PatientBooking elements.
                    Type type = new com.google.common.reflect.TypeToken<List<PatientBooking>>() {
                    }.getType();
                    List<PatientBooking> appointments = GsonInstrumentation.fromJson(new Gson(), getArguments().getString("APPOINTMENTS_DETAILS"), type);
                    storeModel.setPatientBookings(appointments);
                }
                if (getArguments().containsKey("IS_LAB_OLD_ADDRESS_FLOW")) {
                    // Read only when the key is present; otherwise the field keeps its default of
                    // true.
                    isNeedToShowOldAddressFlow = getArguments().getBoolean("IS_LAB_OLD_ADDRESS_FLOW", true);
                }
            }
        } else {
            // With no arguments at all, both the kit banner and layoutSeven are hidden.
            binding.layoutSix.setVisibility(View.GONE);
            binding.layoutSeven.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CheckoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_lab_booking_summary, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFetchPostalCodesSuccess(PostCodeResponse postCodesResponse) {

    }

    @Override
    public void onGetAppointmentDetails() {
        if (storeModel.getAppointmentDetails() != null) {
            binding.layoutTwo.setVisibility(View.GONE);
            // The store is looked up locally by the appointment's filal code as a string, in any
            // status; if it is not found, the name and address fields keep their current text.
            StoreBranch storeBranch = StoreDao.getInstance(mActivity).getByFilalCodeAnyStatus(String.valueOf(storeModel.getAppointmentDetails().getFilalCode()));
            if (storeBranch != null) {
                binding.textSeventeen.setText(storeBranch.getBranchOffice());
                // Street, exterior number, colony, municipality, state and postal code are joined
                // with single spaces in that order.
                String address = storeBranch.getStreet() + " " + storeBranch.getNumExt() + " " + storeBranch.getColony() + " "
                        + storeBranch.getMunicipality() + " " + storeBranch.getState() + " " + storeBranch.getPincode();
                binding.textOne.setText(address);
            }
            // The fetched appointment's users replace the bookings, and their count replaces
            // appointmentsCount, so the total and the request use the fetched number.
            storeModel.setPatientBookings(storeModel.getAppointmentDetails().getAppointmentUsers());
            appointmentsCount = storeModel.getAppointmentDetails() != null ? storeModel.getAppointmentDetails().getAppointmentUsers().size() : 0;
            binding.layoutSix.setVisibility(View.GONE);
            setPatientDetails();
        }
        // The progress dialog opened in getBundleData is hidden whether or not details came back.
        mActivity.hideProgressDialog();
    }

    @Override
    public void onGetAppointmentDetailsFailure(String errorMessage) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, errorMessage);
    }

    @Override
    public void onSavePatientDetails(PatientBooking patientBooking, int index) {
        // The saved booking replaces the first entry, the only one the summary renders; the write
        // is skipped when the list is not longer than index.
        if (storeModel.getPatientBookings() != null && storeModel.getPatientBookings().size() > index) {
            storeModel.getPatientBookings().set(0, patientBooking);
        }
        setPatientDetails();
        setStoreAndAppointmentDetails();
    }

    @Override
    public void onSaveSlotSelectionDetails(StoreAvailability storeAvailability) {
        // Each booking at position i takes the date at position i of the available slots and that
        // date's first slot, or an empty slot when the date has none. The slot list needs at least
        // one entry per booking; for example, two bookings take dates 0 and 1.
        if (storeAvailability != null && storeAvailability.getAvailableSlots() != null) {
            for (int i = 0; i < storeModel.getPatientBookings().size(); i++) {
                SlotsForDate slotsForDate = storeAvailability.getAvailableSlots().get(i);
                storeModel.getPatientBookings().get(i).setDate(slotsForDate.getDate());
                storeModel.getPatientBookings().get(i).setSlot((slotsForDate.getSlots() != null && !slotsForDate.getSlots().isEmpty()) ? slotsForDate.getSlots().get(0).getSlot() : "");
            }
            // Stored after the loop so the redraw below shows the chosen store's name and address.
            storeModel.setStoreAvailability(storeAvailability);
        }
        setPatientDetails();
        setStoreAndAppointmentDetails();
    }

    private AppointmentRequest getAppointmentRequest() {
        AppointmentRequest request = new AppointmentRequest();
        // Without store availability, the filal code and consultant id are both sent as 0.
        if (storeModel.getStoreAvailability() != null) {
            request.setFilalCode(storeModel.getStoreAvailability().getFilalCode());
            request.setConsultantId(storeModel.getStoreAvailability().getConsultantId());
        } else {
            request.setFilalCode(0L);
            request.setConsultantId(0L);
        }
        request.setTotalAppointment(appointmentsCount);
        // The bookings from the shared state become the request's users.
        request.setAppointmentUsers(storeModel.getPatientBookings());
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOs("Android");
        // Device info carries the fixed OS name and the platform release string; the device id
        // comes from the Android ID.
        deviceInfo.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        request.setDeviceInfo(deviceInfo);
        request.setDeviceId(DeviceUtil.getAndroidId(mActivity));
        // The original amount is the per-appointment price times appointmentsCount, taken from the
        // method below.
        request.setOriginalAmount(getTotalAmountForNoOfAppointments());
        return request;
    }

    /**
     * Example: a discounted price of 350.0, an actual price of 400.0 and two appointments give
     * 700.0; with no discounted price the result is 800.0, and with no store availability or
     * product it is 0.0.
     */
    private double getTotalAmountForNoOfAppointments() {
        double amount = 0;
        // The sale price wins over the regular price when present
        if (storeModel.getStoreAvailability() != null && storeModel.getStoreAvailability().getProduct() != null) {
            amount = storeModel.getStoreAvailability().getProduct().getProductPrice().getDiscountedPrice() != null ? storeModel.getStoreAvailability().getProduct().getProductPrice().getDiscountedPrice() : storeModel.getStoreAvailability().getProduct().getProductPrice().getActualPrice();
        }
        return appointmentsCount * amount;
    }

    private void handleEditSlotsBtnClicked() {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        // Serialized under the same key getBundleData reads, so the slot form can parse it back
        // the same way.
        bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreAvailability()));
        bundle.putInt("APPOINTMENTS_COUNT", appointmentsCount);
        ScheduleLabAppointmentFragment scheduleLabAppointmentFragment = new ScheduleLabAppointmentFragment();
        scheduleLabAppointmentFragment.setEditMode(true);
        // The slot form reports back through onSaveSlotSelectionDetails, which updates the
        // bookings and redraws.
        scheduleLabAppointmentFragment.setSlotDetailsSaveCallback(this);
        scheduleLabAppointmentFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(scheduleLabAppointmentFragment, mActivity.getString(R.string.lab_schedule_appointment_title), true);
    }

    private void handleProceedToPayBtnClicked() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        // An empty stored session string counts as not logged in: the login screen opens, a prompt
        // is shown and no payment screen is added.
        if (Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
            goToActivity(mActivity, LoginActivity.class, null);
            ToastUtils.showToast(getContext(), getResources().getString(R.string.please_login_to_proceed));
            return;
        }
        ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
        processForPaymentFragment.setFromLabBooking(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
        // The request is built at tap time, so it reflects every edit saved before the tap.
        bundle.putSerializable("CREATE_APPOINTMENT_REQUEST", getAppointmentRequest());
        bundle.putString("PAYMENT_GATEWAY_TYPE", "ADYEN");
        // The cart response is forwarded only when this fragment itself received one.
        if (getArguments() != null && getArguments().containsKey("CART_RESPONSE")) {
            bundle.putSerializable("CART_RESPONSE", getArguments().getSerializable("CART_RESPONSE"));
        }
        processForPaymentFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(processForPaymentFragment, getString(R.string.payment_method), true);
    }

    private void navigateToEditPatientDetails(PatientBooking patientBooking, int index) {
        LabPatientDetailsFormFragment patientDetailsFormFragment = new LabPatientDetailsFormFragment();
        patientDetailsFormFragment.setEditMode(true);
        patientDetailsFormFragment.setCheckTermsAndConditions(true);
        patientDetailsFormFragment.setCurrentPatientIndex(index);
        // The form reports back through onSavePatientDetails.
        patientDetailsFormFragment.setPatientDetailsSaveCallback(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EDIT_PATIENT_DETAILS", patientBooking);
        // The count is put as a String here, while the slot form receives it as an int.
        bundle.putString("APPOINTMENTS_COUNT", "1");
        patientDetailsFormFragment.setArguments(bundle);
        getActivityFragmentCallback().addFragment(patientDetailsFormFragment, mActivity.getString(R.string.patient_details_title), true);
    }

    /**
     * Shows the discounted price with the actual price struck through, or the actual price alone
     * when there is no discount; a missing price hides its label. For example, a discounted 299
     * and an actual 350 put 299 in label8 and a struck-through 350 in label9. A null product hides
     * layoutSix.
     */
    private void setAntigenKitDetails(Product antigenData) {
        if (antigenData != null) {
            binding.includeBanner.label7.setText(antigenData.getProductName());
            if (antigenData.getProductPrice().getDiscountedPrice() != null) {
                binding.includeBanner.label8.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(antigenData.getProductPrice().getDiscountedPrice()))));
                if (antigenData.getProductPrice().getActualPrice() != null) {
                    binding.includeBanner.label9.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(antigenData.getProductPrice().getActualPrice()))));
                    // OR-ing the flag keeps the label's existing paint flags and adds the
                    // strikethrough.
                    binding.includeBanner.label9.setPaintFlags(binding.includeBanner.label9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.includeBanner.label9.setVisibility(View.GONE);
                }
            } else {
                if (antigenData.getProductPrice().getActualPrice() != null) {
                    binding.includeBanner.label8.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(antigenData.getProductPrice().getActualPrice()))));
                } else {
                    binding.includeBanner.label8.setVisibility(View.GONE);
                }
                binding.includeBanner.label9.setVisibility(View.GONE);
            }
            ImageLoader.loadProductCard(mActivity, antigenData, binding.includeBanner.icon3, binding.includeBanner.animationView);
            binding.includeBanner.icon2.setVisibility(View.INVISIBLE);
            binding.includeBanner.extraLayout.setVisibility(View.GONE);
            binding.includeBanner.overlay.setVisibility(View.INVISIBLE);
            binding.layoutSix.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSix.setVisibility(View.GONE);
        }
    }

    private void setPatientDetails() {
        if (!storeModel.getPatientBookings().isEmpty()) {
            // The date is formatted as short weekday, day and short month in the device locale,
            // followed by a space and the slot in 12-hour time.
            String location = DateHelper.convertDateString(storeModel.getPatientBookings().get(0).getDate(), new SimpleDateFormat("EEE,dd MMM", Locale.getDefault()));
            location = location + " " + DateHelper.formatTime12h(storeModel.getPatientBookings().get(0).getSlot());
            binding.textTwentyTwo.setText(storeModel.getPatientBookings().get(0).getFirstName() + " " + storeModel.getPatientBookings().get(0).getLastName());
            binding.textFour.setText(location);
            binding.textSeven.setText(storeModel.getPatientBookings().get(0).getEmail());
            binding.textTwo.setText(storeModel.getPatientBookings().get(0).getDob());
            binding.textEleven.setText(CatalogUtils.translateGender(storeModel.getPatientBookings().get(0).getGender()));
            binding.textSeven.setText(storeModel.getPatientBookings().get(0).getEmail());
            binding.textNine.setText(storeModel.getPatientBookings().get(0).getFolioId());
            binding.textEighteen.setText(storeModel.getPatientBookings().get(0).getNationality());
            // The country code and mobile number are joined with no separator.
            binding.textTwentyFour.setText(storeModel.getPatientBookings().get(0).getCountryCode() + storeModel.getPatientBookings().get(0).getMobileNumber());

            String patientAddress = "";
            if (isNeedToShowOldAddressFlow)
                patientAddress = storeModel.getPatientBookings().get(0).getAddresses().get(0).getStreet() + " " + storeModel.getPatientBookings().get(0).getAddresses().get(0).getExternalNumber() + " "
                        + storeModel.getPatientBookings().get(0).getAddresses().get(0).getColony() + " " + storeModel.getPatientBookings().get(0).getAddresses().get(0).getPostCode();
            else
                patientAddress = storeModel.getPatientBookings().get(0).getHomeAddressModel().getStreet1() + " " + storeModel.getPatientBookings().get(0).getHomeAddressModel().getExternalNumber() + " "
                        + storeModel.getPatientBookings().get(0).getHomeAddressModel().getColony() + " " + storeModel.getPatientBookings().get(0).getHomeAddressModel().getPostCode();

            // When every address part is empty, the joined string holds only spaces, so both the
            // address label and its value are hidden.
            if (patientAddress.trim().isEmpty()) {
                binding.textFourteen.setVisibility(View.GONE);
                binding.textThirteen.setVisibility(View.GONE);
            }
            binding.textThirteen.setText(patientAddress);
        }
    }

    private void setStoreAndAppointmentDetails() {
        // When store availability is absent, the fields keep their current text, such as the store
        // set by onGetAppointmentDetails.
        if (storeModel != null && storeModel.getStoreAvailability() != null) {
            binding.textSeventeen.setText(storeModel.getStoreAvailability().getStoreName());
            binding.textOne.setText(storeModel.getStoreAvailability().getAddress());
        }
    }
}
