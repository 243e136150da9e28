/*
 * Drives a step-by-step form that collects personal, contact, doctor and address details for each
 * patient of a lab appointment, or, in edit mode, for one patient that is handed back through a
 * callback. The form reads and writes a shared appointment model held by the presenter. setData
 * copies a PatientBooking into the views, getCurrentPatientDetails builds one back from them, and
 * the model's patient list keeps one entry per 1-based patient index. Every edit, pick or checkbox
 * change ends in validateAndEnableNextButton, which allows Next only when the required fields are
 * filled. Addresses come either from inline fields filled by a postal-code lookup or from a home
 * address picked on the address screen; the choice is made once, when the presenter is created.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.address.adapter.PostalCodeAutocompleteAdapter;
import com.app.farmaciasdelahorro.adapter3.ProgressLineAdapter;
import com.app.farmaciasdelahorro.binding.RegistrationFormBinding;
import com.app.farmaciasdelahorro.callbacks.AppointmentDetailsListener;
import com.app.farmaciasdelahorro.listener.appointment.PatientDetailsSaveCallback;
import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.app.farmaciasdelahorro.ui.listener.AddressSelectionListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;
import com.app.farmaciasdelahorro.model.GenderItem;
import com.app.farmaciasdelahorro.model.LoyaltyCard;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.AppointmentPresenter2;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SelectCountryActivity;
import com.app.farmaciasdelahorro.ui.activity.TermConditionActivity;
import com.app.farmaciasdelahorro.ui.fragment.ManageAddressFragment;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.CustomEditText;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import adyen.address.model.Address2;
import adyen.address.model.PostCode;
import adyen.address.model.PostCodeResponse;
import adyen.address.model.UserAddress;
import app.appointment.model.StoreAvailability;
import app.storage.Preferences;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.text.StringUtils;
import app.validation.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * Fragment for the lab patient form. It also receives clicks on postal-code suggestions, address
 * picks from ManageAddressFragment and presenter results such as the postal-code lookup.
 */
