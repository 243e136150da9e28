package app.reminder.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.config.api.UpdatedAtApi;
import app.config.model.UserTablesUpdatedAt;
import app.network.api.RetrofitProvider;
import app.reminder.model.ReminderListResponse;
import app.reminder.model.ReminderStatusResponse;
import app.remote.user.model.FileUploadResponse;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The reminder sync's endpoints (ReminderApi, UpdatedAtApi) and the reminder picture upload
 * (remote UserApi) through the app's Retrofit client, against the backend stand-in. The services
 * above them (ReminderService, ConfigManager, UserApiClient) wait for ApplicationController.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderEndpointsTest {

    private BackendServer server;
    private ReminderApi reminders;
    private UpdatedAtApi tables;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        reminders = RetrofitProvider.getRetrofit().create(ReminderApi.class);
        tables = RetrofitProvider.getRetrofit().create(UpdatedAtApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    /** What one device uploads comes back in pages, and the watermark then says it is all read. */
    @Test
    public void uploadedRemindersComeBackInPagesUntilTheWatermark() throws Exception {
        Session ana = register("ana@example.com");
        assertEquals(200, reminders.postReminders(ana.headers(), Arrays.asList(
                reminder("r1", ana.userId, "Paracetamol"), reminder("r2", ana.userId, "Ibuprofeno"))).execute().code());
        UserTablesUpdatedAt marks = tables.getUserTablesUpdatedAt(ana.headers()).execute().body();
        assertTrue(marks.getReminders() > 0);
        assertEquals(0, marks.getReminderStatuses());

        ReminderListResponse first = reminders.getReminders(ana.headers(), "0", ana.userId, "1", "0").execute().body();
        assertEquals(1, first.getRecords().size());
        assertEquals(1, first.getPagination().getOffset());
        assertEquals(2, first.getPagination().getTotalRecords());
        ReminderListResponse second = reminders.getReminders(ana.headers(), "0", ana.userId, "1", "1").execute().body();
        assertEquals("r2", second.getRecords().get(0).getUserReminderId());
        assertEquals(2, second.getPagination().getOffset());
        assertEquals(marks.getReminders(), second.getPagination().getLastUpdatedAt());
        String watermark = String.valueOf(second.getPagination().getLastUpdatedAt());
        assertEquals(0, reminders.getReminders(ana.headers(), watermark, ana.userId, "500", "0").execute().body().getRecords().size());

        // A deletion is a change like any other: only it comes after the watermark.
        Reminder deleted = reminder("r1", ana.userId, "Paracetamol");
        deleted.setDeleted(true);
        reminders.postReminders(ana.headers(), Collections.singletonList(deleted)).execute();
        ReminderListResponse changes = reminders.getReminders(ana.headers(), watermark, ana.userId, "500", "0").execute().body();
        assertEquals(1, changes.getRecords().size());
        assertTrue(changes.getRecords().get(0).isDeleted());
        assertTrue(tables.getUserTablesUpdatedAt(ana.headers()).execute().body().getReminders() > marks.getReminders());
    }

    /** A dose taken is kept for a reminder of the same account, and read back by the sync. */
    @Test
    public void doseStatusesNeedAKnownReminderAndAValidStatus() throws Exception {
        Session ana = register("ana@example.com");
        reminders.postReminders(ana.headers(), Collections.singletonList(reminder("r1", ana.userId, "Paracetamol"))).execute();

        assertEquals(200, reminders.postReminderStatus(ana.headers(), Collections.singletonList(status("s1", "r1", 2))).execute().code());
        ReminderStatusResponse read = reminders.getReminderStatus(ana.headers(), "0", "500", "0").execute().body();
        assertEquals(1, read.getRecords().size());
        assertEquals(2, read.getRecords().get(0).getReminderStatusId());
        assertEquals(read.getPagination().getLastUpdatedAt(), tables.getUserTablesUpdatedAt(ana.headers()).execute().body().getReminderStatuses());

        Response<?> unknown = reminders.postReminderStatus(ana.headers(), Collections.singletonList(status("s2", "nope", 2))).execute();
        assertEquals(400, unknown.code());
        assertEquals("reminder_status.unknown_reminder", messageCode(unknown, "userReminderId"));
        Response<?> invalid = reminders.postReminderStatus(ana.headers(), Collections.singletonList(status("s3", "r1", 7))).execute();
        assertEquals("reminder_status.invalid_status", messageCode(invalid, "reminderStatusId"));
    }

    @Test
    public void remindersBelongToTheirAccount() throws Exception {
        Session ana = register("ana@example.com");
        Session luis = register("luis@example.com");
        reminders.postReminders(ana.headers(), Collections.singletonList(reminder("r1", ana.userId, "Paracetamol"))).execute();

        assertEquals(0, reminders.getReminders(luis.headers(), "0", luis.userId, "500", "0").execute().body().getRecords().size());
        assertEquals(403, reminders.getReminders(luis.headers(), "0", ana.userId, "500", "0").execute().code());
        assertEquals(403, reminders.postReminders(luis.headers(), Collections.singletonList(reminder("r1", luis.userId, "Otro"))).execute().code());
        assertEquals(401, reminders.getReminders(ana.headers(null), "0", ana.userId, "500", "0").execute().code());
    }

    @Test
    public void aReminderWithoutItsMedicineIsRefusedAndNothingOfTheBatchIsKept() throws Exception {
        Session ana = register("ana@example.com");
        Response<?> answer = reminders.postReminders(ana.headers(), Arrays.asList(
                reminder("r1", ana.userId, "Paracetamol"), reminder("r2", ana.userId, " "))).execute();

        assertEquals(400, answer.code());
        assertEquals("reminders.product_required", messageCode(answer, "productName"));
        assertEquals(0, reminders.getReminders(ana.headers(), "0", ana.userId, "500", "0").execute().body().getRecords().size());
    }

    /** The picture uploaded for a reminder is read back by its owner at the name the upload gave. */
    @Test
    public void reminderPictureIsStoredForItsOwner() throws Exception {
        Session ana = register("ana@example.com");
        Session luis = register("luis@example.com");
        app.remote.user.api.UserApi users = RetrofitProvider.getRetrofit().create(app.remote.user.api.UserApi.class);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, 13, 10, 42};
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "caja medicina.png",
                RequestBody.create(MediaType.parse("image"), picture));

        FileUploadResponse uploaded = users.uploadReminderImages(ana.headers(), ana.userId, part).execute().body();

        okhttp3.Response image = get("reminder-images/" + ana.userId + "/" + uploaded.getFileName(), ana.session);
        assertEquals(200, image.code());
        assertArrayEquals(picture, image.body().bytes());
        try (okhttp3.Response refused = get("reminder-images/" + ana.userId + "/" + uploaded.getFileName(), luis.session)) {
            assertEquals(404, refused.code());
        }
        assertEquals(403, users.uploadReminderImages(luis.headers(), ana.userId, part).execute().code());
        MultipartBody.Part empty = MultipartBody.Part.createFormData("file", "vacia.png", RequestBody.create(MediaType.parse("image"), new byte[0]));
        assertEquals(400, users.uploadReminderImages(ana.headers(), ana.userId, empty).execute().code());
    }

    private static Reminder reminder(String id, String userId, String product) {
        Reminder reminder = new Reminder();
        reminder.setUserReminderId(id);
        reminder.setReminderReferenceId(id);
        reminder.setUserId(userId);
        reminder.setProductName(product);
        reminder.setReminderTypeId(1);
        reminder.setNoOfDosesPerDay(1);
        reminder.setRRule("FREQ=DAILY;INTERVAL=1");
        reminder.setTimes("8:00 AM, 8:00 PM");
        reminder.setStartDate(1_700_000_000_000L);
        reminder.setEndDate(1_700_000_000_000L + 6 * 86_400_000L);
        reminder.setDuration("1 semanas");
        reminder.setIntervalHours(12);
        reminder.setReminderNotification(true);
        reminder.setActive(true);
        return reminder;
    }

    private static UserReminder status(String id, String reminderId, int statusId) {
        UserReminder status = new UserReminder();
        status.setUserReminderStatusId(id);
        status.setUserReminderId(reminderId);
        status.setReminderTime("8:00 AM");
        status.setReminderDate(1_700_000_000_000L);
        status.setReminderStatusId(statusId);
        return status;
    }

    private static String messageCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field)
                .getJSONObject(0).getString("messageCode");
    }

    private okhttp3.Response get(String path, String session) throws Exception {
        return new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .header("Authorization", "Bearer " + session).build()).execute();
    }

    private Session register(String email) throws Exception {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setEmail(email);
        request.setPassword("s3creta");
        UserApi users = RetrofitProvider.getRetrofit().create(UserApi.class);
        app.user.model.SessionResponse registered = users.register(headers(null), request).execute().body();
        return new Session(registered.getUser().getUserId(), registered.getSessionKey());
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", "es");
        headers.put("X-D-Token", com.welrorel.protection.android.ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }

    private final class Session {
        final String userId;
        final String session;

        Session(String userId, String session) {
            this.userId = userId;
            this.session = session;
        }

        Map<String, String> headers() throws Exception {
            return ReminderEndpointsTest.this.headers(session);
        }

        Map<String, String> headers(String other) throws Exception {
            return ReminderEndpointsTest.this.headers(other);
        }
    }
}
