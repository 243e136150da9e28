/*
 * Verifies a one-time code that confirms a change of the user's email or mobile number. The caller
 * first fills the StatusInfo store. submitOtp then builds the request from that store and from
 * four single-digit input fields, shows a progress dialog and calls verifyOtp. verifyOtp sends the
 * request with the session token and the stored user id. It reports the server response or the
 * first error message to the VerifyOtpCallback view.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.binding.FormInputBinding2;
import com.app.farmaciasdelahorro.callbacks.VerifyOtpCallback;
import com.app.farmaciasdelahorro.model.StatusInfo;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.remote.user.UserApiClient;
import app.remote.user.model.ContactChangeOtp;
import app.storage.Preferences;

import java.util.List;

import mx.com.fahorro2.R;

public class OtpVerifyPresenter {

    /**
     * Package-visible. Its enabled flag chooses email or mobile, its message holds the address or
     * number, and its label holds the country code.
     */
    final StatusInfo store;
    final VerifyOtpCallback view;
    private final Context context;

    public OtpVerifyPresenter(Context context, VerifyOtpCallback view) {
        this.context = context;
        this.view = view;
        store = new StatusInfo();
    }

    public void verifyOtp(ContactChangeOtp otp) {
        // The user id from the "userId" preference goes as the last argument, after the callback.
        UserApiClient.getInstance().verifyContactChangeOtpAsync(context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                otp,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse data) {
                        if (view == null) return;
                        // A success with no body is reported to the view as a failure with an
                        // empty message.
                        if (data == null) {
                            view.onFailureVerifyOtpEmailOrMobileResponse("");
                            return;
                        }
                        view.onSuccessVerifyOtpEmailOrMobileResponse(data);
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null) {
                            return;
                        }
                        // A null or empty error list is also turned into a failure with an empty
                        // message, so the view always gets a failure callback when it exists.
                        if (errors == null || errors.isEmpty()) {
                            view.onFailureVerifyOtpEmailOrMobileResponse("");
                            return;
                        }
                        ApiError error = errors.get(0);
                        view.onFailureVerifyOtpEmailOrMobileResponse(error.getMessage());
                    }

                }, Preferences.getString(context, "userId", ""));
    }

    public StatusInfo getStore() {
        return store;
    }

    public void submitOtp(FormInputBinding2 activityForgotPasswordBinding) {
        ContactChangeOtp otp = new ContactChangeOtp();
        // Example: enabled with message set to an email address gives type EMAIL with only the
        // email set. Not enabled gives type MOBILE, with label as the country code and message as
        // the number.
        if (store.isEnabled()) {
            otp.setType("EMAIL");
            otp.setEmail(store.getMessage());
        } else {
            otp.setType("MOBILE");
            otp.setCountryCode(store.getLabel());
            otp.setMobileNumber(store.getMessage());
        }
        // The code is typed one digit per field; join the four fields in order
        String finalOtp = activityForgotPasswordBinding.nameInput.getText().toString() + activityForgotPasswordBinding.emailInput.getText().toString() + activityForgotPasswordBinding.phoneInput.getText().toString() + activityForgotPasswordBinding.addressInput.getText().toString();
        otp.setOtp(finalOtp);
        ((BaseActivity) context).showProgressDialog(context.getString(R.string.loading));
        verifyOtp(otp);
    }
}
