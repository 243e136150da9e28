package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.headers;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.dialog.PrescriptionFragment;
import com.app.farmaciasdelahorro.ui.fragment.CartFragment;
import com.app.farmaciasdelahorro.ui.fragment.LoadLinkInWebViewFragment;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.WebAppBridge;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.cart.CartService;
import app.crypto.CryptoUtil;
import app.loyalty.api.LoyaltyApi;
import app.loyalty.model.CardSearchRequest;
import app.network.api.RetrofitProvider;
import app.cart.model.CartIdResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import app.version.model.RevieveParams;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * As a guest, from MainActivity's cart members as the product cards call them, against
 * the backend stand-in: a product set to a quantity shows in the badge and in the cart screen with
 * its total, 0 takes it out, and a quantity over the product's sale limit shows the server's error.
 * The same cart filled from a web page through the JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class CartFromCardsTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TextView badge;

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
    public void openAppWithAGuestCart() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        badge = activity.findViewById(R.id.txt_cart_badge);
        AtomicReference<String> cartId = new AtomicReference<>();
        CartService.getInstance().createCartAsync(activity, HeaderFactory.withToken(""),
                new ResultCallback<CartIdResponse>() {
                    @Override
                    public void onSuccess(CartIdResponse data) {
                        cartId.set(data.getCartId());
                    }

                    @Override
                    public void onError(java.util.List<ApiError> errors) {
                        throw new AssertionError(errors.get(0).getMessage());
                    }
                });
        waitUntil(() -> cartId.get() != null);
        Preferences.putString(activity, "CART_ID", cartId.get());
    }

    @After
    public void closeApp() {
        AppState.revieveParams = null;
        controller.pause().stop().destroy();
    }

    @Test
    public void quantityFromACardShowsInTheBadgeAndTheCartWithItsTotal() {
        AtomicReference<String> total = new AtomicReference<>();
        CartCountListener summary = (count, amount) -> total.set(count + " " + amount);

        activity.addToCart(product("9001"), 2, 0, null, false, null, "GRID", summary, "Product List", "");

        // Two at the discounted 39.00, plus the 49.00 shipping of a cart under the free-shipping amount.
        waitUntil(() -> "2 $127.00".equals(total.get()));
        assertEquals("2", badge.getText().toString());
        // The home's toolbar has no cart icon for the count to stand on.
        assertEquals(View.GONE, badge.getVisibility());

        activity.goToCartScreen();
        CartFragment cart = await(() -> fragment(CartFragment.class));
        RecyclerView items = cart.getView().findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
    }

    @Test
    public void quantityZeroTakesTheProductOut() {
        activity.addToCart(product("9001"), 1, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "1".equals(badge.getText().toString()));

        activity.addToCart(product("9001"), 0, 0, null, false, null, "GRID", null, "Product List", "");

        waitUntil(() -> badge.getText().length() == 0 && badge.getVisibility() == View.GONE);
    }

    @Test
    public void quantityOverTheSaleLimitShowsTheServerError() {
        activity.addToCart(product("9001"), 11, 0, null, false, null, "GRID", null, "Product List", "");

        // The limit's message, not another screen's toast shown meanwhile.
        waitUntil(() -> "Solo puedes comprar 10 piezas de este producto.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The row's own plus and minus change its quantity on the screen and in the server's cart. */
    @Test
    public void rowPlusAndMinusChangeTheQuantity() throws Exception {
        activity.addToCart(product("9001"), 2, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "2".equals(badge.getText().toString()));
        activity.goToCartScreen();
        RecyclerView items = await(() -> fragment(CartFragment.class)).getView().findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1 && items.getChildCount() == 1);

        items.getChildAt(0).findViewById(R.id.img_add_to_cart).performClick();
        waitUntil(() -> items.getChildCount() == 1
                && "3".equals(((TextView) items.getChildAt(0).findViewById(R.id.txt_cart_cnt)).getText().toString()));
        assertEquals(3, serverQuantity());

        items.getChildAt(0).findViewById(R.id.img_remove_to_cart).performClick();
        waitUntil(() -> items.getChildCount() == 1
                && "2".equals(((TextView) items.getChildAt(0).findViewById(R.id.txt_cart_cnt)).getText().toString()));
        assertEquals(2, serverQuantity());
    }

    /** The quantity of the only product in the stand-in server's copy of this cart. */
    private int serverQuantity() throws Exception {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "api/carts/" + Preferences.getString(activity, "CART_ID", "")).openConnection();
        for (java.util.Map.Entry<String, String> header : headers(server, null).entrySet()) {
            get.setRequestProperty(header.getKey(), header.getValue());
        }
        try (java.io.InputStreamReader body = new java.io.InputStreamReader(get.getInputStream(), "UTF-8")) {
            com.google.gson.JsonObject cart = new com.google.gson.JsonParser().parse(body).getAsJsonObject();
            return cart.getAsJsonArray("cartItems").get(0).getAsJsonObject().get("quantity").getAsInt();
        } finally {
            get.disconnect();
        }
    }

    /** A valid code shows as applied with its description and comes off again; a wrong one is refused. */
    @Test
    public void promoCodeAppliesOnTheCartAndComesOff() {
        activity.addToCart(product("9001"), 2, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "2".equals(badge.getText().toString()));
        activity.goToCartScreen();
        View cart = await(() -> fragment(CartFragment.class)).getView();
        RecyclerView items = cart.findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        View applied = outsideTheList(cart, R.id.cl_promo_code_applied);
        TextView code = outsideTheList(cart, R.id.et_promo_code);

        code.setText("NOEXISTE");
        OnScreen.tap(outsideTheList(cart, R.id.txt_apply_promo_code));
        waitUntil(() -> "El código promocional no es válido.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, applied.getVisibility());

        code.setText("SALUD10");
        OnScreen.tap(outsideTheList(cart, R.id.txt_apply_promo_code));
        waitUntil(() -> applied.getVisibility() == View.VISIBLE);
        assertEquals("10% de descuento en tu compra",
                ((TextView) outsideTheList(cart, R.id.txt_applied_promo_code_desc)).getText().toString());

        outsideTheList(cart, R.id.img_remove_promo_code).performClick();
        waitUntil(() -> applied.getVisibility() == View.GONE);
    }

    /** Back on the cart checks its stock first; a guest cart (no address to check against) is simply left. */
    @Test
    public void backLeavesTheCartAfterItsStockCheck() {
        activity.addToCart(product("9001"), 1, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "1".equals(badge.getText().toString()));
        activity.goToCartScreen();
        RecyclerView items = await(() -> fragment(CartFragment.class)).getView().findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, fragment(CartFragment.class));
        assertEquals(false, MainActivity.skipCartAdjust);
    }

    /**
     * A guest sent from the cart's proceed button to log in finds the guest cart's products
     * in the user's cart once signed in.
     */
    @Test
    public void guestCartJoinsTheUsersCartAfterLogin() throws Exception {
        connectNetwork();
        SessionResponse ana = register(server, "guest" + System.nanoTime() + "@example.com", null,
                CryptoUtil.encrypt("Clave123"));
        CardSearchRequest card = new CardSearchRequest();
        card.setFirstName("Ana");
        card.setLastName("López");
        card.setDateOfBirth("19900115");
        card.setCardNumber("7700000000019");
        card.setLoyaltyCardExist(true);
        RetrofitProvider.getRetrofit().create(LoyaltyApi.class)
                .registerLoyaltyCard(headers(server, ana.getSessionKey()), ana.getUser().getUserId(), card).execute();
        String guestCart = Preferences.getString(activity, "CART_ID", "");
        activity.addToCart(product("9001"), 2, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "2".equals(badge.getText().toString()));
        activity.goToCartScreen();
        View cart = await(() -> fragment(CartFragment.class)).getView();
        RecyclerView items = cart.findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        OnScreen.tap(outsideTheList(cart, R.id.txt_proceed));
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(ana.getUser().getEmail());
        ((EditText) login.findViewById(R.id.et_passowrd)).setText("Clave123");
        login.findViewById(R.id.txt_sign_in).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity signedIn = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TextView signedInBadge = signedIn.findViewById(R.id.txt_cart_badge);
        waitUntil(() -> "2".equals(signedInBadge.getText().toString())
                && !guestCart.equals(Preferences.getString(signedIn, "CART_ID", "")));
        assertEquals(false, Preferences.getBoolean(signedIn, "GUEST_CALL_MODIFY_CART", true));
    }

    /** A product that needs a prescription opens the notice once with the cart; it closes on its button. */
    @Test
    public void prescriptionProductShowsTheNoticeOnce() {
        Preferences.putBoolean(activity, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", false);
        activity.addToCart(product("9002"), 1, 0, null, false, null, "GRID", null, "Product List", "");
        waitUntil(() -> "1".equals(badge.getText().toString()));

        activity.goToCartScreen();

        PrescriptionFragment notice = await(() -> fragment(PrescriptionFragment.class));
        assertEquals(true, Preferences.getBoolean(activity, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", false));
        notice.getView().findViewById(R.id.txt_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, fragment(PrescriptionFragment.class));
    }

    /** On the skin analysis page (the home banner's route) the page's add to cart fills the cart; its checkout opens it. */
    @Test
    public void webPageAddsToTheCartAndChecksOut() throws Exception {
        AppState.revieveParams = new Gson().fromJson("{\"revieveCdnDomain\":\"" + server.url() + "\"}", RevieveParams.class);
        activity.openModule("REVIEVE", "Análisis de piel");
        LoadLinkInWebViewFragment page = await(() -> fragment(LoadLinkInWebViewFragment.class));
        WebAppBridge bridge = (WebAppBridge) shadowOf((WebView) page.getView().findViewById(R.id.wv_load_link))
                .getJavascriptInterface("Android");

        // What the page's buttons hand to Android.handleMessage (the shop page's messages).
        bridge.handleMessage("{\"type\":\"onAddToCart\",\"payload\":[{\"parent_id\":\"7500000090011\"}]}");
        waitUntil(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, serverQuantity());

        bridge.handleMessage("{\"type\":\"onCheckout\"}");
        RecyclerView items = await(() -> fragment(CartFragment.class)).getView().findViewById(R.id.rv_cart_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
    }

    /** The cart-level view with this id: the list's rows carry their own item-level promo views with the same ids. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V outsideTheList(View view, int id) {
        if (view.getId() == id) return (V) view;
        if (view instanceof RecyclerView || !(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            V found = outsideTheList(group.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static Product product(String productId) {
        Product product = new Product();
        product.setProductId(productId);
        return product;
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
        T found = value.get();
        assertNotNull(found);
        return found;
    }

    /** Runs the main looper (responses arrive on it) until the condition holds, for 60 s at most. */
    private static void waitUntil(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }
}
