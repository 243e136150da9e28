package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.account.AccountTestSupport;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.ThreeDSecureData;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.CustomTabNewActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.OrderPlacedSuccessDialogFragment;
import com.app.farmaciasdelahorro.ui.dialog.TipSelectionDialog;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.checkout.order.OrderResponse;
import app.paypal.model.PaypalLink;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * The cart and its payment as a signed-in shopper reaches them from the launcher (Device, on a
 * w360dp-h640dp screen, its clock about noon): the server's cart holds 3 × 39.00 (+ 49.00
 * shipping) sent to a saved address; the toolbar's cart opens it. Its rows, deleting, clearing,
 * a row's code, now or scheduled delivery, (a donation from the cart's suggestions or
 * its row), a 3-D Secure card, a retry after a decline and PayPal from the cart's
 * proceed, its sheets and the pay buttons; the orders placed, in "Mis pedidos".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, qualifiers = "+w360dp-h640dp")
public class CheckoutFromLauncherTest {

    private static BackendServer server;
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Device device;
    private MainActivity main;
    private String userId;
    private String customerId;
    private String cartId;

    @Before
    public void signedInWithACart() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        int offset = 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        SessionResponse session = AccountTestSupport.register(server, "ana.pago@example.com", "5512345678", "s3creta");
        userId = session.getUser().getUserId();
        customerId = session.getUser().getOpenPayId();
        // What signing in on the login screen keeps.
        Application app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "ApiSession", session.getSessionKey());
        Preferences.putString(app, "userId", userId);
        Preferences.putString(app, "openPayCustomerId", session.getUser().getOpenPayId());
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        cartId = new JSONObject(call("GET", "api/carts?cartType=", null)).getString("cartId");
        Preferences.putString(app, "CART_ID", cartId);
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":3}");
        String address = new JSONObject(call("POST", "api/users/" + userId + "/user-addresses",
                "{\"alias\":\"HOME\",\"address\":\"Avenida Álvaro Obregón 120\",\"externalNumber\":\"120\",\"postCode\":\"06700\","
                        + "\"colony\":\"Roma Norte\",\"countryId\":\"MX\",\"latitude\":\"19.4194\",\"longitude\":\"-99.1617\"}")).getString("userAddressId");
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"" + address + "\"}");
    }

    @After
    public void stopBackend() {
        TimeZone.setDefault(deviceZone);
        System.clearProperty("backend.url");
        server.stop();
    }

    // Each row tells of the stock the server holds for the cart (its branch's): none for a
    // product in stock, "only 2" where the cart asks for 3; the header and notices show no
    // placeholders; the home's cart bar leads to it. Ibuprofeno, in the cart, shows among the
    // suggestions with its count and without the add button beside it.
    @Test
    public void cartRowsTellOfTheStockTheServerHolds() throws Exception {
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"102\",\"quantity\":1}");
        JsonObject product = server.state.product("9001");
        product.addProperty("inventoryQty", 2);
        product.getAsJsonObject("productSku").addProperty("availableStock", 2);

        launch();
        // The home's cart bar: the cart's total and the way to it.
        await(() -> main.findViewById(R.id.txt_go_to_cart).isShown());
        assertEquals(main.getString(R.string.go_to_cart), ((TextView) main.findViewById(R.id.txt_go_to_cart)).getText().toString());
        assertEquals("$228.00", ((TextView) main.findViewById(R.id.txt_cart_details)).getText().toString());
        CartFragment cart = openCart();

        TextView paracetamol = row(cart, 0).findViewById(R.id.txt_product_not_available);
        assertTrue(paracetamol.isShown());
        assertEquals(main.getString(R.string.only) + " 2 " + main.getString(R.string.product_available), paracetamol.getText().toString());
        assertFalse(row(cart, 1).findViewById(R.id.txt_product_not_available).isShown());
        assertTrue(cart.requireView().findViewById(R.id.cl_inventory_error).isShown());
        assertFalse(device.visibleTexts().toString(), device.visibleTexts().contains("null null"));
        assertFalse(device.visibleTexts().toString().contains("%1$s"));
        RecyclerView suggestions = cart.requireView().findViewById(R.id.rv_recommendations);
        await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        layout(suggestions);
        View ibuprofeno = suggestions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ibuprofeno 400 mg 10 tabletas", ((TextView) ibuprofeno.findViewById(R.id.txt_category_name)).getText().toString());
        assertTrue(ibuprofeno.findViewById(R.id.holder_item_count).isShown());
        assertFalse(ibuprofeno.findViewById(R.id.img_add_to_cart).isShown());
    }

    // The code the server offers on a row (PARA15, on Paracetamol 101 of the home's weekly rail
    // and the search) is applied there, and taken off again.
    @Test
    public void codeOfferedOnARowIsAppliedOnThatItem() throws Exception {
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":0}");
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"101\",\"quantity\":1}");
        CartFragment cart = openCart();
        View apply = row(cart, 0).findViewById(R.id.txt_apply_promo_code);
        assertTrue(apply.isShown());

        apply.performClick();

        // 39.90, 15 % off (5.985, taken off as the 5.99 shown), and 49.00 shipping: the cart's lines add up
        // (Subtotal - Descuento + Envío = Total).
        await(() -> itemCode() != null && "$5.99".equals(text(cart, R.id.txt_discount)));
        assertEquals("PARA15", itemCode());
        assertEquals("$39.90", text(cart, R.id.txt_base_price));
        assertEquals("$49.00", text(cart, R.id.txt_shipping_cost));
        assertEquals("$82.91", text(cart, R.id.txt_cart_total));
        View remove = row(cart, 0).findViewById(R.id.img_remove_promo_code);
        assertTrue(remove.isShown());
        remove.performClick();
        await(() -> itemCode() == null);
    }

    // A row deleted with its bin and the rest cleared with "Vaciar carrito", each confirmed in
    // its sheet, empty the server's cart; the emptied cart hides the clear button with its words and its rows.
    @Test
    public void rowDeletedThenCartClearedEmptyTheServersCart() throws Exception {
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"102\",\"quantity\":1}");
        CartFragment cart = openCart();

        OnScreen.tap(shownRow(cart, "Ibuprofeno").findViewById(R.id.img_delete_cart));
        OnScreen.tap(await(DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete));
        await(() -> serverCart().optJSONArray("cartItems").length() == 1);
        await(() -> ((RecyclerView) cart.requireView().findViewById(R.id.rv_cart_list)).getAdapter().getItemCount() == 1);

        OnScreen.tap(cart.requireView().findViewById(R.id.btn_clear_cart));
        OnScreen.tap(await(DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete));
        await(() -> serverCart().optJSONArray("cartItems").length() == 0);
        await(() -> !cart.requireView().findViewById(R.id.btn_clear_cart).isShown());
        assertFalse(device.visibleTexts().contains(main.getString(R.string.clear_cart)));
        // The rows go with the cart's content; the no-data notice shows in their place.
        assertFalse(cart.requireView().findViewById(R.id.rv_cart_list).isShown());
        assertTrue(device.visibleTexts().contains(main.getString(R.string.no_data_found)));
    }

    // "Entrega programada", then "Mañana" and a slot from the time sheet: the server's cart goes
    // out tomorrow at that hour; "Entrega inmediata" takes it back to now and hides the day and time.
    @Test
    public void scheduledForTomorrowAtTheChosenSlotReachesTheServer() throws Exception {
        CartFragment cart = openCart();
        View scheduling = cart.requireView().findViewById(R.id.cl_day_of_delivery);
        assertFalse(scheduling.isShown());

        OnScreen.tap(cart.requireView().findViewById(R.id.cl_delivery_later));
        await(() -> "TODAY".equals(serverCart().optString("delivery")) && scheduling.isShown());
        OnScreen.tap(cart.requireView().findViewById(R.id.btn_tomorrow));
        await(() -> "TOMORROW".equals(serverCart().optString("delivery")));
        OnScreen.tap(cart.requireView().findViewById(R.id.cl_select_time_slot));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The hours wheel, turned two slots on from the first (9:00 - 10:00), then saved.
        View hours = find(sheet.getWindow().getDecorView(), com.app.farmaciasdelahorro.custombottomtimepicker.LoopView.class, null);
        drag(hours, -2 * hours.getHeight() / 5f);
        OnScreen.tap(find(sheet.getWindow().getDecorView(), TextView.class, main.getString(R.string.save)));

        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        String date = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH).format(tomorrow.getTime());
        await(() -> "11:00:00".equals(serverCart().optString("scheduleTime")));
        assertEquals("TOMORROW", serverCart().getString("delivery"));
        assertEquals(date, serverCart().getString("scheduleDate"));
        await(() -> "11:00 AM".equals(text(cart, R.id.txt_selected_time_slot)));

        // The delivery options take taps 2 s apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        OnScreen.tap(cart.requireView().findViewById(R.id.cl_delivery_now));
        await(() -> "NOW".equals(serverCart().optString("delivery")) && !scheduling.isShown());
        assertFalse(device.visibleTexts().contains(main.getString(R.string.tomorrow)));
    }

    // A donation already in the cart gets a new amount from its row's edit, in the donation sheet;
    // an amount longer than any the sheet takes keeps its apply off.
    @Test
    public void donationRowsEditChangesTheAmountDonated() throws Exception {
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9003\",\"quantity\":1,\"donationAmount\":50}");
        CartFragment cart = openCart();
        assertFalse(shownRow(cart, "Paracetamol").findViewById(R.id.img_edit_profile).isShown());

        OnScreen.tap(shownRow(cart, "Donativo").findViewById(R.id.img_edit_profile));
        DonationBottomSheet sheet = await(DonationBottomSheet.class);
        EditText amount = sheet.requireView().findViewById(R.id.et_tip);
        amount.setText("10000000000");
        assertFalse(sheet.requireView().findViewById(R.id.btn_apply).isEnabled());
        amount.setText("80");
        sheet.requireView().findViewById(R.id.btn_apply).performClick();

        // 3 × 39.00 + 80.00 donated, and 49.00 shipping.
        await(() -> "$246.00".equals(text(cart, R.id.txt_cart_total)));
        assertEquals(197.0, serverCart().getJSONObject("pricing").getDouble("basePrice"), 0);
    }

    // The donation among the cart's suggestions, with the amount typed in its sheet, goes into
    // the server's cart and the cart's totals.
    @Test
    public void donationSuggestedInTheCartReachesTheTotalsAndTheServer() throws Exception {
        CartFragment cart = openCart();
        RecyclerView suggestions = cart.requireView().findViewById(R.id.rv_recommendations);
        await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        View donation = null;
        for (int i = 0; i < suggestions.getAdapter().getItemCount(); i++) {
            suggestions.scrollToPosition(i);
            layout(suggestions);
            View card = suggestions.findViewHolderForAdapterPosition(i).itemView;
            if ("Donativo Cruz Roja".equals(((TextView) card.findViewById(R.id.txt_category_name)).getText().toString())) {
                donation = card;
            }
        }
        assertTrue("the donation is suggested", donation != null);
        donation.findViewById(R.id.img_add_to_cart).performClick();

        DonationBottomSheet sheet = await(DonationBottomSheet.class);
        ((EditText) sheet.requireView().findViewById(R.id.et_tip)).setText("50");
        sheet.requireView().findViewById(R.id.btn_apply).performClick();

        // 3 × 39.00 + 50.00 donated, and 49.00 shipping.
        await(() -> "$216.00".equals(text(cart, R.id.txt_cart_total)));
        assertEquals(167.0, serverCart().getJSONObject("pricing").getDouble("basePrice"), 0);
        // The donation's row shows the amount given.
        View row = row(cart, 1);
        assertEquals("Donativo Cruz Roja", ((TextView) row.findViewById(R.id.txt_product_name)).getText().toString());
        assertEquals("$50.00", ((TextView) row.findViewById(R.id.txt_product_price)).getText().toString());
    }

    // PayPal's page opens from the pay button; approved there, the browser comes back through
    // the app's return link and the order is placed, paid and shown with the total charged.
    @Test
    public void paypalApprovedOnItsPageComesBackAndShowsTheOrder() throws Exception {
        PaypalLink link = payWithPaypal();

        String page = browse(link.getHref() + "&action=approve");

        // Placed on the way back, before the app's own status polling would start.
        AccountTestSupport.await(() -> fragment(OrderDetailsFragment.class) != null);
        OrderDetailsFragment detail = fragment(OrderDetailsFragment.class);
        JsonObject order = onlyOrder();
        assertEquals(order.get("orderId").getAsString(), detail.requireArguments().getString("ORDER_ID"));
        assertEquals("PAYPAL", order.getAsJsonObject("orderPayment").get("paymentMethod").getAsString());
        assertTrue(page.contains("payment-success"));
        // 166.00 and the $15 tip, as charged.
        await(() -> "$181.00".equals(text(detail, R.id.txt_to_pay)));
    }

    // Cancelled on PayPal's page, the shopper is back on the pay screen with the failed message;
    // PayPal again, approved this time, places the order and shows it.
    @Test
    public void paypalCancelledOnItsPageComesBackWithTheFailedMessageAndCanBeApprovedAgain() throws Exception {
        payWithPaypal();

        browse(lastPaypalLink + "&action=cancel");

        AccountTestSupport.await(() -> main.getString(R.string.payment_failed).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(orders().isEmpty());
        assertFalse(serverCart().getJSONArray("cartItems").length() == 0);

        String cancelled = lastPaypalLink;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        OnScreen.tap(fragment(ProcessForPaymentFragment.class).requireView().findViewById(R.id.btn_pay_using_paypal));
        await(() -> device.top() instanceof CustomTabNewActivity && !cancelled.equals(
                ((PaypalLink) device.top().getIntent().getExtras().getSerializable("PAYPAL_LINK_MODEL")).getHref()));
        browse(((PaypalLink) device.top().getIntent().getExtras().getSerializable("PAYPAL_LINK_MODEL")).getHref() + "&action=approve");

        OrderDetailsFragment detail = await(OrderDetailsFragment.class);
        assertEquals("PAID", onlyOrder().getAsJsonObject("orderPayment").get("accountStatus").getAsString());
        await(() -> "$181.00".equals(text(detail, R.id.txt_to_pay)));
    }

    // Adyen: a card that needs 3-D Secure opens the issuer's page; passed there, it comes back
    // to the app, which completes the payment and shows the order.
    @Test
    public void adyenCardWithThreeDSecurePassesTheIssuersPage() throws Exception {
        server.state.seed.getAsJsonObject("metadata").addProperty("paymentProvider", "ADYEN");
        PaymentScreensTest.adyenCard(server, userId, "4212345678901237");
        ProcessForPaymentFragment payment = paymentScreen();
        RecyclerView cards = payment.requireView().findViewById(R.id.rv_saved_cards);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        PaymentScreensTest.pay(cards, "737");

        LoadLinkInWebViewFragment issuer = await(LoadLinkInWebViewFragment.class);
        WebView web = issuer.requireView().findViewById(R.id.wv_load_link);
        // The page the web view posts to (Robolectric's web view loads none): the issuer answers
        // where the browser goes back to, which the web view's client is given.
        OrderResponse challenge = (OrderResponse) issuer.requireArguments().getSerializable("ADYEN_ORDER_DETAIL_RESPONSE_MODEL");
        ThreeDSecureData data = challenge.getAction().getData();
        String form = "PaReq=" + URLEncoder.encode(data.getPaReq(), "UTF-8") + "&TermUrl=" + URLEncoder.encode(data.getTermUrl(), "UTF-8")
                + "&MD=" + URLEncoder.encode(data.getMd(), "UTF-8");
        String page = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(challenge.getAction().getUrl())
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form)).build()).execute().body().string();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new JSONObject(page).getString("returnUrl"));

        await(OrderDetailsFragment.class);
        assertEquals("PAID", onlyOrder().getAsJsonObject("orderPayment").get("accountStatus").getAsString());
        assertEquals(0, serverCart().getJSONArray("cartItems").length());
    }

    // After the bank declines one card, paying with another places the order and shows it.
    @Test
    public void anotherCardAfterADeclinePlacesTheOrder() throws Exception {
        PaymentScreensTest.openpayCard(server, customerId, "4000000000000002");
        PaymentScreensTest.openpayCard(server, customerId, "4111111111111111");
        ProcessForPaymentFragment payment = paymentScreen();
        RecyclerView cards = payment.requireView().findViewById(R.id.rv_saved_cards);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        PaymentScreensTest.pay(cards, 0, null);
        await(() -> main.getString(R.string.openpay_error_3001_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The picked card's button reads the order's total with the tip (months without interest not ticked).
        assertEquals(main.getString(R.string.pay) + ": $181.00", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_card_pay)).getText().toString());

        PaymentScreensTest.pay(cards, 1, null);

        await(OrderDetailsFragment.class);
        JsonObject order = onlyOrder();
        assertEquals("PAID", order.getAsJsonObject("orderPayment").get("accountStatus").getAsString());
        assertTrue(order.getAsJsonObject("orderTransaction").get("cardNumber").getAsString().endsWith("1111"));
    }

    // An order to go now (at noon) and one the cart schedules for tomorrow (in the evening), placed
    // through checkout and paid in cash, are listed in "Mis pedidos" (the account's first row), each
    // with its number and its total.
    @Test
    public void ordersPlacedNowAndForTomorrowAreListedInMyOrders() throws Exception {
        payCash(paymentScreen(false));
        await(() -> orders().size() == 1);
        // The order's "placed" notice takes the screen's width.
        OrderPlacedSuccessDialogFragment placed = await(OrderPlacedSuccessDialogFragment.class);
        await(() -> placed.getDialog().getWindow().getDecorView().getWidth() == main.getWindow().getDecorView().getWidth());
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":3}");
        payCash(paymentScreen(true));
        await(() -> orders().size() == 2);
        OrderDetailsFragment detail = await(OrderDetailsFragment.class);
        // Paid in cash, the order carries none of the $15 tip chosen: 3 × 39.00 and 49.00 shipping.
        await(() -> "$166.00".equals(text(detail, R.id.txt_to_pay)));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        RecyclerView options = await(AccountFragment.class).requireView().findViewById(R.id.rv_account_options);
        await(() -> options.findViewHolderForAdapterPosition(0) != null);
        OnScreen.tap(options.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView list = await(MyOrdersFragment.class).requireView().findViewById(R.id.rv_orders);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        java.util.Map<String, String> listed = new java.util.HashMap<>();
        for (int i = 0; i < 2; i++) {
            // Swiped up until the row comes, then seen whole above the tab bar.
            for (int swipe = 0; swipe < 10 && list.findViewHolderForAdapterPosition(i) == null; swipe++) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View row = OnScreen.reach(list.findViewHolderForAdapterPosition(i).itemView);
            listed.put(((TextView) row.findViewById(R.id.txt_order_number)).getText().toString(),
                    ((TextView) row.findViewById(R.id.txt_amount)).getText().toString());
        }
        java.util.Set<String> deliveries = new java.util.HashSet<>();
        for (JsonObject order : orders()) {
            JsonObject payment = order.getAsJsonObject("orderPayment");
            assertEquals(0, payment.get("tip").getAsDouble(), 0);
            String total = String.format(java.util.Locale.US, "$%.2f", payment.get("totalAmount").getAsDouble() + payment.get("tip").getAsDouble());
            assertEquals(listed.toString(), total, listed.get(main.getString(R.string.order_no) + " " + order.get("orderReferenceId").getAsString()));
            deliveries.add(order.get("delivaryOption").getAsString() + (order.get("scheduleDate").isJsonNull() || order.get("scheduleDate").getAsString().isEmpty() ? "" : " scheduled"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("NOW", "TOMORROW scheduled")), deliveries);
        assertFalse(device.visibleTexts().contains(main.getString(R.string.no_orders_yet)));
    }

    // The account's payment methods, with no card saved, show the add button and the no-cards notice on the
    // first screen and nothing of the pay step; a card added there (its expiry from the picker) is listed in the
    // notice's place, and deleted there. Added again, the same card is not saved twice.
    @Test
    public void paymentMethodsFromTheAccountAddAndDeleteACard() throws Exception {
        launch();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        RecyclerView options = await(AccountFragment.class).requireView().findViewById(R.id.rv_account_options);
        await(() -> options.findViewHolderForAdapterPosition(2) != null);
        // The third row: the payment methods.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        ProcessForPaymentFragment methods = await(ProcessForPaymentFragment.class);
        TextView notice = methods.requireView().findViewById(R.id.shimmer_payments).findViewById(R.id.txt_no_data_description);
        await(notice::isShown);
        assertEquals(main.getString(R.string.no_cards_desc), notice.getText().toString());
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("the notice shows without scrolling", notice.getGlobalVisibleRect(shown) && shown.height() == notice.getHeight());
        for (int words : new int[] {R.string.pay_using_paypal, R.string.card_pay_at_branch, R.string.card_pay_on_delivery,
                R.string.cash_on_delivery, R.string.add_card, R.string.credit, R.string.saved_cards}) {
            assertFalse(device.visibleTexts().toString(), device.visibleTexts().contains(main.getString(words)));
        }

        for (int time = 1; time <= 2; time++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the add button takes taps 2 s after the last
            OnScreen.tap(methods.requireView().findViewById(R.id.btn_add_payment_method));
            AddCardFragment add = await(AddCardFragment.class);
            ((EditText) add.requireView().findViewById(R.id.et_card_number)).setText("4111 1111 1111 1111");
            add.requireView().findViewById(R.id.et_expiry_date).performClick();
            View picker = await(com.app.farmaciasdelahorro.bottomsheet.ExpiryDateSheet.class).requireView();
            android.widget.NumberPicker year = picker.findViewById(R.id.np_year);
            year.setValue(year.getValue() + 5);
            picker.findViewById(R.id.txt_select).performClick();
            ((EditText) add.requireView().findViewById(R.id.et_cvv)).setText("123");
            ((EditText) add.requireView().findViewById(R.id.et_card_name)).setText("Ana López");
            OnScreen.tap(add.requireView().findViewById(R.id.txt_save_card));
            if (time == 2) {
                // The second time the gateway answers that the card is saved (2002), worded so; back goes to the list.
                await(() -> main.getString(R.string.openpay_error_2002_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
                main.onBackPressed();
            }
            // Saved, the add-card screen closes and the payment methods list the card, once.
            await(() -> methods.getView() != null && methods.isResumed()
                    && ((RecyclerView) methods.getView().findViewById(R.id.rv_saved_cards)).getAdapter() != null
                    && ((RecyclerView) methods.getView().findViewById(R.id.rv_saved_cards)).getAdapter().getItemCount() == 1);
        }
        RecyclerView cards = methods.requireView().findViewById(R.id.rv_saved_cards);
        assertEquals(1, PaymentScreensTest.openpayCards(server, customerId));
        assertFalse(device.visibleTexts().contains(main.getString(R.string.no_cards_desc)));
        layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete_card).performClick();
        await(DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete).performClick();
        await(() -> PaymentScreensTest.openpayCards(server, customerId) == 0);
    }

    // ---- the way there ----

    private String lastPaypalLink;

    /** The app started from its icon: the home. */
    private void launch() {
        device = new Device(RuntimeEnvironment.getApplication());
        SyncScheduler.setReady(true);
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
    }

    /** The cart from the toolbar's cart, loaded. */
    private CartFragment openCart() {
        if (device == null) {
            launch();
        }
        main.findViewById(R.id.img_cart).performClick();
        device.settle(1_000, 60_000);
        CartFragment cart = await(CartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> !main.getString(R.string.delivery_address).equalsIgnoreCase(text(cart, R.id.txt_proceed)));
        return cart;
    }

    /** From the cart's proceed: the $15 tip chip, the order type confirmed, the payment screen. */
    private ProcessForPaymentFragment paymentScreen() {
        return paymentScreen(false);
    }

    /**
     * The same; in the evening (the device's clock about 23:00, past the seed's delivery hours) the
     * cart itself schedules the delivery for tomorrow.
     */
    private ProcessForPaymentFragment paymentScreen(boolean evening) {
        if (evening) {
            int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(Math.floorMod(23 - utc + 12, 24) - 12)));
        }
        CartFragment cart = openCart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (evening) {
            await(() -> "TOMORROW".equals(serverCart().optString("delivery")) && !serverCart().optString("scheduleDate").isEmpty());
        }
        cart.requireView().findViewById(R.id.txt_proceed).performClick();
        // No location fix comes: the cart goes on after its 3 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TipSelectionDialog tip = await(TipSelectionDialog.class);
        // The screen's width: its chips and words show whole.
        assertEquals(main.getWindow().getDecorView().getWidth(), tip.getDialog().getWindow().getDecorView().getWidth());
        RecyclerView chips = tip.requireView().findViewById(R.id.rv_tip);
        await(() -> chips.findViewHolderForAdapterPosition(1) != null);
        OnScreen.tap(chips.findViewHolderForAdapterPosition(1).itemView);
        OnScreen.tap(tip.requireView().findViewById(R.id.txt_confirm));
        await(DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete).performClick();
        ProcessForPaymentFragment payment = await(ProcessForPaymentFragment.class);
        // The pay buttons ignore taps within five seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return payment;
    }

    /** Cash on delivery, paid with a $500 note. */
    private void payCash(ProcessForPaymentFragment payment) {
        // No row chosen yet: no pay button, amount box or cash tip note; cash chosen opens its box, "Pagar" and the note.
        for (int part : new int[]{R.id.btn_pay_using_paypal, R.id.til_net_pay_cod, R.id.btn_net_pay, R.id.til_cod, R.id.btn_pay_cash}) {
            assertFalse(payment.requireView().findViewById(part).isShown());
        }
        assertFalse(device.visibleTexts().contains(main.getString(R.string.pay_with_cash_tip_error_msg)));
        OnScreen.tap(payment.requireView().findViewById(R.id.view_cash_selection));
        assertTrue(payment.requireView().findViewById(R.id.til_cod).isShown());
        assertTrue(device.visibleTexts().contains(main.getString(R.string.pay_with_cash_tip_error_msg)));
        ((EditText) payment.requireView().findViewById(R.id.et_cod)).setText("500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        OnScreen.tap(payment.requireView().findViewById(R.id.btn_pay_cash));
    }

    /** The PayPal button on the payment screen; PayPal's page opens (in the browser the app starts). */
    private PaypalLink payWithPaypal() {
        ProcessForPaymentFragment payment = paymentScreen();
        OnScreen.tap(payment.requireView().findViewById(R.id.cl_paypal_holder));
        OnScreen.tap(payment.requireView().findViewById(R.id.btn_pay_using_paypal));
        await(() -> device.top() instanceof CustomTabNewActivity);
        PaypalLink link = (PaypalLink) device.top().getIntent().getExtras().getSerializable("PAYPAL_LINK_MODEL");
        lastPaypalLink = link.getHref();
        return link;
    }

    /**
     * The browser on PayPal's page: the shopper's choice there, then where the page sends it (the
     * app's link), within the 3 s the app waits before it polls PayPal's status.
     */
    private String browse(String url) throws Exception {
        String page = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(new JSONObject(page).getString("returnUrl")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(back);
        device.settle(300, 60_000);
        return page;
    }

    // ---- what the screens and the server show ----

    private View row(CartFragment cart, int position) {
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        layout(items);
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cart's row whose product name starts so, as it shows in the list. */
    private static View shownRow(CartFragment cart, String name) {
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_product_name)).getText().toString().startsWith(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** The first view of the type (with the text, if given) under the root. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's drag up (negative) or down across the view's middle. */
    private static void drag(View view, float by) {
        long at = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 100, android.view.MotionEvent.ACTION_MOVE, x, y + by, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 200, android.view.MotionEvent.ACTION_UP, x, y + by, 0));
    }

    private String itemCode() {
        try {
            JSONObject item = serverCart().getJSONArray("cartItems").getJSONObject(0);
            return item.optBoolean("promoCodeApplied") ? item.getString("promoCode") : null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private JSONObject serverCart() {
        try {
            return new JSONObject(call("GET", "api/carts?cartType=", null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The orders this shopper placed. */
    private java.util.List<JsonObject> orders() {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject order : server.state.orders.values()) {
            if (userId.equals(order.get("userId").getAsString())) mine.add(order);
        }
        return mine;
    }

    private JsonObject onlyOrder() {
        assertEquals(1, orders().size());
        return orders().get(0);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F fragment(Class<F> type) {
        Fragment found = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) found = fragment;
        }
        return (F) found;
    }

    private <F extends Fragment> F await(Class<F> type) {
        await(() -> fragment(type) != null);
        return fragment(type);
    }

    /** Lets the device run (its clock too) until the condition holds. */
    private void await(BooleanSupplier condition) {
        AccountTestSupport.await(() -> {
            device.settle(20, 20);
            return condition.getAsBoolean();
        });
    }

    /** Lays the list out wide and tall enough for all its rows or cards. */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 20_000, 4_000);
    }

    private static String call(String method, String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(AccountTestSupport.headers(server,
                        Preferences.getString(RuntimeEnvironment.getApplication(), "ApiSession", ""))))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
        return response.body().string();
    }
}
