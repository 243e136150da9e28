/*
 * Declares the user-account endpoints for Retrofit: registration, password login, logout, password
 * reset, requesting and verifying a one-time login code, account deletion, and the warnings shown
 * before deletion. Each method takes the caller's headers and returns an unexecuted Call.
 * register, login and verifyLoginOtp answer with a SessionResponse; the rest answer with
 * ApiErrorResponse or the warnings model.
 */
package app.user.api;

import app.network.model.ApiErrorResponse;
import app.user.model.AccountDeletionWarnings;
import app.user.model.LoginRequest;
import app.user.model.OtpVerifyRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.user.model.UserIdRequest;
import app.user.model.UsernameRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * Retrofit appends paths without a leading '/' to the base URL's path. The two
     * account-deletion paths below start with '/', so they resolve from the host root instead.
     */
    @POST("api/users")
    Call<SessionResponse> register(
            @HeaderMap Map<String, String> headers,
            @Body RegistrationRequest body
    );

    @POST("api/users/session")
    Call<SessionResponse> login(
            @HeaderMap Map<String, String> headers,
            @Body LoginRequest requestModel
    );

    @DELETE("api/users/session")
    Call<ApiErrorResponse> logout(
            @HeaderMap Map<String, String> headers
    );

    @POST("api/password/reset")
    Call<ApiErrorResponse> resetPassword(
            @HeaderMap Map<String, String> headers,
            @Body UsernameRequest body
    );

    @POST("api/login-otps")
    Call<ApiErrorResponse> requestLoginOtp(
            @HeaderMap Map<String, String> headers,
            @Body UserIdRequest body
    );

    @POST("api/login-otps/verify")
    Call<SessionResponse> verifyLoginOtp(
            @HeaderMap Map<String, String> headers,
            @Body OtpVerifyRequest body
    );

    /**
     * LoginRequest is reused as the body, so the password travels in that model's password field.
     * The userId fills the path segment.
     */
    @PUT("/api/users/{userId}/account-deletion")
    Call<ApiErrorResponse> deleteAccount(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId,
            @Body LoginRequest password
    );

    @GET("/api/users/session/account-deletion-warnings")
    Call<AccountDeletionWarnings> getAccountDeletionWarnings(
            @HeaderMap Map<String, String> headers
    );
}
