package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.headers;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeliveryTypeDialog;
import com.app.farmaciasdelahorro.bottomsheet.StoreFilterBottomSheet;
import com.app.farmaciasdelahorro.dao.RecentStoreSearchDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.TipSelectionDialog;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import adyen.address.api.AddressApi;
import adyen.address.model.Address2;
import adyen.address.model.UserAddress;
import app.crypto.CryptoUtil;
import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.api.UserApi;
import app.user.model.LoginRequest;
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
 * Orders and places from where the app opens them, started from the launcher signed in on a 360x640
 * dp screen, the device in Roma Norte, against the backend stand-in: the address form's own map
 * button (the pin), its search bar (a place by name), a typed address and its edit, an
 * order's total and address and the words of its price block, the branches tab and its filter,
 * the home after the branch search, a branch search from the home's shortcut and a call to the
 * branch found, the home location's sheet, a cart filled before the start and its pickup
 * branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, qualifiers = "+w360dp-h640dp", shadows = ShadowLocationServices.class)
public class OrdersAndPlacesFromLauncherTest {

    private BackendServer server;
    private SessionResponse account;
    private MainActivity main;
    private Device device;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
    }

    @After
    public void stopBackend() {
        StandInLocation.clear();
        System.clearProperty("backend.url");
        server.stop();
    }

    /** A signed-in user as the login screen leaves one, who allowed the location, then the app started from its icon. */
    private void launch() throws Exception {
        if (account == null) {
            connectNetwork();
            account = register(server, "ana" + System.nanoTime() + "@example.com", "5512345678", CryptoUtil.encrypt("Clave123"));
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StandInLocation.set(19.4194, -99.1617);
        Preferences.putString(app, "ApiSession", account.getSessionKey());
        Preferences.putString(app, "userId", account.getUser().getUserId());
        UserProfile user = account.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        SyncScheduler.setReady(true);
        device = new Device(app);
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
    }

    /** Account tab, "my delivery addresses", "add a new address": the form on the device position. */
    private AddAddressFragment newAddressForm() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        AccountFragment account = top(AccountFragment.class);
        RecyclerView rows = account.requireView().findViewById(R.id.rv_account_options);
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        top(ManageAddressFragment.class).requireView().findViewById(R.id.btn_add_new_address).performClick();
        AddAddressFragment form = top(AddAddressFragment.class);
        await(() -> "06700".equals(text(form, R.id.at_postal_code)));
        return form;
    }

    // The form's map button opens the pin; the pinned point (the device's new position) comes back into the form and is saved.
    @Test
    public void pinnedPointComesBackIntoTheFormAndIsSaved() throws Exception {
        launch();
        AddAddressFragment form = newAddressForm();
        StandInLocation.set(19.4118, -99.1697);
        OnScreen.tap(form.requireView().findViewById(R.id.img_zoom_out));
        PinDeliveryAddressFragment pin = top(PinDeliveryAddressFragment.class);
        pin.requireView().findViewById(R.id.img_current_location).performClick();
        await(() -> Preferences.getDouble(main, "MY_LATITUDE_KEY", 0.0) == 19.4118);
        pin.requireView().findViewById(R.id.txt_set_location).performClick();

        AddAddressFragment back = top(AddAddressFragment.class);
        await(() -> "06100".equals(text(back, R.id.at_postal_code)));
        assertTrue(text(back, R.id.et_address).startsWith("Avenida Michoacán 78"));
        JsonObject saved = save(back);
        assertEquals("06100", saved.get("postCode").getAsString());
        assertEquals(19.4118, saved.get("latitude").getAsDouble(), 1e-9);
    }

    // The form's search bar finds a place by name; it comes back into the form (street, CP, colony)
    // and is saved, also when its answer comes while the form is away.
    @Test
    public void placeFoundByNameComesBackIntoTheFormAndIsSaved() throws Exception {
        launch();
        AddAddressFragment form = newAddressForm();
        EditText bar = main.findViewById(R.id.et_search);
        OnScreen.tap(bar);
        RecyclerView places = top(PlaceSearchFragment.class).requireView().findViewById(R.id.rv_suggesion);
        bar.setText("reforma");
        await(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View reforma = places.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(reforma, "Paseo de la Reforma 222"));
        synchronized (server.state) {
            // A slow network: the place's answer is not back yet when the user opens the search again.
            OnScreen.tap(reforma);
            top(AddAddressFragment.class);
            OnScreen.tap(bar);
        }
        // It comes while the search shows, before the places the user looks up again; then Back to the form.
        RecyclerView again = top(PlaceSearchFragment.class).requireView().findViewById(R.id.rv_suggesion);
        bar.setText("reforma");
        await(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        main.onBackPressed();

        AddAddressFragment back = top(AddAddressFragment.class);
        await(() -> "06600".equals(text(back, R.id.at_postal_code)));
        assertTrue(text(back, R.id.et_address).startsWith("Paseo de la Reforma 222"));
        JsonObject saved = save(back);
        assertTrue(saved.get("street1").getAsString().startsWith("Paseo de la Reforma 222"));
        assertEquals("06600", saved.get("postCode").getAsString());
        assertEquals("Juárez", saved.get("colony").getAsString());
        assertEquals(19.4287, saved.get("latitude").getAsDouble(), 1e-9);
        assertEquals(-99.1624, saved.get("longitude").getAsDouble(), 1e-9);
    }

    // What the user types is saved as typed; the edit form shows every stored field and saves again.
    @Test
    public void typedStreetIsSavedAndTheEditFormShowsAndSavesIt() throws Exception {
        launch();
        AddAddressFragment form = newAddressForm();
        ((EditText) form.requireView().findViewById(R.id.et_address)).setText("Calle Tehuantepec");
        ((EditText) form.requireView().findViewById(R.id.et_between_calle1)).setText("Medellín");
        ((EditText) form.requireView().findViewById(R.id.et_between_calle2)).setText("Monterrey");
        JsonObject saved = save(form);
        assertEquals("Calle Tehuantepec", saved.get("street1").getAsString());
        assertEquals("Medellín", saved.get("betweenCalle1").getAsString());
        assertEquals("Monterrey", saved.get("betweenCalle2").getAsString());

        RecyclerView rows = top(ManageAddressFragment.class).requireView().findViewById(R.id.rv_addresses);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddAddressFragment edit = top(AddAddressFragment.class);
        assertEquals("Calle Tehuantepec", text(edit, R.id.et_address));
        assertEquals("Medellín", text(edit, R.id.et_between_calle1));
        assertEquals("Monterrey", text(edit, R.id.et_between_calle2));
        assertEquals("5512345678", text(edit, R.id.et_mobile_no).replaceAll("\\D", ""));
        ((EditText) edit.requireView().findViewById(R.id.et_outside_no)).setText("224");
        edit.requireView().findViewById(R.id.txt_save_button).performClick();
        await(() -> "224".equals(server.state.userAddresses.get(account.getUser().getUserId()).values().iterator().next().get("externalNumber").getAsString()));
    }

    // Each order shows one total in the list and in its detail (the seed's, with and without a
    // tip, and one placed from the cart with a tip, paid by card on delivery on the pay screen), the
    // one placed shows the address it went to and names each amount of its price, and the pickup one its branch.
    @Test
    public void eachOrderShowsOneTotalAndThePlacedOneItsDeliveryAddress() throws Exception {
        connectNetwork();
        LoginRequest login = new LoginRequest();
        login.setUsername("historial@example.com");
        login.setPassword(CryptoUtil.encrypt("s3creta"));
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        account = RetrofitProvider.getRetrofit().create(UserApi.class).login(headers(server, null), login).execute().body();
        String addressId = saveOnServer("Tehuantepec").getUserAddressId();
        String cartId = new JsonParser().parse(call("GET", "api/carts?cartType=", null)).getAsJsonObject().get("cartId").getAsString();
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":3}");
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"" + addressId + "\"}");
        launch();

        // From the home's cart bar, proceed with the $15 tip, then "Pago con tarjeta contra entrega" and its "Pagar".
        View cartBar = top(HomeNewFragment.class).requireView().findViewById(R.id.cl_cart_view);
        await(cartBar::isShown);
        OnScreen.tap(cartBar);
        CartFragment cart = top(CartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // With the device 459 km from the address (Guadalajara), the cart warns that it is out of the delivery zone; "No" stays.
        StandInLocation.set(20.6597, -103.3496);
        OnScreen.tap(cart.requireView().findViewById(R.id.txt_proceed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        DeleteBottomSheet warning = sheet(DeleteBottomSheet.class);
        assertEquals(main.getString(R.string.address_too_far), text(warning, R.id.txt_message));
        OnScreen.tap(warning.requireView().findViewById(R.id.txt_keep));
        // Back 200 m from the address (within the metadata's 1 km), the order goes straight on to the tip.
        StandInLocation.set(19.4194, -99.1617);
        OnScreen.tap(cart.requireView().findViewById(R.id.txt_proceed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TipSelectionDialog tip = sheet(TipSelectionDialog.class);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(DeleteBottomSheet.class::isInstance));
        RecyclerView chips = tip.requireView().findViewById(R.id.rv_tip);
        await(() -> chips.findViewHolderForAdapterPosition(1) != null);
        OnScreen.tap(chips.findViewHolderForAdapterPosition(1).itemView);
        OnScreen.tap(tip.requireView().findViewById(R.id.txt_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        OnScreen.tap(sheet(DeleteBottomSheet.class).requireView().findViewById(R.id.txt_delete));
        ProcessForPaymentFragment payment = top(ProcessForPaymentFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(main.getString(R.string.card_pay_on_delivery), text(payment, R.id.txt_rb_net_pay));
        // The card paid at a branch is an appointment's: a cart does not offer it.
        assertFalse(payment.requireView().findViewById(R.id.cl_pos_pay_holder).isShown());
        // No row chosen yet: each shows unchosen, with no pay button, amount box or cash tip note; the row chosen opens.
        for (int part : new int[]{R.id.btn_pay_using_paypal, R.id.til_net_pay_cod, R.id.btn_net_pay, R.id.til_cod, R.id.til_any_intruction,
                R.id.btn_pay_cash, R.id.txt_pay_with_cash_error_msg}) {
            assertFalse(payment.requireView().findViewById(part).isShown());
        }
        assertFalse(device.visibleTexts().contains(main.getString(R.string.pay_with_cash_tip_error_msg)));
        OnScreen.tap(payment.requireView().findViewById(R.id.view_net_pay_selection));
        assertTrue(payment.requireView().findViewById(R.id.til_net_pay_cod).isShown());
        assertFalse(payment.requireView().findViewById(R.id.btn_pay_cash).isShown());
        OnScreen.tap(payment.requireView().findViewById(R.id.btn_net_pay));
        Supplier<JsonObject> placed = () -> server.state.orders.values().stream()
                .filter(o -> cartId.equals(o.get("cartId").getAsString())).findFirst().orElse(null);
        await(() -> placed.get() != null);
        JsonObject paid = placed.get().getAsJsonObject("orderPayment");
        assertEquals("NETPAY", paid.get("paymentMethod").getAsString());
        assertEquals("PENDING", paid.get("accountStatus").getAsString());
        assertEquals(166.0, paid.get("totalAmount").getAsDouble(), 0);
        assertEquals(15.0, paid.get("tip").getAsDouble(), 0);
        assertEquals(0, new JsonParser().parse(call("GET", "api/carts/" + cartId, null)).getAsJsonObject().getAsJsonArray("cartItems").size());
        // The app shows the order placed.
        top(OrderDetailsFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        RecyclerView rows = top(AccountFragment.class).requireView().findViewById(R.id.rv_account_options);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 4; i++) {
            RecyclerView orders = top(MyOrdersFragment.class).requireView().findViewById(R.id.rv_orders);
            await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
            orders.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = orders.findViewHolderForAdapterPosition(i).itemView;
            String listed = ((TextView) row.findViewById(R.id.txt_amount)).getText().toString();
            row.performClick();

            OrderDetailsFragment detail = top(OrderDetailsFragment.class);
            await(() -> !text(detail, R.id.txt_to_pay).isEmpty());
            assertEquals(listed, text(detail, R.id.txt_to_pay));
            if (i == 0) {
                // Newest first: the order placed (card on delivery), 3 x 39.00 and 49.00 shipping, and the $15 tip.
                assertEquals("$181.00", listed);
                assertTrue(text(detail, R.id.txt_address).startsWith("Calle Tehuantepec, 10"));
                // Each amount of the price block shows its word beside it.
                int[][] named = {{R.id.txt_base_price, R.string.subtotal}, {R.id.txt_discount, R.string.discount},
                        {R.id.txt_shipping_cost, R.string.shipping_cost}, {R.id.txt_tax, R.string.tax},
                        {R.id.txt_tip, R.string.tip_for_delivery_man}, {R.id.txt_to_pay, R.string.total}};
                for (int[] pair : named) {
                    assertEquals(main.getString(pair[1]), wordBeside(OnScreen.reach(detail.requireView().findViewById(pair[0]))));
                }
            }
            if (i == 3) {
                // The seed's pickup order, at the Roma Norte branch.
                assertEquals("500064", text(detail, R.id.txt_order_number_value));
                OnScreen.reach(detail.requireView().findViewById(R.id.txt_store_name));
                assertEquals("Roma Norte", text(detail, R.id.txt_store_name));
            }
            main.onBackPressed();
        }
    }

    private String call(String method, String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers(server, account.getSessionKey())))
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return response.body().string();
        }
    }

    // A cart the user filled before this start shows on the home; from the cart, the pickup choice
    // lists the click & collect branches, and the one chosen is kept on the server's cart.
    @Test
    public void serverCartShowsOnTheHomeAndItsPickupListsTheCollectBranches() throws Exception {
        connectNetwork();
        account = register(server, "ana" + System.nanoTime() + "@example.com", "5512345678", CryptoUtil.encrypt("Clave123"));
        String cartId = new JsonParser().parse(call("GET", "api/carts?cartType=", null)).getAsJsonObject().get("cartId").getAsString();
        call("POST", "api/carts/" + cartId + "/products", "{\"productId\":\"9001\",\"quantity\":2}");
        call("PUT", "api/carts/" + cartId + "/update-address", "{\"userAddressId\":\"" + saveOnServer("Tehuantepec").getUserAddressId() + "\"}");
        launch();
        View cartBar = top(HomeNewFragment.class).requireView().findViewById(R.id.cl_cart_view);
        await(cartBar::isShown);

        cartBar.performClick();
        CartFragment cart = top(CartFragment.class);
        View delivery = cart.requireView().findViewById(R.id.cl_address_details);
        await(delivery::isShown);
        com.app.farmaciasdelahorro.OnScreen.tap(delivery);
        String tag = DeliveryTypeDialog.class.getSimpleName();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DeliveryTypeDialog) main.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(R.id.text_view2).performClick();
        RecyclerView stores = top(PickUpStoreFragment.class).requireView().findViewById(R.id.rv_store);
        await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(stores.findViewHolderForAdapterPosition(0).itemView, "Roma Norte"));
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PickupStoreConfirmationDialog") != null);
        main.getSupportFragmentManager().findFragmentByTag("PickupStoreConfirmationDialog").requireView().findViewById(R.id.btn_yes).performClick();
        Supplier<JsonObject> serverCart = () -> {
            try {
                return new JsonParser().parse(call("GET", "api/carts/" + cartId, null)).getAsJsonObject();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
        await(() -> "COLLECT".equals(serverCart.get().get("delivery").getAsString()));
        assertEquals(101, serverCart.get().get("filalCode").getAsLong());
    }

    // The bottom tab lists the branches near the device, nearest first; its filter keeps those with a service.
    // The home, reached from the branch search, shows no loader nor the search's picture; a refused location leaves none on the tab.
    @Test
    public void branchesTabListsTheNearbyBranches() throws Exception {
        launch();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_store_menu);
        StoreFragment branches = top(StoreFragment.class);
        RecyclerView list = branches.requireView().findViewById(R.id.rv_store);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        String[] nearest = {"Roma Norte", "Reforma", "Condesa"};
        for (int i = 0; i < nearest.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(nearest[i], text(list.findViewHolderForAdapterPosition(i).itemView, R.id.txt_store_name));
        }

        // The filter keeps the branches that send money: of the seed's, Roma Norte alone.
        OnScreen.tap(branches.requireView().findViewById(R.id.ll_filter));
        StoreFilterBottomSheet filter = sheet(StoreFilterBottomSheet.class);
        RecyclerView options = filter.requireView().findViewById(R.id.rv_type_of_reminder);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(options.findViewHolderForAdapterPosition(2).itemView, main.getString(R.string.sending_of_money)));
        OnScreen.tap(options.findViewHolderForAdapterPosition(2).itemView);
        OnScreen.tap(filter.requireView().findViewById(R.id.btn_apply));
        await(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Roma Norte", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_store_name));

        // From the branch search, "Inicio" shows the home with no loader of the branches left over it.
        OnScreen.tap(branches.requireView().findViewById(R.id.cl_search_store));
        top(StoreSearchFragment.class);
        OnScreen.tap(main.findViewById(R.id.img_home_menu));
        top(HomeNewFragment.class);
        device.settle(2_000, 60_000);
        assertFalse(device.visibleTexts().contains(main.getString(R.string.loading)));
        // The branch search's picture went with its toolbar.
        assertFalse(main.findViewById(R.id.search_stores_microphone).isShown());

        // The user takes the location back in the device's settings, opens the branches tab and refuses it
        // when asked: the tab says why and leaves no loader, and "Inicio" can be used.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OnScreen.tap(main.findViewById(R.id.img_store_menu));
        top(StoreFragment.class);
        await(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        device.settle(2_000, 60_000);
        assertEquals(main.getString(R.string.access_permissions) + " " + main.getString(R.string.my_location).toLowerCase(),
                ShadowToast.getTextOfLatestToast());
        assertFalse(device.visibleTexts().contains(main.getString(R.string.loading)));
        OnScreen.tap(main.findViewById(R.id.img_home_menu));
        top(HomeNewFragment.class);
    }

    // From the home's "Sucursales" shortcut, a search by name lists the matching branch, which is
    // Remembered as a recent search once chosen; its page calls it.
    @Test
    public void branchSearchFromTheHomeShortcutListsTheStore() throws Exception {
        // A branch whose doctor's office is closed is still a branch.
        for (com.google.gson.JsonElement store : server.state.seed.getAsJsonArray("stores")) {
            store.getAsJsonObject().remove("doctor");
        }
        launch();
        RecyclerView services = top(HomeNewFragment.class).requireView().findViewById(R.id.rv_services);
        await(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0);
        tapRowShowing(services, "Sucursales");
        OnScreen.tap(top(StoreFragment.class).requireView().findViewById(R.id.cl_search_store));
        StoreSearchFragment search = top(StoreSearchFragment.class);
        ((EditText) main.findViewById(R.id.et_search)).setText("polanco");
        RecyclerView stores = search.requireView().findViewById(R.id.rv_suggesion);
        await(() -> stores.getAdapter().getItemCount() == 1 && stores.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(stores.findViewHolderForAdapterPosition(0).itemView, "Polanco"));
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ST-103", RecentStoreSearchDao.getInstance(main).getRecent(main).get(0).getStoreId());

        // The branch's page, opened by the choice, calls the branch (the user allows calls).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OnScreen.tap(top(StoreDetailsFragment.class).requireView().findViewById(R.id.ll_store_contact));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5552641030", call.getData().toString());
    }

    // The address chosen in the home location's sheet shows as the home's delivery location.
    @Test
    public void addressChosenInTheSheetShowsOnTheHome() throws Exception {
        launch();
        UserAddress address = saveOnServer("Tehuantepec");
        main.findViewById(R.id.cl_location_holder).performClick();
        String tag = ChooseAddressSheet.class.getSimpleName();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ChooseAddressSheet sheet = (ChooseAddressSheet) main.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rv_addresses);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        TextView location = top(HomeNewFragment.class).requireView().findViewById(R.id.txt_address);
        await(() -> location.getText().toString().startsWith("Calle Tehuantepec, 10"));
        assertTrue(location.isShown());
        assertEquals(address.getUserAddressId(), Preferences.getString(main, "SELECTED_ADDRESS_ID", ""));
        await(() -> !sheet.isAdded());
    }

    /** An address of the account saved on the server, as another device would: Calle {street} 10, Roma Norte. */
    private UserAddress saveOnServer(String street) throws Exception {
        Address2 address = new Address2();
        address.setAlias("HOME");
        address.setAddress("Calle " + street);
        address.setStreet1("Calle " + street);
        address.setExternalNumber("10");
        address.setPostCode("06700");
        address.setCountryId("MX");
        address.setTelephone("5512345678");
        address.setLatitude("19.4180");
        address.setLongitude("-99.1630");
        return RetrofitProvider.getRetrofit().create(AddressApi.class)
                .createUserAddress(headers(server, account.getSessionKey()), account.getUser().getUserId(), address).execute().body();
    }

    /** Types the outside number, picks "home" and saves; the address the server then holds. */
    private JsonObject save(AddAddressFragment form) {
        ((EditText) form.requireView().findViewById(R.id.et_outside_no)).setText("222");
        form.requireView().findViewById(R.id.txt_home).performClick();
        form.requireView().findViewById(R.id.txt_save_button).performClick();
        Supplier<Map<String, JsonObject>> addresses = () -> server.state.userAddresses.get(account.getUser().getUserId());
        await(() -> addresses.get() != null && !addresses.get().isEmpty());
        return addresses.get().values().iterator().next();
    }

    /** The fragment of that type on top of the main screen, once it shows. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F top(Class<F> type) {
        Supplier<F> find = () -> {
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
            return type.isInstance(top) && top.getView() != null && top.isResumed() ? (F) top : null;
        };
        await(() -> find.get() != null);
        return find.get();
    }

    /** The word shown on the amount's line, left of it. */
    private static String wordBeside(View amount) {
        ViewGroup row = (ViewGroup) amount.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View word = row.getChildAt(i);
            if (word != amount && word instanceof TextView && word.isShown() && word.getTop() == amount.getTop()
                    && word.getRight() <= amount.getLeft()) {
                return ((TextView) word).getText().toString();
            }
        }
        return null;
    }

    /** The bottom sheet of that type, once it shows. */
    private <S extends Fragment> S sheet(Class<S> type) {
        Supplier<S> find = () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            }
            return null;
        };
        await(() -> find.get() != null);
        return find.get();
    }

    private static void tapRowShowing(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, label)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + label);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