@Instrumented
public class LabPatientDetailsFormFragment extends BaseFragment implements AddressSelectionListener,
        AdapterView.OnItemClickListener, AppointmentDetailsListener {
    /**
     * Replaced on every onCreateView, so every view access goes through the latest binding.
     */
    private RegistrationFormBinding binding;
    private MainActivity mActivity;
    /**
     * Number of patients the form walks through; read from the APPOINTMENTS_COUNT argument, and 1
     * when that argument is absent.
     */
    private int appointmentsCount = 1;
    /**
     * 1-based position of the patient on screen; entry currentPatientIndex - 1 of the model's
     * patient list holds that patient, e.g. patient 2 of 3 is stored at list index 1.
     */
    private int currentPatientIndex = 1;
    /**
     * Created only on the first initUI, so the model it holds survives when the view is rebuilt
     * after returning from the address or country screens.
     */
    private AppointmentPresenter2 presenter;
    /**
     * Shared appointment model from the presenter: store slots, the patient list, the current
     * patient and the selected home and stay addresses.
     */
    private ProductListState storeModel;
    /**
     * Created only when appointmentsCount is above 1; see setPatientCountDetails.
     */
    private ProgressLineAdapter progressAdapter;
    /**
     * When true, Next saves the single patient through patientDetailsSaveCallback and closes the
     * screen instead of stepping through patients. It is set before the view is created.
     */
    private boolean isEditMode=false;
    private PatientDetailsSaveCallback patientDetailsSaveCallback;
    /**
     * Records from the last postal-code lookup, in the same order as the drop-down entries, so a
     * clicked position maps straight to one record.
     */
    private List<PostCode> postalCodeResponses =new ArrayList<>();
    /**
     * One watcher shared by most text fields; afterTextChanged works out which field changed.
     */
    private TextWatcher textWatcher;
    /**
     * Keyboard layout listeners for the three doctor fields, kept so the same instances can be
     * removed on pause and detach and added again on resume.
     */
    private ViewTreeObserver.OnGlobalLayoutListener medicoNameListener;
    private ViewTreeObserver.OnGlobalLayoutListener medicoIdListener;
    private ViewTreeObserver.OnGlobalLayoutListener medicoEmailListener;
    /**
     * Initial state of the terms checkbox, applied in initUI.
     */
    private boolean checkTermsAndConditions = false;
    /**
     * Gate for the postal-code lookup. While it is false, the next text change of the postal field
     * does not fetch, and afterTextChanged then turns it back on.
     */
    private boolean needToCallPostalAPI=false;
    /**
     * True selects the inline address fields; false selects a home address picked on the address
     * screen.
     */
    private boolean isNeedToShowOldAddressFlow = true;

    @Override
    public void initUI() {
        // Runs on every onCreateView. setBundleData must run before setData so that an edited
        // patient passed in the arguments is shown. setDoctorInfoFieldsUi(false) starts the doctor
        // fields disabled before setData re-enables them for a patient with a doctor name and
        // email. Listeners are attached last, so filling the fields here fires no watcher,
        // checkbox listener or postal lookup.
        mActivity = (MainActivity) getActivity();
        if (presenter == null) {
            presenter = new AppointmentPresenter2(getContext(), this);
            // The old inline address fields are used only when at least one stored address exists.
            // Otherwise the user picks a home address from the address screen. Decided once for
            // the form: an address added there is picked, it doesn't bring the inline fields back.
            isNeedToShowOldAddressFlow = Preferences.getInt(mActivity,"USER_TOTAL_ADDRESS_COUNT",0)>0;
        }
        // Re-read each time so the form sees changes that other screens made to the shared model.
        storeModel = presenter.getAppointmentModel();
        binding.cbTermsConditions.setChecked(checkTermsAndConditions);
        mActivity.setCountdownVisible(true);
        handleFormFieldsVisibility(isNeedToShowOldAddressFlow);
        setScreenResizeForKeyboardEvent();
        mActivity.updateCountdownVisibility();
        setTextLabels();
        setBundleData();
        setPatientCountDetails();
        handleButtonsVisibility();
        setGenderList();
        setNationalitiesList();
        setDoctorInfoFieldsUi(false);
        // With no current patient a blank booking is shown; this still sets the country code to
        // +52.
        setData(storeModel.getCurrentPatient()!=null? storeModel.getCurrentPatient():new PatientBooking());
        setSpannableComponents();
        setListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initUI, which touches its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lab_patient_details_form, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The date picker is reached only through static calls, so its dialog is dismissed here
        // and does not outlive the fragment.
        DatePickerHelper.dismissDialog();
        removeListeners();
        // The countdown is hidden only outside edit mode; an edit session leaves its visibility as
        // it was.
        if (!isEditMode){
            hideAndCancelTimer();
        }
    }

    /**
     * Only hides the countdown view; this method touches no timer.
     */
    private void hideAndCancelTimer() {
        mActivity.setCountdownVisible(false);
    }

    /**
     * Setting input arguments data
     */
    private void setBundleData() {
        // Each argument is optional. APPOINTMENTS_COUNT must be a String holding a whole number,
        // or Integer.parseInt throws. EDIT_PATIENT_DETAILS replaces the model's current patient,
        // which initUI then shows.
        if (getArguments() != null) {
            if (getArguments().containsKey("STORE_SLOT_RECORD_DETAILS")) {
                storeModel.setStoreAvailability(
                        GsonInstrumentation.fromJson(new Gson(), getArguments().getString("STORE_SLOT_RECORD_DETAILS"), StoreAvailability.class));
            }
            if (getArguments().containsKey("APPOINTMENTS_COUNT")) {
                appointmentsCount = Integer.parseInt(getArguments().getString("APPOINTMENTS_COUNT"));
            }
            if (getArguments().containsKey("EDIT_PATIENT_DETAILS")) {
                storeModel.setCurrentPatient((PatientBooking) getArguments().getSerializable("EDIT_PATIENT_DETAILS"));
            }
        }
    }

    /**
     * Setting text labels
     */
    private void setTextLabels() {
        // Labels go through Html.fromHtml so the mandatory marker appended after each field name
        // renders bold.
        binding.lblFirstName.setText(Html.fromHtml(getString(R.string.enter_first_name) + getMandatoryText()));
        binding.lblLastName.setText(Html.fromHtml(getString(R.string.enter_last_name_lab) + getMandatoryText()));
        binding.lblBirthDate.setText(Html.fromHtml(getString(R.string.fecha_de_nacimiento_lab) + getMandatoryText()));
        binding.lblGender.setText(Html.fromHtml(getString(R.string.gender) + getMandatoryText()));
        binding.lblNationality.setText(Html.fromHtml(getString(R.string.nationality) + getMandatoryText()));
        binding.lblEmail.setText(Html.fromHtml(getString(R.string.enter_email) + getMandatoryText()));
        binding.lblMobileNumber.setText(Html.fromHtml(getString(R.string.telephone) + getMandatoryText()));
        binding.lblPostalCode.setText(Html.fromHtml(getString(R.string.postal_code) + getMandatoryText()));
        binding.lblStreet.setText(Html.fromHtml(getString(R.string.street1) + getMandatoryText()));
        binding.lblOutsideNumber.setText(Html.fromHtml(getString(R.string.outside_number_lab) + getMandatoryText()));
    }

    /**
     * The marker is wrapped in a bold HTML tag and is only meaningful when passed through
     * Html.fromHtml.
     */
    private String getMandatoryText() {
        return "<b>"+ getString(R.string.mandatory) + "</b>";
    }

    /**
     * Setting textview spannable components
     */
    private void setSpannableComponents() {
        final ClickableSpan[] clickableSpan = new ClickableSpan[1];
        final ClickableSpan[] clickableSpan2 = new ClickableSpan[1];
        SpannableString spannableString = null;
        // The language name is rendered in the default locale, so the first branch runs only on an
        // English device language and every other language uses the second set of offsets.
        String language = Locale.getDefault().getDisplayLanguage();

        if (language.equals("English")) {
            spannableString = new SpannableString(mActivity.getString(R.string.accept_term_condition));
            clickableSpan[0] = new ClickableSpan() {
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LINK_TYPE", "terminos-y-condiciones/");
                    goToActivity(mActivity, TermConditionActivity.class, bundle);
                }
            };
            clickableSpan2[0] = new ClickableSpan() {
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LINK_TYPE", "aviso-de-privacidad/");
                    goToActivity(mActivity, TermConditionActivity.class, bundle);
                }
            };
            // Span bounds are fixed character offsets into this language's accept_term_condition
            // text, start inclusive and end exclusive. They must stay inside the string's length
            // or setSpan throws, and they must be updated whenever the string wording changes. The
            // two links open TermConditionActivity with different LINK_TYPE paths.
            spannableString.setSpan(clickableSpan[0], 29, 49, 0);
            spannableString.setSpan(clickableSpan2[0], 61, 76, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denimBlue)), 29, 49, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denimBlue)), 61, 76, 0);
            spannableString.setSpan(new UnderlineSpan(), 29, 49, 0);
            spannableString.setSpan(new UnderlineSpan(), 61, 76, 0);
        } else {
            spannableString = new SpannableString(mActivity.getString(R.string.accept_term_condition));
            clickableSpan[0] = new ClickableSpan() {
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LINK_TYPE", "terminos-y-condiciones/");
                    goToActivity(mActivity, TermConditionActivity.class, bundle);
                }
            };
            clickableSpan2[0] = new ClickableSpan() {
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LINK_TYPE", "aviso-de-privacidad/");
                    goToActivity(mActivity, TermConditionActivity.class, bundle);
                }
            };
            // Same two links, color and underline, at the offsets that fit the non-English
            // wording.
            spannableString.setSpan(clickableSpan[0], 22, 44, 0);
            spannableString.setSpan(clickableSpan2[0], 67, 77, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denimBlue)), 22, 44, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denimBlue)), 67, 77, 0);
            spannableString.setSpan(new UnderlineSpan(), 22, 44, 0);
            spannableString.setSpan(new UnderlineSpan(), 67, 77, 0);
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.txtTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtTermsConditions.setText(spannableString, TextView.BufferType.SPANNABLE);
        binding.txtTermsConditions.setSelected(true);
    }

    /**
     * Setting on click listeners
     */
    private void setListeners() {
        // setTextWatcher must run before setTextChangedListeners, which registers the textWatcher
        // field; in the other order that field would still be null.
        setClickListeners();
        setTextWatcher();
        setTextChangedListeners();
        binding.edtPostalCode.setOnItemClickListener(this);
        // A new listener instance is made for each field and kept in a field, so removeListeners
        // and onResume can detach exactly that instance.
        medicoNameListener = handleGlobalLayoutListener(binding.edtMedicoName);
        medicoIdListener = handleGlobalLayoutListener(binding.edtMedicoId);
        medicoEmailListener = handleGlobalLayoutListener(binding.edtMedicoEmail);

        binding.edtMedicoName.getViewTreeObserver().addOnGlobalLayoutListener(medicoNameListener);
        binding.edtMedicoId.getViewTreeObserver().addOnGlobalLayoutListener(medicoIdListener);
        binding.edtMedicoEmail.getViewTreeObserver().addOnGlobalLayoutListener(medicoEmailListener);
        // Both the add link and the select button open the address screen in home-address mode.
        binding.txtAddHomeAddress.setOnClickListener(v->goToManageAddress(true));
        binding.btnSelectHomeAddress.setOnClickListener(v->goToManageAddress(true));
    }

    /**
     * Builds a listener that acts only when keyboard visibility differs from its last pass,
     * starting from the state at creation. On a change it lets AppUtils.adjustForKeyboard
     * reposition around the field and shows the countdown only while the keyboard is hidden. For
     * example, when the keyboard opens, lastState goes from false to true, the layout is adjusted
     * and the countdown is hidden; later passes with the keyboard still open do nothing.
     */
    private ViewTreeObserver.OnGlobalLayoutListener handleGlobalLayoutListener(CustomEditText editText) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastState = AppUtils.isKeyboardVisible(editText.getRootView());
            @Override
            public void onGlobalLayout() {
                // The listener removes itself while it works and adds itself back at the end, so
                // after each pass it is registered once.
                editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                boolean isKeyboardVisible = AppUtils.isKeyboardVisible(editText.getRootView());
                if (isKeyboardVisible != lastState) {
                    AppUtils.adjustForKeyboard(mActivity, editText);
                    mActivity.setCountdownVisible(!AppUtils.isKeyboardVisible(editText.getRootView()));
                    lastState = isKeyboardVisible;
                }
                editText.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        };
    }

    /**
     * Detaches the three keyboard listeners; called on pause, on resume before re-adding, and on
     * detach.
     */
    private void removeListeners(){
        binding.edtMedicoName.getViewTreeObserver().removeOnGlobalLayoutListener(medicoNameListener);
        binding.edtMedicoId.getViewTreeObserver().removeOnGlobalLayoutListener(medicoIdListener);
        binding.edtMedicoEmail.getViewTreeObserver().removeOnGlobalLayoutListener(medicoEmailListener);
    }

    /**
     * The postal code field does not get the shared watcher; its own listener drives the lookup.
     */
    private void setTextChangedListeners() {
        binding.edtFirstName.addTextChangedListener(textWatcher);
        binding.edtLastName.addTextChangedListener(textWatcher);
        binding.edtMotherLastName.addTextChangedListener(textWatcher);
        binding.edtMobileNumber.addTextChangedListener(textWatcher);
        binding.edtEmail.addTextChangedListener(textWatcher);
        binding.edtCurp.addTextChangedListener(textWatcher);
        binding.edtStreet.addTextChangedListener(textWatcher);
        binding.edtExternalNumber.addTextChangedListener(textWatcher);
        binding.edtInternalNumber.addTextChangedListener(textWatcher);
        binding.edtMedicoName.addTextChangedListener(textWatcher);
        binding.edtMedicoId.addTextChangedListener(textWatcher);
        binding.edtMedicoEmail.addTextChangedListener(textWatcher);
        setPostalCodeListener();
    }

    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit of any watched field and replaces the resize mode set by
                // setScreenResizeForKeyboardEvent with SOFT_INPUT_STATE_UNSPECIFIED.
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s != null) {
                    // The changed field is found by comparing this Editable's hash with each
                    // field's text through AppUtils.isEditableHashEqual; only the first match in
                    // this chain is handled.
                    int currentHash = s.hashCode();
                    if (AppUtils.isEditableHashEqual(binding.edtFirstName.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilFirstName,binding.edtFirstName,binding.lblFirstName);
                    } else if (AppUtils.isEditableHashEqual(binding.edtLastName.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilLastName,binding.edtLastName,binding.lblLastName);
                    } else if (AppUtils.isEditableHashEqual(binding.edtMotherLastName.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilMotherLastName,binding.edtMotherLastName,binding.lblMotherLastName);
                    } else if (AppUtils.isEditableHashEqual(binding.edtMobileNumber.getText(), currentHash)) {
                        // Mobile and email reset their background and then validate again, so an
                        // error can appear while typing instead of only being cleared.
                        binding.edtMobileNumber.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                        validateMobileNumber();
                    } else if (AppUtils.isEditableHashEqual(binding.edtEmail.getText(), currentHash)) {
                        binding.edtEmail.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                        validateEmail();
                    } else if (AppUtils.isEditableHashEqual(binding.edtCurp.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilCurp,binding.edtCurp,binding.lblCurp);
                    }else if (AppUtils.isEditableHashEqual(binding.edtInternalNumber.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilInternalNumber,binding.edtInternalNumber,binding.lblInternalNumber);
                    }else if (AppUtils.isEditableHashEqual(binding.edtStreet.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilOutsideNumber,binding.edtStreet,binding.lblOutsideNumber);
                    }else if (AppUtils.isEditableHashEqual(binding.edtExternalNumber.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilOutsideNumber,binding.edtExternalNumber,binding.lblOutsideNumber);
                    }else if (AppUtils.isEditableHashEqual(binding.edtPostalCode.getText(), currentHash)) {
                        binding.tilPostalCode.setError(null);
                        binding.edtPostalCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                        binding.lblPostalCode.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                    }else if (AppUtils.isEditableHashEqual(binding.edtMedicoName.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilMedicoName,binding.edtMedicoName,binding.lblMedicoName);
                    }else if (AppUtils.isEditableHashEqual(binding.edtMedicoId.getText(), currentHash)) {
                        AppUtils.clearFieldError(mActivity,binding.tilMedicoId,binding.edtMedicoId,binding.lblMedicoId);
                    }else if (AppUtils.isEditableHashEqual(binding.edtMedicoEmail.getText(), currentHash)) {
                        binding.edtMedicoEmail.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
                        validateConsultantEmail();
                    }

                    // Runs for whichever field changed, so Next always reflects the latest text.
                    validateAndEnableNextButton();
                }
            }
        };
    }

    /**
     * Handle on click listeners of buttons
     */
    private void setClickListeners() {
        // The birth date is picked, never typed. The callback writes it as dd/MM/yyyy, e.g. 5
        // March 1990 becomes 05/03/1990, and then checks Next again.
        binding.layoutBirthDate.setOnClickListener(v -> DatePickerHelper.showBirthDatePicker(getActivity(), null, 0));
        DatePickerHelper.setCallback(date -> {
            binding.txtBirthDate.setText(DateHelper.formatWithPattern(date.getTime(), "dd/MM/yyyy"));
            validateAndEnableNextButton();
        });
        binding.layoutCountryCode.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            goToCountryCodeScreen();
            // This runs right after the launch, before a country is picked; the result callback
            // checks Next again once a code comes back.
            validateAndEnableNextButton();
        });
        binding.btnBack.setOnClickListener(v -> handleBackBtnClick());
        binding.btnNext.setOnClickListener(v -> handleNextBtnClick());
        // Checking fills the form from the logged-in profile with postal lookups turned off, so
        // the filled postal code starts no fetch. Unchecking blanks the personal, postal, card and
        // inline address fields and turns lookups back on.
        binding.cbUseMyDetails.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                needToCallPostalAPI=false;
                setLoggedInUserDetails();
            } else {
                needToCallPostalAPI=true;
                setData(new PatientBooking());
                binding.edtPostalCode.setText("");
                binding.edtMdaCardNumber.setText("");
                clearFields();
            }
            validateAndEnableNextButton();
        });
        binding.cbTermsConditions.setOnCheckedChangeListener((compoundButton, b) -> validateAndEnableNextButton());
        binding.cbDoctorInfo.setOnCheckedChangeListener((compoundButton, b) -> setDoctorFieldsInfoOnCheckboxSelection(b));
    }

    private void goToCountryCodeScreen() {
        Intent intent = new Intent(mActivity, SelectCountryActivity.class);
        selectCountryActivityResultLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Only result code 1 with data fills the country code;
     * any other result leaves it as it was.
     */
    ActivityResultLauncher<Intent> selectCountryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 1) {
            if (result.getData() != null) {
                binding.txtCountryCode.setText(result.getData().getExtras().getString("SELECT_COUNTRY_CODE_KEY"));
                validateAndEnableNextButton();
            }
        }
    });

    /**
     * Handling next button click
     */
    private void handleNextBtnClick() {
        // Outside edit mode, the current patient is saved at list index currentPatientIndex - 1,
        // and then the summary opens (last patient) or the form advances. With 3 patients on
        // patient 2: the form is saved at index 1, the index becomes 3, and patient 3 is reloaded
        // from the list if already entered, else the form is reset. In edit mode the form is
        // merged into the current patient and passed to the callback, and the screen closes; with
        // no callback nothing happens.
        if (!isEditMode){
            if (currentPatientIndex == appointmentsCount) {
                addOrReplaceCurrentPatientDetails();
                goToLabBookingSummaryScreen();
            } else {
                addOrReplaceCurrentPatientDetails();
                // progressAdapter exists here in the normal flow: this branch needs
                // appointmentsCount above 1, and setPatientCountDetails creates the adapter in
                // that case.
                progressAdapter.setProgress(++currentPatientIndex);
                // A list at least currentPatientIndex long means this patient was entered before,
                // e.g. after going back, so entry currentPatientIndex - 1 is reloaded.
                if (!storeModel.getPatientBookings().isEmpty() && storeModel.getPatientBookings().size() >= currentPatientIndex) {

                    storeModel.setCurrentPatient(storeModel.getPatientBookings().get(currentPatientIndex - 1));
                    setData(storeModel.getCurrentPatient());
                } else {
                    resetCurrentPatientDetails();
                }
            }
            scrollToTop();
            showOrHideBackBtn();
            setPatientCountDetails();
        }else {
            storeModel.setCurrentPatient(getCurrentPatientDetails());
            if (storeModel.getCurrentPatient()!=null && patientDetailsSaveCallback!=null){
                // The callback gets the 0-based list position, so callers set the 1-based index
                // through setCurrentPatientIndex before the form is shown.
                patientDetailsSaveCallback.onSavePatientDetails(storeModel.getCurrentPatient(), currentPatientIndex - 1);
                mActivity.onBackPressed();
            }
        }
    }

    private void handleHomeAddressVisibility(boolean isHomeAddressVisible) {
        // A non-resident with no home address selected sees neither the card nor the add link;
        // otherwise exactly one of the two is shown.
        if (!storeModel.isMexicanResident() && !storeModel.isHomeAddressSelected()) {
            binding.layoutHomeAddress.setVisibility(View.GONE);
            binding.txtAddHomeAddress.setVisibility(View.GONE);
        } else {
            binding.layoutHomeAddress.setVisibility(isHomeAddressVisible ? View.VISIBLE : View.GONE);
            binding.txtAddHomeAddress.setVisibility(!isHomeAddressVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void goToLabBookingSummaryScreen() {
        // Hands the summary screen the slots, the patient count, the address mode and all entered
        // patients as JSON; the patient list is sent as an empty string when no patient is stored.
        // CART_RESPONSE is passed on only when this fragment received it.
        Bundle bundle = new Bundle();
        bundle.putString("STORE_SLOT_RECORD_DETAILS", GsonInstrumentation.toJson(new Gson(), storeModel.getStoreAvailability()));
        bundle.putInt("APPOINTMENTS_COUNT", appointmentsCount);
        bundle.putBoolean("IS_LAB_OLD_ADDRESS_FLOW", isNeedToShowOldAddressFlow);
        bundle.putString("APPOINTMENTS_DETAILS", !storeModel.getPatientBookings().isEmpty() ?
                GsonInstrumentation.toJson(new Gson(), storeModel.getPatientBookings()) : "");
        if (getArguments() != null && getArguments().containsKey("CART_RESPONSE")) {
            bundle.putSerializable("CART_RESPONSE", getArguments().getSerializable("CART_RESPONSE"));
        }
        LabBookingSummaryFragment fragment = new LabBookingSummaryFragment();
        fragment.setArguments(bundle);
        BaseFragment.activityFragmentCallback.replaceFragment(fragment, mActivity.getString(R.string.lab_summary_title), true);
    }

    private void scrollToTop() {
        // runOnUiThread runs at once when already on the main thread and posts otherwise; both
        // scroll calls bring the form back to its top when another patient is shown.
        mActivity.runOnUiThread(() -> {
            binding.scrollView.smoothScrollTo(0, 0);
            binding.scrollView.fullScroll(View.FOCUS_UP);
        });
    }

    private void addOrReplaceCurrentPatientDetails() {
        // Replaces the patient's entry when one exists, else appends. An appended entry lands at
        // index currentPatientIndex - 1 only while the list holds exactly the earlier patients,
        // which moving one patient at a time keeps true; e.g. a list of 2 with patient 3 on screen
        // gets index 2.
        if (storeModel.getPatientBookings().size() >= currentPatientIndex) { //Replace existing data
            storeModel.getPatientBookings().set(currentPatientIndex - 1, getCurrentPatientDetails());
        } else { //add data
            storeModel.getPatientBookings().add(getCurrentPatientDetails());
        }
    }

    private void resetCurrentPatientDetails() {
        //reset all details and states
        storeModel.setCurrentPatient(new PatientBooking());
        // Both address selections are cleared along with the current patient, so the next patient
        // starts without the previous one's addresses.
        storeModel.setHomeAddress(null);
        storeModel.setStayAddress(null);
        storeModel.setStayAddressSelected(false);
        storeModel.setHomeAddressSelected(false);
        // If the box was checked, its listener fires here and blanks the form as well.
        binding.cbUseMyDetails.setChecked(false);
        setData(new PatientBooking());
        validateAndEnableNextButton();
    }

    private void handleBackBtnClick() {
        // The form is stored before moving back, so returning to this patient later restores the
        // edits; the previous patient is then loaded from the list. The button is shown only from
        // patient 2 on; see showOrHideBackBtn.
        if (currentPatientIndex > 0) {
            addOrReplaceCurrentPatientDetails();
            progressAdapter.setProgress(--currentPatientIndex);
            if (!storeModel.getPatientBookings().isEmpty()) {
                storeModel.setCurrentPatient(storeModel.getPatientBookings().get(currentPatientIndex - 1));
                setData(storeModel.getCurrentPatient());
            }
        }
        scrollToTop();
        showOrHideBackBtn();
        setPatientCountDetails();
    }

    private void handleButtonsVisibility() {
        // In edit mode there is no previous patient, so Back is hidden and Next is relabelled
        // Save.
        if (!isEditMode){
            showOrHideBackBtn();
        }else {
            binding.btnBack.setVisibility(View.GONE);
            binding.btnNext.setText(mActivity.getString(R.string.save));
        }
    }


    private void setData(PatientBooking patientBooking) {
        // Copies a booking into the views and ignores null. An empty country code falls back to
        // +52, and a null card number leaves the card field untouched. Any exception is logged,
        // and Next is still checked again in finally.
        if (patientBooking == null) {
            return;
        }
        try {

            binding.edtFirstName.setText(patientBooking.getFirstName());
            binding.edtLastName.setText(patientBooking.getLastName());
            binding.edtMotherLastName.setText(patientBooking.getMotherLastName());
            binding.txtBirthDate.setText(patientBooking.getDob());
            binding.txtCountryCode.setText(!TextUtils.isEmpty(patientBooking.getCountryCode()) ? patientBooking.getCountryCode() : "+52");
            binding.edtMobileNumber.setText(patientBooking.getMobileNumber());
            binding.edtEmail.setText(patientBooking.getEmail());
            binding.edtCurp.setText(patientBooking.getCurp());
            if (patientBooking.getMdaCardNumber() != null) {
                binding.edtMdaCardNumber.setText(patientBooking.getMdaCardNumber());
            }
            // Doctor fields are filled first and the checkbox is then set from them. Only a name
            // plus an email makes it checked. Otherwise
            // setDoctorFieldsInfoOnCheckboxSelection(false) disables and empties all three fields,
            // so a booking with only a doctor ID loses that ID here.
            setDoctorFieldsInfoFromModel(patientBooking);
            binding.cbDoctorInfo.setChecked(isDoctorInfoAvailable());
            setDoctorFieldsInfoOnCheckboxSelection(isDoctorInfoAvailable());

            // Selects the spinner row whose code matches the booking's gender; with no match the
            // current selection stays.
            List<GenderItem> genderList = CatalogUtils.getGenderOptions();
            for (int i = 0; i < genderList.size(); i++) {
                if (genderList.get(i).getCode().equals(patientBooking.getGender())) {
                    binding.spinnerGender.setSelection(i);
                }
            }
            // Inline mode shows only the first stored address; address-screen mode puts the
            // booking's home address back into the model and the card.
            if (isNeedToShowOldAddressFlow) {
                if (patientBooking.getAddresses() != null && !patientBooking.getAddresses().isEmpty()) {
                    binding.edtInternalNumber.setText(patientBooking.getAddresses().get(0).getInternalNumber());
                    binding.edtExternalNumber.setText(patientBooking.getAddresses().get(0).getExternalNumber());
                    binding.edtPostalCode.setText(patientBooking.getAddresses().get(0).getPostCode());
                    binding.edtCity.setText(patientBooking.getAddresses().get(0).getCity());
                    binding.edtColony.setText(patientBooking.getAddresses().get(0).getColony());
                    binding.edtState.setText(patientBooking.getAddresses().get(0).getRegion());
                    binding.edtCountry.setText(patientBooking.getAddresses().get(0).getCountry());
                    binding.edtStreet.setText(patientBooking.getAddresses().get(0).getStreet());
                }
            }else {
                if (patientBooking.getHomeAddressModel()!=null) {
                    storeModel.setHomeAddress(patientBooking.getHomeAddressModel());
                    // setAddressModelAndLayout writes to storeModel.getCurrentPatient(), which
                    // must be non-null here.
                    setAddressModelAndLayout(patientBooking.getHomeAddressModel(), storeModel.isSelectingHomeAddress());
                    validateAndEnableNextButton();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }finally {
            validateAndEnableNextButton();
        }


    }

    private void getLoyaltyCardDetails(){
        // Looks up the user's loyalty card record; when the record has a number, the field is
        // filled from the LOYALTY_CARD_ID preference value.
        LoyaltyCard card = LoyaltyCardDao.getInstance(getActivity()).getByUserId(Preferences.getString(getContext(),"userId",""));
        String loyaltyCardID = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("LOYALTY_CARD_ID","");
        if (card.getCardNumber()!=null) {
            binding.edtMdaCardNumber.setText(loyaltyCardID);
        }
    }

    private void validateAndEnableNextButton() {
        // The single place that updates Next; called after every field, picker and checkbox
        // change.
        binding.btnNext.setEnabled(isButtonEnable());
    }

    private void clearFields(){
        // Blanks the inline address fields; the postal code itself stays as typed.
        binding.edtCity.setText("");
        binding.edtState.setText("");
        binding.edtStreet.setText("");
        binding.edtInternalNumber.setText("");
        binding.edtExternalNumber.setText("");
        binding.edtCountry.setText("");
        binding.edtColony.setText("");
    }

    private boolean isDoctorInfoAvailable() {
        // The doctor ID is optional; name and email alone decide whether doctor info counts as
        // present.
        return !TextUtils.isEmpty(binding.edtMedicoName.getText()) &&
                !TextUtils.isEmpty(binding.edtMedicoEmail.getText());
    }

    private void setDoctorFieldsInfoFromModel(PatientBooking patientBooking) {
        if (patientBooking == null) {
            return;
        }
        binding.edtMedicoId.setText(patientBooking.getConsultantId());
        binding.edtMedicoName.setText(patientBooking.getConsultantName());
        binding.edtMedicoEmail.setText(patientBooking.getConsultantEmail());
    }

    private void setDoctorFieldsInfoOnCheckboxSelection(boolean isChecked) {
        // Name and email get the mandatory marker only while the box is checked; the ID label
        // never has it.
        validateAndEnableNextButton();
        setDoctorInfoFieldsUi(isChecked);
        String mandatoryTag = isChecked ? getMandatoryText() : "";
        binding.lblMedicoName.setText(Html.fromHtml(mActivity.getString(R.string.medico_name) + mandatoryTag));
        binding.lblMedicoId.setText(Html.fromHtml(mActivity.getString(R.string.medico_id)));
        binding.lblMedicoEmail.setText(Html.fromHtml(mActivity.getString(R.string.medico_email) + mandatoryTag));
    }

    private void setDoctorInfoFieldsUi(boolean isEditable) {
        setDoctorInfoFields(binding.edtMedicoName, isEditable);
        setDoctorInfoFields(binding.edtMedicoId, isEditable);
        setDoctorInfoFields(binding.edtMedicoEmail, isEditable);
        // In edit mode, turning the fields back on reloads the saved doctor values that disabling
        // had cleared.
        if (isEditable && isEditMode){
            setDoctorFieldsInfoFromModel(storeModel.getCurrentPatient());
        }
    }

    private void setDoctorInfoFields(CustomEditText editTextView, boolean isEditable) {
        // Disabling also clears the text, so unchecking the doctor box drops any doctor data
        // entered.
        editTextView.setEnabled(isEditable);
        if (!isEditable) {
            editTextView.setText("");
            editTextView.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_border_edittext_grey_selector));
        } else
            editTextView.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_border_edittext_blue_grey_selector));
    }

    private boolean isButtonEnable() {
        // Next needs first and last name, birth date, country code, mobile, gender, email, the
        // terms box, and full doctor info when that box is checked. Inline mode also needs street,
        // outside number and postal code; address-screen mode needs a home address in the model.
        // Mother's last name, CURP, internal number, nationality and card number are never
        // required here.
        if (isNeedToShowOldAddressFlow) {
            return !(TextUtils.isEmpty(binding.edtFirstName.getText())
                    || TextUtils.isEmpty(binding.edtLastName.getText())
                    || TextUtils.isEmpty(binding.txtBirthDate.getText())
                    || TextUtils.isEmpty(binding.txtCountryCode.getText())
                    || TextUtils.isEmpty(binding.edtMobileNumber.getText())
                    || TextUtils.isEmpty(binding.spinnerGender.getSelectedItem().toString())
                    || TextUtils.isEmpty(binding.edtEmail.getText())
                    || TextUtils.isEmpty(binding.edtStreet.getText())
                    || TextUtils.isEmpty(binding.edtExternalNumber.getText())
                    || TextUtils.isEmpty(binding.edtPostalCode.getText())
                    || !binding.cbTermsConditions.isChecked()
                    || !validateDoctorInfo());
        } else {
            return !(TextUtils.isEmpty(binding.edtFirstName.getText())
                    || TextUtils.isEmpty(binding.edtLastName.getText())
                    || TextUtils.isEmpty(binding.txtBirthDate.getText())
                    || TextUtils.isEmpty(binding.txtCountryCode.getText())
                    || TextUtils.isEmpty(binding.edtMobileNumber.getText())
                    || TextUtils.isEmpty(binding.spinnerGender.getSelectedItem().toString())
                    || TextUtils.isEmpty(binding.edtEmail.getText())
                    || !binding.cbTermsConditions.isChecked()
                    || !validateDoctorInfo()
                    || !isValidAddressSelection());
        }
    }

    private boolean isValidAddressSelection() {
        // Only the home address counts; a stay address is not required.
        return storeModel.getHomeAddress() != null;
    }

    private boolean validateDoctorInfo() {
        // An unchecked doctor box always passes; a checked one needs both name and email.
        if (binding.cbDoctorInfo.isChecked()) {
            return isDoctorInfoAvailable();
        }
        return true;
    }

    private void setAddressModelAndLayout(UserAddress userAddress, boolean isHomeAddress) {
        // A home pick updates the model, the current patient and the card, then sets the selected
        // flag; any other pick goes to the stay address. The model's current patient must be
        // non-null.
        if (isHomeAddress) {
            storeModel.setHomeAddress(userAddress);
            storeModel.getCurrentPatient().setHomeAddressModel(userAddress);
            setHomeAddress();
            storeModel.setHomeAddressSelected(true);
        } else {
            storeModel.setStayAddress(userAddress);
            storeModel.getCurrentPatient().setStayAddressModel(userAddress);
            storeModel.setStayAddressSelected(true);
        }
    }

    private PatientBooking getCurrentPatientDetails() {
        // Builds a booking from the form. Outside edit mode it is a new object that also gets the
        // date and first slot of available date currentPatientIndex - 1, e.g. patient 2 takes date
        // entry 1. In edit mode the current patient is updated in place and keeps its date and
        // slot.
        PatientBooking patientBookingRequest=null;
        if (isEditMode && storeModel.getCurrentPatient()!=null){
            patientBookingRequest = storeModel.getCurrentPatient();
        }else {
            patientBookingRequest = new PatientBooking();
        }
        //selected date and slot
        if (!isEditMode && storeModel.getStoreAvailability().getAvailableSlots() != null && storeModel.getStoreAvailability().getAvailableSlots().size() > currentPatientIndex - 1) {
            SlotsForDate selectedDate = storeModel.getStoreAvailability().getAvailableSlots().get(currentPatientIndex - 1);
            patientBookingRequest.setDate(selectedDate.getDate());
            patientBookingRequest.setSlot(selectedDate.getSlots() != null ? selectedDate.getSlots().get(0).getSlot() : "");
        }
        //Personal Details
        patientBookingRequest.setFirstName(AppUtils.getEditableText(binding.edtFirstName.getText()));
        patientBookingRequest.setLastName(AppUtils.getEditableText(binding.edtLastName.getText()));
        patientBookingRequest.setMotherLastName(AppUtils.getEditableText(binding.edtMotherLastName.getText()));
        // Gender is read by spinner position from getGenderOptions, so that list must keep the
        // same order as getGenderLabels, which fills the spinner.
        patientBookingRequest.setGender(CatalogUtils.getGenderOptions().get(binding.spinnerGender.getSelectedItemPosition()).getCode());
        patientBookingRequest.setDob(AppUtils.getEditableText(binding.txtBirthDate.getText()));
        // For en-US the nationality key is stored, for other locales its value; both are trimmed.
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
            patientBookingRequest.setNationality(CatalogUtils.parseEntries().get(binding.spinnerNationality.getSelectedItemPosition()).getKey().trim());
        } else {
            patientBookingRequest.setNationality(CatalogUtils.parseEntries().get(binding.spinnerNationality.getSelectedItemPosition()).getValue().trim());
        }
        patientBookingRequest.setMexicanResident(storeModel.isMexicanResident());
        patientBookingRequest.setCountryCode(binding.txtCountryCode.getText().toString());
        patientBookingRequest.setMobileNumber(AppUtils.getEditableText(binding.edtMobileNumber.getText()));
        patientBookingRequest.setEmail(AppUtils.getEditableText(binding.edtEmail.getText()));
        patientBookingRequest.setMexicanResident(storeModel.isMexicanResident());

        // Address ids default to an empty string when no address is selected.
        patientBookingRequest.setHomeAddressId(storeModel.getHomeAddress() != null ? storeModel.getHomeAddress().getUserAddressId() : "");
        patientBookingRequest.setCurrentAddressId(storeModel.getStayAddress() != null ? storeModel.getStayAddress().getUserAddressId() : "");
        patientBookingRequest.setHomeAddressModel(storeModel.getHomeAddress());
        patientBookingRequest.setStayAddressModel(storeModel.getStayAddress());

        patientBookingRequest.setCurp(AppUtils.getEditableText(binding.edtCurp.getText()));
        patientBookingRequest.setMdaCardNumber(AppUtils.getEditableText(binding.edtMdaCardNumber.getText()));
        patientBookingRequest.setEmail(binding.edtEmail.getText().toString());
        patientBookingRequest.setConsultantEmail(AppUtils.getEditableText(binding.edtMedicoEmail.getText()));
        patientBookingRequest.setConsultantId(AppUtils.getEditableText(binding.edtMedicoId.getText()));
        patientBookingRequest.setConsultantName(AppUtils.getEditableText(binding.edtMedicoName.getText()));


        //Address details
        if(isNeedToShowOldAddressFlow) {
            // Inline mode sends one Address2 built from the fields, and municipality reuses the
            // city text; address-screen mode sets no address list.
            List<Address2> addressList = new ArrayList<>();
            Address2 addressDetails = new Address2();
            addressDetails.setPostCode(binding.edtPostalCode.getText().toString());
            addressDetails.setStreet(AppUtils.getEditableText(binding.edtStreet.getText()));
            addressDetails.setCity(AppUtils.getEditableText(binding.edtCity.getText()));
            addressDetails.setColony(AppUtils.getEditableText(binding.edtColony.getText()));
            addressDetails.setRegion(AppUtils.getEditableText(binding.edtState.getText()));
            addressDetails.setExternalNumber(AppUtils.getEditableText(binding.edtExternalNumber.getText()));
            addressDetails.setInternalNumber(AppUtils.getEditableText(binding.edtInternalNumber.getText()));
            addressDetails.setCountry(AppUtils.getEditableText(binding.edtCountry.getText()));
            addressDetails.setMunicipality(binding.edtCity.getText().toString());
            addressList.add(addressDetails);
            patientBookingRequest.setAddresses(addressList);
        }
        return patientBookingRequest;
    }

    private void goToManageAddress(boolean isHomeAddress) {
        // The form is saved into the model first because leaving replaces this fragment's view,
        // and initUI restores the form from the current patient on return. The home-or-stay choice
        // is stored in the model, where onNewAddressSelected reads it.
        storeModel.setCurrentPatient(getCurrentPatientDetails());

        ManageAddressFragment fragment = new ManageAddressFragment();
        fragment.setFromLabAppointment(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_ADDRESS", false);
        fragment.setArguments(bundle);
        fragment.setAddressChangeCallback(this);
        storeModel.setSelectingHomeAddress(isHomeAddress);
        if (isHomeAddress) {
            BaseFragment.activityFragmentCallback.replaceFragment(fragment, mActivity.getString(R.string.select_home_address), true);
        } else {
            BaseFragment.activityFragmentCallback.replaceFragment(fragment, mActivity.getString(R.string.select_stay_address), true);
        }
    }


    private void setPatientCountDetails() {
        // With several patients, shows the patient x of y text and rebuilds the progress bar for
        // the current index; with one patient, both are hidden.
        if (appointmentsCount > 1) {
            StringBuilder sb = new StringBuilder().append(mActivity.getString(R.string.patient_count, currentPatientIndex, appointmentsCount));
            binding.txtPatientCount.setText(sb.toString());
            setProgressAdapter();
        } else {
            binding.txtPatientCount.setVisibility(View.GONE);
            binding.rvPatientProgress.setVisibility(View.GONE);
        }
    }

    private void setScreenResizeForKeyboardEvent() {
        // Hides the keyboard at start and lets the window resize around it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setHomeAddress() {
        // The card is filled only when an ApiSession value is stored and a home address exists;
        // otherwise handleHomeAddressVisibility(false) decides what is shown.
        String tokenValue = Preferences.getString(mActivity, "ApiSession", "");
        if (!tokenValue.equals("")) {
            handleHomeAddressVisibility(true);
            if (storeModel.getHomeAddress() != null) {
                if (!TextUtils.isEmpty(storeModel.getHomeAddress().getAlias())) {
                    binding.layoutHomeAddressItem.valueText.setText(AppUtils.getAddressTypeLabel(mActivity, storeModel.getHomeAddress().getAlias()));
                    binding.layoutHomeAddressItem.valueText.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutHomeAddressItem.valueText.setVisibility(View.GONE);
                }
                binding.layoutHomeAddressItem.subtitleText.setText(String.format("%s %s", StringUtils.capitalize(storeModel.getHomeAddress().getFirstName()), StringUtils.capitalize(storeModel.getHomeAddress().getLastName())));
                binding.layoutHomeAddressItem.titleText.setText(AppUtils.formatPrimaryAddress(storeModel.getHomeAddress(), mActivity));
                binding.layoutHomeAddressItem.footerText.setText(AppUtils.formatPhoneLine(mActivity, storeModel.getHomeAddress()));

                // The card gets no edit click and its delete icon is hidden here; addresses are
                // changed only through the address screen.
                binding.layoutHomeAddressItem.getRoot().setOnClickListener(null);
                binding.layoutHomeAddressItem.iconImage.setVisibility(View.GONE);
            } else {
                handleHomeAddressVisibility(false);
            }
        } else {
            handleHomeAddressVisibility(false);
        }
    }

    private void getUserAddressDetails() {
        // Reads the address stored as JSON under SELECTED_ADDRESS_JSON; when parsing yields null
        // nothing is filled. Inline mode copies its parts into the fields, with street1 and
        // street2 joined without a separator, while address-screen mode makes it the home address.
        // A country id is shown by its display name, e.g. MX in an English locale gives Mexico.
        String addressJson = Preferences.getString(mActivity, "SELECTED_ADDRESS_JSON", "");
        UserAddress response = GsonInstrumentation.fromJson(new Gson(), addressJson, UserAddress.class);
        if (response != null) {
            if (isNeedToShowOldAddressFlow) {
                String street1= TextUtils.isEmpty(response.getStreet1())?"":response.getStreet1();
                String street2= TextUtils.isEmpty(response.getStreet2())?"":response.getStreet2();
                binding.edtPostalCode.setText(response.getPostCode());
                binding.edtCity.setText(response.getCity());
                binding.edtState.setText(response.getRegion());
                binding.edtStreet.setText(street1+street2);
                binding.edtInternalNumber.setText(response.getInternalNumber());
                binding.edtExternalNumber.setText(response.getExternalNumber());
                binding.edtColony.setText(response.getColony());
            }else {
                storeModel.setHomeAddress(response);
                setHomeAddress();
                storeModel.setHomeAddressSelected(true);
            }
            if (response.getCountryId() != null) {
                Locale locale = new Locale("", response.getCountryId());
                String country = locale.getDisplayCountry();
                binding.edtCountry.setText(locale.getDisplayCountry());
            }
            getLoyaltyCardDetails();
        }
    }

    private void setPostalCodeListener(){
        // Fetches postal codes only from the fifth character on, not while the drop-down is
        // writing a picked entry, and not while needToCallPostalAPI is false. Typing 0100 does
        // nothing, and the fifth digit starts a fetch. onTextChanged runs before afterTextChanged,
        // so clearing the flag before a setText skips exactly that one change.
        binding.edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.edtPostalCode.getText().length()>4 && !binding.edtPostalCode.isPerformingCompletion() && needToCallPostalAPI) {
                    fetchPostCodes(binding.edtPostalCode.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                needToCallPostalAPI=true;
            }
        });
    }

    private void fetchPostCodes(Editable editable) {
        // The result arrives in onFetchPostalCodesSuccess.
        presenter.fetchPostalCodes(editable.toString());
    }

    @Override
    public void onFetchPostalCodesSuccess(PostCodeResponse data) {
        // Each result replaces the stored records and blanks the inline address fields, including
        // street and numbers, before its codes fill the drop-down.
        postalCodeResponses =data.getRecords();
        clearFields();
        List<String> postCodeList=new ArrayList<>();
        for (PostCode postCode:data.getRecords()){
            postCodeList.add(postCode.getPostCode());
        }
        PostalCodeAutocompleteAdapter adapter = new PostalCodeAutocompleteAdapter(mActivity,
                R.layout.item_postal_code_autocomplete,
                postCodeList, data.getRecords());
        binding.edtPostalCode.setAdapter(adapter);
        binding.edtPostalCode.showDropDown();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Errors while filling from a picked record are logged, not shown.
        KeyboardUtils.hideKeyboardFromFocus(getActivity());
        binding.edtPostalCode.dismissDropDown();
        try {
            setPostalCodeAndAddressDetails(position);
        }catch (Exception e){
            Logger.logError(Logger.class.getName()+" "+e.getMessage());
        }
    }

    private void setPostalCodeAndAddressDetails(int position) {
        // position indexes postalCodeResponses, which follows the drop-down order built in
        // onFetchPostalCodesSuccess. The country field is always written as Mexico.
        if (postalCodeResponses!=null && !postalCodeResponses.isEmpty()) {
            PostCode responseDetails = postalCodeResponses.get(position);
            binding.edtCity.setText(responseDetails.getMunicipality());
            binding.edtColony.setText(responseDetails.getSettlement());
            binding.edtCity.setText(responseDetails.getCity());
            binding.edtState.setText(responseDetails.getState());
            binding.edtCountry.setText("Mexico");
            validateAndEnableNextButton();
        }
    }

    public void setEditMode(boolean editMode) {
        // Read in initUI and in the button handlers, so it is set before the view is created.
        isEditMode = editMode;
    }

    public void setPatientDetailsSaveCallback(PatientDetailsSaveCallback patientDetailsSaveCallback) {
        this.patientDetailsSaveCallback = patientDetailsSaveCallback;
    }

    public void setCheckTermsAndConditions(boolean checkTermsAndConditions) {
        // Applied to the terms checkbox in initUI.
        this.checkTermsAndConditions = checkTermsAndConditions;
    }

    public void setCurrentPatientIndex(int currentPatientIndex) {
        // 1-based; in edit mode the save callback receives this value minus one.
        this.currentPatientIndex = currentPatientIndex;
    }

    @Override
    public void onNewAddressSelected(UserAddress userAddress) {
        // The model's home address is set from the pick before setAddressModelAndLayout runs,
        // whichever address kind is being selected.
        mActivity.hideLoader();
        storeModel.setHomeAddress(userAddress);
        setAddressModelAndLayout(userAddress, storeModel.isSelectingHomeAddress());
        validateAndEnableNextButton();
    }

    private void setNationalitiesList() {
        // Nationality defaults to the Mexican entry. Its position is later mapped through
        // CatalogUtils.parseEntries, so the labels and the entries must share their order.
        ArrayAdapter nationalityAdapter = new ArrayAdapter<>(mActivity, R.layout.item_country_spinner, R.id.txt_country_code,
                CatalogUtils.getEntryLabels(DeviceUtil.getLocaleCode()));
        binding.spinnerNationality.setAdapter(nationalityAdapter);
        binding.spinnerNationality.setSelection(CatalogUtils.findMexicanIndex());
    }

    private void setGenderList() {
        // Gender starts at position 0, and each change checks Next again.
        ArrayAdapter genderAdapter = new ArrayAdapter<>(mActivity, R.layout.item_country_spinner, R.id.txt_country_code,
                CatalogUtils.getGenderLabels(DeviceUtil.getLocaleCode()));
        binding.spinnerGender.setAdapter(genderAdapter);
        binding.spinnerGender.setSelection(0);
        binding.spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                validateAndEnableNextButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setLoggedInUserDetails() {
        // Copies name, phone and email from the stored profile for the userId preference.
        // getUserAddressDetails fills the address before setData, and setData leaves the inline
        // address fields alone because this booking carries no address list.
        UserProfile userProfile = UserDao.getInstance(mActivity).findByUserId(Preferences.getString(mActivity, "userId", ""));
        PatientBooking patientBookingRequest = new PatientBooking();
        patientBookingRequest.setFirstName(userProfile.getFirstName());
        patientBookingRequest.setLastName(userProfile.getLastName());
        patientBookingRequest.setMotherLastName(userProfile.getMotherLastName());
        patientBookingRequest.setCountryCode(userProfile.getCountryCode());
        patientBookingRequest.setMobileNumber(userProfile.getMobileNumber());
        patientBookingRequest.setEmail(userProfile.getEmail());
        patientBookingRequest.setHomeAddressModel(storeModel.getHomeAddress());
        patientBookingRequest.setStayAddressModel(storeModel.getStayAddress());
        getUserAddressDetails();
        setData(patientBookingRequest);
    }

    private void setProgressAdapter() {
        // Rebuilt on every count refresh, starting at currentPatientIndex. Nested scrolling is
        // off, so the outer scroll view handles scrolling.
        progressAdapter = new ProgressLineAdapter(mActivity, appointmentsCount, currentPatientIndex);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(5);
        layoutManager.setFlexWrap(0);
        binding.rvPatientProgress.setLayoutManager(layoutManager);
        binding.rvPatientProgress.setNestedScrollingEnabled(false);
        binding.rvPatientProgress.setAdapter(progressAdapter);
    }

    private void showOrHideBackBtn() {
        // Back exists only from patient 2 on.
        if (currentPatientIndex == 1) {
            binding.btnBack.setVisibility(View.GONE);
        } else {
            binding.btnBack.setVisibility(View.VISIBLE);
        }
    }

    private void handleFormFieldsVisibility(boolean isOldAddressFlow) {
        // Inline mode shows the address fields and hides the add link; the other mode does the
        // opposite.
        if (isOldAddressFlow) {
            binding.layoutAddressFields.setVisibility(View.VISIBLE);
            binding.txtAddHomeAddress.setVisibility(View.GONE);
        } else {
            binding.layoutAddressFields.setVisibility(View.GONE);
            binding.txtAddHomeAddress.setVisibility(View.VISIBLE);
        }
    }

    private void validateMobileNumber() {
        // Only non-empty numbers shorter than 10 characters after trimming are flagged, e.g. 55123
        // shows invalid_number. An empty field shows no error, since the disabled Next already
        // covers it.
        if (!TextUtils.isEmpty(AppUtils.getEditableText(binding.edtMobileNumber.getText())) && binding.edtMobileNumber.getText().toString().trim().length() < 10) {
            binding.tilMobileNumber.setError(getString(R.string.invalid_number));
            binding.edtMobileNumber.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_red_error));
            binding.lblMobileNumber.setTextColor(mActivity.getColor(R.color.secondaryRed));
        } else {
            binding.lblMobileNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
            binding.tilMobileNumber.setError(null);
        }
    }

    private void validateEmail() {
        // An empty email clears the error; otherwise Validator.isValidEmail on the trimmed text
        // decides.
        if (binding.edtEmail.getText() != null && !TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
            if (!Validator.isValidEmail(binding.edtEmail.getText().toString().trim())) {
                AppUtils.showFieldError(mActivity, binding.tilEmail, binding.edtEmail, binding.lblEmail, getString(R.string.signup_email_inValid));
            } else {
                AppUtils.clearFieldError(mActivity, binding.tilEmail, binding.edtEmail, binding.lblEmail);
            }
        } else {
            AppUtils.clearFieldError(mActivity, binding.tilEmail, binding.edtEmail, binding.lblEmail);
        }
    }

    private void validateConsultantEmail() {
        // Same rule as validateEmail, applied to the doctor's email.
        if (binding.edtMedicoEmail.getText() != null && !TextUtils.isEmpty(binding.edtMedicoEmail.getText().toString())) {
            if (!Validator.isValidEmail(binding.edtMedicoEmail.getText().toString().trim())) {
                AppUtils.showFieldError(mActivity, binding.tilMedicoEmail, binding.edtMedicoEmail, binding.lblMedicoEmail, getString(R.string.signup_email_inValid));
            } else {
                AppUtils.clearFieldError(mActivity, binding.tilMedicoEmail, binding.edtMedicoEmail, binding.lblMedicoEmail);
            }
        } else {
            AppUtils.clearFieldError(mActivity, binding.tilMedicoEmail, binding.edtMedicoEmail, binding.lblMedicoEmail);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard layout listeners are removed on pause as well as on detach. They are added in
        // initUI, when the view is created, and again on resume.
        removeListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initUI already added these listeners when the view was created, so they are removed
        // first to keep each one registered once.
        removeListeners();
        binding.edtMedicoName.getViewTreeObserver().addOnGlobalLayoutListener(medicoNameListener);
        binding.edtMedicoId.getViewTreeObserver().addOnGlobalLayoutListener(medicoIdListener);
        binding.edtMedicoEmail.getViewTreeObserver().addOnGlobalLayoutListener(medicoEmailListener);
    }

    /**
     * These presenter callbacks take no action in this form.
     */
    @Override
    public void onGetAppointmentDetails() {

    }

    @Override
    public void onGetAppointmentDetailsFailure(String errorMsg) {

    }

    /**
     * Subscription address picks are not used by this form.
     */
    @Override
    public void onSubscriptionAddressSelected(UserAddress userAddress, String addressText) {

    }
}
