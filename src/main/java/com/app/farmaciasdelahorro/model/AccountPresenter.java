/*
 * Holds the inputs of an account screen (country code, phone, birth date, email and several flags)
 * and sends its account requests through the shared ClinicAppointmentService instance. Each
 * request method passes its request object, the context and HeaderFactory.defaultHeaders() to one
 * service call, together with an anonymous ResultCallback. Results go back to the ProfileApi:
 * successes through notifyAddress or notifyMessage, and failures through notifyStatus. The three
 * calls that return a SessionResponse save the returned user in the local database before they
 * notify the ProfileApi. The getters and setters only read and write fields and start no requests.
 */
package com.app.farmaciasdelahorro.model;

import android.content.Context;

import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.presenter.ProfileApi;
import com.pelraro.application.ApplicationController;
import app.network.api.ResultCallback;
import app.cart.model.CartIdResponse;
import app.api.clinic.ClinicAppointmentService;
import app.user.model.LoginRequest;
import app.user.model.OtpVerifyRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.user.model.UserIdRequest;
import app.user.model.UsernameRequest;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

public class AccountPresenter {
    /**
     * Receives every success and error result of the request methods, and is set once in the
     * constructor.
     */
    private final ProfileApi presenter;
    /**
     * Handed to every service call and used to look up the fallback error string; registerUser
     * also writes Preferences with it.
     */
    final Context context;
    private CartIdResponse selectedAddress;
    private boolean notificationsEnabled = true;
    private boolean webUser = false;
    /**
     * Starts as "+52" until setCountryCode replaces it. Notifications start on and the web-user
     * flag (a number added to a web-registered account) starts off.
     */
    private String countryCode = "+52";
    private String phoneNumber;
    private boolean rememberMe;
    private boolean verified;
    private Date birthDate;
    private String emailAddress;
    /** True while the password field is masked (the eye-on icon). */
    private boolean passwordHidden;
    /** The wallet form's mode: linking an existing card, or asking for a new one. */
    private boolean hasLoyaltyCard;
    /** The birth date as the wallet request sends it (yyyyMMdd). */
    private String formattedBirthDate;

