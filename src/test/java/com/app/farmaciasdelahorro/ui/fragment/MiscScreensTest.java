package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.LoyaltyCardBottomSheet;
import com.app.farmaciasdelahorro.loyalty.BalanceTransferFragment;
import com.app.farmaciasdelahorro.loyalty.LoyaltyCardFragment;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.barcodreader.BarcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.pelraro.application.ApplicationController;
import com.welrorel.protection.android.ProtectionTestTokens;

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
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.loyalty.model.CardSearchRequest;
import app.loyalty.api.LoyaltyApi;
import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import mx.com.fahorro2.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * Issues 17 and 18 from the screens that open them, hosted by the main screen, against the
 * backend stand-in, signed in as a new account whose savings-wallet card (the seed's LC-1,
 * balance 152.50) is linked: the card, its movements, a balance transfer, a redemption
 * approved from the sheet, my subscriptions, one made from tab 3 and one from a product page, one cancelled, a push,
 * the inbox, the home's flyer popup, a barcode scan handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, qualifiers = "+w360dp-h640dp")
public class MiscScreensTest {

    private static BackendServer server;
    private MainActivity main;
    /** The main screens opened, closed after each test: LocalBroadcastManager outlives a test and would still reach their receivers. */
    private final java.util.List<ActivityController<MainActivity>> opened = new java.util.ArrayList<>();
    private String userId;

