package app.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.network.api.RetrofitProvider;
import app.network.model.ApiErrorResponse;
import app.user.model.LoginRequest;
import app.user.model.OtpVerifyRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.user.model.UserIdRequest;
import app.version.api.VersionApi;
import app.version.model.VersionResult;
import retrofit2.Response;
import stubs.backend.BackendServer;
import com.welrorel.protection.android.ProtectionTestTokens;

/**
 * The app's session endpoints (UserApi, VersionApi) through the app's Retrofit client, with the
 * base URL setting pointed at the backend stand-in started here. The layer above (HeaderFactory,
 * ApiRequester and the service classes) waits for ApplicationController and the UI base classes.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndpointsTest {

    private BackendServer server;
    private UserApi users;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        // What BaseApiService does for every service: set the production address, then build.
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        users = RetrofitProvider.getRetrofit().create(UserApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void newAccountLogsInWithItsPasswordAndLogsOut() throws Exception {
        SessionResponse registered = users.register(headers(null), registration("ana@example.com", "5512345678", "s3creta")).execute().body();
        assertNotNull(registered.getSessionKey());

        Response<SessionResponse> login = users.login(headers(null), login("ana@example.com", "s3creta")).execute();
        assertEquals(200, login.code());
        assertEquals(registered.getUser().getUserId(), login.body().getUser().getUserId());
        String session = login.body().getSessionKey();
        assertNotEquals(registered.getSessionKey(), session);

        Response<ApiErrorResponse> logout = users.logout(headers(session)).execute();
        assertEquals(200, logout.code());
        assertNotNull(logout.body().getMessage());
        // The session is gone: the app logs the user out on this 401.
        assertEquals(401, users.logout(headers(session)).execute().code());
    }

    @Test
    public void wrongPasswordIsRefusedInTheAppErrorFormat() throws Exception {
        users.register(headers(null), registration("ana@example.com", null, "s3creta")).execute();

        Response<SessionResponse> login = users.login(headers(null), login("ana@example.com", "otra")).execute();

        assertEquals(400, login.code());
        JSONObject error = new JSONObject(login.errorBody().string()).getJSONObject("errors").getJSONArray("password").getJSONObject(0);
        assertEquals("login.invalid_credentials", error.getString("messageCode"));
        assertTrue(error.getString("message").length() > 0);
    }

    @Test
    public void loginOtpMustMatchTheOneSent() throws Exception {
        String userId = users.register(headers(null), registration("ana@example.com", "5512345678", "s3creta")).execute().body().getUser().getUserId();
        UserIdRequest send = new UserIdRequest();
        send.setUserId(userId);
        assertEquals(200, users.requestLoginOtp(headers(null), send).execute().code());
        String sent = server.state.otps.get(userId);

        assertEquals(400, users.verifyLoginOtp(headers(null), otp(userId, sent.equals("0000") ? "1111" : "0000")).execute().code());
        Response<SessionResponse> verified = users.verifyLoginOtp(headers(null), otp(userId, sent)).execute();

        assertEquals(200, verified.code());
        assertTrue(verified.body().getUser().isVerifiedMobileNumber());
        // A code is good for one verification.
        assertEquals(400, users.verifyLoginOtp(headers(null), otp(userId, sent)).execute().code());
    }

    @Test
    public void requestWithoutProtectionTokenIsRefused() throws Exception {
        Map<String, String> headers = headers(null);
        headers.remove("X-D-Token");
        assertEquals(401, users.login(headers, login("ana@example.com", "s3creta")).execute().code());
    }

    @Test
    public void versionCheckComparesWithTheSeededVersions() throws Exception {
        VersionApi versions = RetrofitProvider.getRetrofit().create(VersionApi.class);

        VersionResult unsupported = versions.getVersion(headers(null), "3.9.1").execute().body();
        VersionResult outdated = versions.getVersion(headers(null), "4.10").execute().body();
        VersionResult current = versions.getVersion(headers(null), "5.2.0").execute().body();

        assertEquals("FORCE_UPDATE", unsupported.getResultCode());
        assertEquals("UPDATE_AVAILABLE", outdated.getResultCode());
        assertEquals("UP_TO_DATE", current.getResultCode());
        assertNotNull(current.getLatestVersion().getAppLink());
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "es");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }

    private static RegistrationRequest registration(String email, String mobile, String password) {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setEmail(email);
        if (mobile != null) {
            request.setCountryCode("+52");
            request.setMobileNumber(mobile);
        }
        request.setPassword(password);
        return request;
    }

    private static LoginRequest login(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(password);
        return request;
    }

    private static OtpVerifyRequest otp(String userId, String code) {
        OtpVerifyRequest request = new OtpVerifyRequest();
        request.setUserId(userId);
        request.setCountryCode("+52");
        request.setMobileNumber("5512345678");
        request.setOtp(code);
        return request;
    }
}
