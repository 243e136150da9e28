package com.app.farmaciasdelahorro.reminder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.ServiceMenuItem;
import com.app.farmaciasdelahorro.navigation.CarouselActionRouter;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.MedicineReminderFragment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.date.DateHelper;
import app.network.api.RetrofitProvider;
import app.reminder.api.ReminderApi;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

/**
 * What the reminder screen tests share: the backend stand-in, a signed-up account whose session
 * the app holds (as after a login), the app's main screen, the home shortcut to the
 * reminders, the device (jobs run as the job scheduler runs them) and waiting on the main looper
 * while requests run. The clock's zone is set so that it is 10 in the morning here, so that noon
 * is later today.
 */
final class ReminderScreens {

    final BackendServer server = BackendServer.start();
    final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    Device device;
    MainActivity activity;
    ActivityController<MainActivity> controller;
    String session;
    String userId;

    ReminderScreens() {
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        TimeZone.setDefault(zoneWhereItIs(10));
        forgetSingletons();
    }

    void stop() {
        if (controller != null && !controller.get().isDestroyed()) {
            if (controller.get().isChangingConfigurations() || !controller.get().isFinishing()) controller.get().finish();
            controller.pause().stop().destroy();
        }
        TimeZone.setDefault(zone);
        System.clearProperty("backend.url");
        server.stop();
    }

    /** The app signed in, on its main screen (where the launcher takes a signed-in user). */
    MainActivity launch() throws Exception {
        signUp("ana@example.com");
        device = new Device(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Registers an account on the stand-in and keeps its session where the app reads it. */
    void signUp(String email) throws Exception {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail(email);
        registration.setCountryCode("52");
        registration.setMobileNumber("5512345678");
        registration.setPassword("s3creta");
        SessionResponse signedUp = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(null), registration).execute().body();
        session = signedUp.getSessionKey();
        userId = signedUp.getUser().getUserId();
        Preferences.putString(app, "ApiSession", session);
        Preferences.putString(app, "userId", userId);
    }

    /** The home screen's reminders shortcut (an in-app module item "REMINDERS"). */
    MedicineReminderFragment openReminders() {
        return openReminders(activity);
    }

    MedicineReminderFragment openReminders(MainActivity on) {
        ServiceMenuItem shortcut = new ServiceMenuItem();
        shortcut.setType("INAPPMODULE");
        shortcut.setModule("REMINDERS");
        CarouselActionRouter.onPromotionBannerClick(on, shortcut, null, null);
        return await(() -> top(on, MedicineReminderFragment.class));
    }

    /** Starts the activity the app asked for (a notification opened), as the system does. */
    MainActivity followToMain() {
        device.settle(200, 60_000);
        if (!(device.top() instanceof MainActivity)) fail("the main screen did not open");
        return (MainActivity) device.top();
    }

    /** Lets the app run: the main looper, the jobs it scheduled, the activities it started. */
    void settle() {
        device.settle(200, 60_000);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    <T> T await(Supplier<T> found) {
        Object[] result = new Object[1];
        waitUntil("the screen", () -> (result[0] = found.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** The fragment on top of the main frame (or a sheet shown over it) when it is a T. */
    <T extends Fragment> T top(Class<T> type) {
        return top(activity, type);
    }

    <T extends Fragment> T top(MainActivity on, Class<T> type) {
        FragmentManager manager = on.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        return null;
    }

    /** Today at hour:minute here. */
    static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The alarm the app set last that is still pending, or null. */
    ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** What a restart of the phone does to the app's alarms. */
    void cancelAllAlarms() {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) alarms.cancel(alarm.operation);
    }

    /**
     * A reminder saved on the server for the account, as another device of the user would: from
     * today for the given days, at the given times.
     */
    Reminder serverReminder(String id, String medicine, String times, String rule, int days) throws Exception {
        Reminder reminder = new Reminder();
        reminder.setUserReminderId(id);
        reminder.setReminderReferenceId(id);
        reminder.setUserId(userId);
        reminder.setProductName(medicine);
        reminder.setReminderTypeId(1);
        reminder.setNoOfDosesPerDay(1);
        reminder.setRRule(rule);
        reminder.setTimes(times);
        reminder.setIntervalHours(24);
        long start = DateHelper.toUtcDayStart(new Date()).getTime();
        reminder.setStartDate(start);
        reminder.setEndDate(DateHelper.addDaysUtcMillis(DateHelper.toLocalDate(start).getTime(), days - 1));
        reminder.setDuration(days + " " + app.getString(R.string.day));
        reminder.setReminderNotification(true);
        reminder.setActive(true);
        reminder.setCreatedAt(System.currentTimeMillis());
        reminder.setUpdatedAt(System.currentTimeMillis());
        RetrofitProvider.getRetrofit().create(ReminderApi.class).postReminders(headers(session), Collections.singletonList(reminder)).execute();
        return reminder;
    }

    /** Picks a day on the list's calendar, as a tap on that day does. */
    static void pickDay(CalendarView calendar, Calendar day) throws Exception {
        Object delegate = field(CalendarView.class, calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = null;
        for (Class<?> type = delegate.getClass(); type != null && listener == null; type = type.getSuperclass()) {
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() == CalendarView.OnDateChangeListener.class) {
                    f.setAccessible(true);
                    listener = (CalendarView.OnDateChangeListener) f.get(delegate);
                }
            }
        }
        listener.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The reminders the server holds for the account, as the sync reads them. */
    JSONObject serverReminders() throws Exception {
        return get("api/reminders?updatedAt=0&limit=500&offset=0&userId=" + userId);
    }

    JSONObject serverStatuses() throws Exception {
        return get("api/reminder-status?updatedAt=0&limit=500&offset=0");
    }

    JSONObject get(String path) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers(session))).build()).execute();
        return new JSONObject(response.body().string());
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    Map<String, String> headers(String bearer) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", "es");
        headers.put("X-D-Token", com.welrorel.protection.android.ProtectionTestTokens.issuedToken(server.url()));
        if (bearer != null) headers.put("Authorization", "Bearer " + bearer);
        return headers;
    }

    /** The dialog shown last (a bottom sheet's), when it is showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every view under root of the given type, in order. */
    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Taps the shown view under root whose text is text. */
    static void clickText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        fail("no \"" + text + "\" in " + texts(root));
    }

    /** Taps the row at position of a list on screen. */
    void clickRow(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The shown texts of every row of a list, scrolled through as a user does, then back to the top. */
    List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) texts.addAll(texts(row.itemView));
        }
        list.scrollToPosition(0);
        idle();
        return texts;
    }

    /** The shown texts under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * The app's singletons from earlier tests hold the database of an earlier test's process
     * (Robolectric keeps static fields from one test to the next); a new process starts without.
     */
    private static void forgetSingletons() {
        SyncScheduler.setReady(true);
        SyncScheduler.stopPeriodicSync();
        for (Class<?> type : new Class<?>[]{UserReminderDao.class, UserReminderStatusDao.class}) {
            try {
                Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A zone of whole hours where the local time is now hour o'clock and some minutes. */
    private static TimeZone zoneWhereItIs(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
    }
}
