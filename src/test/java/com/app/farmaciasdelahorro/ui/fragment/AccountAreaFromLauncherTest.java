package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.headers;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.bottomsheet.LogoutBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.app.farmaciasdelahorro.util.WebAppBridge;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;

/**
 * The jobs from where the app opens them, the app started from its launcher signed in, on a
 * 360x640 dp screen, against the backend stand-in: a new mobile number and its code (the account
 * header's edit), the account tab's settings icon, a gallery picture (the account header's
 * edit), the home's skin analysis service and its page's add to cart, the inbox's empty
 * state (account row 4), "Mis pedidos" without orders, the home's flyer popup and its add to cart;
 * the rating (account row 8), log out (account row 11, the last); the home's tele consultation,
 * a card issued from the home's wallet section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class, qualifiers = "+w360dp-h640dp")
public class AccountAreaFromLauncherTest {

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
        System.clearProperty("backend.url");
        server.stop();
    }

    /** A signed-in user as the login screen leaves one (session, profile, cart), then the app started from its icon. */
    private void launch() throws Exception {
        connectNetwork();
        // A new process: no flyer has come up yet in this run (Robolectric keeps static fields from an earlier test).
        com.app.farmaciasdelahorro.util.AppState.storeList.clear();
        account = register(server, "ana" + System.nanoTime() + "@example.com", "5512345678", CryptoUtil.encrypt("Clave123"));
        Application app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "ApiSession", account.getSessionKey());
        Preferences.putString(app, "userId", account.getUser().getUserId());
        UserProfile user = account.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        try (okhttp3.Response cart = get("api/carts?cartType=")) {
            Preferences.putString(app, "CART_ID", new org.json.JSONObject(cart.body().string()).getString("cartId"));
        }
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        SyncScheduler.setReady(true);
        device = new Device(app);
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
    }

    private AccountFragment accountTab() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_account_menu);
        shadowOf(Looper.getMainLooper()).idle();
        return top(AccountFragment.class);
    }

    private EditProfileFragment editProfileFromTheHeader() {
        AccountFragment tab = accountTab();
        // The header's edit opens once the profile has loaded.
        await(() -> !text(tab, R.id.txt_user_name).isEmpty());
        OnScreen.tap(tab.requireView().findViewById(R.id.img_edit_profile));
        EditProfileFragment edit = top(EditProfileFragment.class);
        await(() -> !text(edit, R.id.et_first_name).isEmpty());
        return edit;
    }

    // The new number is kept on the server only once the code sent to it is typed.
    @Test
    public void newMobileNumberIsStoredOnlyAfterItsCode() throws Exception {
        launch();
        EditProfileFragment edit = editProfileFromTheHeader();
        edit.requireView().findViewById(R.id.view_mobile_click).performClick();
        EditEmailAndMobileFragment change = top(EditEmailAndMobileFragment.class);
        ((EditText) change.requireView().findViewById(R.id.et_email_or_mobile)).setText("5587654321");
        change.requireView().findViewById(R.id.txt_save_button).performClick();

        VerifyEmailAndMobileFragment verify = top(VerifyEmailAndMobileFragment.class);
        assertEquals("5512345678", user().get("mobileNumber").getAsString());
        assertEquals("5512345678", UserDao.getInstance(main).findByUserId(userId()).getMobileNumber());

        String code = server.state.otps.get(userId());
        int[] digits = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.requireView().findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        verify.requireView().findViewById(R.id.txt_verify).performClick();
        await(() -> "5587654321".equals(user().get("mobileNumber").getAsString()));
    }

    // The account tab shows the settings icon; it opens the quick menu, whose rows open their screens.
    @Test
    public void accountTabSettingsIconOpensTheQuickMenu() throws Exception {
        launch();
        accountTab();
        View settings = main.findViewById(R.id.img_settings);
        assertTrue(settings.isShown());

        settings.performClick();
        SettingsBottomSheet sheet = top(SettingsBottomSheet.class);
        OnScreen.tap(sheet.requireView().findViewById(R.id.cl_favorite));
        top(FavouriteFragment.class);
    }

    // A picture picked from the gallery is the server's profile picture and shows on the screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPictureIsUploadedAndShown() throws Exception {
        launch();
        EditProfileFragment edit = editProfileFromTheHeader();
        edit.requireView().findViewById(R.id.img_upload_photo).performClick();
        top(com.app.farmaciasdelahorro.bottomsheet.ChooseImageSheet.class).requireView().findViewById(R.id.view_gallery).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        ImageView photo = edit.requireView().findViewById(R.id.img_profile_photo);
        await(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 40);
        try (okhttp3.Response stored = get("api/users/" + userId() + "/profile-pic")) {
            assertArrayEquals(png.toByteArray(), stored.body().bytes());
        }
    }

    // The home's skin analysis service opens the stand-in's shop page with the bridge; its add to cart fills the cart.
    @Test
    public void skinAnalysisPageAddsToTheCart() throws Exception {
        launch();
        HomeNewFragment home = top(HomeNewFragment.class);
        RecyclerView services = home.requireView().findViewById(R.id.rv_services);
        await(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0);
        tapRowShowing(services, "Análisis de piel");

        LoadLinkInWebViewFragment page = top(LoadLinkInWebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.wv_load_link);
        WebAppBridge bridge = (WebAppBridge) shadowOf(web).getJavascriptInterface("Android");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "pages/tienda/"));
        String html;
        try (okhttp3.Response shown = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = shown.body().string();
        }

        // What the page's "Agregar" button of the first product hands to Android.handleMessage.
        Matcher add = Pattern.compile("id=\"agregar-9001\" data-msg=\"([^\"]*)\"").matcher(html);
        assertTrue(add.find());
        bridge.handleMessage(add.group(1).replace("&quot;", "\""));
        await(() -> quantityInCart("7500000090011") == 1);
    }

    // The home's consultation shortcut, tele consultation: the stand-in's page that the metadata names opens.
    @Test
    public void teleConsultationOpensTheMetadatasPage() throws Exception {
        launch();
        RecyclerView services = top(HomeNewFragment.class).requireView().findViewById(R.id.rv_services);
        await(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0);
        tapRowShowing(services, "Consulta médica");
        com.app.farmaciasdelahorro.OnScreen.tap(top(com.app.farmaciasdelahorro.ui.dialog.DoctorConsultationFragment.class)
                .requireView().findViewById(R.id.btn_tele_consultation));

        WebView web = top(LoadLinkInWebViewFragment.class).requireView().findViewById(R.id.wv_load_link);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "pages/salud/medicina-general", shadowOf(web).getLastLoadedUrl());
        try (okhttp3.Response shown = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            assertTrue(shown.body().string().contains("Teleconsulta"));
        }
    }

    // Without a card, the home's wallet section opens the profile screen; the card issued there shows with its barcode drawn.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newWalletCardShowsItsBarcode() throws Exception {
        launch();
        OnScreen.tap(top(HomeNewFragment.class).requireView().findViewById(R.id.cl_loyalty));
        Activity profile = device.settle(500, 60_000);
        assertEquals(com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity.class, profile.getClass());
        OnScreen.tap(profile.findViewById(R.id.view_birthdate_click));
        android.app.DatePickerDialog birthDate = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        birthDate.updateDate(1995, 2, 10);
        birthDate.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle(100, 60_000);
        com.app.farmaciasdelahorro.OnScreen.tap(profile.findViewById(R.id.txt_save));
        assertEquals(main, device.settle(1_000, 60_000));

        String issued = server.state.loyaltyCards.stream().filter(card -> card.has("userId") && userId().equals(card.get("userId").getAsString()))
                .findFirst().orElseThrow(AssertionError::new).get("cardNumber").getAsString();
        HomeNewFragment home = top(HomeNewFragment.class);
        await(() -> text(home, R.id.txt_loyalty_points).equals("$0.00"));
        com.app.farmaciasdelahorro.OnScreen.tap(home.requireView().findViewById(R.id.cl_loyalty));
        com.app.farmaciasdelahorro.loyalty.LoyaltyCardFragment card = top(com.app.farmaciasdelahorro.loyalty.LoyaltyCardFragment.class);
        await(() -> text(card, R.id.txt_card_number).equals(issued));
        assertTrue(((ImageView) card.requireView().findViewById(R.id.barcode)).getDrawable().getIntrinsicWidth() > 0);
    }

    // The inbox's empty state shows while the user has no notifications, and is covered by the list once there are some.
    @Test
    public void inboxEmptyStateShowsOnlyWhenEmpty() throws Exception {
        launch();
        NotificationFragment inbox = openInbox();
        TextView empty = inbox.requireView().findViewById(R.id.txt_fragment);
        RecyclerView list = inbox.requireView().findViewById(R.id.rv_notification);
        await(() -> !list.isShown());
        assertEquals(main.getString(R.string.no_notifications), empty.getText().toString());
        assertTrue(empty.isShown());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_home_menu);
        try (okhttp3.Response sent = post("api/notifications", "{\"userId\":\"" + userId() + "\",\"msg\":\"Ofertas\",\"extraParams\":\"BULK\"}")) {
            assertEquals(200, sent.code());
        }
        NotificationFragment again = openInbox();
        RecyclerView rows = again.requireView().findViewById(R.id.rv_notification);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.isShown());
        assertTrue(covers(rows, again.requireView().findViewById(R.id.txt_fragment)));
    }

    // "Mis pedidos" of a user without orders shows the notice that there are none, and no list.
    @Test
    public void myOrdersOfANewUserShowsThatThereAreNone() throws Exception {
        launch();
        tapRowShowing(accountTab().requireView().findViewById(R.id.rv_account_options), main.getString(R.string.my_orders));
        View orders = top(MyOrdersFragment.class).requireView();
        await(() -> !orders.findViewById(R.id.rv_orders).isShown());
        TextView none = orders.findViewById(R.id.txt_message);
        assertTrue(none.isShown());
        assertEquals(main.getString(R.string.no_orders_yet), none.getText().toString());
    }

    // The home's flyer popup of one product (Pasta dental) adds that product, no other, to the cart and closes.
    @Test
    public void flyerPopupAddsItsProductToTheCart() throws Exception {
        JsonObject flyer = server.state.seed.getAsJsonObject("catalog").getAsJsonArray("flyers").get(0).getAsJsonObject();
        flyer.addProperty("skus", "7501000000101");
        launch();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("flyer") != null);
        com.app.farmaciasdelahorro.ui.dialog.FlyerDialog popup =
                (com.app.farmaciasdelahorro.ui.dialog.FlyerDialog) main.getSupportFragmentManager().findFragmentByTag("flyer");
        shadowOf(Looper.getMainLooper()).idle();
        View add = popup.requireView().findViewById(R.id.btn_add_to_cart);
        assertTrue(add.isShown());

        add.performClick();
        await(() -> quantityInCart("7501000000101") == 1);
        await(() -> popup.getDialog() == null || !popup.getDialog().isShowing());
    }

    // The account tab's rate-the-app row (row 8) opens the rating across the screen's width, its stars in a row
    // under their words; a star opens the app's page in the store and closes it.
    @Test
    public void rateTheAppFromTheAccountTab() throws Exception {
        launch();
        RecyclerView rows = accountTab().requireView().findViewById(R.id.rv_account_options);
        rows.scrollToPosition(8);
        await(() -> rows.findViewHolderForAdapterPosition(8) != null);
        OnScreen.tap(rows.findViewHolderForAdapterPosition(8).itemView);
        com.app.farmaciasdelahorro.ui.dialog.RateAppDialogFragment rating = top(com.app.farmaciasdelahorro.ui.dialog.RateAppDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getWindow().getDecorView().getWidth(), rating.getDialog().getWindow().getDecorView().getWidth());
        // The user's five stars lie in one row, left to right, under their label.
        int[] previous = null;
        for (int id : new int[]{R.id.star_one, R.id.star_two, R.id.star_three, R.id.star_four, R.id.star_five}) {
            int[] at = new int[2];
            rating.requireView().findViewById(id).getLocationOnScreen(at);
            if (previous != null) assertTrue(at[1] == previous[1] && at[0] > previous[0]);
            previous = at;
        }
        assertEquals("Tu calificación", text(rating, R.id.txt_your_rating));

        rating.requireView().findViewById(R.id.star_four).performClick();

        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getDataString());
        await(() -> !rating.isAdded());
    }

    // The account tab's last row, "Cerrar sesión", lies above the tab bar; its sheet's "yes" ends the session on the
    // server and opens the login screen.
    @Test
    public void logOutFromTheAccountTabsLastRow() throws Exception {
        launch();
        RecyclerView rows = accountTab().requireView().findViewById(R.id.rv_account_options);
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        await(() -> rows.findViewHolderForAdapterPosition(last) != null);
        View logout = rows.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(shows(logout, "Cerrar sesión"));
        Rect row = new Rect();
        Rect tabs = new Rect();
        OnScreen.reach(logout).getGlobalVisibleRect(row);
        main.findViewById(R.id.bottom_navigation).getGlobalVisibleRect(tabs);
        assertTrue(row + " lies under the tab bar " + tabs, row.bottom <= tabs.top);
        OnScreen.tap(logout);

        OnScreen.tap(top(LogoutBottomSheet.class).requireView().findViewById(R.id.txt_yes));
        assertEquals(LoginActivity.class, device.settle(1_000, 60_000).getClass());
        assertFalse(server.state.sessions.containsKey(account.getSessionKey()));
    }

    private NotificationFragment openInbox() {
        AccountFragment tab = accountTab();
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_account_options);
        rows.scrollToPosition(4);
        await(() -> rows.findViewHolderForAdapterPosition(4) != null);
        OnScreen.tap(rows.findViewHolderForAdapterPosition(4).itemView);
        return top(NotificationFragment.class);
    }

    /** Whether the shown view lies over the other one on the screen (drawn after it, its area within). */
    private static boolean covers(View over, View under) {
        Rect top = new Rect();
        Rect below = new Rect();
        return over.getGlobalVisibleRect(top) && under.getGlobalVisibleRect(below) && top.contains(below);
    }

    private void tapRowShowing(RecyclerView list, String label) {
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
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The quantity of that SKU in the user's cart on the server. */
    private int quantityInCart(String sku) {
        try (okhttp3.Response cart = get("api/carts?cartType=")) {
            JsonObject body = new com.google.gson.JsonParser().parse(cart.body().string()).getAsJsonObject();
            JsonArray items = body.has("cartItems") ? body.getAsJsonArray("cartItems") : new JsonArray();
            for (com.google.gson.JsonElement item : items) {
                JsonObject line = item.getAsJsonObject();
                if (sku.equals(line.getAsJsonObject("product").getAsJsonObject("productSku").get("sku").getAsString())) return line.get("quantity").getAsInt();
            }
            return 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of that type on top of the main screen, once it shows. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F top(Class<F> type) {
        Supplier<F> find = () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) return (F) fragment;
            }
            return null;
        };
        await(() -> find.get() != null);
        return find.get();
    }

    private JsonObject user() {
        return server.state.accounts.get(userId()).user;
    }

    private String userId() {
        return account.getUser().getUserId();
    }

    private okhttp3.Response get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers(server, account.getSessionKey()))).build()).execute();
    }

    private okhttp3.Response post(String path, String json) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .headers(okhttp3.Headers.of(headers(server, null)))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json)).build()).execute();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }
}
