package com.app.farmaciasdelahorro.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.ReminderBottomSheet;
import com.app.farmaciasdelahorro.custombottomtimepicker.LoopView;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.DaysSelectFragment;
import com.app.farmaciasdelahorro.ui.fragment.EditIntakeDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.HomeNewFragment;
import com.app.farmaciasdelahorro.ui.fragment.IntakeDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.MedicineReminderFragment;
import com.app.farmaciasdelahorro.ui.fragment.ReminderMedicineSearchFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.pelraro.application.ApplicationController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.date.DateHelper;
import app.storage.Preferences;
import mx.com.fahorro2.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ReminderScreensTest {

    private ReminderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new ReminderScreens();
        screens.launch();
    }

    @After
    public void stop() {
        screens.stop();
    }

    /**
     * The reminders the user made on another device come with the sync that pulling the
     * list starts; the calendar, opened from the date header or the arrow below the list (which
     * also closes it), shows the reminders of the day picked there, and a day after the treatment
     * shows none.
     */
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void remindersOfTheChosenDayComeFromTheServer() throws Exception {
        screens.serverReminder("r-1", "Ibuprofeno 400 mg", "12:00 PM, 8:00 PM", "FREQ=DAILY;INTERVAL=1", 2);
        screens.serverReminder("r-2", "Loratadina 10 mg", "9:00 PM", "FREQ=DAILY;INTERVAL=1", 1);
        MedicineReminderFragment list = screens.openReminders();

        list.onRefresh();
        screens.settle();

        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        screens.waitUntil("today's doses", () -> ReminderScreens.items(groups) == 3);
        List<String> today = screens.rowTexts(groups);
        assertTrue(today.toString(), today.containsAll(Arrays.asList("12:00", "08:00", "09:00", "Ibuprofeno 400 mg", "Loratadina 10 mg")));
        assertFalse(((SwipeRefreshLayout) list.getView().findViewById(R.id.simpleSwipeRefreshLayout)).isRefreshing());
        assertEquals(ReminderScreens.today(12, 0), screens.nextAlarm().triggerAtTime);

        View calendar = list.getView().findViewById(R.id.cv_date_picker);
        assertFalse(calendar.isShown());
        OnScreen.tap(list.getView().findViewById(R.id.cl_date_view));
        screens.idle();
        assertTrue(calendar.isShown());
        View arrow = list.getView().findViewById(R.id.calendarArrowImageView);
        OnScreen.fingerTap(arrow);
        screens.idle();
        assertFalse(calendar.isShown());
        OnScreen.fingerTap(arrow);
        screens.idle();
        assertTrue(calendar.isShown());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ReminderScreens.pickDay(list.getView().findViewById(R.id.cv_date_picker), tomorrow);
        screens.idle();
        assertFalse(calendar.isShown());
        List<String> next = ReminderScreens.texts(list.getView());
        assertTrue(next.toString(), next.contains("Ibuprofeno 400 mg") && !next.contains("Loratadina 10 mg"));

        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        OnScreen.tap(list.getView().findViewById(R.id.cl_date_view));
        screens.idle();
        ReminderScreens.pickDay(list.getView().findViewById(R.id.cv_date_picker), tomorrow);
        screens.idle();
        assertEquals(View.GONE, list.getView().findViewById(R.id.simpleSwipeRefreshLayout).getVisibility());
        assertFalse(ReminderScreens.texts(list.getView()).contains("Ibuprofeno 400 mg"));
    }

    /**
     * A reminder's details from its row, then delete: the list empties, no alarm is left, and
     * the sync tells the server that the reminder is deleted.
     */
    @Test
    public void reminderDetailsShowItAndDeleteRemovesItEverywhere() throws Exception {
        screens.serverReminder("r-1", "Ibuprofeno 400 mg", "12:00 PM", "FREQ=DAILY;INTERVAL=1", 3);
        MedicineReminderFragment list = screens.openReminders();
        list.onRefresh();
        screens.settle();
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        screens.waitUntil("today's dose", () -> ReminderScreens.items(groups) == 1);

        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        IntakeDetailsFragment details = screens.await(() -> screens.top(IntakeDetailsFragment.class));
        View page = details.getView();
        assertEquals("Ibuprofeno 400 mg", text(page, R.id.txt_tablet_name));
        assertEquals("12:00 PM", text(page, R.id.txt_start_time));
        assertEquals("12:00 PM", text(page, R.id.txt_dosage_timing));
        assertEquals("24", text(page, R.id.txt_interval_cnt));
        assertEquals("3 " + screens.app.getString(R.string.day), text(page, R.id.txt_duration));
        assertEquals(screens.app.getString(R.string.every_day), text(page, R.id.txt_days));

        page.findViewById(R.id.txt_delete).performClick();
        DeleteBottomSheet confirm = screens.await(() -> screens.top(DeleteBottomSheet.class));
        confirm.getView().findViewById(R.id.txt_delete).performClick();

        list = screens.await(() -> screens.top(IntakeDetailsFragment.class) == null ? screens.top(MedicineReminderFragment.class) : null);
        assertEquals(View.GONE, list.getView().findViewById(R.id.simpleSwipeRefreshLayout).getVisibility());
        assertNull(screens.nextAlarm());
        Reminder stored = new UserReminderDao(screens.app).getById("r-1");
        assertNull("a deleted reminder is no longer read", stored.getUserReminderId());
        screens.settle();
        JSONObject onServer = screens.serverReminders().getJSONArray("records").getJSONObject(0);
        assertTrue(onServer.getBoolean("deleted"));
        assertEquals("the deleted reminder keeps what it was", "Ibuprofeno 400 mg", onServer.getString("productName"));
    }

    /**
     * The app in the background: the alarm shows a notification of the due medicines; opening
     * it shows the reminder sheet on a second main screen, and "taken" records the dose, which the
     * sync sends to the server; the alarm delivered again opens no sheet. Then, back on the
     * first main screen, the list shows the dose taken and its row opens the reminder's details.
     */
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void alarmNotifiesAndTakingTheDoseIsRecordedAndSynced() throws Exception {
        syncedReminderAtNoon(1);
        screens.controller.pause();

        screens.nextAlarm().operation.send();
        screens.idle();

        NotificationManager notifications = screens.app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        CharSequence[] lines = shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertTrue(Arrays.toString(lines), lines[0].toString().startsWith("Ibuprofeno 400 mg - 1 "));
        assertEquals("the next alarm is set again", ReminderScreens.today(12, 0), screens.nextAlarm().triggerAtTime);

        shown.contentIntent.send();
        MainActivity opened = screens.followToMain();
        ReminderBottomSheet sheet = screens.await(() -> screens.top(opened, ReminderBottomSheet.class));
        assertTrue(ReminderScreens.texts(sheet.getView()).contains("Ibuprofeno 400 mg"));
        sheet.getView().findViewById(R.id.img_take).performClick();
        screens.idle();

        UserReminder status = new UserReminderStatusDao(screens.app).findLatest("r-1", "12:00 PM", DateHelper.toUtcDayStart(new Date()).getTime());
        assertEquals(2, status.getReminderStatusId());
        screens.nextAlarm().operation.send();
        screens.idle();
        assertNull("the alarm delivered again asks no more for the dose taken", screens.top(opened, ReminderBottomSheet.class));
        screens.settle();
        JSONObject onServer = screens.serverStatuses().getJSONArray("records").getJSONObject(0);
        assertEquals("r-1", onServer.getString("userReminderId"));
        assertEquals(2, onServer.getInt("reminderStatusId"));
        opened.onBackPressed();
        screens.settle();
        assertTrue(opened.isDestroyed());
        screens.controller.resume();
        MedicineReminderFragment list = screens.top(MedicineReminderFragment.class);
        list.onRefresh();
        screens.settle();
        assertTrue(ReminderScreens.texts(list.getView()).contains(screens.app.getString(R.string.taken)));
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        screens.await(() -> screens.top(IntakeDetailsFragment.class));
    }

    /**
     * The app on screen: the alarm shows the reminder sheet at once (no notification); snooze
     * sets the alarm again after the chosen snooze time and records the dose as snoozed; once the
     * sync that follows has ended, the snooze alarm fires and shows the sheet again.
     */
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void alarmOnScreenShowsTheSheetAndSnoozeSetsTheAlarmAgain() throws Exception {
        syncedReminderAtNoon(1);
        Preferences.putInt(screens.app, "snooze-time-in-minutes", 10);

        screens.nextAlarm().operation.send();
        screens.idle();

        assertTrue(shadowOf(screens.app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        ReminderBottomSheet sheet = screens.await(() -> screens.top(ReminderBottomSheet.class));
        long before = System.currentTimeMillis();
        sheet.getView().findViewById(R.id.txt_snooze).performClick();
        screens.idle();

        long snoozedUntil = screens.alarms().stream().mapToLong(a -> a.triggerAtTime).filter(t -> t != ReminderScreens.today(12, 0)).findFirst().getAsLong();
        assertTrue(snoozedUntil >= before + 10 * 60_000L && snoozedUntil <= System.currentTimeMillis() + 10 * 60_000L);
        UserReminder status = new UserReminderStatusDao(screens.app).findLatest("r-1", "12:00 PM", DateHelper.toUtcDayStart(new Date()).getTime());
        assertEquals(1, status.getReminderStatusId());

        screens.settle();
        ShadowAlarmManager.ScheduledAlarm snooze = screens.alarms().stream().filter(a -> a.triggerAtTime == snoozedUntil).findFirst().orElse(null);
        assertNotNull("the snooze stays after the sync", snooze);
        screens.waitUntil("the sheet closed", () -> screens.top(ReminderBottomSheet.class) == null);
        snooze.operation.send();
        screens.idle();
        assertNotNull(screens.top(ReminderBottomSheet.class));
    }

    /** With the tone off the due dose vibrates; the alarm delivered again for the dose taken does not. */
    @Test
    public void alarmForADoseAlreadyTakenDoesNotVibrate() throws Exception {
        syncedReminderAtNoon(1);
        Preferences.putBoolean(screens.app, "REMINDER_TONE", false);
        Vibrator vibrator = screens.app.getSystemService(Vibrator.class);

        screens.nextAlarm().operation.send();
        screens.idle();
        assertEquals(2000, shadowOf(vibrator).getMilliseconds());
        screens.await(() -> screens.top(ReminderBottomSheet.class)).getView().findViewById(R.id.img_take).performClick();
        screens.idle();

        ShadowVibrator.reset();
        screens.nextAlarm().operation.send();
        screens.idle();
        assertEquals("the dose taken makes the phone vibrate no more", 0, shadowOf(vibrator).getMilliseconds());
    }

    /** After a restart of the phone the alarms are gone; the boot broadcast sets the next one again. */
    @Test
    public void bootSetsTheNextReminderAlarmAgain() throws Exception {
        syncedReminderAtNoon(1);
        screens.cancelAllAlarms();
        assertNull(screens.nextAlarm());

        screens.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        screens.idle();

        assertEquals(ReminderScreens.today(12, 0), screens.nextAlarm().triggerAtTime);
    }

    /** The first tap on the home's reminders shortcut makes the user's reminders cart, then opens the reminders. */
    @Test
    public void firstTapOnTheHomeShortcutMakesTheModuleCartThenOpensTheModule() {
        RecyclerView shortcuts = screens.await(() -> screens.top(HomeNewFragment.class)).getView().findViewById(R.id.rv_services);
        screens.waitUntil("the shortcuts", () -> shortcuts.getChildCount() > 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // past the shortcuts' two-second tap guard
        View reminders = shortcuts.getChildAt(0);
        assertTrue(ReminderScreens.texts(reminders).contains("Recordatorios"));
        reminders.performClick();

        screens.await(() -> screens.top(MedicineReminderFragment.class));
        assertFalse(PreferenceHelper.getCartId(screens.app, "REMINDERS").isEmpty());
    }

    /** P1: the main screen starts the periodic metadata refresh; its job stores the server's settings (page addresses on the server). */
    @Test
    public void mainScreenRefreshesTheMetadata() {
        screens.waitUntil("the metadata job", () -> {
            screens.settle();
            return !Preferences.getString(screens.app, "KEY_FAQS_URL", "").isEmpty();
        });
        assertEquals(screens.server.url() + "pages/preguntas-frecuentes/", Preferences.getString(screens.app, "KEY_FAQS_URL", ""));
        assertTrue(Preferences.getLong(screens.app, "KEY_METADATA_REFRESH_INTERVAL", 0) > 0);
    }

    /**
     * From the list row's delete icon: the row stored and sent to the server is the whole
     * reminder, marked deleted (the row's own copy holds only its id and time).
     */
    @Test
    public void deletingFromTheListRowSendsTheWholeReminderAsDeleted() throws Exception {
        syncedReminderAtNoon(3);
        MedicineReminderFragment list = screens.top(MedicineReminderFragment.class);
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        OnScreen.tap(doses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete_reminder));
        DeleteBottomSheet confirm = screens.await(() -> screens.top(DeleteBottomSheet.class));
        confirm.getView().findViewById(R.id.txt_delete).performClick();
        screens.idle();

        assertEquals(View.GONE, list.getView().findViewById(R.id.simpleSwipeRefreshLayout).getVisibility());
        screens.settle();
        JSONObject onServer = screens.serverReminders().getJSONArray("records").getJSONObject(0);
        assertTrue(onServer.getBoolean("deleted"));
        assertEquals("Ibuprofeno 400 mg", onServer.getString("productName"));
        assertEquals("12:00 PM", onServer.getString("times"));
        assertEquals(screens.userId, onServer.getString("userId"));
    }

    /**
     * When the server refuses an upload (a dose of a reminder it does not know): the sync tries
     * a few times, then ends all the same, so the list stops refreshing; the dose stays to be sent.
     */
    @Test
    public void syncEndsWhenTheServerRefusesAnUploadAndKeepsItForLater() throws Exception {
        MedicineReminderFragment list = screens.openReminders();
        screens.settle();
        UserReminder dose = new UserReminder();
        dose.setUserReminderStatusId("s-1");
        dose.setUserReminderId("unknown");
        dose.setUserId(screens.userId);
        dose.setReminderTime("8:00 AM");
        dose.setReminderDate(DateHelper.toUtcDayStart(new Date()).getTime());
        dose.setReminderStatusId(2);
        new UserReminderStatusDao(screens.app).insert(dose, false);

        list.onRefresh();
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.simpleSwipeRefreshLayout);
        assertTrue(refresh.isRefreshing());
        screens.settle();

        screens.waitUntil("the end of the sync", () -> !refresh.isRefreshing());
        assertEquals(0, screens.serverStatuses().getJSONArray("records").length());
        assertEquals(1, new UserReminderStatusDao(screens.app).countUnsynced(screens.userId));
    }

    /** A reminder of the account at noon from today for days, made on another device and synced here. */
    private void syncedReminderAtNoon(int days) throws Exception {
        screens.serverReminder("r-1", "Ibuprofeno 400 mg", "12:00 PM", "FREQ=DAILY;INTERVAL=1", days);
        MedicineReminderFragment list = screens.openReminders();
        list.onRefresh();
        screens.settle();
        screens.waitUntil("the alarm", () -> screens.nextAlarm() != null);
        assertEquals(ReminderScreens.today(12, 0), screens.nextAlarm().triggerAtTime);
    }

    /**
     * With chosen weekdays: the days screen's weekly choice makes a weekly rule on those days
     * (RFC 5545 day codes, whatever the language of the day names), for the type, dose and
     * duration picked from their rows.
     */
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void weeklyReminderIsListedOnTheChosenDaysOnly() throws Exception {
        View page = newReminderForVitaminC();
        assertEquals("Vitamina C", text(page, R.id.txt_tablet_name));
        OnScreen.tap(page.findViewById(R.id.cl_type_of_reminder));
        Dialog type = ReminderScreens.dialog();
        screens.clickRow(type.findViewById(R.id.rv_type_of_reminder), 2);
        ReminderScreens.clickText(type.getWindow().getDecorView(), screens.app.getString(R.string.apply));
        assertEquals(screens.app.getString(R.string.radio_syrup), text(page, R.id.txt_reminder_type));
        OnScreen.tap(page.findViewById(R.id.cl_dosage));
        Dialog dose = ReminderScreens.dialog();
        dose.findViewById(R.id.img_plus).performClick();
        dose.findViewById(R.id.txt_set).performClick();
        assertEquals("2 " + screens.app.getString(R.string.radio_syrup), text(page, R.id.dosageTextView));

        Calendar today = Calendar.getInstance();
        int todayIndex = today.get(Calendar.DAY_OF_WEEK) - 1;
        int laterIndex = (todayIndex + 2) % 7;
        page.findViewById(R.id.view_days).performClick();
        DaysSelectFragment days = screens.await(() -> screens.top(DaysSelectFragment.class));
        days.getView().findViewById(R.id.txt_selected_days_of_week).performClick();
        RecyclerView week = days.getView().findViewById(R.id.rv_day);
        screens.clickRow(week, todayIndex);
        screens.clickRow(week, laterIndex);
        days.getView().findViewById(R.id.txt_apply).performClick();
        screens.idle();

        OnScreen.tap(page.findViewById(R.id.cl_duration));
        Dialog duration = ReminderScreens.dialog();
        ReminderScreens.all(duration.getWindow().getDecorView(), LoopView.class).get(1).setInitPosition(1);
        ReminderScreens.clickText(duration.getWindow().getDecorView(), screens.app.getString(R.string.save));
        assertEquals("1 " + screens.app.getString(R.string.weeks), text(page, R.id.txt_duration));
        pickNoon(page);
        page.findViewById(R.id.txt_edit).performClick();

        MedicineReminderFragment list = screens.await(() -> screens.top(EditIntakeDetailsFragment.class) == null ? screens.top(MedicineReminderFragment.class) : null);
        String[] codes = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
        List<String> chosen = Arrays.asList(codes[todayIndex], codes[laterIndex]);
        Reminder stored = new UserReminderDao(screens.app).getForUserOnDate(DateHelper.toUtcDayStart(new Date()).getTime(), screens.userId).get(0);
        assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=" + String.join(",", todayIndex < laterIndex ? chosen
                : Arrays.asList(chosen.get(1), chosen.get(0))), stored.getRRule());
        assertEquals(3, stored.getReminderTypeId());
        assertEquals(2, stored.getNoOfDosesPerDay());
        assertTrue(ReminderScreens.texts(list.getView()).contains("Vitamina C"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        ReminderScreens.pickDay(list.getView().findViewById(R.id.cv_date_picker), day);
        screens.idle();
        assertFalse(ReminderScreens.texts(list.getView()).contains("Vitamina C"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        ReminderScreens.pickDay(list.getView().findViewById(R.id.cv_date_picker), day);
        screens.idle();
        assertTrue(ReminderScreens.texts(list.getView()).contains("Vitamina C"));
    }

    /**
     * Every few days: the days screen's interval choice at 3 makes a rule that repeats every third
     * day; the form, the list, the details and the days screen opened again from the edit all say
     * every 3 days.
     */
    @Test
    public void reminderEveryThreeDaysIsListedEveryThirdDay() throws Exception {
        View page = newReminderForVitaminC();

        page.findViewById(R.id.view_days).performClick();
        DaysSelectFragment days = screens.await(() -> screens.top(DaysSelectFragment.class));
        days.getView().findViewById(R.id.view_interval_of_days).performClick();
        days.getView().findViewById(R.id.img_add).performClick();
        assertEquals("3", text(days.getView(), R.id.txt_interval_of_day_cnt));
        days.getView().findViewById(R.id.txt_apply).performClick();
        screens.idle();
        String everyThreeDays = screens.app.getString(R.string.every) + " 3 " + screens.app.getString(R.string.days);
        assertEquals(everyThreeDays, text(page, R.id.txt_days));

        OnScreen.tap(page.findViewById(R.id.cl_duration));
        Dialog duration = ReminderScreens.dialog();
        ReminderScreens.all(duration.getWindow().getDecorView(), LoopView.class).get(1).setInitPosition(1);
        ReminderScreens.clickText(duration.getWindow().getDecorView(), screens.app.getString(R.string.save));
        pickNoon(page);
        page.findViewById(R.id.txt_edit).performClick();

        MedicineReminderFragment list = screens.await(() -> screens.top(EditIntakeDetailsFragment.class) == null ? screens.top(MedicineReminderFragment.class) : null);
        Reminder stored = new UserReminderDao(screens.app).getForUserOnDate(DateHelper.toUtcDayStart(new Date()).getTime(), screens.userId).get(0);
        assertEquals("FREQ=DAILY;INTERVAL=3", stored.getRRule());
        View shown = list.getView();
        Calendar day = Calendar.getInstance();
        for (int after = 1; after <= 3; after++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            ReminderScreens.pickDay(shown.findViewById(R.id.cv_date_picker), day);
            screens.idle();
            assertEquals("day " + after, after == 3, ReminderScreens.texts(shown).contains("Vitamina C"));
        }

        RecyclerView groups = shown.findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        View details = screens.await(() -> screens.top(IntakeDetailsFragment.class)).getView();
        assertEquals(everyThreeDays, text(details, R.id.txt_days));
        details.findViewById(R.id.txt_edit).performClick();
        View form = screens.await(() -> screens.top(EditIntakeDetailsFragment.class)).getView();
        assertEquals(everyThreeDays, text(form, R.id.txt_days));
        form.findViewById(R.id.view_days).performClick();
        days = screens.await(() -> screens.top(DaysSelectFragment.class));
        assertEquals("3", text(days.getView(), R.id.txt_interval_of_day_cnt));
    }

    /** The list's "+" opens the form, whose medicine is named as typed ("Vitamina C"): the form. */
    private View newReminderForVitaminC() throws Exception {
        MedicineReminderFragment list = screens.openReminders();
        list.getView().findViewById(R.id.fb_add).performClick();
        View page = screens.await(() -> screens.top(EditIntakeDetailsFragment.class)).getView();
        page.findViewById(R.id.view_tablet_name).performClick();
        ReminderMedicineSearchFragment search = screens.await(() -> screens.top(ReminderMedicineSearchFragment.class));
        screens.activity.getSearchDataSource().searchData("Vitamina C");
        // Not found or not waited for: the typed name itself can be used.
        search.getView().findViewById(R.id.txt_medicines_hint).performClick();
        screens.idle();
        return page;
    }

    /** The form refuses a reminder without its medicine, and one whose time today has passed. */
    @Test
    public void reminderWithoutMedicineOrWithAPassedTimeIsRefused() throws Exception {
        MedicineReminderFragment list = screens.openReminders();
        list.getView().findViewById(R.id.fb_add).performClick();
        EditIntakeDetailsFragment form = screens.await(() -> screens.top(EditIntakeDetailsFragment.class));
        View page = form.getView();

        page.findViewById(R.id.txt_edit).performClick();
        assertEquals(screens.app.getString(R.string.please_add_medicine), ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.view_tablet_name).performClick();
        ReminderMedicineSearchFragment search = screens.await(() -> screens.top(ReminderMedicineSearchFragment.class));
        screens.activity.getSearchDataSource().searchData("Vitamina C");
        search.getView().findViewById(R.id.txt_medicines_hint).performClick();
        screens.idle();
        // The form starts at the current minute, which has begun already.
        page.findViewById(R.id.txt_edit).performClick();
        assertEquals(screens.app.getString(R.string.reminder_time_passout), ShadowToast.getTextOfLatestToast());

        assertTrue(new UserReminderDao(screens.app).getForUserOnDate(DateHelper.toUtcDayStart(new Date()).getTime(), screens.userId).isEmpty());
        assertEquals(form, screens.top(EditIntakeDetailsFragment.class));
    }

    /**
     * Edit after a dose was taken today: today keeps the dose taken at noon next to the new
     * time, and from tomorrow on only the new time is listed; the server gets the rows the change
     * made.
     */
    @Test
    public void editingAfterADoseWasTakenKeepsTodaysDoseAndChangesFromTomorrow() throws Exception {
        syncedReminderAtNoon(3);
        screens.nextAlarm().operation.send();
        screens.idle();
        ReminderBottomSheet sheet = screens.await(() -> screens.top(ReminderBottomSheet.class));
        sheet.getView().findViewById(R.id.img_take).performClick();
        screens.idle();

        MedicineReminderFragment list = screens.await(() -> screens.top(MedicineReminderFragment.class));
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        View details = screens.await(() -> screens.top(IntakeDetailsFragment.class)).getView();
        details.findViewById(R.id.txt_edit).performClick();
        EditIntakeDetailsFragment form = screens.await(() -> screens.top(EditIntakeDetailsFragment.class));
        View page = form.getView();
        assertEquals("Ibuprofeno 400 mg", text(page, R.id.txt_tablet_name));
        page.findViewById(R.id.txt_start_time).performClick();
        Dialog picker = ReminderScreens.dialog();
        List<LoopView> wheels = ReminderScreens.all(picker.getWindow().getDecorView(), LoopView.class);
        wheels.get(0).setInitPosition(5);
        wheels.get(1).setInitPosition(0);
        wheels.get(2).setInitPosition(1);
        ReminderScreens.clickText(picker.getWindow().getDecorView(), screens.app.getString(R.string.save));
        assertEquals("6:00 PM", text(page, R.id.txt_dosage_timing));
        page.findViewById(R.id.txt_edit).performClick();
        // Saved, the form closes onto the details; back from there is the list, rebuilt by the save.
        screens.await(() -> screens.top(EditIntakeDetailsFragment.class) == null ? screens.top(IntakeDetailsFragment.class) : null);
        screens.activity.onBackPressed();

        MedicineReminderFragment edited = screens.await(() -> screens.top(IntakeDetailsFragment.class) == null
                ? screens.top(MedicineReminderFragment.class) : null);
        RecyclerView todayGroups = edited.getView().findViewById(R.id.rv_reminder);
        screens.waitUntil("today's two doses", () -> ReminderScreens.items(todayGroups) == 2);
        List<String> today = ReminderScreens.texts(edited.getView());
        assertTrue(today.toString(), today.containsAll(Arrays.asList("12:00", "06:00", screens.app.getString(R.string.taken))));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ReminderScreens.pickDay(edited.getView().findViewById(R.id.cv_date_picker), tomorrow);
        screens.idle();
        List<String> next = ReminderScreens.texts(edited.getView());
        assertTrue(next.toString(), next.contains("06:00") && !next.contains("12:00"));

        screens.settle();
        JSONArray onServer = screens.serverReminders().getJSONArray("records");
        assertEquals("the old reminder, today's and tomorrow's rows", 3, onServer.length());
    }

    /**
     * Edit from a dose row's details: the reminder's switch says off once turned off and on once
     * turned back on; saved, the form closes onto the details, which show the new time.
     */
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void editedTimeShowsInTheDetails() throws Exception {
        syncedReminderAtNoon(3);
        MedicineReminderFragment list = screens.top(MedicineReminderFragment.class);
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        screens.await(() -> screens.top(IntakeDetailsFragment.class)).getView().findViewById(R.id.txt_edit).performClick();
        View page = screens.await(() -> screens.top(EditIntakeDetailsFragment.class)).getView();
        assertEquals(screens.app.getString(R.string.reminder_on), text(page, R.id.txt_reminder_on_off));
        page.findViewById(R.id.img_reminder_toggle).performClick();
        assertEquals(screens.app.getString(R.string.reminder_off), text(page, R.id.txt_reminder_on_off));
        page.findViewById(R.id.img_reminder_toggle).performClick();
        assertEquals(screens.app.getString(R.string.reminder_on), text(page, R.id.txt_reminder_on_off));
        page.findViewById(R.id.txt_start_time).performClick();
        Dialog picker = ReminderScreens.dialog();
        List<LoopView> wheels = ReminderScreens.all(picker.getWindow().getDecorView(), LoopView.class);
        wheels.get(0).setInitPosition(5);
        wheels.get(1).setInitPosition(0);
        wheels.get(2).setInitPosition(1);
        ReminderScreens.clickText(picker.getWindow().getDecorView(), screens.app.getString(R.string.save));
        page.findViewById(R.id.txt_edit).performClick();

        View details = screens.await(() -> screens.top(EditIntakeDetailsFragment.class) == null ? screens.top(IntakeDetailsFragment.class) : null).getView();
        assertEquals("6:00 PM", text(details, R.id.txt_start_time));
        assertEquals("6:00 PM", text(details, R.id.txt_dosage_timing));
    }

    /** Edit of a reminder at noon: the interval changed, the doses still start at noon, and are saved so. */
    @Test
    public void editingANoonRemindersIntervalListsItsDosesFromNoon() throws Exception {
        syncedReminderAtNoon(3);
        RecyclerView groups = screens.top(MedicineReminderFragment.class).getView().findViewById(R.id.rv_reminder);
        RecyclerView doses = screens.await(() -> groups.findViewHolderForAdapterPosition(0) == null ? null
                : (RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_medicine));
        screens.clickRow(doses, 0);
        screens.await(() -> screens.top(IntakeDetailsFragment.class)).getView().findViewById(R.id.txt_edit).performClick();
        View page = screens.await(() -> screens.top(EditIntakeDetailsFragment.class)).getView();
        for (int i = 0; i < 18; i++) page.findViewById(R.id.img_minus).performClick(); // every 6 hours
        assertEquals("12:00 PM, 6:00 PM", text(page, R.id.txt_dosage_timing));
        page.findViewById(R.id.txt_edit).performClick();

        View details = screens.await(() -> screens.top(EditIntakeDetailsFragment.class) == null ? screens.top(IntakeDetailsFragment.class) : null).getView();
        assertEquals("12:00 PM, 6:00 PM", text(details, R.id.txt_dosage_timing));
    }

    private void pickNoon(View page) {
        page.findViewById(R.id.txt_start_time).performClick();
        Dialog picker = ReminderScreens.dialog();
        List<LoopView> wheels = ReminderScreens.all(picker.getWindow().getDecorView(), LoopView.class);
        wheels.get(0).setInitPosition(11);
        wheels.get(1).setInitPosition(0);
        wheels.get(2).setInitPosition(1);
        ReminderScreens.clickText(picker.getWindow().getDecorView(), screens.app.getString(R.string.save));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * From the reminders list, "+", the medicine from the quick search, noon, every 6 hours,
     * save: today's list shows the doses at 12:00 and 18:00, the alarm is set for noon, and the sync
     * sends the reminder to the server.
     */
    @Test
    public void reminderAddedForTodayIsListedAlarmedAndSynced() throws Exception {
        MedicineReminderFragment list = screens.openReminders();
        list.getView().findViewById(R.id.fb_add).performClick();
        EditIntakeDetailsFragment form = screens.await(() -> screens.top(EditIntakeDetailsFragment.class));
        View page = form.getView();

        page.findViewById(R.id.view_tablet_name).performClick();
        ReminderMedicineSearchFragment search = screens.await(() -> screens.top(ReminderMedicineSearchFragment.class));
        // What the toolbar's search field tells the screen as the user types.
        screens.activity.getSearchDataSource().searchData("parace");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView found = search.getView().findViewById(R.id.rv_suggesion);
        screens.waitUntil("the medicines found", () -> ReminderScreens.items(found) > 0);
        screens.clickRow(found, 0);
        screens.await(() -> screens.top(EditIntakeDetailsFragment.class));
        String medicine = ((TextView) page.findViewById(R.id.txt_tablet_name)).getText().toString();
        assertTrue(medicine, medicine.toLowerCase().contains("paracetamol"));

        page.findViewById(R.id.txt_start_time).performClick();
        Dialog picker = ReminderScreens.dialog();
        List<LoopView> wheels = ReminderScreens.all(picker.getWindow().getDecorView(), LoopView.class);
        wheels.get(0).setInitPosition(11);
        wheels.get(1).setInitPosition(0);
        wheels.get(2).setInitPosition(1);
        ReminderScreens.clickText(picker.getWindow().getDecorView(), screens.app.getString(R.string.save));
        assertEquals("12:00 PM", ((TextView) page.findViewById(R.id.txt_start_time)).getText().toString());
        for (int i = 0; i < 5; i++) page.findViewById(R.id.img_add).performClick();
        assertEquals("12:00 PM, 6:00 PM", ((TextView) page.findViewById(R.id.txt_dosage_timing)).getText().toString());

        page.findViewById(R.id.txt_edit).performClick();

        list = screens.await(() -> screens.top(MedicineReminderFragment.class));
        RecyclerView groups = list.getView().findViewById(R.id.rv_reminder);
        screens.waitUntil("today's doses", () -> ReminderScreens.items(groups) == 2);
        List<String> shown = ReminderScreens.texts(list.getView());
        assertTrue(shown.toString(), shown.contains("12:00") && shown.contains("06:00") && shown.contains(medicine));
        ShadowAlarmManager.ScheduledAlarm alarm = screens.nextAlarm();
        assertNotNull(alarm);
        assertEquals(ReminderScreens.today(12, 0), alarm.triggerAtTime);

        screens.settle();
        JSONArray onServer = screens.serverReminders().getJSONArray("records");
        assertEquals(1, onServer.length());
        assertEquals(medicine, onServer.getJSONObject(0).getString("productName"));
        assertEquals("12:00 PM, 6:00 PM", onServer.getJSONObject(0).getString("times"));
        Reminder stored = new UserReminderDao(screens.app).getById(onServer.getJSONObject(0).getString("userReminderId"));
        assertTrue("synced", stored.isSyncStatus());
    }
}
