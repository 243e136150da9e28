/*
 * Shows a summary of an antigen test booking (store, kit price, patients and total) and lets the
 * user change slots, reschedule or cancel, or go on to payment. It works in one of two modes. In
 * booking mode the store availability, patient list and appointment count arrive as fragment
 * arguments. In view-only mode an APPOINTMENT_ID argument hides most of the layout and asks the
 * presenter for the saved appointment, which onGetAppointmentDetails then displays. All booking
 * state lives in the store model taken from the presenter. Slot edits go through
 * RegisterAntigenSlotFragment and return to onSaveSlotSelectionDetails, while reschedules and
 * cancellations go to presenter.modifyAppointment and finish in
 * onModifyAppointmentSuccessResponse.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter3.PatientDetailsAdapter;
import com.app.farmaciasdelahorro.binding.CartSummaryBinding2;
import com.app.farmaciasdelahorro.callbacks.AppointmentActionListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.ui.listener.AppointmentListener;
import com.app.farmaciasdelahorro.listener.appointment.PatientDetailsSaveCallback;
import com.app.farmaciasdelahorro.listener.appointment.SlotDetailsSaveCallback;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.presenter.AppointmentApi;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.common.reflect.TypeToken;
import app.model.appointments.AppointmentModifyRequest;
import app.model.appointments.AppointmentUpdateRequest;
import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.StoreAvailability;
import app.checkout.order.DeviceInfo;
import app.storage.Preferences;
import com.app.farmaciasdelahorro.util.AppUtils;
import app.image.ImageLoader;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Serves as the listener for the presenter, the patient adapter (passed twice, once for each
 * listener role) and the slot fragment, so every result lands back in this one instance and its
 * shared store model.
 */
@Instrumented
public class AntigenBookingSummaryFragment extends BaseFragment implements AppointmentActionListener, PatientDetailsSaveCallback, SlotDetailsSaveCallback, AppointmentListener{

    /**
     * Rebuilt by setPatientDetailsAdapter whenever the bookings list is replaced, so other methods
     * must not keep an older reference.
     */
    private PatientDetailsAdapter patientDetailsAdapter;
    private MainActivity mActivity;
    private CartSummaryBinding2 binding;
    private AppointmentApi presenter;
    /**
     * Shared with the presenter through getAppointmentStore. It holds the availability, bookings,
     * selected patient, module type, appointment id and details, and the slot-change flag, which
     * the callbacks read back after presenter calls.
     */
    private ProductListState storeModel;
    /**
     * Multiplier for the total price. It is overwritten by the APPOINTMENTS_COUNT argument, by the
     * bookings size on a slot change, reset to 1 for a single-patient reschedule, and set to the
     * number of appointment users in view-only mode.
     */
    private int appointmentsCount = 1;
    /**
     * One timestamp serves both the slot-edit and the pay handlers, so a tap on either blocks the
     * other for two seconds as well.
     */
    private long mLastClickTime = 0;
    /**
     * Set only when an APPOINTMENT_ID argument is present, and passed to the adapter to switch its
     * rows to view-only.
     */
    private boolean isViewOnlyMode;

    @Override
    public void initUI() {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        // initUI runs from onCreateView each time the view is inflated, so an existing presenter
        // is reused rather than replaced.
        if (presenter == null)
            presenter = new AppointmentApi(getContext(), this);
        storeModel = presenter.getAppointmentStore();

        // Order matters: setData fills the availability, bookings and appointmentsCount that the
        // next two calls display and hand to the adapter.
        setData();
        setStoreAndAppointmentDetails();
        setPatientDetailsAdapter();

        binding.subtitleText.setOnClickListener(v -> {
            // A tap on the subtitle is a slot change for the whole group, so no single patient is
            // passed.
            handleEditSlots(true, null);
        });

        binding.footerText.setOnClickListener(v -> {
            handleProceedToPayBtnClicked();
        });

    }

