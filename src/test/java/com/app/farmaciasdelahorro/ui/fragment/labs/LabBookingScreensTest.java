package com.app.farmaciasdelahorro.ui.fragment.labs;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.model.ServiceMenuItem;
import com.app.farmaciasdelahorro.navigation.CarouselActionRouter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.storage.Preferences;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.welrorel.protection.android.ProtectionTestTokens;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The lab catalog and slot jobs from the screens, against the backend stand-in: the laboratory
 * module's categories and a branch's appointment days and times with the hold countdown,
 * where a time another appointment holds is shown taken; the lab tests list adding a test to
 * the lab cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class LabBookingScreensTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void openApp() {
        connectNetwork(); // the app reads a device online; offline its requests open the no-internet screen
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    /** The home screen's laboratory shortcut opens the module, which lists its categories (tests and packages). */
    @Test
    public void laboratoryModuleListsItsCategories() {
        ServiceMenuItem shortcut = new ServiceMenuItem();
        shortcut.setType("INAPPMODULE");
        shortcut.setModule("LABORATORY_TEST");
        CarouselActionRouter.onPromotionBannerClick(activity, shortcut, null, null);

        MedicalLaboratoriesFragment module = await(() -> fragment(MedicalLaboratoriesFragment.class));
        RecyclerView categories = module.getView().findViewById(R.id.rv_sub_module_products);
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals("Laboratorio clínico", ((TextView) module.getView().findViewById(R.id.txt_module_name)).getText().toString());
    }

    /**
     * Signed in, from the home shortcut the "Estudios" category's "show more" opens the
     * lab tests list with its three tests; adding the first puts it in the user's lab cart.
     */
    @Test
    public void labTestsListAddsATestToTheLabCart() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("firstName", "Ana");
        user.addProperty("lastName", "López");
        user.addProperty("email", "ana.lab@example.com");
        user.addProperty("countryCode", "+52");
        user.addProperty("mobileNumber", "5522222222");
        user.addProperty("password", "s3creta");
        String registered = call("POST", "api/users", user.toString(), null);
        JsonObject session = new JsonParser().parse(registered).getAsJsonObject();
        assertTrue(registered, session.has("sessionKey"));
        String sessionKey = session.get("sessionKey").getAsString();
        Preferences.putString(activity, "ApiSession", sessionKey);
        Preferences.putString(activity, "userId", session.getAsJsonObject("user").get("userId").getAsString());
        activity.createModuleCart("LABORATORY_TEST", () -> { });
        waitUntil(() -> !PreferenceHelper.getCartId(activity, "LABORATORY_TEST").isEmpty());

        openEstudios().findViewById(R.id.txt_products_show_more).performClick();

        LabProductListFragment list = await(() -> fragment(LabProductListFragment.class));
        RecyclerView tests = list.getView().findViewById(R.id.rv_product_list);
        waitUntil(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() == 3);
        tests.measure(0, 0);
        tests.layout(0, 0, 1080, 2000);
        View first = tests.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.img_add_to_cart).performClick();

        String cartId = PreferenceHelper.getCartId(activity, "LABORATORY_TEST");
        waitUntil(() -> {
            try {
                return call("GET", "api/carts/" + cartId, null, sessionKey).contains("\"7101\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject cart = new JsonParser().parse(call("GET", "api/carts/" + cartId, null, sessionKey)).getAsJsonObject();
        assertEquals(1, cart.getAsJsonArray("cartItems").size());
        waitUntil(() -> "1".equals(((TextView) activity.findViewById(R.id.txt_cart_badge)).getText().toString()));
    }

    /** Signed in, a study added from the module's "Estudios" row, then back within 3 s: no study package pop-up follows. */
    @Test
    public void leavingTheModuleRightAfterAnAddShowsNoStudyPackagePopUp() throws Exception {
        Preferences.putString(activity, "ApiSession", com.app.farmaciasdelahorro.account.AccountTestSupport
                .register(server, "eva.lab@example.com", null, "s3creta").getSessionKey());
        RecyclerView studies = openEstudios().findViewById(R.id.rv_sub_module_products);
        studies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add_to_cart).performClick();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StudyPackagePopUpFragment"));
    }

    /** From the home shortcut, the laboratory module with its "Estudios" category expanded: that row. */
    private View openEstudios() {
        ServiceMenuItem shortcut = new ServiceMenuItem();
        shortcut.setType("INAPPMODULE");
        shortcut.setModule("LABORATORY_TEST");
        CarouselActionRouter.onPromotionBannerClick(activity, shortcut, null, null);
        MedicalLaboratoriesFragment module = await(() -> fragment(MedicalLaboratoriesFragment.class));
        RecyclerView categories = module.getView().findViewById(R.id.rv_sub_module_products);
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 2000);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_accordion_submodule_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 2000);
        return categories.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String call(String method, String path, String json, String sessionKey) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.url() + path)
                .header("X-D-Token", ProtectionTestTokens.issuedToken(server.url()))
                .method(method, json == null ? null : okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json));
        if (sessionKey != null) request.header("Authorization", "Bearer " + sessionKey);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** A branch's next days and their times (one held by another appointment); the hold countdown runs. */
    @Test
    public void branchSlotsShowDaysTimesAndTheHoldCountdown() {
        String firstDay = LocalDate.now(ZoneId.of("America/Mexico_City")).plusDays(1)
                .format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT));
        server.state.appointments.put("9001", heldAppointment(101, firstDay, "08:00"));
        PreferenceHelper.setSelectedModuleType(activity, "LABORATORIES");
        PreferenceHelper.setTimer(activity, "LABORATORIES", 600);

        ScheduleLabAppointmentFragment schedule = new ScheduleLabAppointmentFragment();
        Bundle args = new Bundle();
        args.putString("STORE_SEDATILS_KEY", "{\"filalCode\":101,\"branchOffice\":\"Roma Norte\",\"street\":\"Avenida\",\"numExt\":\"150\"}");
        schedule.setArguments(args);
        activity.addFragment(schedule, "", true);

        ScheduleLabAppointmentFragment shown = await(() -> fragment(ScheduleLabAppointmentFragment.class));
        RecyclerView days = shown.getView().findViewById(R.id.rv_date_slots);
        RecyclerView times = shown.getView().findViewById(R.id.rv_time_slots);
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 5);
        waitUntil(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 12);
        assertEquals("Roma Norte", ((TextView) shown.getView().findViewById(R.id.txt_lab_name)).getText().toString());
        // The first day's 08:00 is held by the other appointment: shown taken; 08:30 is free.
        times.measure(0, 0);
        times.layout(0, 0, 1080, 2000);
        assertEquals(R.drawable.background_rounded_border_solid_gray, background(times, 0));
        assertEquals(R.drawable.background_rounded_border_grey_blue, background(times, 1));

        // The slot screen holds the branch's times for ten minutes.
        assertTrue(activity.isCountdownRunning());
    }

    /** A COVID/flu slot's hold runs out after the phone was turned and while the app is in the background: back, the user is home. */
    @Test
    public void aHoldRunningOutAfterARotationAndInTheBackgroundGoesHomeOnReturn() {
        PreferenceHelper.setNoCartModuleType(activity, "COVIDINFLU");
        com.app.farmaciasdelahorro.ui.fragment.RegisterAntigenSlotFragment slots = new com.app.farmaciasdelahorro.ui.fragment.RegisterAntigenSlotFragment();
        Bundle args = new Bundle();
        args.putString("STORE_SEDATILS_KEY", "{\"filalCode\":101,\"branchOffice\":\"Roma Norte\",\"street\":\"Avenida\",\"numExt\":\"150\"}");
        args.putString("MODULE_TYPE", "COVIDINFLU");
        slots.setArguments(args);
        activity.addFragment(slots, "", true);
        waitUntil(() -> activity.isCountdownRunning());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));

        activity = controller.recreate().get();
        waitUntil(() -> activity.isCountdownRunning());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout)
                instanceof com.app.farmaciasdelahorro.ui.fragment.HomeNewFragment);
    }

    private static int background(RecyclerView times, int position) {
        TextView time = times.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_time_label);
        return shadowOf(time.getBackground()).getCreatedFromResId();
    }

    private static JsonObject heldAppointment(long filalCode, String date, String slot) {
        JsonObject patient = new JsonObject();
        patient.addProperty("folioId", "F-1");
        patient.addProperty("status", "BOOKED");
        patient.addProperty("date", date);
        patient.addProperty("slot", slot);
        JsonArray patients = new JsonArray();
        patients.add(patient);
        JsonObject appointment = new JsonObject();
        appointment.addProperty("status", "BOOKED");
        appointment.addProperty("filalCode", filalCode);
        appointment.add("appointmentUsers", patients);
        return appointment;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) found = type.cast(f);
        }
        return found;
    }

    private <T> T await(java.util.function.Supplier<T> value) {
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    /** Runs the main looper (responses arrive on it) until the condition holds, for 60 s at most. */
    private static void waitUntil(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