    /**
     * Neither argument is checked here; the callbacks call methods on both when a request
     * finishes.
     */
    public AccountPresenter(ProfileApi presenter, Context context) {

        this.presenter = presenter;
        this.context = context;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isWebUser() {
        return webUser;
    }

    /**
     * Sends the username request through loadClinicByFilter. On success the response message goes
     * to notifyAddress as its first argument, with empty strings in the other two slots, so this
     * path reports no session key.
     */
    public void signInWithPassword(UsernameRequest usernameRequest) {
        ClinicAppointmentService service = ClinicAppointmentService.getInstance();
        service.loadClinicByFilter(context,
                HeaderFactory.defaultHeaders(), usernameRequest, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                        presenter.notifyAddress(response.getMessage(), "", "");
                    }

                    @Override
                    public void onError(List<ApiError> errors) {

                        // Only the first error is shown: a list [A, B] reports A's message, and a
                        // null or empty list reports the localized something_went_wrong string.
                        // The other request methods repeat this same rule.
                        if (errors != null && !errors.isEmpty()) {
                            presenter.notifyStatus(errors.get(0).getMessage());
                        } else
                            presenter.notifyStatus(context.getString(R.string.something_went_wrong));
                    }

                });
    }

    /**
     * Sends the user id request through updateAppointment. On success it passes only the server's
     * message on, through notifyMessage instead of notifyAddress.
     */
    public void sendOtp(UserIdRequest userIdRequest) {
        ClinicAppointmentService service = ClinicAppointmentService.getInstance();
        service.updateAppointment(context, HeaderFactory.defaultHeaders(), userIdRequest, new ResultCallback<ApiErrorResponse>() {

            @Override
            public void onSuccess(ApiErrorResponse response) {
                // A null response ends the callback without a call, so the ProfileApi hears
                // nothing, neither a message nor a status.
                if(response!=null){
                presenter.notifyMessage(response.getMessage());
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    presenter.notifyStatus(errors.get(0).getMessage());
                } else
                    presenter.notifyStatus(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the login request through loadAppointmentData. On success it inserts the returned
     * user, inserts the user's loyalty card when there is one, and then reports the user id, the
     * session key and the getOpenPayId value.
     */
    public void verifyOtpLogin(LoginRequest loginRequest) {
        ClinicAppointmentService service = ClinicAppointmentService.getInstance();
        service.loadAppointmentData(context, HeaderFactory.defaultHeaders(), loginRequest, new ResultCallback<SessionResponse>() {

            @Override
            public void onSuccess(SessionResponse sessionResponse) {

                UserProfile userProfile = sessionResponse.getUser();
                // The DAOs are built on ApplicationController's app context, not on the context
                // field used for the network call.
                UserDao dbHelper = new UserDao(ApplicationController.getAppContext());
                dbHelper.insert(userProfile);
                LoyaltyCard loyaltyCard = userProfile.getUserLoyaltyCard();
                // A user without a loyalty card writes only the user row; with a card, both rows
                // are inserted before the ProfileApi is told.
                if(loyaltyCard!=null) {
                    LoyaltyCardDao dao = new LoyaltyCardDao(ApplicationController.getAppContext());
                    dao.insert(loyaltyCard);
                }
                // Because notifying comes last, the database writes above have already been called
                // by the time the ProfileApi reacts.
                presenter.notifyAddress(userProfile.getUserId(), sessionResponse.getSessionKey(),userProfile.getOpenPayId());
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    presenter.notifyStatus(errors.get(0).getMessage());
                } else
                    presenter.notifyStatus(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the registration request through cancelAppointment. On success it saves the user's
     * magentoUserId in Preferences under the key "magentoUserId", inserts the user and reports the
     * same three values as verifyOtpLogin; unlike that method, it stores no loyalty card.
     */
    public void registerUser(RegistrationRequest registrationRequest) {
        ClinicAppointmentService service = ClinicAppointmentService.getInstance();
        service.cancelAppointment(context, HeaderFactory.defaultHeaders(), registrationRequest, new ResultCallback<SessionResponse>() {

            @Override
            public void onSuccess(SessionResponse sessionResponse) {
                UserProfile userProfile = sessionResponse.getUser();
                Preferences.putString(context,"magentoUserId",userProfile.getMagentoUserId());
                UserDao dbHelper = new UserDao(ApplicationController.getAppContext());
                dbHelper.insert(userProfile);
                presenter.notifyAddress(userProfile.getUserId(), sessionResponse.getSessionKey(),userProfile.getOpenPayId());
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    presenter.notifyStatus(errors.get(0).getMessage());
                } else
                    presenter.notifyStatus(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the request through rescheduleAppointment. On success it updates the stored user row
     * instead of inserting one, then reports the same three values as the login path.
     */
    public void updateProfile(OtpVerifyRequest otpVerifyRequest) {
        ClinicAppointmentService service = ClinicAppointmentService.getInstance();
        service.rescheduleAppointment(context, HeaderFactory.defaultHeaders(), otpVerifyRequest, new ResultCallback<SessionResponse>() {

            @Override
            public void onSuccess(SessionResponse sessionResponse) {
                UserProfile userProfile = sessionResponse.getUser();
                UserDao dbHelper = new UserDao(ApplicationController.getAppContext());
                dbHelper.update(userProfile);
                presenter.notifyAddress(userProfile.getUserId(), sessionResponse.getSessionKey(),userProfile.getOpenPayId());
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    presenter.notifyStatus(errors.get(0).getMessage());
                } else
                    presenter.notifyStatus(context.getString(R.string.something_went_wrong));
            }
        });
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSelectedAddress(CartIdResponse selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setWebUser(boolean webUser) {
        this.webUser = webUser;
    }

    public boolean isPasswordHidden() {
        return passwordHidden;
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
    }

    public boolean hasLoyaltyCard() {
        return hasLoyaltyCard;
    }

    public void setHasLoyaltyCard(boolean hasLoyaltyCard) {
        this.hasLoyaltyCard = hasLoyaltyCard;
    }

    public String getFormattedBirthDate() {
        return formattedBirthDate;
    }

    public void setFormattedBirthDate(String formattedBirthDate) {
        this.formattedBirthDate = formattedBirthDate;
    }
}
