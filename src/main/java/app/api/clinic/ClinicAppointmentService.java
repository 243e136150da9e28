/*
 * Lazily created singleton whose public methods each give ApiRequester a lambda around one private
 * builder. Each builder creates UserApi from the inherited api and returns one of its calls:
 * account-deletion warnings, account deletion, password reset, login, logout, login OTP request,
 * registration or OTP verification. The callback passed alongside is typed to that call's
 * response, so a caller must supply the matching ResultCallback type. Apart from the singleton
 * itself, no state is kept between calls.
 */
package app.api.clinic;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.user.api.UserApi;
import app.user.model.AccountDeletionWarnings;
import app.user.model.LoginRequest;
import app.user.model.OtpVerifyRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.user.model.UserIdRequest;
import app.user.model.UsernameRequest;

import java.util.Map;

import retrofit2.Call;

public class ClinicAppointmentService extends BaseApiService {

    private static ClinicAppointmentService instance;

    private ClinicAppointmentService(String... interfaces) {
        super(interfaces);
    }

    /**
     * Synchronized lazy creation. Only the first caller's interfaces configure the instance; later
     * arguments are ignored.
     */
    public static synchronized ClinicAppointmentService getInstance(String... interfaces) {
        if (instance == null) {
            instance = new ClinicAppointmentService(interfaces);
        }
        return instance;
    }

    /**
     * Returns UserApi.getAccountDeletionWarnings, which sends only the headers.
     */
    private Call requestClinicList(Map<String, String> additionalHeaders) {
        Call<AccountDeletionWarnings> call = api.create(UserApi.class)
                .getAccountDeletionWarnings(additionalHeaders);
        return call;
    }

    /**
     * Forwards path and the LoginRequest body unchanged to UserApi.deleteAccount.
     */
    private Call requestClinicDetail(Map<String, String> additionalHeaders, String path, LoginRequest body) {
        Call<ApiErrorResponse> call = api.create(UserApi.class)
                .deleteAccount(additionalHeaders, path, body);
        return call;
    }

    /**
     * Sends the UsernameRequest to UserApi.resetPassword.
     */
    private Call requestClinicByFilter(Map<String, String> additionalHeaders, UsernameRequest body) {
        Call<ApiErrorResponse> call = api.create(UserApi.class)
                .resetPassword(additionalHeaders, body);
        return call;
    }

    /**
     * Builds UserApi.login from the LoginRequest, which yields a SessionResponse.
     */
    private Call requestAppointmentData(Map<String, String> additionalHeaders, LoginRequest body) {
        Call<SessionResponse> call = api.create(UserApi.class)
                .login(additionalHeaders, body);
        return call;
    }

    /**
     * Header-only call to UserApi.logout; no body is sent.
     */
    private Call requestClinicInfo(Map<String, String> additionalHeaders) {
        Call<ApiErrorResponse> call = api.create(UserApi.class)
                .logout(additionalHeaders);
        return call;
    }

    /**
     * Passes the UserIdRequest to UserApi.requestLoginOtp.
     */
    private Call requestUpdateAppointment(Map<String, String> additionalHeaders, UserIdRequest body) {
        Call<ApiErrorResponse> call = api.create(UserApi.class)
                .requestLoginOtp(additionalHeaders, body);
        return call;
    }

    /**
     * Passes the RegistrationRequest to UserApi.register, which also yields a SessionResponse.
     */
    private Call requestCancelAppointment(Map<String, String> additionalHeaders, RegistrationRequest body) {
        Call<SessionResponse> call = api.create(UserApi.class)
                .register(additionalHeaders, body);
        return call;
    }

    /**
     * Passes the OtpVerifyRequest to UserApi.verifyLoginOtp, which yields a SessionResponse.
     */
    private Call requestRescheduleAppointment(Map<String, String> additionalHeaders, OtpVerifyRequest body) {
        Call<SessionResponse> call = api.create(UserApi.class)
                .verifyLoginOtp(additionalHeaders, body);
        return call;
    }


    /**
     * The lambda captures the headers map itself rather than a copy. Changes made to that map
     * before ApiRequester runs the lambda are therefore seen by the request.
     */
    public void loadClinics(Context context, Map<String, String> additionalHeaders,
            ResultCallback<AccountDeletionWarnings> resultCallback) {
        ApiRequester.getInstance().execute(context, () -> requestClinicList(additionalHeaders),
                resultCallback);
    }

    /**
     * path and body are captured here and reach deleteAccount only when ApiRequester invokes the
     * lambda.
     */
    public void loadClinicDetail(Context context, Map<String, String> additionalHeaders, String path,
            LoginRequest body, ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestClinicDetail(additionalHeaders, path,
                body), resultCallback);
    }

    public void loadClinicByFilter(Context context, Map<String, String> additionalHeaders,
            UsernameRequest body, ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestClinicByFilter(additionalHeaders,
                body), resultCallback);
    }

    /**
     * The callback must be typed to SessionResponse because requestAppointmentData returns the
     * login call.
     */
    public void loadAppointmentData(Context context, Map<String, String> additionalHeaders,
            LoginRequest body, ResultCallback<SessionResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestAppointmentData(additionalHeaders,
                body), resultCallback);
    }

    public void loadClinicInfo(Context context, Map<String, String> additionalHeaders,
            ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestClinicInfo(additionalHeaders),
                resultCallback);
    }

    public void updateAppointment(Context context, Map<String, String> additionalHeaders,
            UserIdRequest body, ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestUpdateAppointment(additionalHeaders,
                body), resultCallback);
    }

    public void cancelAppointment(Context context, Map<String, String> additionalHeaders,
            RegistrationRequest body, ResultCallback<SessionResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestCancelAppointment(additionalHeaders,
                body), resultCallback);
    }

    public void rescheduleAppointment(Context context, Map<String, String> additionalHeaders,
            OtpVerifyRequest body, ResultCallback<SessionResponse> resultCallback) {

        ApiRequester.getInstance().execute(context, () -> requestRescheduleAppointment(additionalHeaders,
                body), resultCallback);
    }
}
