package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.FillRecipeBarCodeBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.FillRecipeOptionsBottomSheet;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.AntigenProductAddedDialog;
import com.app.farmaciasdelahorro.ui.dialog.OrderRatingFragment;
import com.pelraro.application.ApplicationController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.LoginRequest;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.AppCipher;
import stubs.backend.BackendServer;

/**
 * From the screens that open them, hosted by the main screen, against the backend stand-in,
 * signed in as the seed account with order history (historial@example.com).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class OrderScreensTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        LoginRequest login = new LoginRequest();
        login.setUsername("historial@example.com");
        login.setPassword(AppCipher.encrypt("s3creta"));
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        SessionResponse session = RetrofitProvider.getRetrofit().create(UserApi.class).login(headers(), login).execute().body();
        Preferences.putString(RuntimeEnvironment.getApplication(), "ApiSession", session.getSessionKey());
        Preferences.putString(RuntimeEnvironment.getApplication(), "userId", session.getUser().getUserId());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    // An order on its way shows its items, its total and the courier's tracking page.
    @Test
    public void orderOnItsWayShowsItemsTotalAndTracking() throws Exception {
        String orderId = placeCashOrder();
        backoffice(orderId, "IN_TRANSIT");
        String number = server.state.orders.get(orderId).get("orderReferenceId").getAsString();
        OrderDetailsFragment detail = host(details(orderId, "IN_TRANSIT"));
        await(() -> text(detail, R.id.txt_order_number_value).equals(number));

        RecyclerView items = detail.requireView().findViewById(R.id.rv_orders);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("Paracetamol 500 mg, 20 tabletas", OnScreen.reach((TextView) items.getChildAt(0).findViewById(R.id.txt_product_name)).getText().toString());
        assertTrue(text(detail, R.id.txt_to_pay).endsWith("166.00"));
        assertEquals(main.getString(R.string.order_on_the_way), text(detail, R.id.txt_confirmed_order));
        WebView tracking = detail.requireView().findViewById(R.id.wv_order_delivery_status);
        assertEquals(View.VISIBLE, tracking.getVisibility());
        assertTrue(shadowOf(tracking).getLastLoadedUrl().endsWith("/tracking/TRK" + number));
    }

    // A delivered, unrated order asks for the rating; the stars chosen reach the server and the screen.
    @Test
    public void deliveredOrderTakesTheRating() {
        OrderDetailsFragment detail = host(details("ordh1", "COMPLETED"));
        OrderRatingFragment rating = await(OrderRatingFragment.class);

        rating.requireView().findViewById(R.id.star_four).performClick();
        ((EditText) rating.requireView().findViewById(R.id.edt_feedback)).setText("Muy bien");
        rating.requireView().findViewById(R.id.txt_submit).performClick();

        await(() -> server.state.orders.get("ordh1").has("orderRating"));
        assertEquals(4.0, server.state.orders.get("ordh1").get("orderRating").getAsDouble(), 0.001);
        assertEquals("Muy bien", server.state.orders.get("ordh1").get("feedback").getAsString());
        await(() -> text(detail, R.id.txt_rating_value).equals("4"));
    }

    // The prescription options sheet opens the past orders with a prescription; the chosen one is refilled.
    @Test
    public void pastPrescriptionOrderIsRefilled() {
        FillRecipeOptionsBottomSheet options = new FillRecipeOptionsBottomSheet();
        options.show(main.getSupportFragmentManager(), "options");
        shadowOf(Looper.getMainLooper()).idle();
        options.requireView().findViewById(R.id.view_fill_recipe2).performClick();
        OrdersWithPrescriptionFragment reorders = await(OrdersWithPrescriptionFragment.class);
        RecyclerView list = reorders.requireView().findViewById(R.id.rv_orders);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        reorders.requireView().findViewById(R.id.txt_add_all_to_cart).performClick();
        PrescriptionProductListFragment products = await(PrescriptionProductListFragment.class);
        RecyclerView prescribed = products.requireView().findViewById(R.id.rv_product_list);
        await(() -> prescribed.getAdapter() != null && prescribed.getAdapter().getItemCount() == 2);
    }

    // A typed prescription code lists its products; the selected ones go to the cart.
    @Test
    public void prescriptionCodeFillsTheCart() {
        FillRecipeBarCodeBottomSheet code = new FillRecipeBarCodeBottomSheet();
        code.show(main.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) code.requireView().findViewById(R.id.et_barcode)).setText("RX7500123");
        code.requireView().findViewById(R.id.btn_proceed).performClick();

        PrescriptionProductListFragment products = await(PrescriptionProductListFragment.class);
        RecyclerView prescribed = products.requireView().findViewById(R.id.rv_product_list);
        await(() -> prescribed.getAdapter() != null && prescribed.getAdapter().getItemCount() == 2);
        assertEquals("Laura Méndez Ortiz", text(products, R.id.txt_doctor_name));
        assertEquals(main.getString(R.string.medico_id), text(products, R.id.txt_doctor_license));

        OnScreen.tap(products.requireView().findViewById(R.id.txt_go_to_cart));
        await(() -> cartQuantity() == 3);
    }

    // Sent to the background while the added note shows, the app opens the cart when it comes back.
    @Test
    public void prescriptionAddedInTheBackgroundOpensTheCartOnReturn() {
        prescriptionCodeFillsTheCart();
        await(AntigenProductAddedDialog.class);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.start().resume();
        await(CartFragment.class);
    }

    // Turned while the added note shows: the screen made again replaces the old one, which opens nothing.
    @Test
    public void prescriptionAddedThenTurnedLeavesTheOldScreenQuiet() {
        prescriptionCodeFillsTheCart();
        await(AntigenProductAddedDialog.class);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    // ---- helpers ----

    private static OrderDetailsFragment details(String orderId, String status) {
        Bundle args = new Bundle();
        args.putBoolean("IS_FROM_ACCOUNT", true);
        args.putString("ORDER_ID", orderId);
        args.putString("ORDER_TYPE", status);
        OrderDetailsFragment detail = new OrderDetailsFragment();
        detail.setArguments(args);
        return detail;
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

    /** A cash order of 3 × 39.00 + 49.00 shipping = 166.00 from the account's cart, as checkout places it. */
    private static String placeCashOrder() throws Exception {
        String cartId = new JSONObject(call("GET", "api/carts?cartType=", null)).getString("cartId");
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":3}");
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"addr-1\"}");
        return new JSONObject(call("POST", "api/orders",
                "{\"paymentMethod\":\"CASH\",\"paymentStatus\":\"PENDING\",\"orderAmount\":\"166.0\",\"paidWithAmount\":\"200\"}")).getString("orderId");
    }

    /** The store's system moves the order on (the stand-in's back office). */
    private static void backoffice(String orderId, String status) throws Exception {
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "backoffice/orders/" + orderId + "/status")
                .put(RequestBody.create(MediaType.get("application/json"), "{\"status\":\"" + status + "\"}")).build()).execute().close();
    }

    private static String call(String method, String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(sessionHeaders()))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
        return response.body().string();
    }

    /** The quantity in the account's cart on the server. */
    private static int cartQuantity() {
        try {
            return Integer.parseInt(new JSONObject(call("GET", "api/carts?cartType=", null)).getString("cartCount"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, String> sessionHeaders() throws Exception {
        Map<String, String> headers = headers();
        headers.put("Authorization", "Bearer " + Preferences.getString(RuntimeEnvironment.getApplication(), "ApiSession", ""));
        return headers;
    }

    private static Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        return headers;
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    private static void await(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
