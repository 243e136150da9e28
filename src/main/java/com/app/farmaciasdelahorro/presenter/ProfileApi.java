/*
 * Drives the account and contact screens. Submit methods read form bindings, build request objects
 * and either call a network client directly or delegate to the AccountPresenter store, which
 * reports back through the notify methods. Direct calls cover the contact-change OTP, cart
 * creation and cart lookup; they send headers built from the stored session token or from defaults
 * and forward results to the ContactEditListener. Country code, phone number, remember-me and
 * web-user flags are read from the store when requests are built.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.binding.AddressFormBinding;
import com.app.farmaciasdelahorro.binding.FormInputBinding;
import com.app.farmaciasdelahorro.binding.SearchFormBinding3;
import com.app.farmaciasdelahorro.callbacks.ContactEditListener;
import com.app.farmaciasdelahorro.callbacks.VerifyOtpCallback;
import com.app.farmaciasdelahorro.model.AccountPresenter;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.user.model.LoginRequest;
import app.user.model.OtpVerifyRequest;
import app.user.model.RegistrationRequest;
import app.user.model.UserIdRequest;
import app.user.model.UsernameRequest;
import app.cart.CartService;
import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.remote.user.UserApiClient;
import app.remote.user.model.ContactChangeOtp;
import app.remote.user.model.ContactInfo;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.dialog.ToastUtils;
import app.phone.PhoneNumberFormatter;

import mx.com.fahorro2.R;

import java.util.List;

/**
 * Most sign-in, OTP and registration requests go through AccountPresenter. It reports back through
 * the notify methods below, which call the listener without a null check. The context is the
 * screen itself (a BaseActivity): the submit methods show its loader.
 */
public class ProfileApi {

    private final AccountPresenter store;
    private final Context context;
    private final ContactEditListener listener;

    public ProfileApi(ContactEditListener callback, Context context) {
        this.listener = callback;
        this.context = context;
        // The store gets this instance so it can call back through the notify methods. It is built
        // in the constructor, so it exists before any submit method runs.
        store=new AccountPresenter(this,context);
    }

