package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeliveryTypeDialog;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.TipSelectionDialog;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.cart.api.CartApi;
import app.cart.model.CheckoutResponse;
import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import lib.card.sdk.encryption.CardData;
import lib.card.sdk.encryption.CardEncryptor;
import lib.card.sdk.encryption.EncryptedCard;
import mx.com.fahorro2.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * Check out and pay a store order from the payment screen as the cart opens it, hosted by the
 * main screen, against the backend stand-in; tip, donation and the cart's refresh from the cart screen. The shopper is a new account with a cart of 3 × 39.00 + 49.00 shipping = 166.00 and an address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class PaymentScreensTest {

    private static final String MERCHANT = "YOUR_OPENPAY_MERCHANT_ID";

    private static BackendServer server;
    private MainActivity main;
    private String customerId;
    private String userId;
    private String cartId;
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana.pago@example.com");
        registration.setPassword("s3creta");
        SessionResponse session = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(), registration).execute().body();
        Application app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "ApiSession", session.getSessionKey());
        userId = session.getUser().getUserId();
        Preferences.putString(app, "userId", userId);
        customerId = session.getUser().getOpenPayId();
        Preferences.putString(app, "openPayCustomerId", customerId);
        cartId = new JSONObject(call("GET", "api/carts?cartType=", null)).getString("cartId");
        Preferences.putString(app, "CART_ID", cartId);
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":3}");
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"addr-1\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        TimeZone.setDefault(deviceZone);
        System.clearProperty("backend.url");
        server.stop();
    }

    // Openpay: a stored card is picked and paid; the order is placed, charged and opened.
    @Test
    public void storedCardPaysTheOrderAndOpensIt() throws Exception {
        openpayCard("4111111111111111");
        ProcessForPaymentFragment payment = host(checkout());
        RecyclerView cards = payment.requireView().findViewById(R.id.rv_saved_cards);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);

        pay(cards, null);

        OrderDetailsFragment detail = await(OrderDetailsFragment.class);
        JsonObject order = onlyOrder();
        assertEquals(order.get("orderId").getAsString(), detail.requireArguments().getString("ORDER_ID"));
        assertEquals("PAID", order.getAsJsonObject("orderPayment").get("accountStatus").getAsString());
        assertTrue(order.getAsJsonObject("orderTransaction").get("cardNumber").getAsString().endsWith("1111"));
        assertEquals(0, new JSONObject(call("GET", "api/carts?cartType=", null)).getJSONArray("cartItems").length());
    }

    // A card the bank declines shows the gateway's error and leaves the order unpaid.
    @Test
    public void declinedCardShowsTheGatewayError() throws Exception {
        openpayCard("4000000000000002");
        ProcessForPaymentFragment payment = host(checkout());
        RecyclerView cards = payment.requireView().findViewById(R.id.rv_saved_cards);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);

        pay(cards, null);

        await(() -> main.getString(R.string.openpay_error_3001_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("INITIATED", onlyOrder().getAsJsonObject("orderPayment").get("accountStatus").getAsString());
    }

    // Cash: the amount the shopper pays with is typed (key by key with a thousands comma, as "1,500",
    // it keeps its digits only) and the order is placed to pay on delivery.
    @Test
    public void cashOrderIsPlacedWithTheAmountPaidWith() throws Exception {
        ProcessForPaymentFragment payment = host(checkout());
        payment.requireView().findViewById(R.id.view_cash_selection).performClick();
        EditText amount = payment.requireView().findViewById(R.id.et_cod);
        for (char key : "1,500".toCharArray()) {
            amount.getText().append(String.valueOf(key));
        }
        assertEquals("1500", amount.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        OnScreen.tap(payment.requireView().findViewById(R.id.btn_pay_cash));

        await(OrderDetailsFragment.class);
        JsonObject order = onlyOrder();
        assertEquals("CASH", order.getAsJsonObject("orderPayment").get("paymentMethod").getAsString());
        assertEquals("PENDING", order.getAsJsonObject("orderPayment").get("accountStatus").getAsString());
    }

    // Adyen: with the Adyen gateway the stored card is listed through the gateway; its pay button
    // places no order while the CVV it asks for is empty; with the CVV typed (encrypted on the
    // device), the next tap pays and the order is authorised.
    @Test
    public void adyenStoredCardWithItsCvvPaysTheOrder() throws Exception {
        server.state.seed.getAsJsonObject("metadata").addProperty("paymentProvider", "ADYEN");
        adyenCard(server, userId, "4111111111111111");
        ProcessForPaymentFragment payment = host(checkout());
        RecyclerView cards = payment.requireView().findViewById(R.id.rv_saved_cards);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);

        pay(cards, null);
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        assertTrue(server.state.orders.values().stream().noneMatch(order -> userId.equals(order.get("userId").getAsString())));

        View row = cards.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.et_card_cvv)).setText("737");
        OnScreen.tap(row.findViewById(R.id.txt_card_pay));

        await(OrderDetailsFragment.class);
        JsonObject order = onlyOrder();
        assertEquals("ADYEN", order.getAsJsonObject("orderPayment").get("paymentMethod").getAsString());
        assertTrue(order.has("adyenOrderTransaction"));
    }

    // The cart's delivery row (shown once the cart has an address), home delivery, and another
    // saved address picked from the list becomes the cart's address; back on the cart it can go on to
    // pay, and its row tells how many are left at the branch nearest that address (the app's updates
    // name no branch).
    @Test
    public void homeDeliveryAddressPickedFromTheCartBecomesTheCarts() throws Exception {
        String first = savedAddress();
        String saved = savedAddress();
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"" + first + "\"}");
        JsonObject product = server.state.product("9001");
        product.addProperty("inventoryQty", 2);
        product.getAsJsonObject("productSku").addProperty("availableStock", 2);
        main.goToCartScreen();
        CartFragment cart = await(CartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);

        OnScreen.tap(cart.requireView().findViewById(R.id.cl_address_details));
        await(DeliveryTypeDialog.class).requireView().findViewById(R.id.text_view1).performClick();
        RecyclerView addresses = await(ManageAddressFragment.class).requireView().findViewById(R.id.rv_addresses);
        // The default (the first saved) is listed first.
        await(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 2);
        layout(addresses);
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();

        await(() -> {
            try {
                return saved.equals(new JSONObject(call("GET", "api/carts?cartType=", null)).optString("userAddressId"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        CartFragment back = await(CartFragment.class);
        TextView proceed = back.requireView().findViewById(R.id.txt_proceed);
        await(() -> !main.getString(R.string.delivery_address).equalsIgnoreCase(proceed.getText().toString()));
        RecyclerView rows = back.requireView().findViewById(R.id.rv_cart_list);
        String only = main.getString(R.string.only) + " 2 " + main.getString(R.string.product_available);
        // The cart reloads its rows once it is back; the row is read once it stands again.
        await(() -> {
            layout(rows);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            return row != null && only.equals(((TextView) row.itemView.findViewById(R.id.txt_product_not_available)).getText().toString());
        });
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_product_not_available).isShown());
    }

    // A shopper without a tip who goes on to pay is asked for one; the $15 chip, confirmed,
    // shows in the cart's totals and is kept on the server's cart.
    @Test
    public void tipChosenOnTheWayToPayShowsInTheTotalsAndOnTheServerCart() throws Exception {
        CartFragment cart = cartAtNoon();
        payForDeliveryNow(cart);
        TipSelectionDialog tip = await(TipSelectionDialog.class);
        RecyclerView chips = tip.requireView().findViewById(R.id.rv_tip);
        await(() -> chips.findViewHolderForAdapterPosition(1) != null);
        OnScreen.tap(chips.findViewHolderForAdapterPosition(1).itemView);
        OnScreen.tap(tip.requireView().findViewById(R.id.txt_confirm));

        await(() -> serverCart().optDouble("tip") == 15);
        assertEquals(15.0, serverCart().getJSONObject("pricing").getDouble("tip"), 0);
        assertEquals("$15.00", text(cart, R.id.txt_tip));
        assertEquals("$181.00", text(cart, R.id.txt_cart_total));
    }

    // With a custom donation in the cart, the pay step asks to confirm its amount; the amount
    // typed in the donation sheet goes into the cart and its totals.
    @Test
    public void customDonationAmountIsChangedInThePayStep() throws Exception {
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9003\",\"quantity\":1,\"donationAmount\":50}");
        Preferences.putString(main, "CART_TIP", "$10");
        CartFragment cart = cartAtNoon();
        payForDeliveryNow(cart);
        DeleteBottomSheet orderType = await(DeleteBottomSheet.class);
        orderType.requireView().findViewById(R.id.txt_delete).performClick();
        await(() -> await(DeleteBottomSheet.class) != orderType);
        DeleteBottomSheet confirm = await(DeleteBottomSheet.class);
        // It names the amount in the cart.
        assertTrue(((TextView) confirm.requireView().findViewById(R.id.txt_message)).getText().toString()
                .startsWith(main.getString(R.string.the_donation_that_you_are_capturing_is) + " $50.00."));
        confirm.requireView().findViewById(R.id.txt_delete).performClick();

        DonationBottomSheet donation = await(DonationBottomSheet.class);
        ((EditText) donation.requireView().findViewById(R.id.et_tip)).setText("120");
        donation.requireView().findViewById(R.id.btn_apply).performClick();

        // 3 × 39.00 + 120.00 donated, 49.00 shipping and the $10 tip.
        await(() -> "$296.00".equals(text(cart, R.id.txt_cart_total)));
        assertEquals(237.0, serverCart().getJSONObject("pricing").getDouble("basePrice"), 0);
    }

    // P5: five minutes on, the open cart refreshes itself from the server: stock that fell below
    // the cart's quantity meanwhile shows the inventory warning.
    @Test
    public void openCartRefreshesFromTheServerAfterFiveMinutes() throws Exception {
        CartFragment cart = cartAtNoon();
        TextView outOfStock = cart.requireView().findViewById(R.id.txt_inventory_error);
        JsonObject product = server.state.product("9001");
        product.addProperty("inventoryQty", 2);
        product.getAsJsonObject("productSku").addProperty("availableStock", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Thread.sleep(500); // the answer to any call sent meanwhile
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(outOfStock.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        await(outOfStock::isShown);
        OnScreen.reach(outOfStock);
        assertEquals(main.getString(R.string.inventory_error), outOfStock.getText().toString());
    }

    // ---- helpers ----

    /**
     * The cart screen with the shopper's cart sent to a saved address, on a device whose clock
     * reads about noon (inside the seed's delivery hours), loaded.
     */
    private CartFragment cartAtNoon() throws Exception {
        int offset = 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"" + savedAddress() + "\"}");
        main.goToCartScreen();
        CartFragment cart = await(CartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> !main.getString(R.string.delivery_address).equalsIgnoreCase(text(cart, R.id.txt_proceed)));
        return cart;
    }

    /**
     * The server's cart goes out now (open at noon) and the cart shows it chosen, without the
     * scheduled-day section; then the pay button, which takes taps 2 s after the last one.
     */
    private void payForDeliveryNow(CartFragment cart) throws Exception {
        assertEquals("NOW", serverCart().getString("delivery"));
        assertEquals(View.GONE, cart.requireView().findViewById(R.id.cl_day_of_delivery).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        OnScreen.tap(cart.requireView().findViewById(R.id.txt_proceed));
        // No location fix comes: the cart goes on after its 3 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** The shopper's cart as the server holds it now. */
    private static JSONObject serverCart() {
        try {
            return new JSONObject(call("GET", "api/carts?cartType=", null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    /** The payment screen as the cart's "proceed" opens it, with the cart the server holds now. */
    private ProcessForPaymentFragment checkout() throws Exception {
        CheckoutResponse cart = RetrofitProvider.getRetrofit().create(CartApi.class)
                .getCart(sessionHeaders(), cartId).execute().body();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
        args.putSerializable("CART_RESPONSE", cart);
        ProcessForPaymentFragment payment = new ProcessForPaymentFragment();
        payment.setArguments(args);
        return payment;
    }

    /** A delivery address saved on the shopper's account (in a city the stand-in delivers to). */
    private String savedAddress() throws Exception {
        return new JSONObject(call("POST", "api/users/" + userId + "/user-addresses",
                "{\"alias\":\"HOME\",\"address\":\"Avenida Álvaro Obregón 120\",\"externalNumber\":\"120\",\"postCode\":\"06700\","
                        + "\"colony\":\"Roma Norte\",\"countryId\":\"MX\",\"latitude\":\"19.4194\",\"longitude\":\"-99.1617\"}")).getString("userAddressId");
    }

    /** Picks the first saved card, types its CVV when asked, and taps its pay button. */
    static void pay(RecyclerView cards, String cvv) {
        pay(cards, 0, cvv);
    }

    static void pay(RecyclerView cards, int position, String cvv) {
        OnScreen.tap(cards.findViewHolderForAdapterPosition(position).itemView);
        // The pay button ignores taps within five seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View row = cards.findViewHolderForAdapterPosition(position).itemView;
        if (cvv != null) {
            ((EditText) row.findViewById(R.id.et_card_cvv)).setText(cvv);
        }
        OnScreen.tap(row.findViewById(R.id.txt_card_pay));
    }

    /** A card stored on the shopper's Openpay customer, as the add-card screen stores it. */
    private String openpayCard(String number) throws Exception {
        return openpayCard(server, customerId, number);
    }

    static String openpayCard(BackendServer server, String customerId, String number) throws Exception {
        Map<String, String> basic = new HashMap<>();
        basic.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("YOUR_OPENPAY_SECRET_KEY:".getBytes()));
        basic.put("Content-Type", "application/json");
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "v1/" + MERCHANT + "/customers/" + customerId + "/cards")
                .headers(okhttp3.Headers.of(basic))
                .post(RequestBody.create(MediaType.get("application/json"), "{\"card_number\":\"" + number
                        + "\",\"holder_name\":\"Ana López\",\"expiration_year\":\"35\",\"expiration_month\":\"12\",\"cvv2\":\"123\"}"))
                .build()).execute();
        return new JSONObject(response.body().string()).getString("id");
    }

    /** A card stored at the Adyen stand-in for this shopper (encrypted as the device does). */
    static void adyenCard(BackendServer server, String userId, String number) throws Exception {
        EncryptedCard encrypted = CardEncryptor.INSTANCE.encrypt(new CardData.CardDataBuilder()
                .cardNumber(number).expiry(12, 2035).cvv("737").build(), "YOUR_ADYEN_PUBLIC_KEY");
        JSONObject method = new JSONObject().put("type", "scheme").put("holderName", "Ana López")
                .put("encryptedCardNumber", encrypted.getEncryptedCardNumber())
                .put("encryptedExpiryMonth", encrypted.getEncryptedExpiryMonth())
                .put("encryptedExpiryYear", encrypted.getEncryptedExpiryYear())
                .put("encryptedSecurityCode", encrypted.getEncryptedSecurityCode());
        JSONObject body = new JSONObject().put("paymentMethod", method)
                .put("amount", new JSONObject().put("value", 0).put("currency", "MXN"))
                .put("merchantAccount", "PharmacyMX_App").put("shopperReference", userId).put("storePaymentMethod", true);
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "checkout/v68/payments")
                .header("X-API-key", "AQE-test-api-key")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute().close();
    }

    /** The cards the shopper's Openpay customer holds on the server. */
    static int openpayCards(BackendServer server, String customerId) {
        try {
            Map<String, String> basic = new HashMap<>();
            basic.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("YOUR_OPENPAY_SECRET_KEY:".getBytes()));
            okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(server.url() + "v1/" + MERCHANT + "/customers/" + customerId + "/cards")
                    .headers(okhttp3.Headers.of(basic)).build()).execute();
            return new JSONArray(response.body().string()).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The one order this shopper placed. */
    private JsonObject onlyOrder() {
        JsonObject found = null;
        for (JsonObject order : server.state.orders.values()) {
            if (userId.equals(order.get("userId").getAsString())) {
                assertTrue("one order only", found == null);
                found = order;
            }
        }
        assertTrue("an order was placed", found != null);
        return found;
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

    private static String call(String method, String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(sessionHeaders()))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
        return response.body().string();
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

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    private static void await(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
