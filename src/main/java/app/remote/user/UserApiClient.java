/*
 * Shared client for user-account requests: metadata, device registration, profile reads and
 * updates, profile and reminder image uploads, contact-change codes and password change. Each
 * public async method hands ApiRequester a lambda over a private builder. The builder asks the
 * inherited api object for a UserApi implementation and returns the Call for one endpoint, and the
 * result goes to the listener. All callers share the one instance from getInstance, so the
 * services it was first built with apply to every request.
 */
package app.remote.user;

import android.content.Context;

import com.app.farmaciasdelahorro.model.DeviceInfo;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.remote.user.api.UserApi;
import app.remote.user.model.ContactChangeOtp;
import app.remote.user.model.ContactInfo;
import app.remote.user.model.FileUploadResponse;
import app.remote.user.model.UserProfile;
import app.remote.user.model.UserResponse;
import app.user.model.PasswordChangeRequest;
import app.version.model.AppSettings;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class UserApiClient extends BaseApiService {

    /**
     * Set once by the first getInstance call and never cleared.
     */
    private static UserApiClient instance;

    private UserApiClient(String... services) {
        super(services);
    }

    /**
     * Synchronized so that two threads racing on the first call still create one client. After
     * that the argument is ignored: getInstance("a") followed by getInstance("b") returns the
     * client built with "a" both times.
     */
    public synchronized static UserApiClient getInstance(String... services) {
        if (instance == null) {
            instance = new UserApiClient(services);
        }
        return instance;
    }

    public void loadMetadata(Context context, Map<String, String> headers, ResultCallback<AppSettings> listener) {
        // The lambda defers building the Call, so nothing is requested here. ApiRequester decides
        // when the lambda runs and how results or errors reach the listener.
        ApiRequester.getInstance().execute(context, () -> fetchMetadata(headers), listener);
    }

    public void registerDeviceAsync(Context context, Map<String, String> headers, DeviceInfo info, ResultCallback<ApiErrorResponse> listener) {
        ApiRequester.getInstance().execute(context, () -> registerDevice(headers, info), listener);
    }

    /**
     * userId comes last in this signature but is passed before info to registerUserDevice,
     * matching the path-then-body order in UserApi.
     */
    public void registerUserDeviceAsync(Context context, Map<String, String> headers, DeviceInfo info, ResultCallback<ApiErrorResponse> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> registerUserDevice(headers, userId, info), listener);
    }

    /**
     * Pairs with verifyContactChangeOtpAsync. Its body carries the same contact fields plus otp
     * and is posted to the /verify path under the same route.
     */
    public void requestContactChangeOtpAsync(Context context, Map<String, String> headers, ContactInfo info, ResultCallback<ApiErrorResponse> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> requestContactChangeOtp(headers, info, userId), listener);
    }

    public void updateUserAsync(Context context, Map<String, String> headers, UserProfile profile, String userId, ResultCallback<UserResponse> listener) {
        ApiRequester.getInstance().execute(context, () -> updateUser(headers, profile, userId), listener);
    }

    /**
     * The caller must build the part with its own form name and media type. It is sent unchanged
     * as the single part of a multipart request.
     */
    public void uploadProfilePicAsync(Context context, Map<String, String> headers, MultipartBody.Part part, ResultCallback<ApiErrorResponse> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> uploadProfilePic(headers, userId, part), listener);
    }

    /**
     * Unlike uploadProfilePicAsync, the listener gets a FileUploadResponse that carries a
     * fileName.
     */
    public void uploadReminderImagesAsync(Context context, Map<String, String> headers, String userId, MultipartBody.Part part, ResultCallback<FileUploadResponse> listener) {
        ApiRequester.getInstance().execute(context, () -> uploadReminderImages(headers, userId, part), listener);
    }

    public void verifyContactChangeOtpAsync(Context context, Map<String, String> headers, ContactChangeOtp otp, ResultCallback<ApiErrorResponse> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> verifyContactChangeOtp(headers, otp, userId), listener);
    }

    /**
     * No userId goes in the path. The request carries only the headers and the
     * PasswordChangeRequest body.
     */
    public void changePasswordAsync(Context context, Map<String, String> headers, PasswordChangeRequest request, ResultCallback<ApiErrorResponse> listener) {
        ApiRequester.getInstance().execute(context, () -> changePassword(headers, request), listener);
    }

    /**
     * The listener gets the undecoded ResponseBody and must read and close it itself.
     */
    public void fetchProfilePicAsync(Context context, Map<String, String> headers, ResultCallback<ResponseBody> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> fetchProfilePic(headers, userId), listener);
    }

    public void fetchUserAsync(Context context, Map<String, String> headers, ResultCallback<UserResponse> listener, String userId) {
        ApiRequester.getInstance().execute(context, () -> fetchUser(headers, userId), listener);
    }

    private Call<AppSettings> fetchMetadata(Map<String, String> headers) {
        // A fresh UserApi implementation is requested on every call, and none is cached in this
        // class.
        return api.create(UserApi.class).fetchMetadata(headers);
    }

    private Call<ApiErrorResponse> registerDevice(Map<String, String> headers, DeviceInfo info) {
        return api.create(UserApi.class).registerDevice(headers, info);
    }

    private Call<ApiErrorResponse> registerUserDevice(Map<String, String> headers, String userId, DeviceInfo info) {
        return api.create(UserApi.class).registerUserDevice(headers, userId, info);
    }

    private Call<ApiErrorResponse> requestContactChangeOtp(Map<String, String> headers, ContactInfo info, String userId) {
        return api.create(UserApi.class).requestContactChangeOtp(headers, info, userId);
    }

    private Call<UserResponse> updateUser(Map<String, String> headers, UserProfile profile, String userId) {
        return api.create(UserApi.class).updateUser(headers, profile, userId);
    }

    private Call<ApiErrorResponse> uploadProfilePic(Map<String, String> headers, String userId, MultipartBody.Part part) {
        return api.create(UserApi.class).uploadProfilePic(headers, userId, part);
    }

    private Call<FileUploadResponse> uploadReminderImages(Map<String, String> headers, String userId, MultipartBody.Part part) {
        return api.create(UserApi.class).uploadReminderImages(headers, userId, part);
    }

    private Call<ApiErrorResponse> verifyContactChangeOtp(Map<String, String> headers, ContactChangeOtp otp, String userId) {
        return api.create(UserApi.class).verifyContactChangeOtp(headers, otp, userId);
    }

    private Call<ApiErrorResponse> changePassword(Map<String, String> headers, PasswordChangeRequest request) {
        return api.create(UserApi.class).changePassword(headers, request);
    }

    private Call<ResponseBody> fetchProfilePic(Map<String, String> headers, String userId) {
        return api.create(UserApi.class).fetchProfilePic(headers, userId);
    }

    private Call<UserResponse> fetchUser(Map<String, String> headers, String userId) {
        return api.create(UserApi.class).fetchUser(headers, userId);
    }

}
