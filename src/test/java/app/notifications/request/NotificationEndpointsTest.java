package app.notifications.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.network.api.RetrofitProvider;
import app.notifications.model.NotificationDeleteRequest;
import app.notifications.model.NotificationPage;
import app.notifications.model.NotificationReadRequest;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import com.app.farmaciasdelahorro.model.Notification2;
import com.welrorel.protection.android.ProtectionTestTokens;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * The notification inbox through the app's NotificationApi against the
 * backend stand-in: pushes the server sent are listed newest first, counted as unread until read,
 * and deleted one by one or all at once; an order's status change reaches its owner's inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEndpointsTest {

    private BackendServer server;
    private NotificationApi notifications;
    private String session;
    private String userId;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        notifications = RetrofitProvider.getRetrofit().create(NotificationApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse registered = RetrofitProvider.getRetrofit().create(UserApi.class)
                .register(headers(null), registration).execute().body();
        session = registered.getSessionKey();
        userId = registered.getUser().getUserId();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void pushesLandInTheInboxNewestFirstAndCountAsUnreadUntilRead() throws Exception {
        serverPushes("Tu pedido 1001 va en camino", "ORDER~1001~SHIPPED");
        serverPushes("Ofertas de la semana", "BULK");

        NotificationPage page = notifications.fetchNotifications(headers(session), userId, "30", "0").execute().body();
        assertEquals(2, page.getRecords().size());
        assertEquals("BULK", page.getRecords().get(0).getPayload());
        assertEquals("ORDER~1001~SHIPPED", page.getRecords().get(1).getPayload());
        assertEquals(2, notifications.fetchBadgeCount(headers(session), userId).execute().body().getTotalUnreadCount());

        NotificationReadRequest read = new NotificationReadRequest();
        read.setNotificationIds(Collections.singletonList(page.getRecords().get(1).getNotificationId()));
        assertEquals(200, notifications.markNotificationsRead(headers(session), read).execute().code());
        assertEquals(1, notifications.fetchBadgeCount(headers(session), userId).execute().body().getTotalUnreadCount());

        NotificationReadRequest readAll = new NotificationReadRequest();
        readAll.setReadAll(true);
        notifications.markNotificationsRead(headers(session), readAll).execute();
        assertEquals(0, notifications.fetchBadgeCount(headers(session), userId).execute().body().getTotalUnreadCount());
    }

    @Test
    public void deletingSomeKeepsTheOthersAndDeleteAllEmptiesTheInbox() throws Exception {
        serverPushes("Uno", "BULK");
        serverPushes("Dos", "BULK");
        serverPushes("Tres", "BULK");
        Notification2 newest = notifications.fetchNotifications(headers(session), userId, "30", "0").execute().body().getRecords().get(0);

        NotificationDeleteRequest one = new NotificationDeleteRequest();
        one.getNotificationIds().add(newest.getNotificationId());
        assertEquals(200, notifications.deleteNotifications(headers(session), one).execute().code());
        assertEquals("Dos", notifications.fetchNotifications(headers(session), userId, "30", "0").execute().body().getRecords().get(0).getMsg());

        NotificationDeleteRequest all = new NotificationDeleteRequest();
        all.setDeleteAll(true);
        notifications.deleteNotifications(headers(session), all).execute();
        assertTrue(notifications.fetchNotifications(headers(session), userId, "30", "0").execute().body().getRecords().isEmpty());
        // Neither all nor any id: nothing to delete is a 400.
        assertEquals(400, notifications.deleteNotifications(headers(session), new NotificationDeleteRequest()).execute().code());
    }

    @Test
    public void orderStatusChangeLandsInTheOrderOwnersInbox() throws Exception {
        app.user.model.LoginRequest login = new app.user.model.LoginRequest();
        login.setUsername("historial@example.com");
        login.setPassword(stubs.backend.AppCipher.encrypt("s3creta"));
        SessionResponse owner = RetrofitProvider.getRetrofit().create(UserApi.class).login(headers(null), login).execute().body();
        server.state.orders.get("ordh1").addProperty("status", "ACCEPTED");

        okhttp3.Request advance = new okhttp3.Request.Builder().url(server.url() + "backoffice/orders/ordh1/status")
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"status\":\"IN_TRANSIT\"}")).build();
        new OkHttpClient().newCall(advance).execute().close();

        NotificationPage inbox = notifications.fetchNotifications(headers(owner.getSessionKey()), owner.getUser().getUserId(), "30", "0").execute().body();
        assertEquals("ORDER~ordh1~IN_TRANSIT", inbox.getRecords().get(0).getPayload());
        assertEquals(1, notifications.fetchBadgeCount(headers(owner.getSessionKey()), owner.getUser().getUserId()).execute().body().getTotalUnreadCount());
    }

    @Test
    public void pushGoesToTheDeviceBoundToTheUserUntilItSignsOut() throws Exception {
        app.remote.user.api.UserApi devices = RetrofitProvider.getRetrofit().create(app.remote.user.api.UserApi.class);
        com.app.farmaciasdelahorro.model.DeviceInfo device = new com.app.farmaciasdelahorro.model.DeviceInfo();
        device.setDeviceUid("device-1");
        device.setFcmToken("fcm-token-1");
        device.setDeviceType("Android");
        assertEquals(200, devices.registerUserDevice(headers(session), userId, device).execute().code());

        assertTrue(serverPushes("Hola", "BULK").contains("fcm-token-1"));

        assertEquals(200, devices.registerDevice(headers(null), device).execute().code());
        assertTrue(!serverPushes("Hola", "BULK").contains("fcm-token-1"));
    }

    @Test
    public void homeSummaryCountsTheUnreadPushes() throws Exception {
        serverPushes("Uno", "BULK");
        serverPushes("Dos", "BULK");

        app.notifications.model.HomeContent home = notifications.fetchHomeContent(headers(session), userId,
                "no-cart", "ANDROID", "1", "device-1").execute().body();

        assertEquals(2, home.getTotalUnreadCount());
        assertEquals(0, home.getCartCount());
    }

    @Test
    public void anotherAccountsInboxIsRefused() throws Exception {
        assertEquals(403, notifications.fetchNotifications(headers(session), "someone-else", "30", "0").execute().code());
    }

    /** The server sending a push to this user (the server side, not the app). */
    private String serverPushes(String msg, String extraParams) throws Exception {
        String body = "{\"userId\":\"" + userId + "\",\"msg\":\"" + msg + "\",\"extraParams\":\"" + extraParams + "\"}";
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "api/notifications")
                .header("X-D-Token", ProtectionTestTokens.issuedToken(server.url()))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            String answer = response.body().string();
            assertTrue(response.code() + " " + answer, response.isSuccessful());
            return answer;
        }
    }

    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "es");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
