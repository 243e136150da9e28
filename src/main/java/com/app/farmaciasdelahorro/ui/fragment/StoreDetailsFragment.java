/*
 * Shows the details of one store branch that arrives as JSON in the fragment arguments, and routes
 * the user on to a phone call, map directions or a booking flow. onCreateView inflates the
 * binding, then initView parses the arguments into the presenter's CategoryListState and picks a
 * layout. Laboratory mode hides the schedule and services sections and shows the booking button;
 * the normal mode fills in doctor availability, opening hours and services. When the branch
 * carries no doctor record, StoreApi is asked for the doctor status, and
 * successfullyGetDoctorStatus stores the matching record and redraws. The booking button,
 * directions icon and call row share one two-second click throttle, and click handlers read the
 * arguments bundle again, so the keys set at creation also decide later navigation.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.binding.ProgressDetailBinding;
import com.app.farmaciasdelahorro.callbacks.AppointmentStoreListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.model.BranchInfo;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreLocation;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.app.farmaciasdelahorro.presenter.StoreApi;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.labs.MedicalLaboratoriesFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.ScheduleLabAppointmentFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.StoreAvailability;
import app.storage.Preferences;
import app.date.DateHelper;
import app.dialog.ToastUtils;
import app.permission.PermissionHelper;
import lib.shared.utils.phone.PhoneDialer;
import app.text.StringUtils;

import java.io.Serializable;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class StoreDetailsFragment extends BaseFragment implements AppointmentStoreListener {

    private ProgressDetailBinding binding;
    private MainActivity mActivity;
    private StoreApi presenter;
    /**
     * Holder created by the presenter; its StoreBranch is the shared state that every section and
     * navigation method reads.
     */
    private CategoryListState storeModel;
    /**
     * Set only in the home-to-lab flow, together with cartDetails; both stay null otherwise.
     */
    private Laboratory laboratoryModel;
    private Serializable cartDetails;
    private ModuleCallback moduleCallback;
    /**
     * Time of the last accepted click on any of the three click targets; starting at 0 lets the
     * first click through.
     */
    private long mLastClickTime = 0L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_deatails, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsHelper().logScreenView("branch_detail", StoreDetailsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The presenter is built first because storeModel comes from it.
        presenter = new StoreApi(getContext(), this);
        storeModel = presenter.getStoreModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // In the home-to-lab flow the laboratory and its cart response are also read; they are
            // used only when the booking button is pressed.
            if (bundle.containsKey("IS_GOING_TO_LAB_FROM_HOME_FLOW_KEY") && bundle.getBoolean("IS_GOING_TO_LAB_FROM_HOME_FLOW_KEY")) {
                laboratoryModel = GsonInstrumentation.fromJson(new Gson(), getArguments().getString("LABORATORY_MODEL_KEY"), Laboratory.class);
                cartDetails = getArguments().getSerializable("CART_RESPONSE");
            }
            // The branch JSON is parsed and bound to the layout at once, so its fields show before
            // the sections below adjust visibility.
            storeModel.setStoreBranch(GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SEDATILS_KEY"), StoreBranch.class));
            binding.setDetail(storeModel.getStoreBranch());
            binding.executePendingBindings();
            // The module type is kept on the model and is later passed on to the antigen slot
            // screen.
            if (getArguments().containsKey("MODULE_TYPE")) {
                storeModel.setModuleType(getArguments().getString("MODULE_TYPE"));
            }
            // The key's presence alone selects laboratory mode; its value is not read.
            if (getArguments().containsKey("IS_LABORATORIES_MODE")) {
                handleLaboratoriesUI();
            } else {
                setDoctorAvailability();
                setStoreTime();
                setServiceView();
            }
        }
        // Without contact details or a phone number, headerLayout and label5 are hidden.
        if (storeModel.getStoreBranch().getStoreContactDetails() == null || TextUtils.isEmpty(storeModel.getStoreBranch().getStoreContactDetails().getTelephoneNo())) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.label5.setVisibility(View.GONE);
        }
        setListeners();
        // Runs last, so its label3 visibility overrides the one set by handleLaboratoriesUI; in
        // laboratory mode both leave it visible.
        setAntigenBookingUI();
    }

    private void handleLaboratoriesUI() {
        // Hides the service and schedule sections that the normal path would fill and shows the
        // booking button.
        binding.label6.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.GONE);
        binding.label21.setVisibility(View.GONE);
        binding.row9.setVisibility(View.GONE);
        binding.row6.setVisibility(View.GONE);
        binding.label17.setVisibility(View.GONE);
        binding.label3.setVisibility(View.VISIBLE);
    }

    private void setAntigenBookingUI() {
        // label3 shows when the store is flagged as an antigen store or laboratory mode is on;
        // both flags are captured once here and reused by the click listener.
        boolean isAntigenStore = getArguments() != null && getArguments().containsKey("IS_ANTIGEN_STORE") && getArguments().getBoolean("IS_ANTIGEN_STORE");
        boolean isLaboratoriesMode = getArguments() != null && getArguments().containsKey("IS_LABORATORIES_MODE");
        binding.label3.setVisibility((isAntigenStore || isLaboratoriesMode) ? View.VISIBLE : View.GONE);
        binding.label3.setOnClickListener(v -> {
            if (isMultipleClicksAllowed()){
                // The home-to-lab flag takes precedence over laboratory mode: such a click
                // schedules the appointment directly with the stored laboratory and cart.
                if (getArguments().containsKey("IS_GOING_TO_LAB_FROM_HOME_FLOW_KEY") && getArguments().getBoolean("IS_GOING_TO_LAB_FROM_HOME_FLOW_KEY")){
                    gotoScheduleLabAppointment(laboratoryModel,cartDetails);
                } else
                    handleForLaboratoriesStore(isLaboratoriesMode);
            }

        });

    }



    /**
     * Outside laboratory mode it opens antigen slot selection. In laboratory mode with no
     * "ApiSession" value it opens the laboratory list. With a session but no cart id for
     * "LABORATORY_TEST", it asks moduleCallback to create one, doing nothing if no callback was
     * set. With both a session and a cart, it opens the laboratory list.
     */
    private void handleForLaboratoriesStore(boolean isLaboratoriesMode) {
        if (isLaboratoriesMode) {
            if (!TextUtils.isEmpty(Preferences.getString(mActivity, "ApiSession", ""))) {
                if (TextUtils.isEmpty(PreferenceHelper.getCartId(mActivity, "LABORATORY_TEST"))) {
                    if (moduleCallback != null)
                        moduleCallback.onCreateCartCallback("LABORATORY_TEST");
                } else
                    goToMedicalLaboratories();
            } else goToMedicalLaboratories();
        } else goToAntigenSlotSelection();
    }

    /**
     * Dials only for a non-null, non-empty number. Without CALL_PHONE it requests the permission
     * and registers a listener on MainActivity that dials once the result is granted; a denial
     * places no call.
     */
    private void callToStore() {
        if (storeModel.getStoreBranch().getStoreContactDetails().getTelephoneNo() != null && !storeModel.getStoreBranch().getStoreContactDetails().getTelephoneNo().equals("")) {
            if (PermissionHelper.isPermissionGranted(getActivity(), Manifest.permission.CALL_PHONE)) {
                PhoneDialer.dial(getActivity(), storeModel.getStoreBranch().getStoreContactDetails().getTelephoneNo());
            } else {
                String[] permission = {Manifest.permission.CALL_PHONE};
                // 787: request code for the call permission
                PermissionHelper.requestPermissions(getActivity(), permission, 787);
                mActivity.setCallPermissionListener(result -> {
                    if (result) {
                        PhoneDialer.dial(getActivity(), storeModel.getStoreBranch().getStoreContactDetails().getTelephoneNo());
                    }
                });
            }
        }
    }

    private void setListeners() {
        binding.icon4.setOnClickListener(v -> {
            // Inside the throttle, the directions event is logged with the branch name passed to
            // StringUtils.truncateAsSlug with 60, then the presenter opens the map using the
            // original arguments bundle.
            if (isMultipleClicksAllowed()) {
                ((BaseActivity) requireActivity()).getAnalyticsHelper().logDirectionsToBranch(StringUtils.truncateAsSlug(storeModel.getStoreBranch().getBranchOffice(), 60));
                presenter.openDestinationMap(activityFragmentCallback, getArguments());
            }
        });
        binding.row8.setOnClickListener(v -> {
            if (isMultipleClicksAllowed())
                callToStore();
        });
    }

    /**
     * Only the first doctor in the record is used. With no record, "not available" shows at once
     * and the status is requested. The success callback sets the record and calls this method
     * again, which then takes the first branch, so the request is not repeated. The progress bar
     * is hidden only once a record exists.
     */
    private void setDoctorAvailability() {
        if (storeModel.getStoreBranch().getDoctorAvailableRecord() != null) {
            if (storeModel.getStoreBranch().getDoctorAvailableRecord().getDoctors().get(0).isAvailable()) {
                setDoctorIsAvailable();
            } else {
                setDoctorIsNotAvailable();
            }
            binding.progressBar.setVisibility(View.GONE);
        } else {
            setDoctorIsNotAvailable();
            presenter.getDoctorStatus(storeModel.getStoreBranch().getStoreId(), String.valueOf(storeModel.getStoreBranch().getFilalCode()));
        }
    }

    private void setStoreTime() {
        if (storeModel.getStoreBranch().getStoreSchedule() != null &&
                storeModel.getStoreBranch().getStoreSchedule().getStoreOpeningTime() != null &&
                storeModel.getStoreBranch().getStoreSchedule().getStoreClosingTime() != null) {
            // A schedule of 00:00–00:00 or 00:00–24:00 counts as open all day: the green
            // open-24-hours text shows and label21 becomes INVISIBLE, keeping its space. Any other
            // pair of times goes through StoreBranch.buildOpeningStatus.
            if ((storeModel.getStoreBranch().getStoreSchedule().getStoreOpeningTime().equals("00:00") &&
                    storeModel.getStoreBranch().getStoreSchedule().getStoreClosingTime().equals("00:00")) ||
                    (storeModel.getStoreBranch().getStoreSchedule().getStoreOpeningTime().equals("00:00") &&
                            storeModel.getStoreBranch().getStoreSchedule().getStoreClosingTime().equals("24:00"))) {
                binding.label19.setTextColor(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen));
                binding.label19.setText(getString(R.string.open_24_hours));
                binding.label21.setVisibility(View.INVISIBLE);
            } else {
                String status = StoreBranch.buildOpeningStatus(storeModel.getStoreBranch().getStoreSchedule().getStoreOpeningTime(),
                        storeModel.getStoreBranch().getStoreSchedule().getStoreClosingTime(), getContext());
                binding.label21.setText(status);
                setUiForStoreClose(status);
            }
        } else {
            // If the schedule or either time is missing, both status labels are hidden.
            binding.label21.setVisibility(View.GONE);
            binding.label19.setVisibility(View.GONE);
        }
    }

    /**
     * Open or closed is read from the built status text: text containing the R.string.closest_at
     * string shows a green "open", anything else a red "closed".
     */
    private void setUiForStoreClose(String status) {
        if (status.contains(mActivity.getString(R.string.closest_at))) {
            binding.label19.setTextColor(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen));
            binding.label19.setText(getString(R.string.open));
        } else {
            binding.label19.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            binding.label19.setText(getString(R.string.closed));
        }
    }

    /**
     * With a services object, row9 is hidden and the individual service rows are set; without one,
     * row6 and label17 are hidden.
     */
    private void setServiceView() {
        if (storeModel.getStoreBranch().getStoreServices() != null) {
            binding.row9.setVisibility(View.GONE);
            setServices();
        } else {
            binding.row6.setVisibility(View.GONE);
            binding.label17.setVisibility(View.GONE);
        }
    }

    /**
     * Each service flag shows or hides its own row and sets isService when true. Money sending,
     * service payment and catalog sales also show label17, entertainment shows label12, and 24
     * hours shows label18. row6 shows if any flag was true; if none was, row6 and label17 are
     * hidden. For example, with only the doctor flag true, row2 and row6 show, while label17 keeps
     * its layout state.
     */
    private void setServices() {
        boolean isService = false;
        if (storeModel.getStoreBranch().getStoreServices().isStore24Hours()) {
            binding.label18.setVisibility(View.VISIBLE);
            isService = true;
        } else {
            binding.row7.setVisibility(View.GONE);
        }
        // label6 and bodyLayout are shown whichever flags are set.
        binding.label6.setVisibility(View.VISIBLE);
        binding.bodyLayout.setVisibility(View.VISIBLE);
        if (!storeModel.getStoreBranch().getStoreServices().isDoctorAvailable()) binding.row2.setVisibility(View.GONE);
        else {
            binding.row2.setVisibility(View.VISIBLE);
            isService = true;
        }
        if (!storeModel.getStoreBranch().getStoreServices().isSendingOfMoney()) binding.row4.setVisibility(View.GONE);
        else {
            isService = true;
            binding.label17.setVisibility(View.VISIBLE);
        }
        if (!storeModel.getStoreBranch().getStoreServices().isServicesPay()) binding.row5.setVisibility(View.GONE);
        else {
            isService = true;
            binding.label17.setVisibility(View.VISIBLE);
        }
        if (!storeModel.getStoreBranch().getStoreServices().isCatalogSales()) binding.row1.setVisibility(View.GONE);
        else {
            isService = true;
            binding.label17.setVisibility(View.VISIBLE);
        }
        if (!storeModel.getStoreBranch().getStoreServices().isEntertainment()) binding.row3.setVisibility(View.GONE);
        else {
            isService = true;
            binding.label12.setVisibility(View.VISIBLE);
        }
        if (isService) binding.row6.setVisibility(View.VISIBLE);
        else {
            binding.label17.setVisibility(View.GONE);
            binding.row6.setVisibility(View.GONE);
        }
    }

    @Override
    public void successfullyGetDoctorStatus(DoctorAvailabilityResponse status) {
        // Ignored when the fragment is detached or the response has no records.
        if (isAdded() && status != null && status.getRecords() != null && !status.getRecords().isEmpty()) {
            for (BranchInfo record : status.getRecords()) {
                // Takes the first record whose filal code equals the branch's filal code as a
                // string, ignoring case, e.g. branch code 1234 matches "1234". With no match the
                // screen keeps showing not available.
                if (!TextUtils.isEmpty(record.getFilalCode()) && record.getFilalCode().equalsIgnoreCase(String.valueOf(storeModel.getStoreBranch().getFilalCode()))) {
                    storeModel.getStoreBranch().setDoctorAvailableRecord(record);
                    setDoctorAvailability();
                    break;
                }
            }
        }
    }

    @Override
    public void onFailGetDoctorStatus(String error) {
        // Hides the activity's progress dialog and toasts the error; the doctor section keeps the
        // not-available state set before the request.
        mActivity.hideProgressDialog();
        ToastUtils.showToast(getContext(), error);
    }

    private void setDoctorIsAvailable() {
        binding.label8.setText(getString(R.string.doctor_available));
        binding.label8.setTextColor(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen));
        binding.label10.setText(storeModel.getStoreBranch().getDoctorAvailableRecord().getDoctors().get(0).getDoctor());
        // label9 is the R.string.text_id text followed by the doctor's identity card.
        binding.label9.setText(getString(R.string.text_id).concat(storeModel.getStoreBranch().getDoctorAvailableRecord().getDoctors().get(0).getIdentityCard()));
        // The schedule is a comma-separated list of "open-close" ranges. For example,
        // "09:00-14:00,16:00-20:00" gives two lines, each range's ends formatted by
        // DateHelper.formatTime12h and joined by " - ", with a newline between ranges but none
        // after the last. A range without "-" makes time[1] throw ArrayIndexOutOfBoundsException.
        String[] times = storeModel.getStoreBranch().getDoctorAvailableRecord().getDoctors().get(0).getDoctorSchedule().split(",");
        StringBuilder availabilityCode = new StringBuilder();
        for (int i = 0; i < times.length; i++) {
            String[] time = times[i].split("-");
            String openTime = time[0];
            String closeTime = time[1];
            availabilityCode.append(DateHelper.formatTime12h(openTime)).append(" - ").append(DateHelper.formatTime12h(closeTime));
            if (i != times.length - 1) {
                availabilityCode.append("\n");
            }
        }
        binding.label11.setText(availabilityCode.toString());
        binding.label10.setVisibility(View.VISIBLE);
        binding.label9.setVisibility(View.VISIBLE);
    }

    private void setDoctorIsNotAvailable() {
        // Shows the not-available texts in red and hides the doctor's name and id labels.
        binding.label8.setText(getString(R.string.doctor_not_available));
        binding.label8.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
        binding.label11.setText(getString(R.string.not_available));
        binding.label10.setVisibility(View.GONE);
        binding.label9.setVisibility(View.GONE);
    }

    public void setModuleCallback(ModuleCallback moduleCallback) {
        // The host must set this before the booking button is pressed, or the cart-creation path
        // does nothing.
        this.moduleCallback = moduleCallback;
    }

    private void goToAntigenSlotSelection() {
        RegisterAntigenSlotFragment fragment = new RegisterAntigenSlotFragment();
        Bundle bundle = new Bundle();
        // The next screen receives the same branch JSON and module type that initView read.
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreBranch()));
        bundle.putString("MODULE_TYPE", storeModel.getModuleType());
        fragment.setArguments(bundle);
        // The title depends on the stored no-cart module type: "COVIDINFLU" in any case gives the
        // covid-influenza title, and any other value gives the antigen registration title.
        if (PreferenceHelper.getNoCartModuleType(mActivity).equalsIgnoreCase("COVIDINFLU"))
            activityFragmentCallback.addFragment(fragment, mActivity.getString(R.string.covid_influenza_duo_antigen_test), false);
        else
            activityFragmentCallback.addFragment(fragment, mActivity.getString(R.string.register_antigen_title), false);
    }

    private void goToMedicalLaboratories() {
        MedicalLaboratoriesFragment fragment = new MedicalLaboratoriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MODULE_TYPE", "LABORATORY_TEST");
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreBranch()));
        // The branch JSON goes both into the new screen's arguments and into the
        // "PREF_SELECTED_LAB_DETAILS" preference. The title comes from a stored preference,
        // falling back to the medical laboratories string.
        Preferences.putString(mActivity, "PREF_SELECTED_LAB_DETAILS", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreBranch()));
        fragment.setArguments(bundle);
        mActivity.addFragment(fragment,
                Preferences.getString(mActivity, "LABORATORY_SCREEN_TITLE_KEY", mActivity.getString(R.string.medical_laboratories)), true);
    }

    private void gotoScheduleLabAppointment(Laboratory laboratoryModel, Serializable cartDetails) {
        ScheduleLabAppointmentFragment scheduleLabAppointmentFragment = new ScheduleLabAppointmentFragment();
        Bundle bundle = new Bundle();
        // The laboratory is converted to a StoreBranch so the next screen receives the same branch
        // JSON shape as the other flows; the cart goes along only when present.
        bundle.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), getStoreModelFromLaboratory(laboratoryModel)));
        if (cartDetails!=null)
        bundle.putSerializable("CART_RESPONSE",cartDetails);

        scheduleLabAppointmentFragment.setArguments(bundle);
        getActivityFragmentCallback().addFragment(scheduleLabAppointmentFragment, mActivity.getString(R.string.lab_schedule_appointment_title), true);
    }

    private StoreBranch getStoreModelFromLaboratory(Laboratory laboratoryModel) {
        // A null laboratory yields an empty StoreBranch. A null or empty client laboratory id
        // becomes filal code 0, and a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        StoreBranch storeBranch = new StoreBranch();
        if (laboratoryModel != null) {
            storeBranch.setFilalCode(Long.parseLong(!TextUtils.isEmpty(laboratoryModel.getClientLaboratoryId()) ? laboratoryModel.getClientLaboratoryId() : "0"));
            storeBranch.setBranchOffice(laboratoryModel.getName());
            storeBranch.setStreet(laboratoryModel.getAddress());
            storeBranch.setMunicipality(laboratoryModel.getMunicipality());
            storeBranch.setState(laboratoryModel.getState());
            storeBranch.setPincode(laboratoryModel.getZipCode());
            storeBranch.setLatitude(laboratoryModel.getLatitude());
            storeBranch.setLongitude(laboratoryModel.getLongitude());
        }
        return storeBranch;
    }

    private boolean isMultipleClicksAllowed() {
        // Accepts a click only if at least two seconds have passed since the last accepted one;
        // rejected clicks do not move the timestamp. For example, with a click accepted at 10000
        // ms, one at 11500 is rejected (1500 < 2000) and one at 12000 is accepted. Because the
        // timestamp is shared, a click on any of the three targets also blocks the other two.
        if (SystemClock.elapsedRealtime() - mLastClickTime < (long) 2 * DateUtils.SECOND_IN_MILLIS) return false;
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * The remaining AppointmentStoreListener callbacks have no effect on this screen.
     */
    @Override
    public void successfullyGetListOfAppointmentStores(List<StoreLocation> stores) {

    }

    @Override
    public void onFailureToGetListOfAppointmentStores(String message) {

    }

    @Override
    public void successfullyGetAppointmentSlotByFilalCode(StoreAvailability storeAvailability) {

    }

    @Override
    public void onFailureToGetAppointmentSlotByFilalCode(String message) {

    }

    @Override
    public void onGeoCodeSuccessResponse() {

    }

    @Override
    public void onGeoCodeErrorResponse(String msg) {

    }
}