    @Before
    public void signInWithLinkedCard() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        SessionResponse session = RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(), registration).execute().body();
        userId = session.getUser().getUserId();
        Preferences.putString(RuntimeEnvironment.getApplication(), "ApiSession", session.getSessionKey());
        Preferences.putString(RuntimeEnvironment.getApplication(), "userId", userId);
        // Stored on the device as signing in does.
        session.getUser().setProfileUpdated(true);
        new com.app.farmaciasdelahorro.dao.UserDao(RuntimeEnvironment.getApplication()).insert(session.getUser());
        CardSearchRequest link = new CardSearchRequest();
        link.setFirstName("Ana");
        link.setLastName("López");
        link.setDateOfBirth("19900115");
        link.setCardNumber("7700000000019");
        link.setLoyaltyCardExist(true);
        RetrofitProvider.getRetrofit().create(LoyaltyApi.class).registerLoyaltyCard(sessionHeaders(), userId, link).execute();
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void stopBackend() {
        for (ActivityController<MainActivity> controller : opened) controller.pause().stop().destroy();
        System.clearProperty("backend.url");
        server.stop();
    }

    // The home's wallet section shows the card's balance; its tap opens the card screen with number, holder, balance and
    // barcode (drawn with the graphics the start command runs on).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loyaltyCardShowsNumberHolderAndBalance() {
        HomeNewFragment home = await(HomeNewFragment.class);
        await(() -> text(home, R.id.txt_loyalty_points).equals("$152.50"));

        LoyaltyCardFragment card = openCardFromHome();

        await(() -> text(card, R.id.txt_card_number).equals("7700000000019"));
        assertEquals("Ana López", text(card, R.id.txt_name));
        assertEquals("152.50", text(card, R.id.txt_loyalty_points));
        assertTrue(((android.widget.ImageView) card.requireView().findViewById(R.id.barcode)).getDrawable().getIntrinsicWidth() > 0);
        // The signed-out notice (no card) stays hidden under the linked card.
        assertFalse(card.requireView().findViewById(R.id.txt_fragment).isShown());
    }

    // A typed card number's balance moves onto the account's card, and the card screen shows it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void balanceTransferMovesTheOtherCardsBalance() {
        LoyaltyCardFragment card = openCardFromHome();
        await(() -> text(card, R.id.txt_card_number).equals("7700000000019"));
        // The screen ignores taps within two seconds of the last (the first included, as a device's clock has run longer).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        OnScreen.tap(card.requireView().findViewById(R.id.txt_transfer_balance));
        BalanceTransferFragment transfer = await(BalanceTransferFragment.class);
        // Under "A tu monedero": the account's e-mail and its card's number.
        await(() -> text(transfer, R.id.txt_email).endsWith(" ana@example.com"));
        assertEquals("7700000000019", text(transfer, R.id.txt_card_number));

        ((EditText) transfer.requireView().findViewById(R.id.et_savings_wallet_number)).setText("7700000000026");
        OnScreen.tap(transfer.requireView().findViewById(R.id.btn_transfer_balance));

        await(() -> server.state.loyaltyCards.get(1).get("cardBalance").getAsDouble() == 0.0);
        assertEquals(192.5, server.state.loyaltyCards.get(0).get("cardBalance").getAsDouble(), 0.001);
        // The card screen is back (its view made again) once the transfer screen has closed.
        await(() -> card.getView() != null && text(card, R.id.txt_loyalty_points).equals("192.50"));
    }

    // The card screen's account link opens the card's movements, a transfer among them.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardHistoryListsTheTransfer() throws Exception {
        sessionCall("PUT", "api/loyalty-cards/balance-transfer", "{\"cardFromNumber\":\"7700000000026\"}");
        LoyaltyCardFragment card = openCardFromHome();
        await(() -> text(card, R.id.txt_card_number).equals("7700000000019"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        OnScreen.tap(card.requireView().findViewById(R.id.txt_view_account));

        com.app.farmaciasdelahorro.loyalty.TransactionsFragment history = await(com.app.farmaciasdelahorro.loyalty.TransactionsFragment.class);
        RecyclerView list = history.requireView().findViewById(R.id.rv_loyalty_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("192.50", text(history, R.id.txt_loyalty_points));
        // The movements' header shows, and "Aún no hay movimientos" does not.
        assertTrue(history.requireView().findViewById(R.id.txt_view_transaction).isShown());
        assertFalse(history.requireView().findViewById(R.id.txt_fragment).isShown());
    }

    // The card's remove action, confirmed on its sheet, unlinks it on the server and goes back to the home, balance gone.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removedCardLeavesTheAccountAndTheHome() {
        LoyaltyCardFragment card = openCardFromHome();
        await(() -> text(card, R.id.txt_card_number).equals("7700000000019"));

        OnScreen.tap(card.requireView().findViewById(R.id.txt_remove_loyalty_card));
        Preferences.putInt(main, "USER_TOTAL_ADDRESS_COUNT", -1);
        await(com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete).performClick();

        await(() -> !server.state.loyaltyCards.get(0).has("userId"));
        // The home is back and its summary has answered (it counts the addresses), naming no card.
        await(() -> Preferences.getInt(main, "USER_TOTAL_ADDRESS_COUNT", -1) == 0);
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
        assertTrue(top instanceof HomeNewFragment);
        assertEquals("", text(top, R.id.txt_loyalty_points));
        assertFalse(new com.app.farmaciasdelahorro.dao.UserDao(main).findByUserId(userId).isProfileUpdated());
    }

    // The card screen shown when the screen turns comes back with the card on the main screen made again, and removes it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardScreenComesBackWhenTheScreenTurns() {
        LoyaltyCardFragment card = openCardFromHome();
        await(() -> text(card, R.id.txt_card_number).equals("7700000000019"));
        main = opened.get(0).recreate().get();
        LoyaltyCardFragment turned = await(LoyaltyCardFragment.class);
        await(() -> text(turned, R.id.txt_card_number).equals("7700000000019"));
        OnScreen.tap(turned.requireView().findViewById(R.id.txt_remove_loyalty_card));
        await(com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete).performClick();
        await(() -> !server.state.loyaltyCards.get(0).has("userId"));
    }

    /** The home's wallet section tapped once the home summary has told it of the linked card. */
    private LoyaltyCardFragment openCardFromHome() {
        HomeNewFragment home = await(HomeNewFragment.class);
        await(() -> !text(home, R.id.txt_loyalty_points).isEmpty());
        OnScreen.tap(home.requireView().findViewById(R.id.cl_loyalty));
        return await(LoyaltyCardFragment.class);
    }

    // Without a linked card the wallet section opens the profile screen, to link one there.
    @Test
    public void walletSectionWithoutCardOpensTheProfileToLinkOne() throws Exception {
        HomeNewFragment first = await(HomeNewFragment.class);
        await(() -> !text(first, R.id.txt_loyalty_points).isEmpty());
        sessionCall("DELETE", "api/loyalty-cards/detach", null);
        Preferences.putInt(RuntimeEnvironment.getApplication(), "USER_TOTAL_ADDRESS_COUNT", -1);
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeNewFragment home = await(HomeNewFragment.class);
        // The home summary has answered (it counts the addresses): it named no card.
        await(() -> Preferences.getInt(RuntimeEnvironment.getApplication(), "USER_TOTAL_ADDRESS_COUNT", -1) == 0);
        assertEquals("", text(home, R.id.txt_loyalty_points));
        OnScreen.tap(home.requireView().findViewById(R.id.cl_loyalty));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("FROM_HOME", false));
    }

    // A store's redemption request, approved from the sheet within its two minutes.
    @Test
    public void redemptionApprovedFromTheSheetLeavesTheBalance() throws Exception {
        String token = new JSONObject(serverCall("api/loyalty-transaction-approvals",
                "{\"cardNumber\":\"7700000000019\",\"amount\":\"50\"}")).getString("token");
        main.getSearchController().showLoyaltyCardDialog("Confirma el uso de $50.00", token, "50.00");
        LoyaltyCardBottomSheet sheet = await(LoyaltyCardBottomSheet.class);

        sheet.requireView().findViewById(R.id.txt_delete).performClick();

        await(() -> "APPROVE".equals(server.state.loyaltyApprovals.get(token).get("status").getAsString()));
        assertEquals(102.5, server.state.loyaltyCards.get(0).get("cardBalance").getAsDouble(), 0.001);
    }

    // A subscription made shows in my subscriptions (tab 3), named after its product.
    @Test
    public void mySubscriptionsListsTheSubscription() throws Exception {
        subscribe();

        main.selectThirdMenuItem();

        MySubscriptionsFragment mine = await(MySubscriptionsFragment.class);
        RecyclerView list = mine.requireView().findViewById(R.id.rv_subscriptions);
        TextView name = (TextView) OnScreen.reach(row(list, 0)).findViewById(R.id.txt_product_name);
        assertEquals(server.state.product("101").get("name").getAsString(), name.getText().toString());
        // "Aún no tienes suscripciones" and the recommendations stay hidden under the subscription.
        assertFalse(mine.requireView().findViewById(R.id.txt_no_recurring_orders_available).isShown());
    }

    // From tab 3's recommendations, subscribe to a product (in stock: no "not available" under it), pick the delivery
    // address and proceed: the server holds the subscription, the payment step opens, and tab 3 lists it.
    @Test
    public void subscriptionCreatedFromTabThreeShowsThere() throws Exception {
        adyen.address.model.Address2 home = new adyen.address.model.Address2();
        home.setAlias("HOME");
        home.setAddress("Calle Roble");
        home.setExternalNumber("10");
        home.setPostCode("06700");
        home.setCountryId("MX");
        home.setLatitude("19.4194");
        home.setLongitude("-99.1617");
        home.setDefaultShipping(true);
        RetrofitProvider.getRetrofit().create(adyen.address.api.AddressApi.class).createUserAddress(sessionHeaders(), userId, home).execute();
        storeCart();
        main.selectThirdMenuItem();
        RecyclerView recommended = await(MySubscriptionsFragment.class).requireView().findViewById(R.id.rv_recommendation_of_subscription);
        OnScreen.tap(row(recommended, 0).findViewById(R.id.img_subscribe));
        SubscriptionFragment create = await(SubscriptionFragment.class);
        RecyclerView items = create.requireView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1 && items.getChildCount() == 1);
        assertFalse(items.getChildAt(0).findViewById(R.id.txt_product_not_available).isShown());
        OnScreen.tap(create.requireView().findViewById(R.id.btn_proceed));
        ManageAddressFragment addresses = await(ManageAddressFragment.class);
        RecyclerView rows = addresses.requireView().findViewById(R.id.rv_addresses);
        OnScreen.tap(row(rows, 0));
        await(() -> create.getView() != null && !text(create, R.id.btn_proceed).equals(main.getString(R.string.delivery_address)));
        OnScreen.tap(create.requireView().findViewById(R.id.btn_proceed));

        await(() -> server.state.subscriptions.values().stream().anyMatch(s -> userId.equals(s.get("userId").getAsString())));
        await(ProcessForPaymentFragment.class);
        main.selectThirdMenuItem();
        await(() -> {
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
            if (!(top instanceof MySubscriptionsFragment) || top.getView() == null) return false;
            RecyclerView list = top.getView().findViewById(R.id.rv_subscriptions);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    // From a product page: with one subscription made (tab 3 then lists it in place of its recommendations), another
    // product's page shows "Suscribirme"; its tap, the delivery address picked and proceed make that subscription on the server.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+w360dp-h640dp")
    public void subscriptionCreatedFromAProductPage() throws Exception {
        subscribe();
        storeCart();
        RecyclerView mostSold = await(HomeNewFragment.class).requireView().findViewById(R.id.rv_most_sold);
        await(() -> mostSold.getAdapter() != null && mostSold.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!rowShows(mostSold, row, server.state.product("102").get("name").getAsString())) row++;
        // A user's pause: the rail's two-second double-tap guard counts from a clock that starts near zero here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        OnScreen.tap(mostSold.findViewHolderForAdapterPosition(row).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the card opens its page a moment after the tap

        ProductDetailFragment page = await(ProductDetailFragment.class);
        TextView subscribe = page.requireView().findViewById(R.id.btn_subscribe);
        await(subscribe::isShown);
        assertEquals(main.getString(R.string.subscribe), subscribe.getText().toString());
        OnScreen.tap(subscribe);
        SubscriptionFragment create = await(SubscriptionFragment.class);
        OnScreen.tap(create.requireView().findViewById(R.id.btn_proceed));
        RecyclerView rows = await(ManageAddressFragment.class).requireView().findViewById(R.id.rv_addresses);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        await(() -> create.getView() != null && !text(create, R.id.btn_proceed).equals(main.getString(R.string.delivery_address)));
        OnScreen.tap(create.requireView().findViewById(R.id.btn_proceed));

        await(() -> server.state.subscriptions.values().stream().anyMatch(s -> userId.equals(s.get("userId").getAsString())
                && s.getAsJsonArray("subscriptionItems").get(0).getAsJsonObject().get("productId").getAsString().equals("102")));
    }

    /** Whether the rail's row at that position, the rail scrolled to it, shows the text. */
    private static boolean rowShows(RecyclerView rail, int position, String text) {
        rail.scrollToPosition(position);
        await(() -> rail.findViewHolderForAdapterPosition(position) != null);
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(rail.findViewHolderForAdapterPosition(position).itemView);
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }

    // From tab 3, a subscription's detail (its item's prices), modify, cancel and confirm: the server cancels it and tab 3 no longer lists it.
    @Test
    public void cancelledSubscriptionLeavesTabThree() throws Exception {
        String id = new JSONObject(subscribe()).getString("subscriptionId");
        main.selectThirdMenuItem();
        MySubscriptionsFragment mine = await(MySubscriptionsFragment.class);
        OnScreen.tap(row(mine.requireView().findViewById(R.id.rv_subscriptions), 0));
        SubscriptionDetailsFragment details = await(SubscriptionDetailsFragment.class);
        await(() -> details.requireView().findViewById(R.id.btn_modify).isShown()
                && ((RecyclerView) details.requireView().findViewById(R.id.rv_subscriptions)).getAdapter() != null);
        // The delivery address's contact, as the address form saved it.
        assertEquals("Ana López", text(details, R.id.txt_name));
        // The item's prices with two decimals, as every price shows: 39.90 beside the struck 45.00.
        RecyclerView items = details.requireView().findViewById(R.id.rv_subscriptions);
        assertTrue(rowShows(items, 0, "$39.90") && rowShows(items, 0, "$45.00"));
        OnScreen.tap(details.requireView().findViewById(R.id.btn_modify));
        SubscriptionFragment edit = await(SubscriptionFragment.class);
        OnScreen.tap(edit.requireView().findViewById(R.id.btn_cancel));
        com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet confirm = await(com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet.class);
        confirm.requireView().findViewById(R.id.txt_delete).performClick();

        await(() -> "CANCELED".equals(server.state.subscriptions.get(id).get("status").getAsString()));
        // Back on tab 3, with none left, the tab offers the recommended products in place of the list.
        await(() -> {
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
            if (!(top instanceof MySubscriptionsFragment) || top.getView() == null) return false;
            RecyclerView recommended = top.getView().findViewById(R.id.rv_recommendation_of_subscription);
            return recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0
                    && top.getView().findViewById(R.id.rv_subscriptions).getVisibility() == android.view.View.GONE
                    && top.getView().findViewById(R.id.txt_no_recurring_orders_available).isShown();
        });
    }

    // From the detail: its own "Cancelar", confirmed on the same sheet, cancels the subscription on the server, and the
    // detail, reloaded, reads it cancelled: "Cancelada", disabled, where "Modificar suscripción" was.
    @Test
    public void subscriptionCancelledFromItsDetail() throws Exception {
        String id = new JSONObject(subscribe()).getString("subscriptionId");
        main.selectThirdMenuItem();
        MySubscriptionsFragment mine = await(MySubscriptionsFragment.class);
        OnScreen.tap(row(mine.requireView().findViewById(R.id.rv_subscriptions), 0));
        SubscriptionDetailsFragment details = await(SubscriptionDetailsFragment.class);
        await(() -> ((RecyclerView) details.requireView().findViewById(R.id.rv_subscriptions)).getAdapter() != null);
        OnScreen.tap(details.requireView().findViewById(R.id.btn_cancel));
        com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet confirm = await(com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet.class);
        OnScreen.tap(confirm.requireView().findViewById(R.id.txt_delete));

        await(() -> "CANCELED".equals(server.state.subscriptions.get(id).get("status").getAsString()));
        await(() -> main.getString(R.string.cancelled).equals(text(details, R.id.btn_modify)));
        assertFalse(details.requireView().findViewById(R.id.btn_modify).isEnabled());
        assertTrue(details.isVisible());
    }

    /** A monthly subscription to the catalog's product 101 delivered to the account's home address (saved with the contact's name, as the address form does), made on the server. */
    private String subscribe() throws Exception {
        String address = new JSONObject(sessionCall("POST", "api/users/" + userId + "/user-addresses",
                "{\"alias\":\"HOME\",\"firstName\":\"Ana\",\"lastName\":\"López\",\"address\":\"Calle Roble\",\"externalNumber\":\"10\","
                        + "\"postCode\":\"06700\",\"countryId\":\"MX\",\"latitude\":\"19.4194\",\"longitude\":\"-99.1617\"}")).getString("userAddressId");
        return sessionCall("POST", "api/subscriptions", "{\"repeatFrequency\":1,\"repeatUnit\":\"MONTH\",\"startDate\":\"2027-01-15\","
                + "\"addressId\":\"" + address + "\",\"subscriptionItems\":[{\"productId\":\"101\",\"quantity\":2}]}");
    }

    /** The account's cart, stored as signing in does (the address picked is set on it). */
    private void storeCart() throws Exception {
        Preferences.putString(main, "CART_ID", new JSONObject(sessionCall("GET", "api/carts?cartType=", null)).getString("cartId"));
    }

    // The server's pushes are listed in the inbox.
    @Test
    public void inboxListsThePushes() throws Exception {
        serverCall("api/notifications", "{\"userId\":\"" + userId + "\",\"msg\":\"Tu pedido va en camino\",\"extraParams\":\"ORDER~1~SHIPPED\"}");
        serverCall("api/notifications", "{\"userId\":\"" + userId + "\",\"msg\":\"Ofertas\",\"extraParams\":\"BULK\"}");

        NotificationFragment inbox = host(new NotificationFragment());

        RecyclerView list = inbox.requireView().findViewById(R.id.rv_notification);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    // Tapping an order's row in the inbox opens that order's detail.
    @Test
    public void inboxOrderRowOpensTheOrder() throws Exception {
        server.state.orders.get("ordh1").addProperty("userId", userId);
        String number = server.state.orders.get("ordh1").get("orderReferenceId").getAsString();
        serverCall("api/notifications", "{\"userId\":\"" + userId + "\",\"msg\":\"Tu pedido va en camino\",\"extraParams\":\"ORDER~ordh1~SHIPPED\"}");
        NotificationFragment inbox = host(new NotificationFragment());
        RecyclerView list = inbox.requireView().findViewById(R.id.rv_notification);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        OnScreen.tap(row(list, 0));

        OrderDetailsFragment order = await(OrderDetailsFragment.class);
        await(() -> text(order, R.id.txt_order_number_value).equals(number));
    }

    // A push for an order, delivered as the platform does, shows the notification.
    @Test
    public void orderPushShowsTheNotification() {
        com.app.farmaciasdelahorro.fcm.MyFirebaseMessagingService service =
                Robolectric.setupService(com.app.farmaciasdelahorro.fcm.MyFirebaseMessagingService.class);

        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Pedido")
                .addData("message", "Tu pedido 1001 va en camino")
                .addData("notificationId", "N-1")
                .addData("extraParams", "ORDER~1001~SHIPPED")
                .build());

        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    // From the tray: tapping an order's push opens the app on that order's detail.
    @Test
    public void tappedOrderPushOpensTheOrder() {
        server.state.orders.get("ordh1").addProperty("userId", userId);
        String number = server.state.orders.get("ordh1").get("orderReferenceId").getAsString();
        push("Tu pedido va en camino", "ORDER~ordh1~SHIPPED");
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        main = open(tapped);

        OrderDetailsFragment order = await(OrderDetailsFragment.class);
        await(() -> text(order, R.id.txt_order_number_value).equals(number));
    }

    // From a push: with the app open, a store's redemption request shows its sheet at once, and approving it spends the balance.
    @Test
    public void redemptionPushedWhileOpenIsApprovedFromItsSheet() throws Exception {
        String token = new JSONObject(serverCall("api/loyalty-transaction-approvals",
                "{\"cardNumber\":\"7700000000019\",\"amount\":\"50\"}")).getString("token");

        push("Confirma el uso de $50.00", "LOYALTY_CARD_TRANSACTION_APPROVAL~" + token + "~50.00");
        LoyaltyCardBottomSheet sheet = await(LoyaltyCardBottomSheet.class);
        sheet.requireView().findViewById(R.id.txt_delete).performClick();

        await(() -> "APPROVE".equals(server.state.loyaltyApprovals.get(token).get("status").getAsString()));
        assertEquals(102.5, server.state.loyaltyCards.get(0).get("cardBalance").getAsDouble(), 0.001);
    }

    // A push arriving while the app is open brings the account tab's unread badge up to the server's count.
    @Test
    public void pushRaisesTheUnreadBadge() throws Exception {
        serverCall("api/notifications", "{\"userId\":\"" + userId + "\",\"msg\":\"Ofertas\",\"extraParams\":\"BULK\"}");
        serverCall("api/notifications", "{\"userId\":\"" + userId + "\",\"msg\":\"Más ofertas\",\"extraParams\":\"BULK\"}");

        push("Más ofertas", "BULK");

        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        await(() -> tabs.getBadge(R.id.img_account_menu) != null && tabs.getBadge(R.id.img_account_menu).getNumber() == 2);
    }

    /** A data push delivered as the platform does. */
    private static void push(String message, String extraParams) {
        Robolectric.setupService(com.app.farmaciasdelahorro.fcm.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("title", "Aviso")
                        .addData("message", message)
                        .addData("notificationId", "N-1")
                        .addData("extraParams", extraParams)
                        .build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The scanner hands the read code back as BAR_CODE; a code of another format is refused.
    @Test
    public void scannedBarcodeIsHandedBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeActivity.class);
        intent.putExtra("BAR_CODE_TYPE", "EAN_13");
        intent.putExtra("BAR_CODE_RESULT_CODE_KEY", 1001);
        ActivityController<BarcodeActivity> controller = Robolectric.buildActivity(BarcodeActivity.class, intent).setup();
        ZXingScannerView scanner = (ZXingScannerView) ((ViewGroup) controller.get().findViewById(R.id.container)).getChildAt(0);

        assertTrue(scanner.deliverScan("7500000090011", BarcodeFormat.EAN_13));

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("7500000090011", shadowOf(controller.get()).getResultIntent().getStringExtra("BAR_CODE"));
        assertTrue(controller.get().isFinishing());
    }

    private <F extends Fragment> F host(F fragment) {
        main.addFragment(fragment, "", true);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    // The home shows the server's first flyer as the popup, once a run; its details open the list of the flyer's products.
    @Test
    public void flyerDetailsListTheFlyersProducts() throws Exception {
        storeCart();
        com.app.farmaciasdelahorro.util.AppState.storeList.clear();
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("flyer") != null);
        com.app.farmaciasdelahorro.ui.dialog.FlyerDialog popup = (com.app.farmaciasdelahorro.ui.dialog.FlyerDialog) main.getSupportFragmentManager().findFragmentByTag("flyer");
        shadowOf(Looper.getMainLooper()).idle();

        // A user's pause: the list's two-second double-tap guard counts from a clock that starts near zero here.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3));
        popup.requireView().findViewById(R.id.btn_view_details).performClick();

        ProductListFragment products = await(ProductListFragment.class);
        RecyclerView list = products.requireView().findViewById(R.id.rv_product_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(popup.getDialog() == null || !popup.getDialog().isShowing());
    }

    /** The row at this position of a list on screen, once the list has laid it out where it shows. */
    private static android.view.View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getGlobalVisibleRect(new android.graphics.Rect()));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F await(Class<F> type) {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) found[0] = fragment;
            }
            return found[0] != null;
        });
        return (F) found[0];
    }

    /** What the server side does (a store's till, the push sender): no session. */
    private static String serverCall(String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers()))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return response.body().string();
        }
    }

    private static String sessionCall(String method, String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(sessionHeaders()))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return response.body().string();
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

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    private static void await(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
