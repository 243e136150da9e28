/*
 * Collects personal, contact and address details for one or more patients of a booking, one
 * patient at a time, and hands the finished list to a booking summary screen. initUI takes shared
 * booking state from AppointmentApi into storeModel, applies the arguments bundle, builds the
 * spinners, fills the form from the current patient and attaches listeners. Every edit, selection
 * or address change ends in validateAndEnableNextButton, which enables the next button only when
 * isButtonEnable passes. Next and back read the form into a PatientBooking, write it into
 * storeModel's patient list at position currentPatientIndex - 1, move the 1-based index and refill
 * the form. In edit mode, set through setEditMode before the view is created, next saves the
 * single patient through PatientDetailsSaveCallback and goes back instead. Addresses picked in
 * ManageAddressFragment return through onNewAddressSelected and are kept on storeModel, from where
 * they are copied into each patient read from the form.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.adapter3.ProgressLineAdapter;
import com.app.farmaciasdelahorro.binding.RegistrationFormBinding2;
import com.app.farmaciasdelahorro.callbacks.AppointmentActionListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.listener.AddressSelectionListener;
import com.app.farmaciasdelahorro.listener.appointment.PatientDetailsSaveCallback;
import com.app.farmaciasdelahorro.model.GenderItem;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.AppointmentApi;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SelectCountryActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.bottomsheet.CustomerSelectionSheet;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.CustomEditText;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import adyen.address.model.UserAddress;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUser;
import app.appointment.model.StoreAvailability;
import app.storage.Preferences;
import app.date.DateHelper;
import app.keyboard.KeyboardUtils;
import app.device.DeviceUtil;
import app.logging.Logger;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import app.validation.Validator;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * This class represents the patient details form screen
 */
@Instrumented
public class PatientDetailsFormFragment extends BaseFragment implements AppointmentActionListener, AddressSelectionListener {

    /**
     * Created in initUI only when still null, so it is reused when the view is made again; it
     * supplies storeModel and reports results back through this fragment's
     * AppointmentActionListener methods.
     */
    private AppointmentApi presenter;
    /**
     * Shared booking state taken from the presenter: patient list, current patient, home and stay
     * addresses, resident and disclose flags, and the selected gender and nationality spinner
     * indices.
     */
    private ProductListState storeModel;
    private MainActivity mActivity;
    /**
     * Set in goToManageAddress to whether the address was picked while on patient 1;
     * storeAndClearCurrentPatientData then rewrites the address fields of every stored patient
     * when leaving patient 1.
     */
    private boolean isSetByDefaultAddress = false;
    /**
     * Total number of patients to fill; 1 unless APPOINTMENTS_COUNT says otherwise. With 1, the
     * progress header is hidden and the first next goes straight to the summary.
     */
    private int appointmentsCount = 1;
    /**
     * 1-based position of the patient being edited; patient n is stored at list index n - 1.
     * Example: with 3 patients, patient 2 lives at index 1.
     */
    private int currentPatientIndex = 1;
    private RegistrationFormBinding2 binding;
    /**
     * One watcher shared by all nine text inputs; setTextWatcher must build it before
     * setTextChangedListeners attaches it, which is the order setListeners keeps.
     */
    private TextWatcher textWatcher;
    /**
     * Rebuilt by setProgressAdapter every time the patient header is refreshed while
     * appointmentsCount is above 1; stays null when there is a single patient.
     */
    private ProgressLineAdapter progressAdapter;
    /**
     * Entries shown in CustomerSelectionSheet: index 0 is an add-new placeholder, the rest are
     * earlier patients; rebuilt in onGetUserAppointmentsDetails.
     */
    private final List<AppointmentUser> appointmentsResponseModels = new ArrayList<>();