    /**
     * The user id from preferences is passed as the final argument after the callback. A missing
     * id becomes an empty string.
     */
    public void sendEditMobile(ContactInfo contactInfo) {
        UserApiClient.getInstance().requestContactChangeOtpAsync(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")),contactInfo, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null&&listener!=null) {
                    listener.onSuccessEditMobileResponse(result);
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (errorList != null&&!errorList.isEmpty()&&listener!=null) {
                    listener.onFailureEditMobileResponse(errorList.get(0).getMessage());
                }
            }
        },Preferences.getString(context,"userId", ""));
    }

    /**
     * Builds a MOBILE contact change from the store's country code and the typed number with phone
     * symbols stripped, shows the loader, then sends it.
     */
    public void submitMobileChange(FormInputBinding binding) {
        ContactInfo contactInfo=new ContactInfo();
        contactInfo.setType("MOBILE");
        contactInfo.setCountryCode(store.getCountryCode());
        String value=PhoneNumberFormatter.stripPhoneSymbols(binding.etMobileNumber.getText().toString());
        contactInfo.setMobileNumber(value);
        ((BaseActivity)context).showLoading(context.getString(R.string.loading));
        sendEditMobile(contactInfo);
    }

    /**
     * Trims the input and hands it to the store's password sign-in. A null value throws at trim
     * before anything is sent.
     */
    public void submitTextInput(String value) {
        final UsernameRequest request =new UsernameRequest();
        request.setUsername(value.trim());
        saveRequest(request);
        ((BaseActivity)context).showLoading(context.getString(R.string.loading));
    }

    public AccountPresenter getStore() {
        return store;
    }

    public void loadUserProfile(){
        // Uses default headers rather than the session token. A non-null result is saved in the
        // store as the selected address and passed to the listener.
        CartService.getInstance().createCartAsync(context, HeaderFactory.defaultHeaders(), new ResultCallback<CartIdResponse>() {
            @Override
            public void onSuccess(CartIdResponse result) {
                if (listener != null) {
                    if (result != null) {
                        store.setSelectedAddress(result);
                        listener.onDeliveryOptionSelected(result);
                    }
                }
            }

            @Override
            public void onError(List<ApiError> errorList) {
                // The loader is hidden on every error while a listener exists. An empty error list
                // falls back to the generic something_went_wrong string.
                if (listener != null) {
                    ((BaseActivity)context).hideLoading();
                    if (!errorList.isEmpty()) {
                        listener.onFailureDeliveryOption(errorList.get(0).getMessage());
                    }else {
                        listener.onFailureDeliveryOption(context.getString(R.string.something_went_wrong));
                    }
                }
            }
        });
    }
    /**
     * The save methods only forward to the store. Their outcome arrives later through
     * notifyStatus, notifyAddress or notifyMessage, each mapped straight to a listener method.
     */
    public void saveRequest(UsernameRequest request){
        store.signInWithPassword(request);
    }

    public void notifyStatus(String message){
        listener.onFailureLoad(message);
    }

    public void notifyAddress(String value,String value2,String value3){
        listener.onSubmitSuccess(value,value2,value3);
    }

    public void notifyMessage(String message) {
        listener.onFailureSubmit(message);
    }

    public void saveSubmission(UserIdRequest request) {
        store.sendOtp(request);
    }

    public void saveDetails(LoginRequest request) {
        store.verifyOtpLogin(request);
    }

    public void saveAddress(RegistrationRequest request) {
        store.registerUser(request);
    }

    public void saveProfile(OtpVerifyRequest request) {
        store.updateProfile(request);
    }

    /**
     * Fetches carts with headers built from the session token and the context, passing an empty
     * type. The message is not sent; it is handed back to the listener together with the result.
     */
    public void loadPaymentData(String message){
        CartService.getInstance().getCartsByTypeAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context,"ApiSession", ""),context), "", new ResultCallback<CheckoutResponse>() {
            @Override
            public void onSuccess(CheckoutResponse result) {
           listener.onLoadSuccess(result,message);
            }
            @Override
            public void onError(List<ApiError> errorList) {
                // Errors are only shown as a toast; the listener is checked but never called on
                // failure.
                if (errorList != null&&!errorList.isEmpty()&&listener != null) {
                    ToastUtils.showToast(context,errorList.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Requests an OTP for the user id saved in preferences, then shows the loader.
     */
    public void submitUserId() {
        final UserIdRequest request =new UserIdRequest();
        request.setUserId(Preferences.getString(context,"userId", ""));
        saveSubmission(request);
        ((BaseActivity)context).showLoading(context.getString(R.string.loading));
    }

    public void submitDetails(SearchFormBinding3 binding) {
        final LoginRequest request =new LoginRequest();

        // With remember-me set, the username is the store's country code followed by the typed
        // number with symbols stripped. Otherwise the trimmed text is sent as typed.
        if(store.isRememberMe()) {
            String value=store.getCountryCode()+PhoneNumberFormatter.stripPhoneSymbols(binding.filterInputOne.getText().toString().trim());
            request.setUsername(value);
        }else {
            request.setUsername(binding.filterInputOne.getText().toString().trim());
        }
        // The password is trimmed and then encrypted before being set. The device info is built
        // from the application context rather than the screen.
        request.setPassword(CryptoUtil.encrypt(binding.filterInputTwo.getText().toString().trim()));
        request.setUserDevice(AppUtils.createUserInfoForUpdate(ApplicationController.getAppContext()));
        saveDetails(request);
        ((BaseActivity)context).showLoading(context.getString(R.string.loading));
    }

    public void submitAddressForm(AddressFormBinding binding,String generateOtpText) {
        final RegistrationRequest request =new RegistrationRequest();
        request.setFirstName(binding.etFirstName.getText().toString().trim());
        request.setLastName(binding.etLastName.getText().toString().trim());
        request.setEmail(binding.etEmail.getText().toString().trim());
        // generateOtpText carries the mobile number. When it is empty, neither the number nor the
        // country code is set, so registration is sent without a phone.
        if(!TextUtils.isEmpty(generateOtpText)) {
            request.setMobileNumber(generateOtpText);
            request.setCountryCode(store.getCountryCode());
        }
        request.setPassword(CryptoUtil.encrypt(binding.etPassword.getText().toString().trim()));
        saveAddress(request);
        ((BaseActivity)context).showLoading(context.getString(R.string.loading));
    }

    public void submitAppointmentForm(FormInputBinding binding, VerifyOtpCallback verifyOtpCallback) {

        // For a web user (a number added to a web-registered account), the OTP is verified as a
        // contact change through a separate presenter. Otherwise it goes through the login OTP
        // check with the user id and device info.
        if (store.isWebUser()) {
            // A new OtpVerifyPresenter is created per call and reports to verifyOtpCallback, not
            // to this class's listener.
            OtpVerifyPresenter presenter = new OtpVerifyPresenter(context, verifyOtpCallback);
            ContactChangeOtp otpRequest = new ContactChangeOtp();
            otpRequest.setType("MOBILE");
            otpRequest.setCountryCode(store.getCountryCode().trim());
            otpRequest.setMobileNumber(store.getPhoneNumber().trim());
            // The four boxes et1 to et4 are joined in order, so entries 1, 2, 3 and 4 give the
            // code 1234.
            otpRequest.setOtp(binding.et1.getText().toString() + binding.et2.getText().toString()
                    + binding.et3.getText().toString() + binding.et4.getText().toString());
            ((BaseActivity)context).showLoading(context.getString(R.string.loading));
            presenter.verifyOtp(otpRequest);
        } else {
            final OtpVerifyRequest request = new OtpVerifyRequest();
            request.setCountryCode(store.getCountryCode().trim());
            request.setMobileNumber(store.getPhoneNumber().trim());
            request.setOtp(binding.et1.getText().toString() + binding.et2.getText().toString()
                    + binding.et3.getText().toString() + binding.et4.getText().toString());
            // Only the login OTP path also sends the saved user id and the device info.
            request.setUserId(Preferences.getString(context, "userId", ""));
            request.setUserDevice(AppUtils.createUserInfo(context));
            saveProfile(request);
            ((BaseActivity)context).showLoading(context.getString(R.string.loading));
        }
    }
}
