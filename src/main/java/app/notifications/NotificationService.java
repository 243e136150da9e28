/*
 * Sends notification requests through a single shared service instance: it lists notifications by
 * page, reads the unread badge count, loads home screen content, marks notifications read and
 * deletes them. Each public method wraps a private builder in a RequestSupplier and hands it to
 * ApiRequester with the caller's callback, so the Retrofit Call is created only when ApiRequester
 * invokes get. The builders take the caller's header map and arguments unchanged and return the
 * matching NotificationApi call. Results and errors reach the caller only through the
 * ResultCallback.
 */
package app.notifications;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.RequestSupplier;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.notifications.model.BadgeCount;
import app.notifications.model.HomeContent;
import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationPage;
import app.notifications.model.NotificationReadRequest;
import app.notifications.request.NotificationApi;

import java.util.Map;

import retrofit2.Call;

/**
 * Service layer for notifications and related home count APIs.
 */
public class NotificationService extends BaseApiService {

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static NotificationService instance;

    private NotificationService(String... strings) {
        super(strings);
    }

    /**
     * The strings are used only on the first call; later calls return the existing instance and
     * ignore any strings they pass.
     */
    public static synchronized NotificationService getInstance(String... strings) {
        if (instance == null) {
            instance = new NotificationService(strings);
        }
        return instance;
    }

    // Builds delete call for selected notification ids.
    private Call<ApiErrorResponse> buildDeleteRequest(Map map, NotificationDeleteRequest req) {
        // Gets a NotificationApi implementation from the inherited api object on every call. Per
        // NotificationApi this is a PUT to the delete path, with the request object as the JSON
        // body.
        return api.create(NotificationApi.class)
                .deleteNotifications(map, req);
    }

    // Builds paged list endpoint call.
    private Call<NotificationPage> buildListRequest(Map map, String userId, String limit, String offset) {
        // The page size and offset are strings sent as query parameters, and Retrofit leaves out
        // any query parameter that is null.
        return api.create(NotificationApi.class)
                .fetchNotifications(map, userId, limit, offset);
    }

    // Builds badge-count only lightweight endpoint call.
    private Call<BadgeCount> buildBadgeRequest(Map map, String userId) {
        // Calls the badge-count endpoint, which returns only the unread count, so it suits a badge
        // refresh that does not need a full notification page.
        return api.create(NotificationApi.class)
                .fetchBadgeCount(map,  userId);
    }

    // Builds home content/count endpoint call.
    private Call<HomeContent> buildHomeRequest(Map map, String userId, String cartId, String deviceType, String versionNo, String deviceUid) {
        // Each of the five values is sent as its own query parameter on the home content request,
        // and any that is null is left out by Retrofit.
        return api.create(NotificationApi.class)
                .fetchHomeContent(map, userId, cartId, deviceType, versionNo, deviceUid);
    }

    // Builds batch-read request for notification ids.
    private Call<ApiErrorResponse> buildMarkReadRequest(Map map, NotificationReadRequest req) {
        // Per NotificationApi this is a PUT to the notifications path, with the read request
        // object as the JSON body.
        return api.create(NotificationApi.class)
                .markNotificationsRead(map, req);
    }


    /**
     * Deletes the notifications named in the request, or all of them when deleteAll is set on it;
     * the server's response object reaches resultCallback.
     */
    public void deleteNotifications(final Context context, final Map<String, String> headers, final NotificationDeleteRequest notificationDeleteRequest, ResultCallback<ApiErrorResponse> resultCallback) {

        // The call is made inside get rather than up front, so ApiRequester controls when
        // the request is built.
        ApiRequester.getInstance().execute(context,  new RequestSupplier<Call<ApiErrorResponse>>() {
            @Override
            public Call<ApiErrorResponse> get() {
                return buildDeleteRequest(headers, notificationDeleteRequest);
            }
        }, resultCallback);

    }


    // Loads notifications feed page.
    public void fetchNotifications(final Context ctx, final Map<String, String> headers, final String userId, final String limit, final String offset, ResultCallback<NotificationPage> resultCallback) {
        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<NotificationPage>>() {
            @Override
            public Call<NotificationPage> get() {
                return buildListRequest(headers, userId, limit, offset);
            }
        }, resultCallback);
    }


    // Loads only the unread badge count.
    public void fetchBadgeCount(final Context ctx, final Map<String, String> headers, final String userId, ResultCallback<BadgeCount> rc) {
        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<BadgeCount>>() {
            @Override
            public Call<BadgeCount> get() {
                return buildBadgeRequest(headers, userId);
            }
        }, rc);
    }


    // Loads home screen data including notification count.
    public void fetchHomeContent(final Context ctx, final Map<String, String> headers, final String userId, final String cartId, final String deviceType, final String versionNo, final String deviceUid, ResultCallback<HomeContent> resultCallback ) {
        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<HomeContent>>() {
            @Override
            public Call<HomeContent> get() {
                return buildHomeRequest(headers, userId, cartId, deviceType, versionNo, deviceUid);
            }
        }, resultCallback);

    }


    // Marks selected notification ids as read.
    public void markNotificationsRead(final Context ctx, final Map<String, String> headers, final NotificationReadRequest notificationReadRequest, ResultCallback<ApiErrorResponse> resultCallback) {

        ApiRequester.getInstance().execute(ctx, new RequestSupplier<Call<ApiErrorResponse>>() {
            @Override
            public Call<ApiErrorResponse> get() {
                return buildMarkReadRequest(headers, notificationReadRequest);
            }
        }, resultCallback );


    }

}
