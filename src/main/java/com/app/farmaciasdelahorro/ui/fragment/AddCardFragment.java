/*
 * Lets the user add a new payment card or change a stored one, with the card number typed into
 * emailInput, the expiry shown in addressInput, the CVV in phoneInput and the holder name in
 * nameInput. A save click validates the form. For Adyen it calls the presenter's
 * initializeWithCart with "ADD" or "UPDATE" and waits for onSuccessInitializeResponse to build and
 * send the request. For OPENPAY it hands the binding to submitCardForm instead. Expiry, typed card
 * number, the spacing flag and the gateway type are shared through the CheckoutState taken from
 * the presenter's session store. After a successful Adyen add or update, the cached user's names
 * are sent to the profile presenter, and the profile result closes the screen.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.AddressFormBinding2;
import com.app.farmaciasdelahorro.callbacks.PaymentListener;
import com.app.farmaciasdelahorro.callbacks.ProfileEditListener;
import com.app.farmaciasdelahorro.callbacks.model.CheckoutState;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.listener.PaymentMethodListener;
import com.app.farmaciasdelahorro.listener.picker.ExpiryDateListener;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.PaymentPresenter;
import com.app.farmaciasdelahorro.presenter.ProfilePresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.bottomsheet.ExpiryDateSheet;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.network.model.ApiErrorResponse;
import checkout.payments.model.Address2;
import checkout.payments.model.Amount;
import checkout.payments.model.ApplicationInfo2;
import checkout.payments.model.MerchantApplication;
import checkout.payments.model.PaymentMethod;
import checkout.payments.model.PaymentRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.PaymentSource;
import checkout.payments.model.PaymentSubmission;
import checkout.payments.model.RecurringDetailWrapper;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.RiskData;
import checkout.payments.model.ShopperName;
import checkout.payments.model.StoredCardDetails;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import adyen.address.model.UserAddress;
import app.appointment.model.AppointmentResponse;
import app.cart.model.CheckoutResponse;
import app.checkout.order.DeviceInfo;
import app.checkout.order.Order;
import app.checkout.order.OrderSummary;
import app.subscription.model.StripeSubscription;
import app.subscription.model.Subscription;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.device.DeviceUtil;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import lib.card.sdk.encryption.CardData;
import lib.card.sdk.encryption.CardEncryptor;
import lib.card.sdk.encryption.EncryptedCard;
import lib.card.sdk.validation.CardValidator;
import lib.card.sdk.validation.model.CardType;
import lib.card.sdk.validation.model.ExpiryDate;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * This is the Add Card Fragment
 */
