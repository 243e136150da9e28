package app.notifications.request;

import app.network.model.ApiErrorResponse;
import app.notifications.model.BadgeCount;
import app.notifications.model.HomeContent;
import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationPage;
import app.notifications.model.NotificationReadRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

/**
 * Retrofit endpoint contract for notifications and unread-count services.
 */
public interface NotificationApi {

    // Fetch notification rows for a user.
    @GET("/api/notifications")
    Call<NotificationPage> fetchNotifications(@HeaderMap Map<String, String> headers, @Query("userId") String userId, @Query("limit") String limit, @Query("offset") String offset);

    // Fetch the unread badge count only.
    @GET("/api/notifications/badge-count")
    Call<BadgeCount> fetchBadgeCount(@HeaderMap Map<String, String> headers, @Query("userId") String userId);

    // Fetch home screen user content.
    @GET("/api/homescreen/user-content")
    Call<HomeContent> fetchHomeContent(@HeaderMap Map<String, String> headers, @Query("userId") String userId, @Query("cartId") String cartId, @Query("deviceType") String deviceType, @Query("versionNo") String versionNo, @Query("deviceUid") String deviceUid);

    // Mark one or many notifications as read.
    @PUT("/api/notifications")
    Call<ApiErrorResponse> markNotificationsRead(@HeaderMap Map<String, String> headers, @Body NotificationReadRequest notificationReadRequest);

    // Delete one or many notifications.
    @HTTP(method = "PUT", path = "/api/notifications/delete", hasBody = true)
    Call<ApiErrorResponse> deleteNotifications(@HeaderMap Map<String, String> headers, @Body NotificationDeleteRequest notificationDeleteRequest);
}
