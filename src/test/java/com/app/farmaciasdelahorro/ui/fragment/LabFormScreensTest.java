package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProfileScreenBinding;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabCartFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.ScheduleLabAppointmentFragment;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabBookingSummaryFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabPatientDetailsFormFragment;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;
import com.welrorel.protection.android.ProtectionTestTokens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * Lab patient details, then the booking summary; an account without a saved address and
 * an antigen appointment of two patients, one cancelled, hosted by the main screen, against
 * the backend stand-in, signed in as a new account. The bookings from the launcher:
 * LabsFromLauncherTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, shadows = ShadowLocationServices.class, qualifiers = "+w360dp-h640dp")
public class LabFormScreensTest {

    private static final String SLOT_RECORD = "{\"filalCode\":101,\"consultantId\":7,\"storeName\":\"Laboratorio Centro\","
            + "\"address\":\"Av. Juárez 10\",\"availableSlots\":[{\"date\":\"10/02/2027\",\"slots\":[{\"slot\":\"09:00\"}]}]}";

    private static BackendServer server;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setCountryCode("+52");
        registration.setMobileNumber("5511111111");
        registration.setPassword("s3creta");
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        SessionResponse session = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(), registration).execute().body();
        Preferences.putString(RuntimeEnvironment.getApplication(), "ApiSession", session.getSessionKey());
        Preferences.putString(RuntimeEnvironment.getApplication(), "userId", session.getUser().getUserId());
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(RuntimeEnvironment.getApplication()).insert(user);
        Preferences.putBoolean(RuntimeEnvironment.getApplication(), WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        // Started from the launcher, as the app is: the splash loads the settings (nationalities).
        SyncScheduler.setReady(true);
        Device device = new Device(RuntimeEnvironment.getApplication());
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
    }

    @After
    public void stopBackend() {
        StandInLocation.clear();
        System.clearProperty("backend.url");
        server.stop();
    }

    // One patient's details with the inline address; Next opens the summary with them.
    @Test
    public void labPatientDetailsOpenTheBookingSummary() {
        Preferences.putInt(RuntimeEnvironment.getApplication(), "USER_TOTAL_ADDRESS_COUNT", 1);
        Bundle args = new Bundle();
        args.putString("STORE_SLOT_RECORD_DETAILS", SLOT_RECORD);
        args.putString("APPOINTMENTS_COUNT", "1");
        LabPatientDetailsFormFragment form = new LabPatientDetailsFormFragment();
        form.setArguments(args);
        host(form);

        fillPatientAndGoOn(form);

        LabBookingSummaryFragment summary = await(LabBookingSummaryFragment.class);
        assertEquals("Luis Pérez", text(summary, R.id.txt_patient_name));
        assertEquals("luis@example.com", text(summary, R.id.txt_email));
        assertEquals("Laboratorio Centro", text(summary, R.id.txt_name));
        // The store's address line, not the one of the patient's address card (same id, nested).
        assertEquals("Av. Juárez 10", ownText(summary, R.id.txt_address));
    }

    // The booked antigen appointment opens with its two patients; cancelling one frees its slot.
    @Test
    public void antigenAppointmentShowsItsPatientsAndCancelsOne() throws Exception {
        String appointmentId = new JSONObject(call("POST", "api/appointments", "{\"module\":\"ANTIGEN\",\"filalCode\":101,"
                + "\"consultantId\":7,\"totalAppointment\":2,\"amount\":700,\"paymentMethod\":\"ADYEN\",\"appointmentUsers\":["
                + patient("Luis", "09:00") + "," + patient("Eva", "09:30") + "]}")).getString("appointmentId");
        Bundle args = new Bundle();
        args.putString("MODULE_TYPE", "ANTIGEN");
        args.putString("APPOINTMENT_ID", appointmentId);
        AntigenBookingSummaryFragment summary = new AntigenBookingSummaryFragment();
        summary.setArguments(args);
        host(summary);

        RecyclerView patients = summary.requireView().findViewById(R.id.rv_patient_details);
        await(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 2);
        assertEquals("2", text(summary, R.id.txt_appointments_count));
        // The first patient's row opens unfolded, its cancel and reschedule showing; the second's are folded away.
        assertFalse(row(patients, 1).findViewById(R.id.txt_cancel_appointment).isShown());
        OnScreen.tap(row(patients, 0).findViewById(R.id.txt_cancel_appointment));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject appointment = server.state.appointments.get(appointmentId);
        await(() -> "CANCELED".equals(appointment.getAsJsonArray("appointmentUsers").get(0).getAsJsonObject().get("status").getAsString()));
        assertEquals("BOOKED", appointment.get("status").getAsString());
        assertFalse(server.state.isSlotTaken(101, "10/02/2027", "09:00", null));
    }

    /** Types one patient (Luis Pérez) with the inline address, accepts the terms and taps Next. */
    private static void fillPatientAndGoOn(LabPatientDetailsFormFragment form) {
        type(form, R.id.et_first_name, "Luis");
        type(form, R.id.et_last_name, "Pérez");
        type(form, R.id.et_birth_date, "01/01/1990");
        ((Spinner) form.requireView().findViewById(R.id.sp_gender)).setSelection(1);
        type(form, R.id.et_mobile_no, "5533333333");
        type(form, R.id.et_email, "luis@example.com");
        type(form, R.id.et_calle, "Reforma");
        type(form, R.id.et_ext_number, "12");
        type(form, R.id.et_cp, "06600");
        TextView next = form.requireView().findViewById(R.id.txt_next);
        assertFalse(next.isEnabled());
        ((CheckBox) form.requireView().findViewById(R.id.chb_agreement)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.tap(next);
    }

    // For an account without a saved address: the form shows no address fields but the link to
    // the addresses; the home address added there is the patient's, and Next opens the summary.
    @Test
    public void patientOfAnAccountWithoutAddressesGetsTheHomeAddressAddedThere() throws Exception {
        LabPatientDetailsFormFragment form = patientFormFromTheLabCart();
        assertFalse(form.requireView().findViewById(R.id.et_calle).isShown());
        assertFalse(form.requireView().findViewById(R.id.et_cp).isShown());
        type(form, R.id.et_first_name, "Luis");
        type(form, R.id.et_last_name, "Pérez");
        type(form, R.id.et_birth_date, "01/01/1990");
        ((Spinner) form.requireView().findViewById(R.id.sp_gender)).setSelection(1);
        type(form, R.id.et_mobile_no, "5533333333");
        type(form, R.id.et_email, "luis@example.com");
        ((CheckBox) form.requireView().findViewById(R.id.chb_agreement)).setChecked(true);
        OnScreen.tap(form.requireView().findViewById(R.id.txt_select_home_address));

        ManageAddressFragment addresses = await(ManageAddressFragment.class);
        OnScreen.tap(addresses.requireView().findViewById(R.id.btn_add_new_address));
        AddAddressFragment add = await(AddAddressFragment.class);
        TextView postCode = add.requireView().findViewById(R.id.at_postal_code);
        await(() -> "06700".equals(postCode.getText().toString()) && add.requireView().findViewById(R.id.pb_post_code).getVisibility() == View.GONE);
        OnScreen.tap(add.requireView().findViewById(R.id.txt_home));
        OnScreen.tap(add.requireView().findViewById(R.id.txt_save_button));
        await(() -> addresses.getView() != null && ((RecyclerView) addresses.getView().findViewById(R.id.rv_addresses)).getChildCount() == 1);
        // The list is fetched again on the way back and each answer makes its rows anew: the row is
        // taken as it shows when tapped.
        RecyclerView list = OnScreen.reach(addresses.requireView().findViewById(R.id.rv_addresses));
        list.getChildAt(0).performClick();

        LabPatientDetailsFormFragment back = await(LabPatientDetailsFormFragment.class);
        ((CheckBox) back.requireView().findViewById(R.id.chb_agreement)).setChecked(true);
        TextView next = back.requireView().findViewById(R.id.txt_next);
        await(next::isEnabled);
        OnScreen.tap(next);
        LabBookingSummaryFragment summary = await(LabBookingSummaryFragment.class);
        assertEquals("Luis Pérez", text(summary, R.id.txt_patient_name));
        assertTrue(text(summary, R.id.txt_home_address).startsWith("Avenida Álvaro Obregón"));
    }

    /**
     * The patient form as the lab cart opens it: a test in the cart, a laboratory near the device,
     * its first free time.
     */
    private LabPatientDetailsFormFragment patientFormFromTheLabCart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
        main.createModuleCart("LABORATORY_TEST", () -> { });
        await(() -> !PreferenceHelper.getCartId(main, "LABORATORY_TEST").isEmpty());
        call("POST", "api/carts/" + PreferenceHelper.getCartId(main, "LABORATORY_TEST") + "/products", "{\"productId\":\"7101\",\"quantity\":1}");
        PaymentScreensTest.adyenCard(server, Preferences.getString(main, "userId", ""), "4111111111111111");
        PreferenceHelper.setSelectedModuleType(main, "LABORATORY_TEST");
        main.goToCartScreen();

        LabCartFragment cart = await(LabCartFragment.class);
        ProfileScreenBinding cartView = DataBindingUtil.getBinding(cart.requireView());
        await(() -> cartView.productList.getAdapter() != null && cartView.productList.getAdapter().getItemCount() == 1);
        OnScreen.tap(cartView.proceedToPayButton);

        StoreFragment labs = await(StoreFragment.class);
        RecyclerView branches = labs.requireView().findViewById(R.id.rv_store);
        await(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() > 0);
        layout(branches);
        branches.findViewHolderForAdapterPosition(0).itemView.performClick();

        ScheduleLabAppointmentFragment schedule = await(ScheduleLabAppointmentFragment.class);
        assertEquals("Roma Norte", text(schedule, R.id.txt_lab_name));
        RecyclerView times = schedule.requireView().findViewById(R.id.rv_time_slots);
        await(() -> times.getAdapter() != null && times.getAdapter().getItemCount() > 0);
        layout(times);
        times.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Next ignores taps within two seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        schedule.requireView().findViewById(R.id.txt_save_slot).performClick();

        return await(LabPatientDetailsFormFragment.class);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
    }

    /** The row at this position of a list on screen, scrolled to as a user does. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null && list.findViewHolderForAdapterPosition(position).itemView.isShown());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String patient(String firstName, String slot) {
        return "{\"firstName\":\"" + firstName + "\",\"lastName\":\"Pérez\",\"gender\":\"M\",\"dob\":\"01/01/1990\","
                + "\"email\":\"" + firstName.toLowerCase() + "@example.com\",\"countryCode\":\"+52\",\"mobileNumber\":\"5533333333\","
                + "\"mexicanResidant\":true,\"date\":\"10/02/2027\",\"slot\":\"" + slot + "\"}";
    }

    private <F extends Fragment> F host(F fragment) {
        main.addFragment(fragment, "", true);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F await(Class<F> type) {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return (F) found[0];
    }

    private static void type(Fragment fragment, int id, String value) {
        ((TextView) fragment.requireView().findViewById(id)).setText(value);
    }

    /** The text of the view with this id that sits directly in the screen's own column (beside the store's details). */
    private static String ownText(Fragment fragment, int id) {
        android.view.ViewGroup root = (android.view.ViewGroup) fragment.requireView().findViewById(R.id.cl_store_details).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return ((TextView) root.getChildAt(i)).getText().toString();
        }
        throw new AssertionError("no view of that id in the screen's own layout");
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static String call(String method, String path, String json) throws Exception {
        Map<String, String> headers = headers();
        headers.put("Authorization", "Bearer " + Preferences.getString(RuntimeEnvironment.getApplication(), "ApiSession", ""));
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
        return response.body().string();
    }

    private static Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        return headers;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    private static void await(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
