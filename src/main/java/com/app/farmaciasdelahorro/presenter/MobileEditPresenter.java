/*
 * Sends a request to change the user's email or mobile number through UserApiClient. The two
 * submit methods read the entered value from a form binding and build a ContactInfo. They then
 * show the loading indicator on the context, which must be a BaseActivity, and call editMobile.
 * editMobile sends the request with the stored ApiSession value and the userId preference. The
 * listener gets the whole ApiErrorResponse on success, or the first error message on failure.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.binding.CardFormBinding;
import com.app.farmaciasdelahorro.binding.InputFormBinding;
import com.app.farmaciasdelahorro.callbacks.EditMobileListener;
import com.app.farmaciasdelahorro.callbacks.model.EditMobileState;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.remote.user.UserApiClient;
import app.remote.user.model.ContactInfo;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.phone.PhoneNumberFormatter;

import java.util.List;

import mx.com.fahorro2.R;

public class MobileEditPresenter {
    private final Context context;
    private final EditMobileListener listener;
    /**
     * Decides the mode: isUpdateEmail picks email versus mobile, and getCountryCode supplies the
     * country code for mobile requests.
     */
    private final EditMobileState store;



    public MobileEditPresenter(Context context, EditMobileListener listener) {
        this.context = context;
        this.listener = listener;
        this.store = new EditMobileState();
    }

    public void editMobile(ContactInfo args) {
        UserApiClient.getInstance().requestContactChangeOtpAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                args, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null && listener != null) {
                    listener.onSuccessEditMobileResponse(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailureEditMobileResponse(errors.get(0).getMessage());
                    }
                }
            }
        }, Preferences.getString(context, "userId", ""));

    }

    /**
     * Email input is sent as typed. Mobile input and the country code are trimmed, so " 5512345678
     * " is sent as "5512345678".
     */
    public void submitEmailOrMobile(InputFormBinding binding) {
        ContactInfo args = new ContactInfo();
        if (store.isUpdateEmail()) {
            args.setType("EMAIL");
            args.setEmail(binding.formInput.getText().toString());
        } else {
            args.setType("MOBILE");
            args.setCountryCode(store.getCountryCode().trim());
            args.setMobileNumber(binding.formInput.getText().toString().trim());
        }
        ((BaseActivity) context).showProgress(context.getString(R.string.loading));
        editMobile(args);
    }

    /**
     * Mobile only. The number passes through PhoneNumberFormatter.stripPhoneSymbols, and the
     * country code is sent untrimmed.
     */
    public void submitMobile(CardFormBinding binding) {
        ContactInfo args = new ContactInfo();
        args.setType("MOBILE");
        args.setCountryCode(store.getCountryCode());
        String mobile = binding.etMobileNumber.getText().toString();
        mobile = PhoneNumberFormatter.stripPhoneSymbols(mobile);
        args.setMobileNumber(mobile);
        ((BaseActivity) context).showProgress(context.getString(R.string.loading));
        editMobile(args);
    }


    public EditMobileState getStore() {
        return store;
    }
}
