package com.app.farmaciasdelahorro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.fcm.MyFirebaseMessagingService;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.CampaignActivity;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.HomeNewFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.clinic.ClinicAppointmentService;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.MasterPreferences;
import app.storage.Preferences;
import app.user.model.LoginRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * What the app does on its own when it starts, against the backend stand-in: the metadata sync
 * and its periodic refresh, the campaign art, the push-token registration, the store and city
 * master data, and a start without a connection.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static BackendServer server;
    private Application app;
    private JsonObject metadata;
    private JsonObject seedMetadata;
    private JsonArray seedPromotions;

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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SyncScheduler.setReady(true);
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        metadata = server.state.seed.getAsJsonObject("metadata");
        seedMetadata = metadata.deepCopy();
        seedPromotions = server.state.seed.getAsJsonObject("catalog").getAsJsonArray("promotions").deepCopy();
    }

    /** The process ends: its timer and cached campaigns with it; the backend's settings as seeded. */
    @After
    public void tearDown() {
        SyncScheduler.stopPeriodicSync();
        AppState.cartEntries = new ArrayList<>();
        server.state.seed.add("metadata", seedMetadata);
        server.state.seed.getAsJsonObject("catalog").add("promotions", seedPromotions);
    }

    // The campaign art's tap gets a guest cart and opens the campaign's promotion, once.
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void theLauncherStoresTheMetadataAndShowsTheCampaignArtWhoseTapOpensItsPromotionsProducts() {
        runCampaign();
        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(2_000, 60_000);

        assertEquals(CampaignActivity.class, screen.getClass());
        assertEquals(servedFaqUrl(), Preferences.getString(app, "KEY_FAQS_URL", ""));
        assertEquals("Dos por uno", AppState.cartEntries.get(0).getPromotionName());

        assertTrue(onScreen(screen, R.id.img_campaign_art));
        OnScreen.tap(screen.findViewById(R.id.img_campaign_art));
        MainActivity main = (MainActivity) device.settle(2_000, 60_000);

        assertFalse(Preferences.getString(app, "CART_ID", "").isEmpty());
        assertTrue(Preferences.getBoolean(app, "GUEST_USER_LOGIN", false));
        assertTrue(topScreen(main) instanceof ProductListFragment);
        List<String> texts = device.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Crema hidratante facial 50 ml") && texts.contains("Protector solar FPS 50 100 ml"));
        assertFalse(texts.toString(), texts.contains("Paracetamol 500 mg 20 tabletas"));

        // Back on the home, neither its tab nor the screen made again opens the campaign a second time.
        OnScreen.tap(main.findViewById(R.id.img_home_menu));
        device.settle(2_000, 60_000);
        main.recreate();
        main = (MainActivity) device.settle(2_000, 60_000);
        assertTrue(topScreen(main) instanceof HomeNewFragment);
    }

    private static Fragment topScreen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    // The campaign art's close button goes on as the start would have: to login, for a new user.
    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    public void theCampaignArtsCloseButtonGoesOnToLogin() {
        runCampaign();
        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(2_000, 60_000);
        assertEquals(CampaignActivity.class, screen.getClass());

        assertTrue(onScreen(screen, R.id.btn_close));
        screen.findViewById(R.id.btn_close).performClick();
        assertEquals(LoginActivity.class, device.settle(2_000, 60_000).getClass());
    }

    /** The view lies within the window, where a finger can reach it. */
    private static boolean onScreen(Activity screen, int id) {
        View view = screen.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = screen.getWindow().getDecorView();
        return view.isShown() && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** The backend runs a campaign of its promotion 7 (two products), whose art is a picture on the stand-in's site. */
    private void runCampaign() {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("promotionId", "7");
        promotion.addProperty("promotionName", "Dos por uno");
        promotion.addProperty("type", "PROMOTION");
        promotion.addProperty("skus", "7501000000081,7501000000091");
        server.state.seed.getAsJsonObject("catalog").getAsJsonArray("promotions").add(promotion);
        JsonObject campaign = new JsonObject();
        campaign.addProperty("active", true);
        campaign.addProperty("type", "PROMOTION");
        campaign.addProperty("promotionId", 7);
        campaign.addProperty("promotionName", "Dos por uno");
        campaign.addProperty("fileUrl", server.url() + "pages/img/campana-7.png");
        JsonArray campaigns = new JsonArray();
        campaigns.add(campaign);
        metadata.add("campaigns2", campaigns);
    }

    @Test
    public void theMainScreenFetchesTheMetadataAgainAfterItsRefreshInterval() {
        metadata.addProperty("metadataRefreshInterval", 3);
        Preferences.putString(app, "CART_ID", "guest-cart");
        Device device = new Device(app);
        device.launch();
        assertEquals(MainActivity.class, device.settle(2_000, 60_000).getClass());
        assertEquals(servedFaqUrl(), Preferences.getString(app, "KEY_FAQS_URL", ""));

        metadata.addProperty("faqUrl", server.url() + "pages/faq-2");
        long end = System.currentTimeMillis() + 60_000;
        while (!Preferences.getString(app, "KEY_FAQS_URL", "").endsWith("faq-2") && System.currentTimeMillis() < end) {
            device.settle(200, 1_000);
        }
        assertEquals(server.url() + "pages/faq-2", Preferences.getString(app, "KEY_FAQS_URL", ""));
    }

    @Test
    public void aSignedInStartRegistersTheNewPushTokenUnderTheUser() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        SessionResponse session = signIn("eva@example.com", "5512345679");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");

        Device device = new Device(app);
        device.launch();
        assertEquals(MainActivity.class, device.settle(2_000, 60_000).getClass());

        JsonObject registered = server.state.devices.get("a1b2c3d4");
        assertNotNull(registered);
        assertEquals("push-token-1", registered.get("fcmToken").getAsString());
        assertEquals(session.getUser().getUserId(), registered.get("userId").getAsString());
    }

    @Test
    public void aGuestStartRegistersThePushTokenForNoUser() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "e5f6a7b8");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-2");

        Device device = new Device(app);
        device.launch();
        assertEquals(LoginActivity.class, device.settle(2_000, 60_000).getClass());

        JsonObject registered = server.state.devices.get("e5f6a7b8");
        assertEquals("push-token-2", registered.get("fcmToken").getAsString());
        assertFalse(registered.has("userId"));
    }

    @Test
    public void theLauncherCopiesTheStoresAndDeliverableCities() {
        Device device = new Device(app);
        device.launch();
        device.settle(2_000, 60_000);

        JsonObject seeded = server.state.seed.getAsJsonArray("stores").get(0).getAsJsonObject();
        assertEquals(seeded.get("branchOffice").getAsString(),
                new StoreDao(app).getByFilalCode(seeded.get("filalCode").getAsString()).getBranchOffice());
        assertTrue(MasterPreferences.getLong(app, "CITY_UPDATED_AT_KEY", 0) > 0);
    }

    @Test
    public void theAntigenBookingSheetClearsTheStoresAntigenFlag() {
        JsonObject antigen = new JsonObject();
        antigen.addProperty("serviceId", "s-antigen");
        antigen.addProperty("type", "INAPPMODULE");
        antigen.addProperty("module", "ANTIGEN");
        antigen.addProperty("label", "Prueba de antígeno");
        antigen.addProperty("preference", 0);
        JsonArray services = server.state.seed.getAsJsonObject("catalog").getAsJsonArray("services");
        services.add(antigen);
        try {
            signIn("luz@example.com", "5512345670");
            Device device = new Device(app);
            device.launch();
            Activity main = device.settle(2_000, 60_000);
            assertEquals(MainActivity.class, main.getClass());
            assertTrue(new StoreDao(app).getByFilalCode("101").getAntigenAvailable());

            View label = shownText(main.getWindow().getDecorView(), "Prueba de antígeno");
            assertNotNull(device.visibleTexts().toString(), label);
            while (!label.hasOnClickListeners()) {
                label = (View) label.getParent();
            }
            // The first tap gets the user's antigen cart; the sheet opens on the next one.
            label.performClick();
            device.settle(2_500, 60_000);
            label.performClick();
            // The sheet starts the store sync service; the device runs it as the system does.
            device.settle(500, 60_000);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(new StoreDao(app).getByFilalCode("101").getAntigenAvailable());
        } finally {
            services.remove(services.size() - 1);
        }
    }

    @Test
    public void anOfflineStartGoesToLoginWithTheNoInternetNoticeAndFetchesNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(2_000, 60_000);

        assertEquals(LoginActivity.class, screen.getClass());
        List<String> texts = device.visibleTexts();
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.message_no_internet)));
        assertEquals("", Preferences.getString(app, "KEY_FAQS_URL", ""));
        assertEquals(0, MasterPreferences.getLong(app, "STORE_UPDATED_AT_KEY", 0));
    }

    /** A signed-up user's session stored as a login stores it, with a complete profile. */
    private SessionResponse signIn(String email, String mobile) {
        SessionResponse session = com.app.farmaciasdelahorro.ui.activity.LauncherTest.signUpAndLogIn(email, "clave1", mobile);
        Preferences.putString(app, "ApiSession", session.getSessionKey());
        Preferences.putString(app, "userId", session.getUser().getUserId());
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        return session;
    }

    private static View shownText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The FAQ page's address as the backend serves it: its own pages, under the page's name. */
    private String servedFaqUrl() {
        return server.url() + "pages/" + metadata.get("faqUrl").getAsString().replaceFirst("^https?://[^/]+/", "");
    }
}