    /**
     * When true the form edits one existing patient and next becomes save; it must be set before
     * onCreateView, since initUI reads it.
     */
    private boolean isEditMode = false;
    /**
     * Only used in edit mode, to hand the edited patient and its 0-based position back to the
     * caller.
     */
    private PatientDetailsSaveCallback patientDetailsSaveCallback;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. Only result code 1 with data writes the returned country
     * code into labelOne; any other result leaves the form as it was.
     */
    final ActivityResultLauncher<Intent> selectCountryActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            binding.labelOne.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                            // labelOne has no text watcher, so the next button has to be rechecked
                            // here by hand.
                            validateAndEnableNextButton();
                        }
                    }
            );

    @Override
    public void initUI() {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        // Resize keeps the form reachable above the keyboard and the keyboard starts hidden;
        // beforeTextChanged later replaces this whole mode once typing starts.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (presenter == null) {
            presenter = new AppointmentApi(getContext(), this);
        }
        // storeModel must be read before handleBundleData, which writes bundle values into it.
        storeModel = presenter.getAppointmentStore();
        // Earlier patients come back through onGetUserAppointmentsDetails, which fills the
        // customer list for the selection sheet.
        presenter.getUserAppointments();
        handleBundleData();
        // Null resources makes the header use the activity's default strings;
        // changeLocalizationIfNeeded later passes localized ones.
        setPatientCountDetails(null);
        handleButtonsVisibility();
        setGenderList();
        setNationalitiesList();
        // A blank PatientBooking is shown when no current patient exists, for example on a first
        // visit outside edit mode.
        setData(storeModel.getCurrentPatient() != null ? storeModel.getCurrentPatient() : new PatientBooking());
        setListeners();
        // Runs last so its localized labels replace the defaults set by the earlier steps.
        handleModuleTypeChanges();
    }

    /**
     * Each key is optional and a missing key keeps the earlier value. APPOINTMENTS_COUNT is read
     * as a String and parsed, so text that is not an integer throws NumberFormatException.
     */
    private void handleBundleData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS"))
                storeModel.setStoreAvailability(GsonInstrumentation.fromJson(new Gson(),
                        getArguments().getString("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
            if (getArguments().containsKey("APPOINTMENTS_COUNT"))
                appointmentsCount = Integer.parseInt((getArguments().getString("APPOINTMENTS_COUNT")));
            if (getArguments().containsKey("EDIT_PATIENT_DETAILS"))
                storeModel.setCurrentPatient((PatientBooking) getArguments().getSerializable("EDIT_PATIENT_DETAILS"));
            if (getArguments().containsKey("MODULE_TYPE"))
                storeModel.setModuleType(getArguments().getString("MODULE_TYPE"));
        }
    }

    /**
     * Order matters: the watcher is built before it is added to the inputs.
     */
    private void setListeners() {
        setClickListeners();
        setTextWatcher();
        setTextChangedListeners();
    }

    /**
     * All inputs share the same watcher; handleTextChanged works out which field changed. inputOne
     * is absent, so date changes are revalidated in the date callback instead.
     */
    private void setTextChangedListeners() {
        binding.inputFive.addTextChangedListener(textWatcher);
        binding.inputSeven.addTextChangedListener(textWatcher);
        binding.inputNine.addTextChangedListener(textWatcher);
        binding.inputEight.addTextChangedListener(textWatcher);
        binding.inputFour.addTextChangedListener(textWatcher);
        binding.inputTwo.addTextChangedListener(textWatcher);
        binding.inputThree.addTextChangedListener(textWatcher);
        binding.inputTen.addTextChangedListener(textWatcher);
        binding.inputSix.addTextChangedListener(textWatcher);
    }

    private void setClickListeners() {
        // The picker result comes back through the callback set below and is written to inputOne
        // as dd/MM/yyyy, e.g. 5 March 1990 becomes 05/03/1990.
        binding.bottomSeparator.setOnClickListener(view ->
                DatePickerHelper.showDatePicker(getActivity(), null,
                        0));
        DatePickerHelper.setCallback(date -> {
            binding.inputOne.setText(DateHelper.formatWithPattern(date.getTime(), "dd/MM/yyyy"));
            validateAndEnableNextButton();
        });
        // The check here runs before the country screen answers; the launcher checks again once a
        // code is returned.
        binding.fieldLayoutFour.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            goToCountryCodeScreen();
            validateAndEnableNextButton();
        });
        // The sheet gets the current customer list and calls setSelectedCustomerData with the
        // user's choice.
        binding.fieldLayoutTwo.setOnClickListener(view -> {
            CustomerSelectionSheet customerSelectionSheet = new CustomerSelectionSheet();
            customerSelectionSheet.setData(this::setSelectedCustomerData,
                    appointmentsResponseModels);
            activityFragmentCallback.showBottomSheet(customerSelectionSheet);
        });
        // The true variants pick the home address and the false ones pick the stay address;
        // goToManageAddress records which one for onNewAddressSelected.
        binding.textSeventeen.setOnClickListener(view -> goToManageAddress(true));
        binding.textEighteen.setOnClickListener(view -> goToManageAddress(false));
        binding.captionTwo.setOnClickListener(view -> goToManageAddress(true));
        binding.captionThree.setOnClickListener(view -> goToManageAddress(false));
        binding.captionOne.setOnClickListener(view -> handleBackBtnClick());
        binding.textFifteen.setOnClickListener(view -> handleNextBtnClick());
        // Checked fills the form from the logged-in profile; unchecked shows a blank patient that
        // keeps the shared home and stay addresses and rebuilds the gender spinner at the stored
        // index.
        binding.checkboxTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setLoggedInUserDetails();
            } else {
                PatientBooking patientBooking = new PatientBooking();
                if (storeModel.getHomeAddress() != null)
                    patientBooking.setHomeAddressModel(storeModel.getHomeAddress());
                if (storeModel.getStayAddress() != null)
                    patientBooking.setStayAddressModel(storeModel.getStayAddress());
                setData(patientBooking);
                setGenderList();
            }
            validateAndEnableNextButton();
        });
        // Checked means the home address is not disclosed, so the stored flag is the inverse;
        // visibility and the next button are refreshed because the required address changes with
        // it.
        binding.checkboxOne.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            storeModel.setDiscloseHomeAddress(!isChecked);
            handleHomeAddressVisibility(storeModel.getCurrentPatient() != null &&
                    storeModel.getCurrentPatient().getHomeAddressModel() != null);
            validateAndEnableNextButton();
        });
        // Both panels share the same handlers, so whichever panel is visible keeps both in the
        // same state.
        binding.optionPanelTwo.yesOption.setOnClickListener(v -> handleYesBtnClick());
        binding.optionPanelTwo.noOption.setOnClickListener(v -> handleNoBtnClick());
        binding.optionPanelOne.yesOption.setOnClickListener(v -> handleYesBtnClick());
        binding.optionPanelOne.noOption.setOnClickListener(v -> handleNoBtnClick());
    }

    /**
     * Saving the form into the current patient first makes sure storeModel has a current patient
     * when onNewAddressSelected writes the picked address into it.
     */
    private void goToManageAddress(boolean isHomeAddress) {
        storeModel.setCurrentPatient(getCurrentPatientDetails());
        isSetByDefaultAddress = currentPatientIndex == 1;
        ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
        manageAddressFragment.setFromAntigenAppointment(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_ADDRESS", false);
        manageAddressFragment.setArguments(bundle);
        // The picked address returns to this fragment through onNewAddressSelected.
        manageAddressFragment.setAddressChangeCallback(this);
        // Read back in onNewAddressSelected to decide whether the returned address is home or
        // stay.
        storeModel.setSelectingHomeAddress(isHomeAddress);
        if (isHomeAddress)
            activityFragmentCallback.addFragment(manageAddressFragment,
                mActivity.getString(R.string.select_home_address), true);
        else
            activityFragmentCallback.addFragment(manageAddressFragment,
                    mActivity.getString(R.string.select_stay_address), true);
    }

    /**
     * The COVIDINFLU module type (compared ignoring case) gets localized labels and option panel
     * two; any other or empty type shows panel one with default labels.
     */
    private void handleModuleTypeChanges() {
        if (!TextUtils.isEmpty(PreferenceHelper.getNoCartModuleType(mActivity)) &&
                PreferenceHelper.getNoCartModuleType(mActivity).equalsIgnoreCase("COVIDINFLU")) {
            changeLocalizationIfNeeded();
            binding.optionPanelTwo.getRoot().setVisibility(View.VISIBLE);
            binding.optionPanelOne.getRoot().setVisibility(View.GONE);
        } else {
            binding.optionPanelTwo.getRoot().setVisibility(View.GONE);
            binding.optionPanelOne.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relabels the whole form with resources in the language chosen from module type and resident
     * flag, so it is rerun from each resident choice. The work is posted to the UI thread.
     */
    private void changeLocalizationIfNeeded() {
        mActivity.runOnUiThread(() -> {
            Resources localizedResources = getLocalizationResources();
            // The header is rebuilt with the same localized resources so the patient count text
            // matches the rest of the form.
            setPatientCountDetails(localizedResources);
            binding.textFourteen.setText(localizedResources.getText(R.string.use_logged_in_user_information));
            binding.textOne.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.enter_client_name)));
            binding.textFive.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.enter_first_name)));
            binding.textSeven.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.enter_last_name)));
            binding.textNine.setText(localizedResources.getText(R.string.mother_last_name));
            binding.textTwelve.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.sex)));
            binding.captionSix.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.fecha_de_nacimiento)));
            binding.textTen.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.nationality)));
            binding.textThree.setText(localizedResources.getText(R.string.curp_optional));
            binding.textEleven.setText(localizedResources.getText(R.string.passport_number));
            binding.textEight.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.telephone)));
            binding.textFour.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.enter_email)));
            binding.textTwo.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.confirm_email)));
            binding.optionPanelOne.originLabel.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.address_of_origin)));
            binding.optionPanelOne.residentLabel.setText(localizedResources.getText(R.string.mexican_resident));
            binding.optionPanelOne.yesLabel.setText(localizedResources.getText(R.string.yes));
            binding.optionPanelOne.noLabel.setText(localizedResources.getText(R.string.no));
            binding.optionPanelTwo.originLabel.setText(AppUtils.appendAsterisk(localizedResources.getText(R.string.address_of_origin)));
            binding.optionPanelTwo.residentLabel.setText(localizedResources.getText(R.string.mexican_resident));
            binding.optionPanelTwo.yesLabel.setText(localizedResources.getText(R.string.yes));
            binding.optionPanelTwo.noLabel.setText(localizedResources.getText(R.string.no));
            binding.textSix.setText(localizedResources.getText(R.string.hotel_provided_folio));
            binding.textEighteen.setText(localizedResources.getText(R.string.select_stay_address));
            binding.textNineteen.setText(localizedResources.getText(R.string.stay_address));
            binding.captionThree.setText(localizedResources.getText(R.string.change));
            binding.captionFive.setText(localizedResources.getText(R.string.dont_disclose_home_address_info_msg));
            binding.textSeventeen.setText(localizedResources.getText(R.string.select_home_address));
            binding.textThirteen.setText(localizedResources.getText(R.string.home_address));
            binding.captionTwo.setText(localizedResources.getText(R.string.change));
            binding.captionOne.setText(localizedResources.getText(R.string.back));
            binding.textFifteen.setText(localizedResources.getText(R.string.next_new));
            // The screen title lives on the activity, so it is set through its location helper.
            mActivity.getLocationHelper().setTitle(localizedResources.getText(R.string.patient_details_title)
                    .toString());
            // Rebuilding the spinners reloads their entries in the new language; the stored
            // indices restore the previous selections.
            setGenderList();
            setNationalitiesList();
        });
    }

    /**
     * Finds the changed field by comparing the hash code of each field's Editable with the one the
     * watcher passed, in the order CURP, passport, hotel; the first match is reset to the normal
     * border and validated.
     */
    private void handleCurpPassportAndHotelTextChanged(Editable charSequence) {
        if (binding.inputThree.getText() != null && binding.inputThree.getText().hashCode() == charSequence.hashCode()) {
            binding.inputThree.setBackground(ContextCompat.getDrawable(mActivity,
                    R.drawable.background_border_edittext_blue_grey_selector));
            validateCurpNumber();
        } else if (binding.inputTen.getText() != null && binding.inputTen.getText().hashCode() == charSequence.hashCode()) {
            binding.inputTen.setBackground(ContextCompat.getDrawable(mActivity,
                    R.drawable.background_border_edittext_blue_grey_selector));
            validatePassportNumber();
        } else if (binding.inputSix.getText() != null && binding.inputSix.getText().hashCode() == charSequence.hashCode()) {
            binding.inputSix.setBackground(ContextCompat.getDrawable(mActivity,
                    R.drawable.background_border_edittext_blue_grey_selector));
            validateHotelProvidedFolioNumber();
        }
    }

    /**
     * Null text is ignored. Name fields only clear their error and restore the grey label; mobile,
     * email and confirm email also run their validators; other fields go to the CURP, passport and
     * hotel branch. Any handled change ends with a next button check.
     */
    private void handleTextChanged(Editable charSequence) {
        if (charSequence != null) {
            if (binding.inputFive.getText() != null && binding.inputFive.getText().hashCode() == charSequence.hashCode()) {
                setEditableTextField(binding.fieldLayoutOne, null, binding.inputFive,
                        R.drawable.background_border_edittext_blue_grey_selector, binding.textFive,
                        ContextCompat.getColor(mActivity, R.color.slateGrey));
            } else if (binding.inputSeven.getText() != null && binding.inputSeven.getText().hashCode() == charSequence.hashCode()) {
                setEditableTextField(binding.fieldLayoutTen, null, binding.inputSeven,
                        R.drawable.background_border_edittext_blue_grey_selector, binding.textSeven,
                        ContextCompat.getColor(mActivity, R.color.slateGrey));
            } else if (binding.inputNine.getText() != null && binding.inputNine.getText().hashCode() == charSequence.hashCode()) {
                setEditableTextField(binding.fieldLayoutTwelve, null, binding.inputNine,
                        R.drawable.background_border_edittext_blue_grey_selector, binding.textNine,
                        ContextCompat.getColor(mActivity, R.color.slateGrey));
            } else if (binding.inputEight.getText() != null && binding.inputEight.getText().hashCode() == charSequence.hashCode()) {
                binding.inputEight.setBackground(ContextCompat.getDrawable(mActivity,
                        R.drawable.background_border_edittext_blue_grey_selector));
                validateMobileNumber();
            } else if (binding.inputFour.getText() != null && binding.inputFour.getText().hashCode() == charSequence.hashCode()) {
                binding.inputFour.setBackground(ContextCompat.getDrawable(mActivity,
                        R.drawable.background_border_edittext_blue_grey_selector));
                validateEmail();
            } else if (binding.inputTwo.getText() != null && binding.inputTwo.getText().hashCode() == charSequence.hashCode()) {
                binding.inputTwo.setBackground(ContextCompat.getDrawable(mActivity,
                        R.drawable.background_border_edittext_blue_grey_selector));
                validateConfirmEmail();
            } else {
                handleCurpPassportAndHotelTextChanged(charSequence);
            }
            validateAndEnableNextButton();
        }
    }

    /**
     * errorMessage null clears the layout's error text. textColorRes receives a resolved colour
     * value, since callers pass the result of getColor, and is applied directly.
     */
    private void setEditableTextField(TextInputLayout inputLayout, String errorMessage,
                                      CustomEditText inputField, int backgroundRes, AppCompatTextView inputLabel,
                                      int textColorRes) {
        inputLayout.setError(errorMessage);
        inputField.setBackground(ContextCompat.getDrawable(mActivity, backgroundRes));
        inputLabel.setTextColor(textColorRes);
    }

    /**
     * Built once and shared by every text input; only afterTextChanged does the form work.
     */
    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Setting only STATE_UNSPECIFIED replaces the whole mode set in initUI, including
                // the resize flag.
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleTextChanged(s);
            }
        };
    }

    /**
     * An empty field passes here, since isButtonEnable checks emptiness separately. A trimmed
     * length of 1 to 9 fails: "55123" (5 characters) shows the invalid number error and returns
     * false, while a 10 character number passes.
     */
    private boolean validateMobileNumber() {
        boolean isValid = true;
        if (binding.inputEight.getText() != null
                && !TextUtils.isEmpty(binding.inputEight.getText())
                && binding.inputEight.getText().toString().trim().length() < 10) {
            setEditableTextField(binding.fieldLayoutEleven, getString(R.string.invalid_number),
                    binding.inputEight, R.drawable.background_rounded_border_red_error, binding.textEight,
                    mActivity.getColor(R.color.secondaryRed));
            isValid = false;
        } else {
            setEditableTextField(binding.fieldLayoutEleven, null, binding.inputEight,
                    R.drawable.background_border_edittext_blue_grey_selector, binding.textEight,
                    ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        return isValid;
    }

    /**
     * An empty field counts as valid. On success only the label colour and error text are reset;
     * the caller has already restored the border. It returns nothing, so isButtonEnable calls
     * Validator itself.
     */
    private void validateEmail() {
        if (binding.inputFour.getText() != null && !TextUtils.isEmpty(binding.inputFour.getText().toString())
                && !Validator.isValidEmail(binding.inputFour.getText().toString().trim())) {
            setEditableTextField(binding.fieldLayoutSix, getString(R.string.signup_email_inValid),
                    binding.inputFour, R.drawable.background_rounded_border_red_error, binding.textFour,
                    mActivity.getColor(R.color.secondaryRed));
        } else {
            binding.textFour.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
            binding.fieldLayoutSix.setError(null);
        }
    }

    private boolean validateConfirmEmail() {
        boolean isValid = true;
        if (binding.inputTwo.getText() != null &&
                !TextUtils.isEmpty(binding.inputTwo.getText().toString()) &&
                !binding.inputFour.getText().toString().trim()
                        .equals(binding.inputTwo.getText().toString().trim())) {
            setEditableTextField(binding.fieldLayoutThree, getString(R.string.confirm_your_email_id),
                    binding.inputTwo, R.drawable.background_rounded_border_red_error, binding.textTwo,
                    mActivity.getColor(R.color.secondaryRed));
            isValid = false;
        } else {
            setEditableTextField(binding.fieldLayoutThree, null, binding.inputTwo,
                    R.drawable.background_border_edittext_blue_grey_selector, binding.textTwo,
                    ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        return isValid;
    }

    /**
     * More than 18 trimmed characters turns the border and label red without an error message; the
     * result is not part of isButtonEnable, so it does not block next.
     */
    private void validateCurpNumber() {
        if (binding.inputThree.getText() != null && !TextUtils.isEmpty(binding.inputThree.getText()) && binding.inputThree.getText().toString().trim().length() > 18) {
            setEditableTextField(binding.fieldLayoutFive, null, binding.inputThree,
                    R.drawable.background_rounded_border_red_error, binding.textThree,
                    mActivity.getColor(R.color.secondaryRed));
        } else {
            setEditableTextField(binding.fieldLayoutFive, null, binding.inputThree,
                    R.drawable.background_border_edittext_blue_grey_selector, binding.textThree,
                    ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
    }

    /**
     * Java binds the && chain before ||, so the check reads as (filled and under 4 characters) or
     * over 15 characters. Empty passes, "AB1" fails, "AB1234" passes and 16 or more characters
     * fail. No message is shown, and the result gates the next button.
     */
    private boolean validatePassportNumber() {
        if (binding.inputTen.getText() != null && !TextUtils.isEmpty(binding.inputTen.getText()) && binding.inputTen.getText().toString().trim().length() < 4 || binding.inputTen.getText().toString().trim().length() > 15) {
            setEditableTextField(binding.fieldLayoutFourteen, null, binding.inputTen,
                    R.drawable.background_rounded_border_red_error, binding.textEleven,
                    mActivity.getColor(R.color.secondaryRed));
            return false;
        } else {
            setEditableTextField(binding.fieldLayoutFourteen, null, binding.inputTen,
                    R.drawable.background_border_edittext_blue_grey_selector, binding.textEleven,
                    ContextCompat.getColor(mActivity, R.color.slateGrey));
            return true;
        }
    }

    /**
     * More than 30 trimmed characters only marks the field red; isButtonEnable does not call this,
     * so it never blocks next.
     */
    private void validateHotelProvidedFolioNumber() {
        if (binding.inputSix.getText() != null && !TextUtils.isEmpty(binding.inputSix.getText()) && binding.inputSix.getText().toString().trim().length() > 30) {
            setEditableTextField(binding.fieldLayoutNine, null, binding.inputSix,
                    R.drawable.background_rounded_border_red_error, binding.textSix,
                    mActivity.getColor(R.color.secondaryRed));
        } else {
            setEditableTextField(binding.fieldLayoutNine, null, binding.inputSix,
                    R.drawable.background_border_edittext_blue_grey_selector, binding.textSix,
                    ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
    }

    /**
     * Looks up the profile by the stored userId and copies name, country code, phone and email;
     * gender, date of birth and identity fields are not copied. Marking the patient verified keeps
     * checkboxTwo checked when setData applies it.
     */
    private void setLoggedInUserDetails() {
        UserDao userDao = UserDao.getInstance(mActivity);
        UserProfile userProfile = userDao.findByUserId(Preferences.getString(mActivity, "userId", ""));
        PatientBooking patientBooking = new PatientBooking();
        patientBooking.setFirstName(userProfile.getFirstName());
        patientBooking.setLastName(userProfile.getLastName());
        patientBooking.setMotherLastName(userProfile.getMotherLastName());
        patientBooking.setCountryCode(userProfile.getCountryCode());
        patientBooking.setMobileNumber(userProfile.getMobileNumber());
        patientBooking.setEmail(userProfile.getEmail());
        patientBooking.setHomeAddressModel(storeModel.getHomeAddress());
        patientBooking.setStayAddressModel(storeModel.getStayAddress());
        patientBooking.setVerified(true);
        setGenderList();
        setData(patientBooking);
    }

    /**
     * Outside edit mode the last patient opens the summary and any other patient is stored before
     * moving on. Example with 3 patients: next on 1 and 2 stores and advances, next on 3 opens the
     * summary. In edit mode the patient goes back with position currentPatientIndex - 1, and the
     * screen closes only when a callback is set.
     */
    private void handleNextBtnClick() {
        if (!isEditMode) {
            if (currentPatientIndex == appointmentsCount) setLastPatientDetails();
            else storeAndClearCurrentPatientData();
            scrollToTop();
            showOrHideBackBtn();
            setPatientCountDetails(null);
        } else {
            storeModel.setCurrentPatient(getCurrentPatientDetails());
            if (storeModel.getCurrentPatient() != null && patientDetailsSaveCallback != null) {
                patientDetailsSaveCallback.onSavePatientDetails(storeModel.getCurrentPatient(), currentPatientIndex - 1);
                mActivity.onBackPressed();
            }
        }
    }

    /**
     * The flag is set first because relabeling and the address visibility below read it. Both
     * panels' images are updated so they agree.
     */
    private void handleNoBtnClick() {
        storeModel.setMexicanResident(false);
        handleRadioButtonSelection(binding.optionPanelOne.radioNo, true);
        handleRadioButtonSelection(binding.optionPanelOne.radioYes, false);
        handleRadioButtonSelection(binding.optionPanelTwo.radioNo, true);
        handleRadioButtonSelection(binding.optionPanelTwo.radioYes, false);
        changeLocalizationIfNeeded();
        showHideOnlyStayInfoLayout(true);
        handleHomeAddressVisibility(storeModel.getCurrentPatient() != null
                && storeModel.getCurrentPatient().getHomeAddressModel() != null);
    }

    /**
     * Mirror of handleNoBtnClick with the flag true; the stay fields are hidden and the home
     * address rules apply.
     */
    private void handleYesBtnClick() {
        storeModel.setMexicanResident(true);
        handleRadioButtonSelection(binding.optionPanelOne.radioYes, true);
        handleRadioButtonSelection(binding.optionPanelOne.radioNo, false);
        handleRadioButtonSelection(binding.optionPanelTwo.radioYes, true);
        handleRadioButtonSelection(binding.optionPanelTwo.radioNo, false);
        changeLocalizationIfNeeded();
        showHideOnlyStayInfoLayout(false);
        handleHomeAddressVisibility(storeModel.getCurrentPatient() != null
                && storeModel.getCurrentPatient().getHomeAddressModel() != null);
    }

    /**
     * The choices are images, not real radio buttons, so selection is shown only by swapping the
     * drawable.
     */
    private void handleRadioButtonSelection(AppCompatImageView originOption, boolean isSelected) {
        originOption.setImageDrawable(ContextCompat.getDrawable(mActivity, isSelected ?
                R.drawable.rb_blue_selected : R.drawable.rb_without_selection));
    }

    /**
     * Routes loaded data through the same handlers as a tap, so labels and layouts match what the
     * user would see after choosing.
     */
    private void checkIfMexicanResident(boolean isMexican) {
        if (isMexican) handleYesBtnClick();
        else handleNoBtnClick();
    }

    /**
     * The current form is saved at its slot before moving, so going forward again restores it.
     * Example from patient 3: saved at index 2, currentPatientIndex becomes 2, and index 1 is
     * loaded.
     */
    private void handleBackBtnClick() {
        if (currentPatientIndex > 0) {
            addOrReplaceCurrentPatientDetails();
            currentPatientIndex--;
            progressAdapter.setProgress(currentPatientIndex);
            if (!storeModel.getPatientBookings().isEmpty()) {
                storeModel.setCurrentPatient(storeModel.getPatientBookings().get(currentPatientIndex - 1));
                setData(storeModel.getCurrentPatient());
            }
        }
        scrollToTop();
        showOrHideBackBtn();
        setPatientCountDetails(null);
    }

    /**
     * storeModel gets a fresh empty current patient, while the form shows a separate empty booking
     * that keeps the shared addresses so the user does not need to pick them again.
     */
    private void resetCurrentPatientDetails() {
        storeModel.setCurrentPatient(new PatientBooking());
        setGenderList();
        // Unchecking fires the checkbox listener, which also loads a blank patient; doing it
        // before setData keeps the final form state from the line below.
        deSelectRegisterUserCheckBox();
        PatientBooking emptyPatientBooking = new PatientBooking();
        if (storeModel.getHomeAddress() != null)
            emptyPatientBooking.setHomeAddressModel(storeModel.getHomeAddress());
        if (storeModel.getStayAddress() != null)
            emptyPatientBooking.setStayAddressModel(storeModel.getStayAddress());
        setData(emptyPatientBooking);
        validateAndEnableNextButton();
    }

    /**
     * Posted to the UI thread; the smooth scroll and fullScroll together bring the form back to
     * its top edge.
     */
    private void scrollToTop() {
        mActivity.runOnUiThread(() -> {
            binding.formScroll.smoothScrollTo(0, 0);
            binding.formScroll.fullScroll(View.FOCUS_UP);
        });
    }

    /**
     * Edit mode handles one patient, so the back button is hidden and next reads save.
     */
    private void handleButtonsVisibility() {
        if (!isEditMode) {
            showOrHideBackBtn();
        } else {
            binding.captionOne.setVisibility(View.GONE);
            binding.textFifteen.setText(mActivity.getString(R.string.save));
        }
    }

    /**
     * Saves the current patient; when leaving patient 1 after picking an address there, every
     * stored patient gets the current shared addresses. After advancing, a patient already stored
     * (because the user went back) is reloaded, otherwise the form is cleared. Example: 3
     * patients, at 3, back to 2, then next finds 3 stored and reloads it.
     */
    private void storeAndClearCurrentPatientData() {
        addOrReplaceCurrentPatientDetails();
        if (!storeModel.getPatientBookings().isEmpty() && currentPatientIndex == 1 && isSetByDefaultAddress) {
            for (PatientBooking patient : storeModel.getPatientBookings()) {
                setAddress(patient);
            }
        }
        currentPatientIndex++;
        progressAdapter.setProgress(currentPatientIndex);
        if (!storeModel.getPatientBookings().isEmpty() && storeModel.getPatientBookings().size() >= currentPatientIndex) {
            storeModel.setCurrentPatient(storeModel.getPatientBookings().get(currentPatientIndex - 1));
            setData(storeModel.getCurrentPatient());
        } else {
            resetCurrentPatientDetails();
        }
    }

    /**
     * Replaces the entry at currentPatientIndex - 1 when the list already reaches it, otherwise
     * appends. The append lands at the right index when the list holds exactly currentPatientIndex
     * - 1 entries, as it does when patients are reached one step at a time from 1.
     */
    private void addOrReplaceCurrentPatientDetails() {
        if (storeModel.getPatientBookings().size() >= currentPatientIndex)
            storeModel.getPatientBookings().set(currentPatientIndex - 1, getCurrentPatientDetails());
        else storeModel.getPatientBookings().add(getCurrentPatientDetails());
    }

    /**
     * Stores the last patient, then passes store availability, count, module type and the patient
     * list to the summary as JSON in a bundle; an empty list is sent as an empty string.
     */
    private void setLastPatientDetails() {
        addOrReplaceCurrentPatientDetails();
        Bundle bundle = new Bundle();
        bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreAvailability()));
        bundle.putInt("APPOINTMENTS_COUNT", appointmentsCount);
        bundle.putString("MODULE_TYPE", storeModel.getModuleType());
        bundle.putString("APPOINTMENTS_DETAILS", storeModel.getPatientBookings().isEmpty() ? "" :
                GsonInstrumentation.toJson(new Gson(), storeModel.getPatientBookings()));
        AntigenBookingSummaryFragment fragment = new AntigenBookingSummaryFragment();
        fragment.setArguments(bundle);
        activityFragmentCallback.addFragment(fragment,
                mActivity.getString(R.string.booking_summary_title), true);
    }

    /**
     * In edit mode the existing patient object is updated in place, so fields not on the form keep
     * their values; otherwise a new booking is built. The form values and shared addresses are
     * then copied in.
     */
    private PatientBooking getCurrentPatientDetails() {
        PatientBooking patientBooking = new PatientBooking();
        if (isEditMode && storeModel.getCurrentPatient() != null) {
            patientBooking = storeModel.getCurrentPatient();
        }
        // Outside edit mode, patient n gets the n-th time the user selected (one date and time per
        // entry). The step is skipped when fewer times than patients were selected.
        if (!isEditMode && storeModel.getStoreAvailability().getSelectedSlots() != null
                && storeModel.getStoreAvailability().getSelectedSlots().size() > currentPatientIndex - 1) {
            SlotsForDate slotsForDate = storeModel.getStoreAvailability().getSelectedSlots().get(currentPatientIndex - 1);
            patientBooking.setDate(slotsForDate.getDate());
            // The first time of that date's entry is used; a null slot list gives an empty slot.
            patientBooking.setSlot(slotsForDate.getSlots() != null ? slotsForDate.getSlots().get(0).getSlot() : "");
        }
        setCurrentPatientDetails(patientBooking);
        setAddress(patientBooking);
        return patientBooking;
    }

    /**
     * Null field text is stored as an empty string. Gender is looked up by spinner position in
     * getGenderOptions, so that list must be in the same order as getGenderLabels.
     */
    private void setCurrentPatientDetails(PatientBooking patientBooking) {
        patientBooking.setFirstName(binding.inputFive.getText() != null ?
                binding.inputFive.getText().toString() : "");
        patientBooking.setLastName(binding.inputSeven.getText() != null ?
                binding.inputSeven.getText().toString() : "");
        patientBooking.setMotherLastName(binding.inputNine.getText() != null ?
                binding.inputNine.getText().toString() : "");
        patientBooking.setGender(CatalogUtils.getGenderOptions().
                get(binding.spinnerOne.getSelectedItemPosition()).getCode());
        patientBooking.setDob(binding.inputOne.getText() != null ?
                binding.inputOne.getText().toString() : "");
        // For the en-US tag the entry key is stored; otherwise the entry value is stored. The spinner
        // position must line up with CatalogUtils.parseEntries.
        if(DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
            patientBooking.setNationality(CatalogUtils.parseEntries().get(binding.spinnerTwo.
                    getSelectedItemPosition()).getKey().trim());
        }else{
            patientBooking.setNationality(CatalogUtils.parseEntries().get(binding.spinnerTwo.
                    getSelectedItemPosition()).getValue().trim());
        }
        // Both the resident flag and the address details come from storeModel rather than from
        // this form's views.
        patientBooking.setMexicanResident(storeModel.isMexicanResident());
        patientBooking.setCountryCode(binding.labelOne.getText().toString());
        patientBooking.setMobileNumber(binding.inputEight.getText() != null ?
                binding.inputEight.getText().toString() : "");
        patientBooking.setEmail(binding.inputFour.getText() != null ?
                binding.inputFour.getText().toString() : "");
        patientBooking.setCurp(binding.inputThree.getText() != null ?
                binding.inputThree.getText().toString() : "");
        patientBooking.setPassport(binding.inputTen.getText() != null ?
                binding.inputTen.getText().toString() : "");
        patientBooking.setHotel(binding.inputSix.getText() != null ?
                binding.inputSix.getText().toString() : "");
        patientBooking.setVerified(binding.checkboxTwo.isChecked());
        setAddress(patientBooking);
    }

    /**
     * Disclosure is the inverse of checkboxOne. A missing home or stay address gives an empty id
     * and a null model, so each patient always carries the current shared addresses.
     */
    private void setAddress(PatientBooking patientBooking) {
        patientBooking.setMexicanResident(storeModel.isMexicanResident());
        patientBooking.setDiscloseHomeAddress(!binding.checkboxOne.isChecked());
        patientBooking.setHomeAddressId(storeModel.getHomeAddress() != null ?
                storeModel.getHomeAddress().getUserAddressId() : "");
        patientBooking.setCurrentAddressId(storeModel.getStayAddress() != null ?
                storeModel.getStayAddress().getUserAddressId() : "");
        patientBooking.setHomeAddressModel(storeModel.getHomeAddress());
        patientBooking.setStayAddressModel(storeModel.getStayAddress());
    }

    /**
     * A null booking is ignored. Each setText fires the watcher, so fields are revalidated one by
     * one, and any exception is logged and the next button is still rechecked at the end.
     */
    private void setData(PatientBooking patientBooking) {
        if (patientBooking == null) return;
        try {
            // Shows "first last" only when both parts are present, otherwise a single space;
            // isButtonEnable trims this to empty, so next stays disabled until a name is shown
            // here or by setSelectedCustomerData.
            binding.captionFour.setText(!TextUtils.isEmpty(patientBooking.getFirstName())
                    && !TextUtils.isEmpty(patientBooking.getLastName()) ?
                    patientBooking.getFirstName() + " " + patientBooking.getLastName() : " ");
            binding.inputFive.setText(patientBooking.getFirstName());
            binding.inputSeven.setText(patientBooking.getLastName());
            binding.inputNine.setText(patientBooking.getMotherLastName());
            binding.inputOne.setText(patientBooking.getDob());
            binding.labelOne.setText(!TextUtils.isEmpty(patientBooking.getCountryCode())
                    ? patientBooking.getCountryCode() : "+52");
            binding.inputEight.setText(patientBooking.getMobileNumber());
            binding.inputFour.setText(patientBooking.getEmail());
            // The confirm field gets the same email so a loaded patient passes
            // validateConfirmEmail without retyping.
            binding.inputTwo.setText(patientBooking.getEmail());
            binding.inputThree.setText(patientBooking.getCurp());
            binding.inputTen.setText(patientBooking.getPassport());
            binding.inputSix.setText(patientBooking.getHotel());
            binding.checkboxTwo.setChecked(patientBooking.isVerified());
            setGenderSelection(patientBooking.getGender());
            // The listener fires only when the checked state changes, so the flag is also set
            // directly on the next line to cover an unchanged checkbox.
            binding.checkboxOne.setChecked(!patientBooking.isDiscloseHomeAddress());
            storeModel.setDiscloseHomeAddress(patientBooking.isDiscloseHomeAddress());
            // Resident handling runs before the address steps so their visibility uses this
            // patient's flag.
            checkIfMexicanResident(patientBooking.isMexicanResident());
            // This also replaces storeModel's shared home and stay addresses with the patient's
            // own, null included.
            setAddressModelAndLayout(patientBooking.getHomeAddressModel(), true);
            setAddressModelAndLayout(patientBooking.getStayAddressModel(), false);
            handleHomeAddressVisibility(storeModel.getCurrentPatient() != null
                    && storeModel.getCurrentPatient().getHomeAddressModel() != null);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        } finally {
            validateAndEnableNextButton();
        }
    }

    /**
     * The home address applies to residents or to patients who disclose it: an added address shows
     * its card, otherwise the select link. In all other cases both are hidden.
     */
    private void handleHomeAddressVisibility(boolean isHomeAddressAdded) {
        if (storeModel.isMexicanResident() || storeModel.isDiscloseHomeAddress()) {
            binding.layoutTwo.setVisibility(isHomeAddressAdded ? View.VISIBLE : View.GONE);
            binding.textSeventeen.setVisibility(isHomeAddressAdded ? View.GONE : View.VISIBLE);
        } else {
            binding.layoutTwo.setVisibility(View.GONE);
            binding.textSeventeen.setVisibility(View.GONE);
        }
    }

    /**
     * The stay address applies only to non-residents: the card when added, the select link
     * otherwise, with the disclose layout re-anchored under whichever is visible.
     */
    private void handleStayAddressVisibility(boolean isStayAddressAdded) {
        if (!storeModel.isMexicanResident()) {
            binding.layoutSix.setVisibility(isStayAddressAdded ? View.VISIBLE : View.GONE);
            binding.textEighteen.setVisibility(isStayAddressAdded ? View.GONE : View.VISIBLE);
            changeConstraintForDiscloseHomeInfoLayout(isStayAddressAdded);
        } else {
            binding.layoutSix.setVisibility(View.GONE);
            binding.textEighteen.setVisibility(View.GONE);
        }
    }

    /**
     * Re-anchors the disclose-home-address layout (layoutOne) under the stay card or under the
     * select link. requestLayout is needed for the changed params to take effect.
     */
    private void changeConstraintForDiscloseHomeInfoLayout(boolean isStayAddressAdded) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutOne.getLayoutParams();
        if (isStayAddressAdded) {
            layoutParams.topToBottom = binding.layoutSix.getId();
        } else {
            layoutParams.topToBottom = binding.textEighteen.getId();
        }
        binding.layoutOne.requestLayout();
    }

    /**
     * With no stored ApiSession value the select link is shown instead of the card. Otherwise the
     * card shows the alias label when present, the capitalized name, the formatted address and
     * phone, with icon and divider hidden.
     */
    private void setHomeAddress() {
        if (!Preferences.getString(mActivity, "ApiSession", "")
                .equals("")) {
            handleHomeAddressVisibility(true);
            if (storeModel.getHomeAddress() != null) {
                if (!TextUtils.isEmpty(storeModel.getHomeAddress().getAlias())) {
                    binding.homeAddressPanel.valueText.setText(AppUtils.
                            getAddressTypeLabel(mActivity, storeModel.getHomeAddress().getAlias()));
                    binding.homeAddressPanel.valueText.setVisibility(View.VISIBLE);
                } else binding.homeAddressPanel.valueText.setVisibility(View.GONE);
                binding.homeAddressPanel.subtitleText.setText(String.format("%s %s",
                        StringUtils.capitalize(storeModel.getHomeAddress().getFirstName()),
                        StringUtils.capitalize(storeModel.getHomeAddress().getLastName())));
                binding.homeAddressPanel.titleText.setText(AppUtils.
                        formatPrimaryAddress(storeModel.getHomeAddress(), mActivity));
                binding.homeAddressPanel.footerText.setText(AppUtils.formatPhoneLine(mActivity,
                        storeModel.getHomeAddress()));
                binding.homeAddressPanel.iconImage.setVisibility(View.GONE);
                binding.homeAddressPanel.dividerView.setVisibility(View.GONE);
            } else {
                handleHomeAddressVisibility(false);
            }
        } else {
            handleHomeAddressVisibility(false);
        }
    }

    /**
     * Same flow as setHomeAddress for the stay address, using the stay panel and stay visibility
     * rules.
     */
    private void setStayAddress() {
        if (!Preferences.getString(mActivity, "ApiSession", "")
                .equals("")) {
            handleStayAddressVisibility(true);
            if (storeModel.getStayAddress() != null) {
                if (!TextUtils.isEmpty(storeModel.getStayAddress().getAlias())) {
                    binding.stayAddressPanel.valueText.setText(AppUtils.
                            getAddressTypeLabel(mActivity, storeModel.getStayAddress().getAlias()));
                    binding.stayAddressPanel.valueText.setVisibility(View.VISIBLE);
                } else
                    binding.stayAddressPanel.valueText.setVisibility(View.GONE);
                binding.stayAddressPanel.valueText.setText(AppUtils.
                        getAddressTypeLabel(mActivity, storeModel.getStayAddress().getAlias()));
                binding.stayAddressPanel.subtitleText.setText(String.format("%s %s",
                        StringUtils.capitalize(storeModel.getStayAddress().getFirstName()),
                        StringUtils.capitalize(storeModel.getStayAddress().getLastName())));
                binding.stayAddressPanel.titleText.setText(AppUtils.
                        formatPrimaryAddress(storeModel.getStayAddress(), mActivity));
                binding.stayAddressPanel.footerText.setText(AppUtils.formatPhoneLine(mActivity,
                        storeModel.getStayAddress()));
                binding.stayAddressPanel.iconImage.setVisibility(View.GONE);
                binding.stayAddressPanel.dividerView.setVisibility(View.GONE);
            } else {
                handleStayAddressVisibility(false);
            }
        } else {
            handleStayAddressVisibility(false);
        }
    }

    /**
     * Nationality labels come in the current localization language; the selection is restored from
     * and saved back to storeModel's index so it survives rebuilds and patient changes.
     */
    private void setNationalitiesList() {
        ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(mActivity,
                R.layout.item_country_spinner, R.id.txt_country_code,
                CatalogUtils.getEntryLabels(getLocalizationLanguage()));
        binding.spinnerTwo.setAdapter(nationalityAdapter);
        binding.spinnerTwo.setSelection(storeModel.getNationalityIndex());
        binding.spinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                storeModel.setNationalityIndex(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Gender labels are rebuilt in the current language; the stored index is restored, and each
     * new selection is saved and revalidates the next button.
     */
    private void setGenderList() {
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(mActivity,
                R.layout.item_country_spinner, R.id.txt_country_code,
                CatalogUtils.getGenderLabels(getLocalizationLanguage()));
        binding.spinnerOne.setAdapter(genderAdapter);
        binding.spinnerOne.setSelection(storeModel.getGenderIndex());
        binding.spinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                validateAndEnableNextButton();
                storeModel.setGenderIndex(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Selects the option whose code equals the given one; with no match, or a null code, the
     * spinner and stored index stay unchanged.
     */
    private void setGenderSelection(String gender) {
        List<GenderItem> genders = CatalogUtils.getGenderOptions();
        for (int i = 0; i < genders.size(); i++) {
            if (genders.get(i).getCode().equals(gender)) {
                binding.spinnerOne.setSelection(i);
                storeModel.setGenderIndex(i);
            }
        }
    }

    /**
     * Conditions are checked left to right and stop at the first failure, so the mobile, confirm
     * email and passport validators, which also restyle their fields, run only when every earlier
     * check passes.
     */
    private boolean isButtonEnable() {
        return !TextUtils.isEmpty(binding.captionFour.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.inputFive.getText())
                && !TextUtils.isEmpty(binding.inputSeven.getText())
                && !TextUtils.isEmpty(binding.spinnerOne.getSelectedItem().toString())
                && !TextUtils.isEmpty(binding.inputOne.getText())
                && !TextUtils.isEmpty(binding.labelOne.getText())
                && !TextUtils.isEmpty(binding.inputEight.getText())
                && !TextUtils.isEmpty(binding.inputFour.getText())
                && Validator.isValidEmail(binding.inputFour.getText().toString().trim())
                && !TextUtils.isEmpty(binding.inputTwo.getText())
                && validateMobileNumber() && validateConfirmEmail()
                && validatePassportNumber() && isValidAddressSelection();
    }

    /**
     * Checked (home address not disclosed) requires a stay address; otherwise a home address is
     * required.
     */
    private boolean isValidAddressSelection() {
        return binding.checkboxOne.isChecked() ? storeModel.getStayAddress() != null
                : storeModel.getHomeAddress() != null;
    }

    /**
     * Every path that changes form content ends here to keep the next button in step with
     * isButtonEnable.
     */
    private void validateAndEnableNextButton() {
        binding.textFifteen.setEnabled(isButtonEnable());
    }

    /**
     * Unchecking fires the checkbox listener, which loads a blank patient into the form.
     */
    private void deSelectRegisterUserCheckBox() {
        if (binding.checkboxTwo.isChecked()) binding.checkboxTwo.setChecked(false);
    }

    /**
     * Empties every text input. The country code comes from index 0 of the customer list, the
     * add-new placeholder, and falls back to "+52" when it is empty. Addresses and the name header
     * are not touched.
     */
    private void clearText() {
        binding.inputFive.setText("");
        binding.inputSeven.setText("");
        binding.inputNine.setText("");
        binding.inputOne.setText("");
        binding.labelOne.setText(!TextUtils.isEmpty(appointmentsResponseModels
                .get(0).getCountryCode()) ? appointmentsResponseModels.get(0).getCountryCode() : "+52");
        binding.inputEight.setText("");
        binding.inputFour.setText("");
        binding.inputTwo.setText("");
        binding.inputThree.setText("");
        binding.inputTen.setText("");
        binding.inputSix.setText("");
        setGenderList();
        deSelectRegisterUserCheckBox();
    }

    /**
     * The chosen code returns through selectCountryActivityResultLauncher.
     */
    private void goToCountryCodeScreen() {
        Intent intent = new Intent(mActivity, SelectCountryActivity.class);
        selectCountryActivityResultLauncher.launch(intent);
    }

    /**
     * Patient 1 has no previous patient, so back is hidden there.
     */
    private void showOrHideBackBtn() {
        if (currentPatientIndex == 1) binding.captionOne.setVisibility(View.GONE);
        else binding.captionOne.setVisibility(View.VISIBLE);
    }

    /**
     * With several patients the header shows the current index and total through the patient_count
     * string, e.g. index 2 and count 3, and the progress line is rebuilt; with one patient both
     * are hidden.
     */
    private void setPatientCountDetails(Resources resources) {
        if (appointmentsCount > 1) {
            String patientCount = resources == null ?
                    mActivity.getString(R.string.patient_count, currentPatientIndex, appointmentsCount)
                    : resources.getString(R.string.patient_count, currentPatientIndex, appointmentsCount);
            binding.textSixteen.setText(patientCount);
            setProgressAdapter();
        } else {
            binding.textSixteen.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built with the current index each time the header is refreshed. Nested
     * scrolling is off so the list does not scroll separately inside the form's scroll view.
     */
    private void setProgressAdapter() {
        progressAdapter = new ProgressLineAdapter(mActivity, appointmentsCount, currentPatientIndex);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(5);
        flexboxLayoutManager.setFlexWrap(0);
        binding.itemList.setLayoutManager(flexboxLayoutManager);
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(progressAdapter);
    }

    /**
     * handleNoBtnClick passes true and handleYesBtnClick false; true shows the disclose layout and
     * the hotel label and field, then the stay address block is refreshed.
     */
    private void showHideOnlyStayInfoLayout(boolean isMexican) {
        binding.layoutOne.setVisibility(isMexican ? View.VISIBLE : View.GONE);
        binding.textSix.setVisibility(isMexican ? View.VISIBLE : View.GONE);
        binding.fieldLayoutNine.setVisibility(isMexican ? View.VISIBLE : View.GONE);
        handleStayAddressVisibility(storeModel.getCurrentPatient() != null
                && storeModel.getCurrentPatient().getStayAddressModel() != null);
    }

    /**
     * initUI runs on every view creation, while fields such as presenter and currentPatientIndex
     * keep their values between creations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RegistrationFormBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_patient_details_form, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onGetAppointmentDetails() {

    }

    @Override
    public void onGetAppointmentDetailsFailure(String error) {
        // Only a failure to load appointment details is shown to the user; the other callbacks
        // here do nothing.
        ToastUtils.showToast(mActivity, error);
    }

    @Override
    public void onHandleFailure(String error) {

    }

    @Override
    public void onModifyAppointmentSuccessResponse(AppointmentResponse appointmentResponse) {

    }

    @Override
    public void onGetUserAppointmentsDetails() {
        // The placeholder goes first so position 0 in setSelectedCustomerData always means a new
        // customer. The earlier patients arrive each time the form's views are made, so the list is
        // built anew.
        appointmentsResponseModels.clear();
        AppointmentUser addNewPatient = new AppointmentUser();
        addNewPatient.setFirstName(getString(R.string.add_new_customer));
        appointmentsResponseModels.add(addNewPatient);
        appointmentsResponseModels.addAll(storeModel.getUserAppointments().getRecords());
    }

    /**
     * Position 0 is the placeholder and clears the form. Otherwise the first element of
     * customerList fills the form, so the sheet must pass the chosen customer first. Addresses are
     * not copied; errors are logged and the next button is rechecked.
     */
    public void setSelectedCustomerData(List<AppointmentUser> customerList, int position) {
        if (position == 0) {
            clearText();
            binding.captionFour.setText(getText(R.string.add_new_customer));
        } else if (customerList != null) {
            try {
                // Done first because unchecking loads a blank patient, which would otherwise wipe
                // the fields filled below.
                deSelectRegisterUserCheckBox();
                binding.captionFour.setText(customerList.get(0).getFirstName() + " " + customerList.get(0).getLastName());
                binding.inputFive.setText(customerList.get(0).getFirstName());
                binding.inputSeven.setText(customerList.get(0).getLastName());
                binding.inputNine.setText(customerList.get(0).getMotherLastName());
                binding.inputOne.setText(customerList.get(0).getDob());
                binding.labelOne.setText(!TextUtils.isEmpty(customerList.get(0).getCountryCode())
                        ? customerList.get(0).getCountryCode() : "+52");
                binding.inputEight.setText(customerList.get(0).getMobileNumber());
                binding.inputFour.setText(customerList.get(0).getEmail());
                binding.inputTwo.setText(customerList.get(0).getEmail());
                binding.inputThree.setText(customerList.get(0).getCurp());
                binding.inputTen.setText(customerList.get(0).getPassport());
                binding.inputSix.setText(customerList.get(0).getHotel());
                setGenderSelection(customerList.get(0).getGender());
                // Uses the same handlers as a tap so labels and address layouts follow the loaded
                // resident choice.
                checkIfMexicanResident(customerList.get(0).isMexicanResidant());
                binding.checkboxOne.setChecked(!customerList.get(0).isDiscloseHomeAddress());
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            } finally {
                validateAndEnableNextButton();
            }
        }
    }

    @Override
    public void onSubscriptionAddressSelected(UserAddress address, String addressId) {
    }

    @Override
    public void onNewAddressSelected(UserAddress address) {
        // The manage-address screen is closed first, then the address is stored as home or stay
        // according to the flag goToManageAddress set.
        mActivity.popFragment();
        setAddressModelAndLayout(address, storeModel.isSelectingHomeAddress());
        validateAndEnableNextButton();
    }

    /**
     * Writes the address into both the shared storeModel and the current patient, refreshes the
     * matching card and marks it selected, even when the address is null.
     */
    private void setAddressModelAndLayout(UserAddress address, boolean isHomeAddress){
        if (isHomeAddress) {
            storeModel.setHomeAddress(address);
            storeModel.getCurrentPatient().setHomeAddressModel(address);
            setHomeAddress();
            storeModel.setHomeAddressSelected(true);
        } else {
            storeModel.setStayAddress(address);
            storeModel.getCurrentPatient().setStayAddressModel(address);
            setStayAddress();
            storeModel.setStayAddressSelected(true);
        }
    }

    /**
     * The language depends on both module type and resident flag, so labels and spinner entries
     * change with the resident choice.
     */
    private String getLocalizationLanguage() {
        return AppUtils.getLanguageCode(storeModel.getModuleType(),
                storeModel.isMexicanResident());
    }

    private Resources getLocalizationResources() {
        return AppUtils.getLocalizedResources(mActivity,
                getLocalizationLanguage());
    }

    /**
     * Must be called before the view is created, since initUI reads it to set up the buttons.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setPatientDetailsSaveCallback(PatientDetailsSaveCallback patientDetailsSaveCallback) {
        this.patientDetailsSaveCallback = patientDetailsSaveCallback;
    }

    /**
     * 1-based; in edit mode the saved patient is reported at this value minus one.
     */
    public void setCurrentPatientIndex(int currentPatientIndex) {
        this.currentPatientIndex = currentPatientIndex;
    }
}