public class AddCardFragment extends BaseFragment implements View.OnClickListener, TextWatcher, PaymentListener,
        ProfileEditListener, ExpiryDateListener {

    /**
     * Inflated from fragment_add_card in onCreateView; initUI and every handler read it, so it
     * must exist before initUI runs.
     */
    private AddressFormBinding2 binding;
    /**
     * Assigned in onCreateView before initUI, because the presenters, colours, strings and loading
     * dialog all go through it.
     */
    private MainActivity mActivity;
    /**
     * Taken from the payment presenter's session store in initUI; it holds expiry month and
     * two-digit year, the last accepted card number text, the spacing flag and the gateway type
     * between events.
     */
    private CheckoutState model;
    private PaymentPresenter cardPaymentsPresenter;
    /**
     * Read once by initUI to prefill the form and again on every save. It must be set through
     * setInEditMode before the view is created. In edit mode the number and CVV checks are skipped
     * and saving always sends an Adyen update.
     */
    private boolean inEditMode = false;
    private ProfilePresenter editProfilePresenter;
    /**
     * Source of the prefilled fields and of the stored payment method id in
     * callAdyenUpdateCardApi, so it must be set before an update is sent.
     */
    private RecurringDetailWrapper adyenStoredCard;
    /**
     * Set only by the one-argument constructor. onSuccessAdyenAddCardResponse checks it for null,
     * but onAddCardSuccess calls it directly.
     */
    private PaymentMethodListener paymentMethodSuccessCallback;
    public AddCardFragment() {
    }

    /**
     * This is a Parameterized Constructor
     */
    public AddCardFragment(PaymentMethodListener paymentMethodSuccessCallback) {
        this.paymentMethodSuccessCallback = paymentMethodSuccessCallback;
    }

    /**
     * This Overriding method is used to For View binding and Initialize all UI components here
     */
    @Override
    public void initUI() {
        // Order matters: the presenters need mActivity, the model must come from the presenter
        // before the gateway type or stored card values are written into it, and prefill must run
        // before the listeners are attached.
        super.initUI();
        cardPaymentsPresenter = new PaymentPresenter(mActivity, this);
        editProfilePresenter = new ProfilePresenter(mActivity, this);
        model = cardPaymentsPresenter.getSessionStore();
        mActivity.getLocationHelper().setTitle(mActivity.getString(R.string.add_card));
        initializePaymentGatewayType();
        // Prefill happens here only when edit mode was requested before onCreateView.
        if (inEditMode) {
            setCardDetailsToUI();
        }
        binding.linkText.setOnClickListener(this);
        binding.addressInput.setOnClickListener(this);
        binding.emailInput.addTextChangedListener(this);
        // CVV watcher: any edit clears the CVV error and its red hint colour, then re-evaluates
        // whether the save button may be enabled.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.phoneLayout.setError(null);
                binding.errorText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                checkAllFieldsAndEnableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Holder-name watcher: clears the name error on each change and re-evaluates the save
        // button.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.nameInput.setError(null);
                checkAllFieldsAndEnableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and activity are assigned before initUI because initUI dereferences both.
        binding = (AddressFormBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_add_card, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalytics().logScreenView("add_new_card", AddCardFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id; ids other than save and expiry are ignored.
        switch (view.getId()) {
            case R.id.txt_save_card:
                // The keyboard is hidden first so that error messages are not covered.
                KeyboardUtils.hideKeyboardFromFocus(getActivity());
                // Editing always takes the Adyen update route, whatever gateway type is stored;
                // new cards are routed by gateway type.
                if (inEditMode) {
                    // validate for Adyen
                    if (validateAdyenCardDetails()) {
                        mActivity.showLoading(mActivity.getString(R.string.loading));
                        // The "UPDATE" string comes back as the action in
                        // onSuccessInitializeResponse and selects callAdyenUpdateCardApi.
                        cardPaymentsPresenter.initializeWithCart("UPDATE");
                    }
                } else {
                    setDataForGetPaymentGatewayType();
                }

                break;
            case R.id.et_expiry_date:
                // The chosen month and year return through onExpirySelect, because this fragment
                // registers itself as the sheet's listener; without an activity callback no sheet
                // is shown.
                ExpiryDateSheet expiryDateSheet = new ExpiryDateSheet();
                expiryDateSheet.setListener(this);
                if (activityFragmentCallback != null)
                    activityFragmentCallback.showBottomSheet(expiryDateSheet);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        String text = binding.emailInput.getText().toString();
        boolean doNotAllowAddBlackSpace = false;
        String[] result = text.split(" ");
        for (String results : result) {
            if (results.length() > 4)
                doNotAllowAddBlackSpace = true;
        }
        if (!doNotAllowAddBlackSpace)
            blockOfNumberNotGreaterThen4(" ");
        else
            binding.emailInput.setText(model.getCardNumber());

        // remove error edit text field once the 16 digits and their 3 spaces are in
        if (s.toString().length() == 19) {
            binding.emailLayout.setError(null);
            binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        // Re-runs the enable check on every keystroke, so the save button follows the field
        // contents.
        checkAllFieldsAndEnableButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onSuccessInitializeResponse(String action) {
        if (model.getPaymentSource() != null && !TextUtils.isEmpty(model.getPaymentSource().getAdyenApiKey())
                && !TextUtils.isEmpty(model.getPaymentSource().getAdyenMerchantAccount())
                && !TextUtils.isEmpty(model.getPaymentSource().getAdyenShopperReference())
                && !TextUtils.isEmpty(model.getPaymentSource().getReturnUrl())) {

            switch (action) {
                case "ADD":
                    callAdyenAddCardApi();
                    break;
                case "UPDATE":
                    callAdyenUpdateCardApi();
                    break;
                default:
                    break;
            }
        } else {
            mActivity.hideLoading();
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.something_went_wrong));
        }
    }

    /**
     * This method can call on failure initialize response
     */
    @Override
    public void onFailureInitializeResponse(String error) {
        ToastUtils.showToast(mActivity, error);
    }

    /**
     * This method can call on success edit card response
     */
    @Override
    public void onSuccessAdyenUpdateCardResponse(PaymentResult response) {
        // The loading dialog is closed before the profile update starts. The screen is closed
        // later by the profile callbacks, not here.
        mActivity.hideLoading();
        editProfileDataForAdyenRiskAnalysis();
    }

    /**
     * This method can call on failure edit card response
     */
    @Override
    public void onFailureAdyenUpdateCardResponse(String error) {
        ToastUtils.showToast(mActivity, error);
    }

    /**
     * This method can call on success edit profile response
     */
    @Override
    public void onSuccessEditProfileResponse() {
        // The last step of a successful Adyen add or update: the profile update finished, so the
        // screen is popped.
        mActivity.hideLoading();
        mActivity.onBackPressed();
    }

    /**
     * This method can call on failure edit profile response
     */
    @Override
    public void onFailureEditProfileResponse(String error) {
        // The card change has already succeeded by now, so a failed profile update is only
        // reported and the screen still closes.
        ToastUtils.showToast(mActivity, error);
        mActivity.onBackPressed();
    }

    /**
     * This method can call on success add card response
     */
    @Override
    public void onSuccessAdyenAddCardResponse(PaymentResult response) {
        // Success is logged under the same event name as failures, with "NA" as the detail.
        mActivity.getAnalytics().logErrorEvent("add_new_card_successful", "NA");
        mActivity.hideLoading();
        // paymentMethodSuccessCallback is set only by the one-argument constructor, so this call
        // is skipped when it is absent.
        if (paymentMethodSuccessCallback != null)
            paymentMethodSuccessCallback.onPaymentMethodAddedSuccessfully();
        // Closing the screen is left to the profile callbacks. If no cached user is found, no
        // profile request is sent and the screen stays open.
        editProfileDataForAdyenRiskAnalysis();
    }

    /**
     * This method can call on failure add card response
     */
    @Override
    public void onFailureAdyenAddCardResponse(String error) {
        // The error text is truncated to a 36-character slug for the analytics event and shown in
        // full in the toast.
        mActivity.getAnalytics().logErrorEvent("add_new_card_unsuccessful", StringUtils.truncateAsSlug(error, 36));
        ToastUtils.showToast(mActivity, error);
    }

    @Override
    public void onFetchCardSuccess() {

    }

    @Override
    public void onFetchCardFailure(String error) {

    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {

    }

    @Override
    public void onSuccessAdyenRemoveCardResponse(ResponseBody body) {

    }

    @Override
    public void onFailureAdyenRemoveCardResponse(String error) {

    }

    @Override
    public void onAddCardError(String error) {
        ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful", StringUtils.truncateAsSlug(error, 36));
        // Clears the loading state before the toast, so the form can be edited and submitted
        // again.
        mActivity.hideLoading();
        ToastUtils.showToast(getContext(), error);
    }

    @Override
    public void onAddCardSuccess() {
        ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_successful", "NA");
        // The analytics payload comes from the model's selected item, not from the form fields.
        mActivity.getAnalytics().logAddPaymentInfo(model.getSelectedItem().getType(), model.getSelectedItem().getCardNumber());
        mActivity.hideLoading();
        paymentMethodSuccessCallback.onPaymentMethodAddedSuccessfully();
        mActivity.onBackPressed();
    }

    @Override
    public void onDeleteCardSuccess(int position) {
    }

    @Override
    public void onDeleteCardFailure(String error) {

    }

    @Override
    public void onOrderSuccess() {

    }

    @Override
    public void onOrderFailure(String error, OrderSummary orderSummary) {

    }

    @Override
    public void onUpdateOrderSuccess() {

    }

    @Override
    public void onUpdateOrderFailure(String error, Order order) {

    }

    @Override
    public void onPaymentSuccess() {

    }

    @Override
    public void onPaymentFailure(String error) {

    }

    @Override
    public void onCreateAppointmentSuccessResponse(AppointmentResponse appointmentResponse) {

    }

    @Override
    public void onCreateAppointmentErrorResponse(String error) {

    }

    @Override
    public void onExpirySelect(String month, String year) {
        // The year is stored exactly as the sheet gives it. Later code adds 2000 to it, so it is
        // expected to have two digits. For example, month "07" and year "27" display as "07/27"
        // and are validated as July 2027.
        model.setExpiryMonth(month);
        model.setExpiryYear(year);
        binding.addressInput.setText(month + "/" + year);
        binding.addressInput.setError(null);
        checkAllFieldsAndEnableButton();
    }

    @Override
    public void onSuccessProfileUploadResponse(ApiErrorResponse response) {

    }

    @Override
    public void onFailureProfileUploadResponse(String error) {

    }

    @Override
    public void onSuccessSubscriptionPayment(StripeSubscription order) {

    }

    @Override
    public void onFailureSubscriptionPayment(String error) {

    }

    @Override
    public void onSuccessTipTransactionResponse(ApiErrorResponse successResponse) {

    }

    @Override
    public void onFailureTipTransactionResponse(String error) {

    }

    @Override
    public void onSuccessUpdateSubscriptionResponse(Subscription subscription, boolean isCancelled) {

    }

    @Override
    public void onFailureUpdateSubscriptionResponse(String error) {

    }

    @Override
    public void onSuccessCreatePayPalOrderResponse(PaypalOrder response) {

    }

    @Override
    public void onFailureCreatePayPalOrderResponse(String error) {

    }

    @Override
    public void onSuccessCreatePayPalMsiOrderResponse(BillingAgreementToken response) {

    }

    @Override
    public void onSuccessGetOpenPaySubscriptionResponse(StripeSubscription order) {

    }

    @Override
    public void onFailureGetOpenPaySubscriptionResponse(String error) {

    }

    @Override
    public void onSuccessUpdateSubscriptionOnOpenPayResponse(StripeSubscription order) {

    }

    @Override
    public void onFailureUpdateSubscriptionOnOpenPayResponse(String error) {

    }

    @Override
    public void onUpdateOrderTipSuccess(String orderNumber) {

    }

    @Override
    public void onUpdateOrderTipFailure(String error) {

    }

    @Override
    public void handle3DS2Response() {

    }

    @Override
    public void onAdyenOrderSuccess() {

    }

    @Override
    public void onAdyenOrderFailure(String error) {

    }

    public void setAdyenStoredCard(RecurringDetailWrapper adyenStoredCard) {
        // Must be called before the view is created, when used with edit mode, because initUI
        // reads it only once.
        this.adyenStoredCard = adyenStoredCard;
    }

    public void setFetchDataCallback() {

    }

    /**
     * Must be called before onCreateView, because initUI reads the flag once to decide on
     * prefilling.
     */
    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /**
     * This method is used to check all fields and enableButton
     */
    private void checkAllFieldsAndEnableButton() {
        // isSaveButtonEnable returns true when something is missing, so the negation enables the
        // button only when every field passes.
        binding.linkText.setEnabled(!isSaveButtonEnable());
    }

    /**
     * This method is used to check field and return boolean value
     *
     * @return : true/false
     */
    private boolean isSaveButtonEnable() {
        // True when any field is incomplete. The number is measured with its spaces, so "1234 5678
        // 901" already counts as 13 characters with 11 digits; the digit-only checks run at save
        // time. CVV needs at least 3 trimmed characters, and the name must not be blank after
        // trimming.
        return TextUtils.isEmpty(binding.emailInput.getText()) || binding.emailInput.getText().toString().trim().length() < 13 ||
                TextUtils.isEmpty(binding.addressInput.getText()) || TextUtils.isEmpty(binding.phoneInput.getText()) ||
                binding.phoneInput.getText().toString().trim().length() < 3 || TextUtils.isEmpty(binding.nameInput.getText().toString().trim());
    }

    /**
     * This method is used to set card details to UI, in case stored card
     * details are available
     */
    private void setCardDetailsToUI() {
        // With no stored card set, nothing is prefilled and the form stays empty.
        if (adyenStoredCard != null) {
            // The stored number field is shown after a fixed mask prefix. The field is then
            // disabled because an update never re-sends the number.
            binding.emailInput.setText(TextUtils.isEmpty(adyenStoredCard.getRecurringDetail().getCard().getNumber()) ? ""
                    : "XXXX-XXXXXX-" + adyenStoredCard.getRecurringDetail().getCard().getNumber());
            binding.emailInput.setEnabled(false);
            // The CVV is filled from a fixed string resource and disabled, so the length checks
            // pass without a real CVV. An update sends no security code.
            binding.phoneInput.setText(R.string.text_1234);
            binding.phoneInput.setEnabled(false);
            if (!TextUtils.isEmpty(adyenStoredCard.getRecurringDetail().getCard().getExpiryMonth())
                    && !TextUtils.isEmpty(adyenStoredCard.getRecurringDetail().getCard().getExpiryYear())) {
                model.setExpiryMonth(adyenStoredCard.getRecurringDetail().getCard().getExpiryMonth());
                // Stored years have four digits and the model keeps two, matching onExpirySelect;
                // for example, "2027" becomes "27", and 2000 is added back before any request or
                // check.
                model.setExpiryYear(adyenStoredCard.getRecurringDetail().getCard().getExpiryYear().substring(2));
                binding.addressInput.setText(adyenStoredCard.getRecurringDetail().getCard().getExpiryMonth() + "/" +
                        adyenStoredCard.getRecurringDetail().getCard().getExpiryYear().substring(2));
            }
            binding.nameInput.setText(TextUtils.isEmpty(adyenStoredCard.getRecurringDetail().getCard().getHolderName()) ? ""
                    : adyenStoredCard.getRecurringDetail().getCard().getHolderName());
            // Runs the enable check after prefilling, so an edit can be saved without typing
            // anything.
            checkAllFieldsAndEnableButton();
        }
    }

    /**
     * This Method is used to set the payment gateway type, if it is set in arguments
     */
    private void initializePaymentGatewayType() {
        // Only acts when the key is present; an empty value falls back to "OPENPAY". Without the
        // key, the gateway type already in the session store is kept.
        if (getArguments() != null && getArguments().containsKey("PAYMENT_GATEWAY_TYPE")) {
            model.setGatewayType(!TextUtils.isEmpty(getArguments().getString("PAYMENT_GATEWAY_TYPE")) ?
                    getArguments().getString("PAYMENT_GATEWAY_TYPE") : "OPENPAY");
        }
    }

    /**
     * This method is used for validation for set the data for payment gateway type selection
     */
    private void setDataForGetPaymentGatewayType() {
        // Switching on a String throws NullPointerException if the gateway type is null. Types
        // other than ADYEN and OPENPAY do nothing.
        switch (model.getGatewayType()) {
            case "ADYEN":
                if (validateAdyenCardDetails()) {
                    mActivity.showLoading(mActivity.getString(R.string.loading));
                    // The "ADD" string is echoed back to onSuccessInitializeResponse, which then
                    // builds the add-card request.
                    cardPaymentsPresenter.initializeWithCart("ADD");
                }
                break;
            case "OPENPAY":
                if (validateCardNumberAndExpiryDate()) {
                    // OPENPAY submits the whole binding to the presenter instead of building the
                    // request here.
                    cardPaymentsPresenter.submitCardForm(binding);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method is used for validation for set the data for not edit mode
     *
     * @param text     : InputText value
     * @param cardType : List of CardType values
     * @return : true/false
     */
    private boolean setDataForNotEditMode(String text, List<CardType> cardType) {
        // Returns true when the number is invalid, which callers treat as "stop". The text arrives
        // without spaces and must have 13 to 19 digits, pass CardValidator's number check and
        // match at least one detected card type. On success the error and its red hint colour are
        // cleared.
        if (text.length() < 13 || text.length() > 19 || !CardValidator.validateNumber(text).isValid() || cardType.isEmpty()) {
            binding.emailLayout.setError(mActivity.getString(R.string.please_enter_valid_card_number));
            binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful",
                    StringUtils.truncateAsSlug(mActivity.getString(R.string.please_enter_valid_card_number), 36));
            return true;
        } else {
            binding.emailLayout.setError(null);
            binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        return false;
    }

    /**
     * This method is used for validation for set the data for tilCvv
     *
     * @param cardType : is CardType values
     * @return : true/false
     */
    private boolean setDataForTilCvv(List<CardType> cardType) {
        // Returns true on failure, when the trimmed CVV is shorter than 3 characters. Otherwise
        // the CVV error and hint colour are reset. The card type list plays no part in the check.
        if (binding.phoneInput.getText().toString().trim().length() < 3) {
            binding.phoneLayout.setError(mActivity.getString(R.string.please_enter_valid_card_cvv));
            binding.errorText.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful",
                    StringUtils.truncateAsSlug(mActivity.getString(R.string.please_enter_valid_card_cvv), 36));
            return true;
        } else {
            binding.phoneLayout.setError(null);
            binding.errorText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        return false;
    }

    /**
     * This method is used for validation for set the data for tilExpiryDate
     *
     * @return : true/false
     */
    private boolean setDataForTilExpiryDate() {
        // Parses the model's month and two-digit year, adding 2000, so it relies on an expiry
        // having been stored by onExpirySelect or setCardDetailsToUI; a null or non-numeric value
        // throws NumberFormatException. Returns true when the date is rejected.
        if (!CardValidator.validateExpiry(new ExpiryDate(Integer.parseInt(model.getExpiryMonth()), Integer.parseInt(model.getExpiryYear())
                + 2000)).isValid()) {
            binding.addressLayout.setError("");
            binding.addressLayout.setError(mActivity.getString(R.string.please_enter_valid_card_expiry_date));
            return true;
        } else binding.addressLayout.setError(null);
        return false;
    }

    /**
     * This method is used to Adyen card Details validation
     *
     * @return : true/false
     */
    private boolean validateAdyenCardDetails() {
        // Spaces are removed before type detection and validation, so "4111 1111 1111 1111" is
        // checked as 16 digits.
        String text = binding.emailInput.getText().toString().trim().replace(" ", "");
        List<CardType> cardType = CardType.detect(text);
        // An empty number fails without showing an error. In edit mode the field holds the masked
        // stored number, so it is never empty.
        if (!TextUtils.isEmpty(text)) {
            // Checks run in order: number, expiry, then CVV, and the method returns at the first
            // failure, so later fields keep their old error state. Edit mode checks only the
            // expiry.
            if (!inEditMode)
                if (setDataForNotEditMode(text, cardType)) return false;
            if (setDataForTilExpiryDate()) return false;
            if (!inEditMode)
                if (setDataForTilCvv(cardType)) return false;
        } else return false;
        return true;
    }

    /**
     * This method is used to set block Of Number Not Greater Then4 with black space.
     *
     * @param text For separator
     */
    private void blockOfNumberNotGreaterThen4(String text) {
        // Re-installs the delete-key listener on every call; it is what sets the flag read below.
        setEditTextCardNumberListener();
        // Page 0 is the typing state. After a delete key sets the flag to 1, one text change is
        // recorded without inserting a space, and the flag returns to 0. Without this, deleting
        // the space in "1234 " would leave "1234", and a space would be appended again at once.
        if (model.getCurrentPage() == 0) {
            if (isBlackSpaceRequired(text)) {
                binding.emailInput.setText(binding.emailInput.getText() + text);
                // Moves the cursor to the end, because setText would otherwise leave it at the
                // start.
                binding.emailInput.setSelection(binding.emailInput.getText().length());
            }
            model.setCardNumber(binding.emailInput.getText().toString());
        } else {
            model.setCardNumber(binding.emailInput.getText().toString());
            model.setCurrentPage(0);
        }
    }

    /**
     * This method is used to set blackSpace Required answer yes and no
     *
     * @param text For separator
     * @return true/false
     */
    private boolean isBlackSpaceRequired(String text) {
        // A space is due when the current length is 4, 9, 14 or 19 (length + 1 divisible by 5) and
        // the text has at most four space-separated groups. For example, "1234" gives (4 + 1) % 5
        // == 0 and one group, so it becomes "1234 ".
        return ((binding.emailInput.getText().length() + 1) % 5 == 0)
                && (binding.emailInput.getText().toString().split(text).length <= 4);
    }

    /**
     * This method is used to set editTextCardNumber onKeyListener.
     */
    private void setEditTextCardNumberListener() {
        binding.emailInput.setOnKeyListener((v, keyCode, event) -> {
            // Delete is not consumed, so the character is still removed; it only marks the next
            // text change as a deletion. One other fixed key code is consumed, and every other key
            // passes through.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                model.setCurrentPage(1);
                return false;
            }
            return keyCode == 261;
        });
    }

    /**
     * This method is used to Validate Card Number And ExpiryDate
     *
     * @return : true/false
     */
    private boolean validateCardNumberAndExpiryDate() {
        // Only the length is checked here, 13 to 19 digits after removing spaces; the Luhn and
        // card-type checks used on the Adyen path are not applied.
        String cardNumber = binding.emailInput.getText().toString().trim().replace(" ", "");
        boolean isCardNumberValid;
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 13 || cardNumber.length() > 19) {
            binding.emailLayout.setError(mActivity.getString(R.string.please_enter_valid_card_number));
            binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful",
                    StringUtils.truncateAsSlug(mActivity.getString(R.string.please_enter_valid_card_number), 36));
            isCardNumberValid = false;
        } else {
            binding.emailLayout.setError(null);
            binding.hintText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
            isCardNumberValid = true;
        }
        boolean cardNumberAndExpiryDate = false;
        if (TextUtils.isEmpty(binding.addressLayout.toString())) {
            binding.addressLayout.setError("");
        } else {
            binding.addressLayout.setError(null);
            cardNumberAndExpiryDate = isCardNumberValid;
        }
        // Unlike the Adyen path, every field is evaluated, so all errors appear at once, and the
        // result of the number and expiry checks is carried into the CVV and name check.
        return validateCardCVVAndHolderName(cardNumberAndExpiryDate);
    }

    /**
     * This method is used to Validate Card CVV and HolderName
     *
     * @param cardNumberAndExpiryDate : boolean value
     * @return : true/false
     */
    private boolean validateCardCVVAndHolderName(boolean cardNumberAndExpiryDate) {
        // A short or empty CVV sets its error and clears the incoming result. The name check still
        // runs so that its error is shown too.
        if (TextUtils.isEmpty(binding.phoneInput.getText()) || binding.phoneInput.getText().toString().trim().length() < 3) {
            binding.phoneLayout.setError(mActivity.getString(R.string.please_enter_valid_card_cvv));
            binding.errorText.setTextColor(ContextCompat.getColor(mActivity, R.color.secondaryRed));
            ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful",
                    StringUtils.truncateAsSlug(mActivity.getString(R.string.please_enter_valid_card_cvv), 36));
            cardNumberAndExpiryDate = false;
        } else {
            binding.phoneLayout.setError(null);
            binding.errorText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        }
        // The name is checked without trimming, unlike the save-button check, so whitespace alone
        // passes here. The combined result is returned only when a name is present; otherwise
        // false is returned.
        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            binding.nameLayout.setError(mActivity.getString(R.string.please_enter_valid_name));
            ((BaseActivity) requireActivity()).getAnalytics().logErrorEvent("add_new_card_unsuccessful",
                    StringUtils.truncateAsSlug(mActivity.getString(R.string.please_enter_valid_name), 36));
        } else {
            binding.nameLayout.setError(null);
            return cardNumberAndExpiryDate;
        }
        return false;
    }

    /**
     * This method is used to set the delivery and billing address.
     *
     * @param request For PaymentRequest
     */
    private void setDeliveryAndBillingAddress(PaymentRequest request) {
        // A cart response argument takes priority over a subscription argument, and with neither
        // argument the request gets no addresses.
        if (getArguments() != null) {
            if (getArguments().containsKey("CART_RESPONSE")) {
                // The cart is read back from the model after the checkout response is stored, and
                // both addresses come from the same cart address.
                model.setCheckoutResponse((CheckoutResponse) getArguments().getSerializable("CART_RESPONSE"));

                if (model.getCart() != null) {
                    // Store pickup ("COLLECT") gets only a billing address; any other delivery
                    // method also sends the cart address as the delivery address.
                    if (!model.getCart().getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
                        request.setDeliveryAddress(getAdyenAddress(model.getCart().getAddress()));
                    }
                    request.setBillingAddress(getAdyenAddress(model.getCart().getAddress()));
                }
            } else if (getArguments().containsKey("SUBSCRIPTION_MODEL")) {
                model.setSubscription((Subscription) getArguments().getSerializable("SUBSCRIPTION_MODEL"));

                if (model.getSubscriptionModel() != null) {
                    request.setBillingAddress(getAdyenAddress(model.getSubscriptionModel().getAddress()));
                }
            }
        }
    }

    /**
     * This method is used to Adyen Address
     *
     * @param userAddress : to UserAddress Class
     * @return : Address
     */
    private Address2 getAdyenAddress(UserAddress userAddress) {
        // A null input yields an empty address object rather than null, so the request always
        // receives an address instance.
        Address2 address = new Address2();
        if (userAddress != null) {
            address.setCity(userAddress.getCity());
            address.setCountry(userAddress.getCountryId());
            address.setHouseNumberOrName(userAddress.getExternalNumber());
            address.setPostalCode(userAddress.getPostCode());
            address.setStateOrProvince(userAddress.getRegionCode());
            address.setStreet(userAddress.getStreet1());
        }
        return address;
    }

    /**
     * This method is used to UserSpecificDetails For AddCard Request
     *
     * @param request : is PaymentRequest class value
     */
    private void setUserSpecificDetailsForAddCardRequest(PaymentRequest request) {
        // The user is looked up in the local cache by the stored user id. With no match, the name,
        // email, phone and IP are all left unset.
        UserProfile userCache = UserDao.getInstance(mActivity).findByUserId(Preferences.getString(mActivity, "userId", ""));
        if (userCache != null) {
            request.setShopperName(new ShopperName(userCache.getFirstName(), userCache.getLastName()));
            request.setShopperEmail(userCache.getEmail());
            request.setTelephoneNumber(userCache.getMobileNumber());
            WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            try {
                // Wi-Fi IP address is an int in little-endian byte order
                request.setShopperIP(InetAddress.getByAddress(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(wifiManager.getConnectionInfo().getIpAddress()).array()).getHostAddress());
            } catch (UnknownHostException e) {
                // A failed IP conversion is only logged; the rest of the request is still sent
                // without a shopper IP.
                Logger.logError(e.getMessage());
            }
        }
    }

    /**
     * This method can be used to get ApplicationInfo.
     */
    private ApplicationInfo2 getApplicationInfo() {
        // Built fresh for each add or update request: a fixed payment-source pair, the app's name
        // and version name, and the device's OS name, release and locale.
        ApplicationInfo2 applicationInfo = new ApplicationInfo2();
        applicationInfo.setAdyenPaymentSource(new PaymentSource("Integration using Android SDK", "68"));
        applicationInfo.setMerchantApplication(new MerchantApplication(mActivity.getResources().getString(R.string.app_name),
                AppUtils.getAppVersionName(mActivity)));
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOs("Android");
        deviceInfo.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        deviceInfo.setLocale(DeviceUtil.getLocaleCode());
        applicationInfo.setShopperInteractionDevice(deviceInfo);
        return applicationInfo;
    }

    /**
     * This Method is used to Adyen Add Card Api.
     */
    private void callAdyenAddCardApi() {
        // Spaces are stripped from the number and the CVV and name are trimmed, so the formatted
        // field text never reaches the encryptor.
        String cardNumber = binding.emailInput.getText().toString().trim().replace(" ", "");
        String cvc = binding.phoneInput.getText().toString().trim();
        String holderName = binding.nameInput.getText().toString().trim();
        // The model keeps a two-digit year, so 2000 is added back; for example, "27" becomes 2027
        // before encryption.
        ExpiryDate expiryDate = new ExpiryDate(Integer.parseInt(model.getExpiryMonth()), Integer.parseInt(model.getExpiryYear())
                + 2000);
        CardData cardData = new CardData.CardDataBuilder().cardNumber(cardNumber).
                expiry(expiryDate.getMonth(), expiryDate.getYear()).
                cvv(cvc).build();
        // Only the encrypted number, expiry and security code go into the request. The holder name
        // is sent in plain text alongside them.
        EncryptedCard encryptedCard = CardEncryptor.INSTANCE.encrypt(cardData, "YOUR_ADYEN_PUBLIC_KEY");
        PaymentRequest request = new PaymentRequest();
        // A zero amount is sent with the session currency, or "MXN" when none is set, since this
        // request only stores the card.
        request.setAmount(new Amount(0.0, !TextUtils.isEmpty(model.getPaymentSource().getCurrency()) ?
                model.getPaymentSource().getCurrency() : "MXN"));
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setEncryptedCardNumber(encryptedCard.getEncryptedCardNumber());
        paymentMethod.setEncryptedExpiryMonth(encryptedCard.getEncryptedExpiryMonth());
        paymentMethod.setEncryptedExpiryYear(encryptedCard.getEncryptedExpiryYear());
        paymentMethod.setEncryptedSecurityCode(encryptedCard.getEncryptedSecurityCode());
        paymentMethod.setHolderName(holderName);
        paymentMethod.setType("scheme");
        request.setPaymentMethod(paymentMethod);
        // The merchant account, shopper reference, profile id and API key are held encrypted in
        // the session and are decrypted only when placed in the request.
        request.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentSource().getAdyenMerchantAccount()));
        request.setShopperReference(CryptoUtil.decrypt(model.getPaymentSource().getAdyenShopperReference()));
        request.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getPaymentSource().getProfileId())));
        request.setReturnUrl(model.getPaymentSource().getReturnUrl());
        request.setShopperInteraction("Ecommerce");
        request.setRecurringProcessingModel("CardOnFile");
        // The reference is the current time in milliseconds with "APP" appended, so two requests
        // in the same millisecond get the same value.
        request.setReference(String.valueOf(Calendar.getInstance().getTimeInMillis()).concat("APP"));
        request.setStorePaymentMethod(true);
        request.setDeviceFingerprint(DeviceUtil.getAndroidId(mActivity));
        request.setApplicationInfo(getApplicationInfo());
        request.setSessionId(Preferences.getString(mActivity, "ApiSession", ""));
        // Any device locale other than "en-US" is sent as "es-US".
        request.setShopperLocale(!DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US") ? "es-US" : "en-US");
        request.setSessionValidity(model.getPaymentSource().getSessionValidity());
        request.setDeliveryDate(model.getPaymentSource().getDeliveryDate());
        request.setChannel("Android");
        request.setAccountInfo(model.getPaymentSource().getAccountInfo());
        request.setMerchantRiskIndicator(model.getPaymentSource().getMerchantRiskIndicator());
        // The daily add-attempt count is recorded and attached only when the session supplied
        // account info.
        if (request.getAccountInfo() != null)
            request.getAccountInfo().setAddCardAttemptsDay(AppUtils.recordCardAttempt(mActivity));
        // Addresses and user details are added last, after all session-derived fields are set.
        setDeliveryAndBillingAddress(request);
        setUserSpecificDetailsForAddCardRequest(request);

        cardPaymentsPresenter.addAdyenCard(request, CryptoUtil.decrypt(model.getPaymentSource().getAdyenApiKey()));

    }

    /**
     * This Method is used to Adyen Update Details Api.
     */
    private void callAdyenUpdateCardApi() {
        // Despite its name, this variable holds the trimmed holder name.
        String cardNumber = binding.nameInput.getText().toString().trim();
        PaymentSubmission request = new PaymentSubmission();
        request.setAmount(new Amount(0.0, !TextUtils.isEmpty(model.getPaymentSource().getCurrency()) ?
                model.getPaymentSource().getCurrency() : "MXN"));
        StoredCardDetails details = new StoredCardDetails();
        details.setExpiryMonth(model.getExpiryMonth());
        // The month is sent as stored, and the two-digit year is expanded to four digits, for
        // example "27" to "2027".
        details.setExpiryYear(String.valueOf(Integer.parseInt(model.getExpiryYear()) + 2000));
        details.setHolderName(cardNumber);
        // Identifies the stored card by its recurring detail reference, so adyenStoredCard must be
        // set. No card number or CVV is sent.
        details.setStoredPaymentMethodId(adyenStoredCard.getRecurringDetail().getRecurringDetailReference());
        request.setPaymentMethod(details);
        request.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentSource().getAdyenMerchantAccount()));
        request.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getPaymentSource().getProfileId())));
        request.setShopperInteraction("ContAuth");
        request.setShopperReference(CryptoUtil.decrypt(model.getPaymentSource().getAdyenShopperReference()));
        request.setReference(String.valueOf(Calendar.getInstance().getTimeInMillis()).concat("APP"));
        request.setDeviceFingerprint(DeviceUtil.getAndroidId(mActivity));
        request.setApplicationInfo(getApplicationInfo());

        cardPaymentsPresenter.updateAdyenCard(request, CryptoUtil.decrypt(model.getPaymentSource().getAdyenApiKey()));
    }

    /**
     * This method is used for edit profile user data for risk analysis
     */
    private void editProfileDataForAdyenRiskAnalysis() {
        // Only first and last name are copied from the cached user into the remote profile model.
        // Both profile callbacks then close the screen; with no cached user nothing is sent.
        UserProfile userCache = UserDao.getInstance(mActivity).findByUserId(Preferences.getString(mActivity, "userId",
                ""));
        if (userCache != null) {
            app.remote.user.model.UserProfile profile = new app.remote.user.model.UserProfile();
            profile.setFirstName(userCache.getFirstName());
            profile.setLastName(userCache.getLastName());
            editProfilePresenter.updateProfile(profile);
        }
    }

}
