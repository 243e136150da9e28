/*
 * Declares the user endpoints as Retrofit methods. Each returns an unexecuted Call, takes the
 * caller's headers through HeaderMap, fills {userId} from the Path argument and sends request
 * objects as the body.
 */
package app.remote.user.api;

import com.app.farmaciasdelahorro.model.DeviceInfo;

import app.network.model.ApiErrorResponse;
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserApi {

    /**
     * Paths starting with / resolve from the host root and drop any path in the base URL, while
     * the others here are appended to the base URL. The two styles reach the same place only when
     * the base URL has no path.
     */
    @GET("/api/metadata")
    Call<AppSettings> fetchMetadata(@HeaderMap Map<String, String> headers);

    /**
     * Registers a device without a user in the path, whereas registerUserDevice ties the device to
     * userId.
     */
    @PUT("/api/users/device")
    Call<ApiErrorResponse> registerDevice(
            @HeaderMap Map<String, String> headers,
            @Body DeviceInfo device);

    @PUT("/api/users/{userId}/device")
    Call<ApiErrorResponse> registerUserDevice(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId,
            @Body DeviceInfo device);

    @POST("api/users/{userId}/change-contacts-otps")
    Call<ApiErrorResponse> requestContactChangeOtp(
            @HeaderMap Map<String, String> headers,
            @Body ContactInfo info,
            @Path("userId") String userId);

    @PUT("api/users/{userId}")
    Call<UserResponse> updateUser(
            @HeaderMap Map<String, String> headers,
            @Body UserProfile body,
            @Path("userId") String userId);

    /**
     * A multipart request needs at least one part. The Part argument must already carry its form
     * name, since the annotation gives none.
     */
    @Multipart
    @POST("api/users/{userId}/profile-pic")
    Call<ApiErrorResponse> uploadProfilePic(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId,
            @Part MultipartBody.Part part);

    @Multipart
    @POST("api/users/{userId}/reminder-images")
    Call<FileUploadResponse> uploadReminderImages(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId,
            @Part MultipartBody.Part part);

    @POST("api/users/{userId}/change-contacts-otps/verify")
    Call<ApiErrorResponse> verifyContactChangeOtp(
            @HeaderMap Map<String, String> headers,
            @Body ContactChangeOtp body,
            @Path("userId") String userId);

    @POST("/api/password/change")
    Call<ApiErrorResponse> changePassword(
            @HeaderMap Map<String, String> headers,
            @Body PasswordChangeRequest body);

    /**
     * Typed as ResponseBody so that no converter runs and the caller gets the raw bytes.
     */
    @GET("api/users/{userId}/profile-pic")
    Call<ResponseBody> fetchProfilePic(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId);

    @GET("api/users/{userId}")
    Call<UserResponse> fetchUser(
            @HeaderMap Map<String, String> headers,
            @Path("userId") String userId);
    
}