    /**
     * Covers three cases: view-only with an appointment id, booking mode with arguments, and no
     * arguments at all, where the summary, delivery text and list are simply hidden.
     */
    private void setData(){
        if (getArguments() != null) {
            if (getArguments().containsKey("MODULE_TYPE")) {
                storeModel.setModuleType(getArguments().getString("MODULE_TYPE"));
            }
            if (getArguments().containsKey("APPOINTMENT_ID")) {
                isViewOnlyMode = true;
                // These layouts stay hidden until onGetAppointmentDetails makes the content layout
                // visible again.
                binding.headerLayout.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.GONE);
                binding.deliveryText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);

                storeModel.setAppointmentId(getArguments().getString("APPOINTMENT_ID"));
                mActivity.showProgress(getString(R.string.loading));
                // The progress shown here is hidden by onGetAppointmentDetails or its failure
                // callback.
                presenter.getAppointmentDetails(storeModel.getAppointmentId());
            } else {
                setStoreData();
            }

        } else{
            binding.summaryLayout.setVisibility(View.GONE);
            binding.deliveryText.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.GONE);
        }
    }

    private void setStoreData(){
        if (getArguments() == null) return;
        if (getArguments().containsKey("APPOINTMENTS_COUNT")) {
            // Without this key the count stays at its default of 1.
            appointmentsCount = getArguments().getInt("APPOINTMENTS_COUNT");
        }
        if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS")) {
            // The availability is sent as a JSON string and rebuilt with Gson; its product drives
            // both the kit card and the total.
            storeModel.setStoreAvailability(GsonInstrumentation.fromJson(new Gson(), getArguments()
                    .getString("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
            setAntigenKitDetails(storeModel.getStoreAvailability().getProduct());
            // For example, a discounted price of 250.0 and a count of 3 give 750.0, shown after
            // the dollar symbol string.
            binding.actionText.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(getTotalAmountForNoOfAppointments()))));
        } else {
            // Without availability, the summary is hidden and the total text is left unset.
            binding.summaryLayout.setVisibility(View.GONE);
        }

        if (getArguments().containsKey("APPOINTMENTS_DETAILS")) {
            // The anonymous TypeToken subclass captures the generic type List<PatientBooking>, so
            // Gson builds PatientBooking elements instead of plain maps.
            Type arrayList = new TypeToken<List<PatientBooking>>() {
            }.getType();
            storeModel.setPatientBookings((List<PatientBooking>) GsonInstrumentation.fromJson(new Gson(), getArguments()
                    .getString("APPOINTMENTS_DETAILS"), arrayList));
        }
    }

    /**
     * The store name goes into priceText and the address into titleText; the count is shown even
     * when no availability exists.
     */
    private void setStoreAndAppointmentDetails() {
        if (storeModel != null && storeModel.getStoreAvailability() != null) {
            binding.priceText.setText(storeModel.getStoreAvailability().getStoreName());
            binding.titleText.setText(storeModel.getStoreAvailability().getAddress());
        }
        binding.discountText.setText(String.valueOf(appointmentsCount));
    }

    /**
     * With a discounted price, label8 shows it and label9 shows the actual price struck through,
     * or label9 is hidden. Without one, label8 shows the actual price or is hidden, and label9 is
     * hidden. A null product hides the whole summary.
     */
    private void setAntigenKitDetails(Product product) {
        if (product != null){
            binding.bannerSection.label7.setText(product.getProductName());
            if(product.getProductPrice().getDiscountedPrice() != null){
                binding.bannerSection.label8.setText(mActivity.getString(R.string.dollar_symbol).concat((StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getDiscountedPrice())))));

                if(product.getProductPrice().getActualPrice() != null){
                    binding.bannerSection.label9.setText(mActivity.getString(R.string.dollar_symbol).concat((StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice())))));
                    // OR-ing the flag adds strike-through and keeps any paint flags already set.
                    binding.bannerSection.label9.setPaintFlags(binding.bannerSection.label9.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.bannerSection.label9.setVisibility(View.GONE);
                }
            } else {
                if (product.getProductPrice().getActualPrice() != null) {
                    binding.bannerSection.label8.setText(mActivity.getString(R.string.dollar_symbol).concat((StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice())))));
                }else {
                    binding.bannerSection.label8.setVisibility(View.GONE);
                }
                binding.bannerSection.label9.setVisibility(View.GONE);
            }
            ImageLoader.loadProductCard(mActivity, product, binding.bannerSection.icon3, binding.bannerSection.animationView);
            // INVISIBLE rather than GONE keeps this icon's space in the card layout.
            binding.bannerSection.icon2.setVisibility(View.INVISIBLE);
            binding.bannerSection.extraLayout.setVisibility(View.GONE);
            binding.bannerSection.overlay.setVisibility(View.INVISIBLE);

            binding.summaryLayout.setVisibility(View.VISIBLE);
        } else{
            binding.summaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Worked case: with no discounted price, an actual price of 300 and a count of 2, the total is
     * 600. It is 0 when neither price is set or when there is no availability or product, whatever
     * the count.
     */
    private double getTotalAmountForNoOfAppointments() {
        // Unit price is the discounted price when present, else the original price
        return ((storeModel.getStoreAvailability() != null && storeModel.getStoreAvailability().getProduct() != null)
                ? storeModel.getStoreAvailability().getProduct().getProductPrice().getDiscountedPrice() != null
                        ? storeModel.getStoreAvailability().getProduct().getProductPrice().getDiscountedPrice().doubleValue()
                        : storeModel.getStoreAvailability().getProduct().getProductPrice().getActualPrice() != null
                                ? storeModel.getStoreAvailability().getProduct().getProductPrice().getActualPrice().doubleValue()
                                : 0
                : 0) * appointmentsCount;
    }

    /**
     * Opens the slot picker in one of two ways. isSlotChange true re-slots every patient, from the
     * subtitle. False with a patient reschedules only that patient, from the adapter.
     */
    private void handleEditSlots(boolean isSlotChange, PatientBooking patient){
        // Ignore repeated taps within two seconds
        if(SystemClock.elapsedRealtime()-mLastClickTime<2000){
            return;
        }
        mLastClickTime=SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        // The flag is stored so that onSaveSlotSelectionDetails later knows whether to spread
        // slots over all patients.
        storeModel.setSlotChange(isSlotChange);

        // Booking mode passes the availability on. In view-only mode it is null, because it is
        // never set and is cleared after a modify, so the branch is looked up by the loaded
        // appointment's filal code instead.
        if (storeModel.getStoreAvailability() != null){
            bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreAvailability()));
        } else{
            // Without availability or appointment details, nothing opens, but the click time was
            // already updated, so taps stay blocked for two seconds.
            if (storeModel.getAppointmentDetails() == null) return;
            StoreBranch branch;
            if (storeModel.getAppointmentDetails() != null && storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {
                branch = StoreDao.getInstance(mActivity).getByFilalCodeAnyStatus(String.valueOf(storeModel.getAppointmentDetails().getFilalCode()));
                // For the COVIDINFLU module, the branch also carries the appointment's consultant
                // id to the slot picker.
                branch.setConsultantId(storeModel.getAppointmentDetails().getConsultantId());
            } else
                branch = StoreDao.getInstance(mActivity).getByFilalCodeAnyStatus(String.valueOf(storeModel.getAppointmentDetails().getFilalCode()));
            bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), branch));
        }

        if (storeModel.getModuleType() != null)
            bundle.putString("MODULE_TYPE", storeModel.getModuleType());

        // A single-patient reschedule books one slot, so the count becomes 1. A null patient here
        // changes neither the selection nor the count.
        if (!isSlotChange){
            if (patient != null) {
                storeModel.setSelectedPatient(patient);
                appointmentsCount = 1;
            }
        } else {
            storeModel.setSelectedPatient(null);
            // A group slot change clears the selected patient and asks for one slot per existing
            // booking.
            if (storeModel.getPatientBookings() != null)
                appointmentsCount = storeModel.getPatientBookings().size();
        }

        bundle.putInt("APPOINTMENTS_COUNT", appointmentsCount);
        RegisterAntigenSlotFragment fragment = new RegisterAntigenSlotFragment();
        // Edit mode plus this callback make the picker return its choice to
        // onSaveSlotSelectionDetails.
        fragment.setEditMode(true);
        fragment.setSlotDetailsSaveCallback(this);
        fragment.setArguments(bundle);

        PreferenceHelper.getNoCartModuleType(mActivity);
        // Only the screen title depends on the module type; the same picker fragment opens either
        // way.
        if (storeModel.getModuleType() != null && storeModel.getModuleType().equalsIgnoreCase("COVIDINFLU")) {
            BaseFragment.activityFragmentCallback.addFragment(fragment, mActivity.getString(R.string.covid_influenza_duo_antigen_test), true);
        } else
            BaseFragment.activityFragmentCallback.addFragment(fragment, mActivity.getString(R.string.register_antigen_title), true);
    }

    private void setPatientDetailsAdapter() {
        // The adapter gets the current bookings list and is recreated after details load, since
        // that call replaces the list.
        patientDetailsAdapter = new PatientDetailsAdapter(mActivity, storeModel.getPatientBookings(), isViewOnlyMode, this, this);
        binding.itemsList.setNestedScrollingEnabled(false);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.itemsList.setAdapter(patientDetailsAdapter);
        // The delivery text shows in booking mode with arguments, or in view-only mode once the
        // content layout is visible after details load. With no arguments it stays hidden.
        if (getArguments() != null && (!isViewOnlyMode || binding.contentLayout.getVisibility() == View.VISIBLE))
            binding.deliveryText.setVisibility(View.VISIBLE);
    }

    private void handleProceedToPayBtnClicked(){
        if(SystemClock.elapsedRealtime()-mLastClickTime<2000){
            return;
        }
        mLastClickTime=SystemClock.elapsedRealtime();
        // A missing session key reads as the "" default, so any user without a stored session is
        // sent to login and nothing is submitted.
        if(Preferences.getString(getContext(), "ApiSession", "").isEmpty()){
            goToActivity(mActivity, LoginActivity.class,null);
            ToastUtils.showToast(getContext(), getResources().getString(R.string.please_login_to_proceed));
            return;
        }
            ProcessForPaymentFragment fragment = new ProcessForPaymentFragment();
            fragment.setFromAntigenBooking(true);

            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
            // The request is built now from the current bookings, count and total, and is
            // serialized into the bundle for the payment screen.
            bundle.putSerializable("CREATE_APPOINTMENT_REQUEST", getCreateAppointmentRequest());
            bundle.putString("PAYMENT_GATEWAY_TYPE", "ADYEN");
            fragment.setArguments(bundle);
            BaseFragment.activityFragmentCallback.addFragment(fragment, getString(R.string.payment_method), true);
            // The payment subtitle reuses the total exactly as displayed in actionText, not a
            // freshly computed amount.
            BaseFragment.activityFragmentCallback.setSubtitle(mActivity.getString(R.string.total).concat(": ").concat(String.valueOf(binding.actionText.getText())));

    }

    @Override
    public void onCancelAppointment(PatientBooking patient) {
        AppointmentModifyRequest appointmentModifyRequest = new AppointmentModifyRequest();
        if (storeModel != null && storeModel.getAppointmentDetails() != null){
            appointmentModifyRequest.setAppointmentId(storeModel.getAppointmentDetails().getAppointmentId());
            appointmentModifyRequest.setConsultantId(storeModel.getAppointmentDetails().getConsultantId());
            appointmentModifyRequest.setFilalCode(storeModel.getAppointmentDetails().getFilalCode());
            appointmentModifyRequest.setModule(storeModel.getModuleType());
            appointmentModifyRequest.setModifyAction("CANCEL");

            List<AppointmentUpdateRequest> updateList = new ArrayList<>();
            AppointmentUpdateRequest appointmentUpdateRequest = new AppointmentUpdateRequest();
            if (patient != null){
                appointmentUpdateRequest.setFolioId(patient.getFolioId());
                appointmentUpdateRequest.setDate(patient.getDate());
                appointmentUpdateRequest.setSlot(patient.getSlot());
                updateList.add(appointmentUpdateRequest);
            }
            appointmentModifyRequest.setAppointmentUsers(updateList);
            showAlertPopup(appointmentModifyRequest);
        }
    }

    /**
     * Sends the modify request only on Yes. No hides any progress and dismisses the dialog without
     * a request.
     */
    private void showAlertPopup(AppointmentModifyRequest appointmentModifyRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(mActivity.getString(R.string.are_you_sure_you_want_to_cancel_appointment));
        builder.setTitle(mActivity.getString(R.string.confirm_appointment_cancelation));

        builder.setPositiveButton(mActivity.getString(R.string.yes), (dialog, which) -> {
            mActivity.showProgress(getString(R.string.loading));
            presenter.modifyAppointment(appointmentModifyRequest);
        });

        builder.setNegativeButton(mActivity.getString(R.string.no), (dialog, id) -> {
            mActivity.hideProgress();
            dialog.dismiss();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons are recolored after show(), because the dialog's buttons are only available
        // once it is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(mActivity, R.color.denimBlue));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(mActivity, R.color.denimBlue));
    }

    @Override
    public void onRescheduleAppointment(PatientBooking patient) {
        handleEditSlots(false, patient);
    }

    @Override
    public void onSavePatientDetails(PatientBooking patient, int position) {
        if (storeModel.getPatientBookings() != null && storeModel.getPatientBookings().size() > position) {
            storeModel.getPatientBookings().set(position, patient);
            patientDetailsAdapter.notifyItemChanged(position);
        }
    }

    /**
     * With slot change set or no selected patient, patient i takes the date and time of the i-th
     * selected slot, so the user selects as many slots as there are patients. Otherwise only the
     * selected patient is updated, from the first selected slot. The slot becomes "" when a date
     * has no slots.
     */
    @Override
    public void onSaveSlotSelectionDetails(StoreAvailability storeAvailability) {
        if (storeAvailability != null && storeAvailability.getSelectedSlots() != null) {
            if (storeModel.isSlotChange() || storeModel.getSelectedPatient() == null) {
                for (int position = 0; position < storeModel.getPatientBookings().size(); position++)
                    setAvailableSlotAndUpdateUi(storeAvailability, position);
            } else if (storeModel.getSelectedPatient() != null) {
                SlotsForDate slotsForDate = storeAvailability.getSelectedSlots().get(0);
                storeModel.getSelectedPatient().setDate(slotsForDate.getDate());
                storeModel.getSelectedPatient().setSlot(slotsForDate.getSlots() != null && !slotsForDate.getSlots().isEmpty() ? slotsForDate.getSlots().get(0).getSlot() : "");
                // The selected patient's position is not known here, so every row is refreshed.
                patientDetailsAdapter.notifyItemRangeChanged(0, patientDetailsAdapter.getItemCount());
            }
        }
        // The returned availability replaces the stored one even when it is null. This changes the
        // total and whether a later edit sends availability or a branch.
        storeModel.setStoreAvailability(storeAvailability);

        // Only a patient with a folio id, meaning an already saved appointment, triggers the
        // reschedule call; new bookings are updated only locally.
        if (storeModel.getSelectedPatient() != null && !TextUtils.isEmpty(storeModel.getSelectedPatient().getFolioId())) {
            callRescheduleAppointmentApi();
        }
    }
    /**
     * Builds the same request shape as a cancellation, but with RESCHEDULE and the selected
     * patient's new date and slot. It is sent without confirmation and skipped when no appointment
     * details are loaded.
     */
    private void callRescheduleAppointmentApi() {
        AppointmentModifyRequest appointmentModifyRequest = new AppointmentModifyRequest();
        if (storeModel != null && storeModel.getAppointmentDetails() != null){
            appointmentModifyRequest.setAppointmentId(storeModel.getAppointmentDetails().getAppointmentId());
            appointmentModifyRequest.setConsultantId(storeModel.getAppointmentDetails().getConsultantId());
            appointmentModifyRequest.setFilalCode(storeModel.getAppointmentDetails().getFilalCode());
            appointmentModifyRequest.setModule(storeModel.getModuleType());
            appointmentModifyRequest.setModifyAction("RESCHEDULE");

            List<AppointmentUpdateRequest> updateList = new ArrayList<>();
            AppointmentUpdateRequest appointmentUpdateRequest = new AppointmentUpdateRequest();
            if (storeModel.getSelectedPatient() != null){
                appointmentUpdateRequest.setFolioId(storeModel.getSelectedPatient().getFolioId());
                appointmentUpdateRequest.setDate(storeModel.getSelectedPatient().getDate());
                appointmentUpdateRequest.setSlot(storeModel.getSelectedPatient().getSlot());
                updateList.add(appointmentUpdateRequest);
            }
            appointmentModifyRequest.setAppointmentUsers(updateList);
            mActivity.showProgress(mActivity.getString(R.string.loading));
            presenter.modifyAppointment(appointmentModifyRequest);
        }
    }
    private void setAvailableSlotAndUpdateUi(StoreAvailability storeAvailability, int position) {
        // Patient i takes the i-th selected date and that date's first slot time.
        SlotsForDate slotsForDate = storeAvailability.getSelectedSlots().get(position);
        storeModel.getPatientBookings().get(position).setDate(slotsForDate.getDate());
        storeModel.getPatientBookings().get(position).setSlot(slotsForDate.getSlots() != null && !slotsForDate.getSlots().isEmpty() ? slotsForDate.getSlots().get(0).getSlot() : "");
        patientDetailsAdapter.notifyItemChanged(position);
    }

    /**
     * Without availability, the filal code and consultant id are sent as 0. The bookings list is
     * passed as the model holds it, with the count and the computed total.
     */
    private AppointmentRequest getCreateAppointmentRequest() {
        AppointmentRequest appointmentRequest = new AppointmentRequest();

        if (storeModel.getStoreAvailability() != null) {
            appointmentRequest.setFilalCode(storeModel.getStoreAvailability().getFilalCode());
            appointmentRequest.setConsultantId(storeModel.getStoreAvailability().getConsultantId());
        } else {
            appointmentRequest.setFilalCode((long) 0);
            appointmentRequest.setConsultantId((long) 0);
        }

        appointmentRequest.setTotalAppointment(appointmentsCount);
        appointmentRequest.setAppointmentUsers(storeModel.getPatientBookings());

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOs("Android");
        deviceInfo.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        appointmentRequest.setDeviceInfo(deviceInfo);
        appointmentRequest.setAppVersion(AppUtils.getAppVersionName(mActivity));
        appointmentRequest.setOriginalAmount(getTotalAmountForNoOfAppointments());
        return appointmentRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initUI, since every setup step writes into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_antigen_booking_summary, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onGetAppointmentDetails() {
        // View-only display: the address is rebuilt from the locally stored branch, the count
        // comes from the appointment users, and the amount shown is the saved order amount rather
        // than a computed total.
        if (storeModel.getAppointmentDetails() != null) {
            StoreBranch branch = StoreDao.getInstance(mActivity).getByFilalCodeAnyStatus(String.valueOf(storeModel.getAppointmentDetails().getFilalCode()));
            if (branch != null) {
                binding.priceText.setText(branch.getBranchOffice());
                String info = branch.getStreet() + " " + branch.getColony() + " " + branch.getCity() + " " + branch.getMunicipality() + " " + branch.getState() + " " + branch.getPincode();
                binding.titleText.setText(info);
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            storeModel.setPatientBookings(storeModel.getAppointmentDetails().getAppointmentUsers());
            setPatientDetailsAdapter();
            int count = storeModel.getAppointmentDetails() != null ? storeModel.getAppointmentDetails().getAppointmentUsers().size() : 0;
            appointmentsCount = count;
            binding.discountText.setText(String.valueOf(count));
            binding.actionText.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(storeModel.getAppointmentDetails().getOrderAmount()))));
            // The kit summary stays hidden because no availability or product is loaded in this
            // mode.
            binding.summaryLayout.setVisibility(View.GONE);
        }
        // Progress is hidden even when no details came back, ending the loading started in
        // setData.
        mActivity.hideProgress();
    }

    @Override
    public void onGetAppointmentDetailsFailure(String message) {
        mActivity.hideProgress();
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onHandleFailure(String message) {
        ToastUtils.showToast(mActivity, message);
        mActivity.hideProgress();
    }

    @Override
    public void onGetUserAppointmentsDetails() {

    }

    @Override
    public void onModifyAppointmentSuccessResponse(AppointmentResponse response) {
        mActivity.hideProgress();
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("BOOKED")){
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.appointment_rescheduled_successfully));
                storeModel.setStoreAvailability(null);
                patientDetailsAdapter.updatePatients(response.getAppointmentUsers());
            } else if (response.getStatus().equalsIgnoreCase("CANCELED")){
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.appointment_cancelled_successfully));
                storeModel.setStoreAvailability(null);

            }
        }
    }
}
