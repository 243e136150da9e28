package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.account.AccountTestSupport;
import com.app.farmaciasdelahorro.bottomsheet.BookAppointmentBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.CustomerSelectionSheet;
import com.app.farmaciasdelahorro.bottomsheet.LabOtherOptionsBottomSheet;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.dialogs.popup.AppointmentSuccessFragment;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.BookAppointmentSuccessFragment;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.storage.Preferences;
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
 * Laboratory and antigen bookings as a signed-in user makes them from the launcher (Device, on a
 * w360dp-h640dp screen, near the Roma Norte branch, a saved home address and a stored card): a
 * test found in the lab module's search, booked at a chosen time and paid by card, then moved
 * from the module's look-up; an antigen test from the home's shortcut, paid by
 * card, opened from "Mis pedidos", moved and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, shadows = ShadowLocationServices.class, qualifiers = "+w360dp-h640dp")
public class LabsFromLauncherTest {

    private static BackendServer server;
    private Device device;
    private MainActivity main;
    private String userId;

    @Before
    public void launchSignedIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        // A new process: the home's flyer comes up once.
        com.app.farmaciasdelahorro.util.AppState.storeList.clear();
        SessionResponse session = AccountTestSupport.register(server, "ana.lab@example.com", "5512345678", "s3creta");
        userId = session.getUser().getUserId();
        Application app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "ApiSession", session.getSessionKey());
        Preferences.putString(app, "userId", userId);
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        call("POST", "api/users/" + userId + "/user-addresses", "{\"alias\":\"HOME\",\"address\":\"Avenida Álvaro Obregón 120\","
                + "\"externalNumber\":\"120\",\"postCode\":\"06700\",\"colony\":\"Roma Norte\",\"countryId\":\"MX\","
                + "\"latitude\":\"19.4194\",\"longitude\":\"-99.1617\"}");
        PaymentScreensTest.adyenCard(server, userId, "4111111111111111");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
        SyncScheduler.setReady(true);
        device = new Device(app);
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("flyer") != null);
        DialogFragment flyer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("flyer");
        flyer.requireView().findViewById(R.id.btn_cancel).performClick();
        device.settle(300, 60_000);
    }

    @After
    public void stopBackend() {
        StandInLocation.clear();
        System.clearProperty("backend.url");
        server.stop();
    }

    // The lab module's search finds "Examen general de orina"; from the lab cart with
    // SALUD10, the branch's second day at 10:30, the user as the patient, paid by card: the server
    // keeps that time, the amount and the test, the lab cart empties and the dialog shows the patient's folio.
    // The module's look-up finds that folio and moves it to the first day at 09:30,
    // with the session kept. Its order in "Mis pedidos" is priced as the lab cart was.
    @Test
    public void labTestFoundInTheModuleIsBookedAtTheChosenTimeThenMoved() throws Exception {
        openLabModule();
        OnScreen.tap(main.findViewById(R.id.et_search_medicine));
        EditText search = shown(R.id.et_search);
        search.setText("orina");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(R.id.rv_product_list, 1);
        assertTrue(texts(row(results, 0)).contains("Examen general de orina"));
        OnScreen.tap(row(results, 0).findViewById(R.id.img_add_to_cart));
        settle();
        tap(R.id.include_bottom_cart_view);
        list(R.id.rv_cart_list, 1);
        // The tests are taken at the branch: the lab cart charges no shipping and asks no delivery tip.
        assertEquals("$0.00", ((TextView) shown(R.id.txt_shipping_cost)).getText().toString());
        assertTrue(find(R.id.txt_tip) == null);
        assertEquals("$150.00", ((TextView) shown(R.id.txt_cart_total)).getText().toString());
        ((TextView) shown(R.id.et_promo_code)).setText("SALUD10");
        tap(R.id.txt_apply_promo_code);
        await(() -> "$135.00".equals(((TextView) shown(R.id.txt_cart_total)).getText().toString()));
        tap(R.id.txt_proceed);
        OnScreen.tap(row(list(R.id.rv_store, 1), 0));
        settle();
        RecyclerView days = list(R.id.rv_date_slots, 2);
        OnScreen.tap(row(days, 1));
        settle();
        // The picked day's box is painted blue and holds the day's words, which show whole inside it.
        View picked = row(days, 1);
        View box = picked.findViewById(R.id.cl_date_slot);
        assertEquals(R.drawable.background_rounded_solid_denim_blue, shadowOf(box.getBackground()).getCreatedFromResId());
        android.graphics.Rect boxShown = new android.graphics.Rect();
        for (int words : new int[] {R.id.txt_days_label, R.id.txt_date_label}) {
            TextView shown = OnScreen.reach((TextView) picked.findViewById(words));
            assertFalse(shown.getText().toString().isEmpty());
            android.graphics.Rect wordsShown = new android.graphics.Rect();
            assertTrue(box.getGlobalVisibleRect(boxShown) && shown.getGlobalVisibleRect(wordsShown) && boxShown.contains(wordsShown));
        }
        OnScreen.tap(row(list(R.id.rv_time_slots, 6), 5));
        pause();
        // Two appointments asked for with one time chosen: the screen asks for two.
        Spinner count = shown(R.id.sp_appointments_count);
        OnScreen.reach(count).setSelection(1);
        tap(R.id.txt_save_slot);
        assertEquals("Selecciona al menos 2 horarios", ShadowToast.getTextOfLatestToast());
        count.setSelection(0);
        pause();
        tap(R.id.txt_save_slot);

        tap(R.id.chb_logged_user_info);
        birthDate(1990, 0, 1, "01/01/1990");
        ((Spinner) shown(R.id.sp_gender)).setSelection(1);
        ((TextView) shown(R.id.et_calle)).setText("Avenida Álvaro Obregón");
        tap(R.id.chb_agreement);
        pause();
        tap(R.id.txt_next);
        pause();
        tap(R.id.txt_proceed);
        payByCard();

        await(() -> fragment(BookAppointmentSuccessFragment.class) != null);
        JsonObject booked = onlyAppointment();
        JsonObject patient = patient(booked);
        assertEquals("10:30", patient.get("slot").getAsString());
        assertEquals(secondDay(), patient.get("date").getAsString());
        assertEquals(135.0, booked.get("orderAmount").getAsDouble(), 0);
        assertEquals("7103", booked.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsString());
        assertEquals(0, new JSONObject(call("GET", "api/carts?cartType=LABORATORY_TEST", null)).getJSONArray("cartItems").length());
        String folio = patient.get("folioId").getAsString();
        assertTrue(device.visibleTexts().contains(folio));
        tap(R.id.txt_okay);

        openLabModule();
        tap(R.id.cl_reschedule);
        await(() -> fragment(LabOtherOptionsBottomSheet.class) != null);
        fragment(LabOtherOptionsBottomSheet.class).requireView().findViewById(R.id.btn_reschedule_app).performClick();
        settle();
        EditText fileNumber = shown(R.id.et_search_medicine);
        fileNumber.setText(folio);
        fileNumber.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(R.id.rv_appointment_history, 1);
        tap(R.id.txt_reschedule_appointment);
        OnScreen.tap(row(list(R.id.rv_time_slots, 4), 3));
        pause();
        tap(R.id.txt_save_slot);

        await(() -> "09:30".equals(patient(onlyAppointment()).get("slot").getAsString()));
        assertEquals(firstDay(), patient(onlyAppointment()).get("date").getAsString());
        assertTrue(device.top() instanceof MainActivity);
        assertTrue(device.visibleTexts().contains(folio));

        // $150.00 less SALUD10's $15.00, the tax in the price: subtotal + tax = $135.00.
        tap(R.id.img_account_menu);
        tapText(main.getString(R.string.my_orders));
        OnScreen.tap(row(list(R.id.rv_orders, 1), 0));
        settle();
        assertEquals("$116.38", ((TextView) shown(R.id.txt_base_price)).getText().toString());
        assertEquals("$15.00", ((TextView) shown(R.id.txt_discount)).getText().toString());
        assertEquals("$18.62", ((TextView) shown(R.id.txt_tax)).getText().toString());
    }

    // The home's antigen shortcut, the consent, the nearest branch, 10:30, the user as
    // the patient with the saved home address; the summary prices the test, the pay screen offers the
    // card at the branch, the card pays it: the server keeps the time, amount and test and the
    // dialog shows the folio. The booking is an
    // order in "Mis pedidos" (with no "no orders" notice), whose booking summary moves it to 12:00 and cancels it.
    @Test
    public void antigenTestFromTheHomeOpensFromMyOrdersToBeMovedAndCancelled() throws Exception {
        openAntigenBooking();
        RecyclerView branches = list(R.id.rv_store, 1);
        pause();
        OnScreen.tap(row(branches, 0).findViewById(R.id.txt_book_appointment));
        settle();
        OnScreen.tap(row(list(R.id.list_recycler2, 6), 5));
        pause();
        tap(R.id.text_label4);

        userAsPatient();
        assertTrue(device.visibleTexts().contains("$350.00"));
        tap(R.id.txt_proceed);
        // An appointment is paid by card at the branch, not on delivery.
        await(() -> device.visibleTexts().contains(main.getString(R.string.card_pay_at_branch)));
        assertFalse(device.visibleTexts().contains(main.getString(R.string.card_pay_on_delivery)));
        // No row chosen yet: no pay button or amount box; the branch's row chosen opens its "Pagar".
        for (int part : new int[]{R.id.btn_pay_using_paypal, R.id.til_cod, R.id.btn_pay_cash, R.id.btn_pos}) {
            assertNull(find(part));
        }
        tap(R.id.view_pos_selection);
        assertNotNull(find(R.id.btn_pos));
        payByCard();

        await(() -> fragment(AppointmentSuccessFragment.class) != null);
        JsonObject booked = onlyAppointment();
        assertEquals("10:30", patient(booked).get("slot").getAsString());
        assertEquals(350.0, booked.get("orderAmount").getAsDouble(), 0);
        assertEquals("7301", booked.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsString());
        String folio = patient(booked).get("folioId").getAsString();
        assertTrue(device.visibleTexts().contains(folio));
        tap(R.id.txt_okay);

        tap(R.id.img_account_menu);
        tapText(main.getString(R.string.my_orders));
        RecyclerView orders = list(R.id.rv_orders, 1);
        assertTrue(texts(row(orders, 0)).contains(main.getString(R.string.folio_colon) + " " + folio));
        assertFalse(device.visibleTexts().contains(main.getString(R.string.no_orders_yet)));
        OnScreen.tap(row(orders, 0));
        settle();
        tap(R.id.cl_antigen_details);
        pause();
        assertTrue(device.visibleTexts().contains(main.getString(R.string.date_and_time)));
        tap(R.id.txt_reschedule_appointment);
        OnScreen.tap(row(list(R.id.list_recycler2, 9), 8));
        pause();
        tap(R.id.text_label4);
        await(() -> "12:00".equals(patient(onlyAppointment()).get("slot").getAsString()));

        pause();
        tap(R.id.txt_cancel_appointment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "CANCELED".equals(onlyAppointment().get("status").getAsString()));
        assertEquals("CANCELED_BY_CUSTOMER", server.state.orders.get(onlyAppointment().get("orderId").getAsString()).get("status").getAsString());
    }

    // For two: the home's antigen shortcut, two appointments at 10:30 and 11:00, the user as the
    // first patient; the second is a new client picked from "Selecciona un cliente" (nothing else
    // turns "Continuar" on) and typed in, who as a non-resident is asked where she stays. The summary prices both tests and the card pays them: the
    // server keeps both patients at their times.
    @Test
    public void antigenTestForTwoTakesTheSecondPatientFromTheClientPicker() throws Exception {
        openAntigenBooking();
        pause();
        OnScreen.tap(row(list(R.id.rv_store, 1), 0).findViewById(R.id.txt_book_appointment));
        settle();
        OnScreen.reach((Spinner) shown(R.id.spinner_sort)).setSelection(1);
        settle();
        OnScreen.tap(row(list(R.id.list_recycler2, 7), 5));
        OnScreen.tap(row(list(R.id.list_recycler2, 7), 6));
        pause();
        tap(R.id.text_label4);

        userAsPatient();
        
        TextView next = shown(R.id.txt_next);
        assertFalse(next.isEnabled());
        tap(R.id.til_client_name);
        await(() -> fragment(CustomerSelectionSheet.class) != null);
        // The form was made again on the way back from the address picker: the picker lists the new
        // client once and no blank row (the user has no earlier patients).
        RecyclerView clients = list(R.id.rv_select_customer, 1);
        assertEquals(1, clients.getAdapter().getItemCount());
        assertEquals(java.util.Collections.singletonList(main.getString(R.string.add_new_customer)), texts(row(clients, 0)));
        OnScreen.tap(fragment(CustomerSelectionSheet.class).requireView().findViewById(R.id.btn_set));
        settle();
        ((TextView) shown(R.id.et_first_name)).setText("Eva");
        ((TextView) shown(R.id.et_last_name)).setText("Pérez");
        birthDate(1992, 1, 2, "02/02/1992");
        ((Spinner) shown(R.id.sp_gender)).setSelection(2);
        ((TextView) shown(R.id.et_mobile_no)).setText("5533333333");
        ((TextView) shown(R.id.et_email)).setText("eva@example.com");
        ((TextView) shown(R.id.et_confirm_email)).setText("eva@example.com");
        settle();
        // Not a resident: the form asks where she stays; a resident again, it doesn't.
        tap(R.id.cl_no_radio);
        assertTrue(shown(R.id.txt_select_stay_address).isShown());
        tap(R.id.cl_yes_radio);
        assertNull(find(R.id.txt_select_stay_address));
        assertTrue(next.isEnabled());
        pause();
        tap(R.id.txt_next);
        pause();
        assertTrue(device.visibleTexts().contains("$700.00"));
        tap(R.id.txt_proceed);
        payByCard();

        await(() -> fragment(AppointmentSuccessFragment.class) != null);
        JsonArray patients = onlyAppointment().getAsJsonArray("appointmentUsers");
        assertEquals(2, patients.size());
        assertEquals("10:30", patients.get(0).getAsJsonObject().get("slot").getAsString());
        assertEquals("Eva", patients.get(1).getAsJsonObject().get("firstName").getAsString());
        assertEquals("11:00", patients.get(1).getAsJsonObject().get("slot").getAsString());
    }

    // ---- the way there ----

    /** The home's antigen shortcut, its consent accepted: the branches to book at. */
    private void openAntigenBooking() {
        tapService("Prueba de antígeno");
        await(() -> fragment(BookAppointmentBottomSheet.class) != null);
        View consent = fragment(BookAppointmentBottomSheet.class).requireView();
        // Booking before the box is checked: a notice asks for the consent and the sheet stays open to check it.
        OnScreen.tap(consent.findViewById(R.id.txt_book_appointment));
        settle();
        assertEquals("You need to agree Privacy Policy consent first", ShadowToast.getTextOfLatestToast());
        assertNotNull(fragment(BookAppointmentBottomSheet.class));
        OnScreen.tap(consent.findViewById(R.id.checkbox));
        OnScreen.tap(consent.findViewById(R.id.txt_book_appointment));
        settle();
    }

    /** The signed-in user as the patient (born 1990, a saved home address), then on to the next step. */
    private void userAsPatient() {
        tap(R.id.chb_logged_user_info);
        birthDate(1990, 0, 1, "01/01/1990");
        ((Spinner) shown(R.id.sp_gender)).setSelection(1);
        tap(R.id.txt_select_home_address);
        OnScreen.tap(row(list(R.id.rv_addresses, 1), 0));
        settle();
        pause();
        tap(R.id.txt_next);
        pause();
    }

    /** A finger on the birth date's field opens its picker; the day chosen there and "Aceptar" fill the field. */
    private void birthDate(int year, int month, int day, String shows) {
        OnScreen.fingerTap(shown(R.id.et_birth_date));
        settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("the field's picker opens", latest instanceof DatePickerDialog && latest.isShowing());
        ((DatePickerDialog) latest).updateDate(year, month, day);
        ((DatePickerDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(shows, ((TextView) shown(R.id.et_birth_date)).getText().toString());
    }

    /** From the home: its health services tile, then the clinical laboratory: the lab module. */
    private void openLabModule() {
        tapService("Servicios de salud");
        tapText("Laboratorio clínico");
        list(R.id.rv_sub_module_products, 1);
    }

    /** The home's service tile that shows this label. */
    private void tapService(String label) {
        RecyclerView services = list(R.id.rv_services, 1);
        for (int i = 0; i < services.getAdapter().getItemCount(); i++) {
            services.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = services.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(label)) {
                OnScreen.tap(holder.itemView);
                settle();
                return;
            }
        }
        throw new AssertionError("no service tile shows " + label);
    }

    /** The stored card on the payment screen, its code typed, pays. */
    private void payByCard() {
        RecyclerView cards = list(R.id.rv_saved_cards, 1);
        PaymentScreensTest.pay(cards, "737");
        device.settle(1_000, 60_000);
    }

    // ---- what the screens and the server show ----

    private JsonObject onlyAppointment() {
        assertEquals(1, server.state.appointments.size());
        return server.state.appointments.values().iterator().next();
    }

    private static JsonObject patient(JsonObject appointment) {
        JsonArray patients = appointment.getAsJsonArray("appointmentUsers");
        return patients.get(0).getAsJsonObject();
    }

    /** The first and second days the branches offer (from tomorrow, the laboratories' time zone). */
    private static String firstDay() {
        return day(1);
    }

    private static String secondDay() {
        return day(2);
    }

    private static String day(int ahead) {
        return java.time.LocalDate.now(java.time.ZoneId.of("America/Mexico_City")).plusDays(ahead)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** The shown list of this id, once it holds at least that many rows. */
    private RecyclerView list(int id, int rows) {
        await(() -> {
            RecyclerView list = find(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        return find(id);
    }

    /** A row of the list, laid out in place as the user scrolls to it. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int id) {
        await(() -> find(id) != null);
        OnScreen.tap(find(id));
        settle();
    }

    /** Taps the shown text (or the row holding it) on the screen or the dialog over it. */
    private void tapText(String text) {
        View found = null;
        for (View root : roots()) {
            for (View view : views(root)) {
                if (found == null && view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) found = view;
            }
        }
        assertTrue("no " + text + " on screen", found != null);
        while (!found.isClickable()) found = (View) found.getParent();
        OnScreen.tap(found);
        settle();
    }

    private <V extends View> V shown(int id) {
        await(() -> find(id) != null);
        return find(id);
    }

    /** The last shown view of this id, on the screen or the dialogs over it. */
    @SuppressWarnings("unchecked")
    private <V extends View> V find(int id) {
        View found = null;
        for (View root : roots()) {
            for (View view : views(root)) {
                if (view.getId() == id && view.isShown()) found = view;
            }
        }
        return (V) found;
    }

    private java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        roots.add(main.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static java.util.List<View> views(View view) {
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private static java.util.List<String> texts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F fragment(Class<F> type) {
        Fragment found = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) found = fragment;
        }
        return (F) found;
    }

    private void settle() {
        device.settle(500, 60_000);
    }

    /** A user's pause: the screens ignore a second tap within two seconds of the last. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Lets the device run (its clock too) until the condition holds. */
    private void await(BooleanSupplier condition) {
        AccountTestSupport.await(() -> {
            device.settle(20, 20);
            return condition.getAsBoolean();
        });
    }

    private static String call(String method, String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(AccountTestSupport.headers(server,
                        Preferences.getString(RuntimeEnvironment.getApplication(), "ApiSession", ""))))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
        return response.body().string();
    }
}
