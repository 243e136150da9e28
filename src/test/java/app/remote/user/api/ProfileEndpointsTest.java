package app.remote.user.api;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.remote.user.model.UserProfile;
import app.remote.user.model.UserResponse;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import app.usersettings.api.UserSettingsApi;
import app.usersettings.model.UserSettings;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The profile endpoints behind the Account tab, Edit profile and Settings, through the
 * app's own Retrofit interfaces against the backend stand-in. The screens above them wait for
 * ApplicationController.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEndpointsTest {

    private BackendServer server;
    private app.user.api.UserApi session;
    private UserApi users;
    private UserSettingsApi settings;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        session = RetrofitProvider.getRetrofit().create(app.user.api.UserApi.class);
        users = RetrofitProvider.getRetrofit().create(UserApi.class);
        settings = RetrofitProvider.getRetrofit().create(UserSettingsApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void editedProfileIsWhatTheAccountTabReadsBack() throws Exception {
        SessionResponse ana = register("ana@example.com");
        String userId = ana.getUser().getUserId();
        Map<String, String> auth = headers(ana.getSessionKey());

        UserProfile edit = new UserProfile();
        edit.setFirstName("Ana María");
        edit.setLastName("López");
        edit.setMotherLastName("Ruiz");
        edit.setGender("F");
        edit.setDob("1990-05-07");
        Response<UserResponse> updated = users.updateUser(auth, edit, userId).execute();
        assertEquals(200, updated.code());
        assertTrue(updated.body().getUser().isProfileUpdated());

        com.app.farmaciasdelahorro.model.UserProfile read = users.fetchUser(auth, userId).execute().body().getUser();
        assertEquals("Ana María", read.getFirstName());
        assertEquals("Ruiz", read.getMotherLastName());
        assertEquals("F", read.getGender());
        assertEquals("1990-05-07", read.getDob());
        assertEquals("ana@example.com", read.getEmail());
    }

    @Test
    public void profileWithoutNameOrWithBadDateIsRefused() throws Exception {
        SessionResponse ana = register("ana@example.com");
        String userId = ana.getUser().getUserId();
        UserProfile edit = new UserProfile();
        edit.setGender("X");
        edit.setDob("07/05/1990");
        Response<UserResponse> refused = users.updateUser(headers(ana.getSessionKey()), edit, userId).execute();
        assertEquals(400, refused.code());
        JSONObject errors = new JSONObject(refused.errorBody().string()).getJSONObject("errors");
        assertTrue(errors.has("firstName"));
        assertTrue(errors.has("gender"));
        assertTrue(errors.has("dob"));

        SessionResponse eva = register("eva@example.com");
        edit.setFirstName("Eva");
        edit.setGender("F");
        edit.setDob("1990-05-07");
        assertEquals(403, users.updateUser(headers(eva.getSessionKey()), edit, userId).execute().code());
    }

    @Test
    public void uploadedPictureBytesComeBack() throws Exception {
        SessionResponse ana = register("ana@example.com");
        String userId = ana.getUser().getUserId();
        Map<String, String> auth = headers(ana.getSessionKey());
        auth.remove("Content-Type");
        assertEquals(404, users.fetchProfilePic(auth, userId).execute().code());

        byte[] image = new byte[300];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        // As EditProfileFragment builds it: RequestBody.create(type, file) in a "file" form part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "profile.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), image));
        assertEquals(200, users.uploadProfilePic(auth, userId, part).execute().code());

        okhttp3.ResponseBody picture = users.fetchProfilePic(auth, userId).execute().body();
        assertEquals("image/jpeg", picture.contentType().toString());
        assertArrayEquals(image, picture.bytes());

        MultipartBody.Part text = MultipartBody.Part.createFormData("file", "notes.txt",
                RequestBody.create(MediaType.parse("text/plain"), "hola"));
        assertEquals(400, users.uploadProfilePic(auth, userId, text).execute().code());
    }

    @Test
    public void notificationSwitchesAreKeptPerUser() throws Exception {
        Map<String, String> ana = headers(register("ana@example.com").getSessionKey());
        Map<String, String> eva = headers(register("eva@example.com").getSessionKey());

        UserSettings current = settings.getUserSettings(ana).execute().body();
        assertTrue(current.isShowNotification());
        assertTrue(current.isShowTone());

        // SettingsFragment edits the instance it read and sends it back.
        current.setShowNotification(false);
        UserSettings saved = settings.updateUserSettings(ana, current).execute().body();
        assertFalse(saved.isShowNotification());
        assertTrue(saved.isShowTone());
        assertFalse(settings.getUserSettings(ana).execute().body().isShowNotification());
        assertTrue(settings.getUserSettings(eva).execute().body().isShowNotification());

        assertEquals(401, settings.getUserSettings(headers(null)).execute().code());
    }

    private SessionResponse register(String email) throws Exception {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setEmail(email);
        request.setPassword("Clave123");
        return session.register(headers(null), request).execute().body();
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String sessionKey) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (sessionKey != null) headers.put("Authorization", "Bearer " + sessionKey);
        return headers;
    }
}
