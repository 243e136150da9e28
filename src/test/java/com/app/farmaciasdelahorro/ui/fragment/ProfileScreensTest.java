package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.OnScreen;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;
import stubs.gms.ShadowLocationServices;
import stubs.gms.StandInLocation;

/**
 * Account tab, edit profile, change the email with its code, settings, snooze, reminder
 * vibration and language,
 * help (documents and the support call) and legal, from the screens hosted by the main
 * screen, against the backend stand-in. (AccountAreaFromLauncherTest; AccountScreensTest;
 * the photo, the mobile number and the quick settings sheet: AccountAreaFromLauncherTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ProfileScreensTest {

    private static BackendServer server;
    private SessionResponse account;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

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
    public void signIn() throws Exception {
        connectNetwork();
        String email = "user" + System.nanoTime() + "@example.com";
        account = register(server, email, null, CryptoUtil.encrypt("Clave123"));
        Preferences.putString(context(), "ApiSession", account.getSessionKey());
        Preferences.putString(context(), "userId", account.getUser().getUserId());
        UserDao.getInstance(context()).insert(account.getUser());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void accountTabShowsTheServersUser() {
        user().addProperty("firstName", "Beatriz");
        AccountFragment tab = host(new AccountFragment());
        await(() -> text(tab, R.id.txt_user_name).contains("Beatriz"));
        assertEquals(account.getUser().getEmail(), text(tab, R.id.txt_mail));
    }

    @Test
    public void editedProfileIsSaved() {
        EditProfileFragment edit = host(new EditProfileFragment());
        await(() -> !text(edit, R.id.et_first_name).isEmpty());

        ((EditText) edit.requireView().findViewById(R.id.et_first_name)).setText("Carla");
        ((EditText) edit.requireView().findViewById(R.id.et_last_name)).setText("Núñez");
        OnScreen.tap(edit.requireView().findViewById(R.id.txt_save_button));

        String saved = main.getString(R.string.user_profile_update_success_msg);
        await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Carla", user().get("firstName").getAsString());
        assertEquals("Núñez", user().get("lastName").getAsString());
        assertTrue(user().get("profileUpdated").getAsBoolean());
        assertEquals("Carla", UserDao.getInstance(context()).findByUserId(account.getUser().getUserId()).getFirstName());
    }

    @Test
    public void newEmailIsVerifiedWithTheCodeSentToIt() {
        EditProfileFragment edit = host(new EditProfileFragment());
        await(() -> !text(edit, R.id.et_first_name).isEmpty());
        edit.requireView().findViewById(R.id.view_email_click).performClick();
        EditEmailAndMobileFragment change = shownFragment(EditEmailAndMobileFragment.class);

        String email = "nuevo" + System.nanoTime() + "@example.com";
        ((EditText) change.requireView().findViewById(R.id.et_email_or_mobile)).setText(email);
        change.requireView().findViewById(R.id.txt_save_button).performClick();
        await(() -> shownFragment(VerifyEmailAndMobileFragment.class) != null);
        VerifyEmailAndMobileFragment verify = shownFragment(VerifyEmailAndMobileFragment.class);
        assertFalse(email.equals(user().get("email").getAsString()));

        String code = server.state.otps.get(account.getUser().getUserId());
        int[] digits = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.requireView().findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        verify.requireView().findViewById(R.id.txt_verify).performClick();
        await(() -> "Tu correo electrónico fue verificado.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(email, user().get("email").getAsString());
    }

    @Test
    public void notificationSwitchIsSavedOnTheServerAndSnoozeLocally() {
        SettingsFragment settings = host(new SettingsFragment());
        // The switch acts on the settings loaded: the screen's loader is up until they are.
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        settings.requireView().findViewById(R.id.img_show_notification).performClick();
        await(() -> !Preferences.getBoolean(context(), "SHOW_NOTIFICATION", true));

        settings.requireView().findViewById(R.id.cl_snooze).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInSheets(R.id.img_15);
        assertEquals(15, Preferences.getInt(context(), "snooze-time-in-minutes", 5));
    }

    @Test
    public void helpAndLegalRowsOpenTheirDocuments() {
        HelpFragment help = host(new HelpFragment());
        help.requireView().findViewById(R.id.cl_faqs).performClick();
        assertTrue(shown(LoadLinkInWebViewFragment.class));

        PrivacyPolicyFragment legal = host(new PrivacyPolicyFragment());
        legal.requireView().findViewById(R.id.cl_notice_of_privacy).performClick();
        assertTrue(shown(LoadLinkInWebViewFragment.class));
    }

    @Test
    @Config(shadows = ShadowLocationServices.class)
    public void supportRowCallsTheSupportNumberWhenNoBranchIsFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        StandInLocation.set(19.4326, -99.1332);
        try {
            HelpFragment help = host(new HelpFragment());
            help.requireView().findViewById(R.id.cl_support).performClick();
            await(() -> sheetHolds(R.id.txt_delete));
            clickInSheets(R.id.txt_delete);

            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:5550100100", call.getData().toString());
        } finally {
            StandInLocation.clear();
        }
    }

    /**
     * From the Account tab's settings row: the reminder vibration is kept on the device; English
     * becomes the app's language, kept, and the screens made again speak it (the settings screen,
     * its title, the tabs and the account tab), as does the app started again; Español brings
     * Spanish back.
     */
    @Test
    public void settingsRowOfTheAccountTabSetsReminderVibrationAndLanguage() {
        Locale before = Locale.getDefault();
        try {
            SettingsFragment settings = settingsFromTheAccountTab();
            assertEquals("Idioma", text(settings, R.id.txt_language_setting));

            settings.requireView().findViewById(R.id.img_vibrate).performClick();
            assertFalse(Preferences.getBoolean(context(), "REMINDER_VIBRATE", true));

            settings.requireView().findViewById(R.id.img_english).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("en", Locale.getDefault().getLanguage());
            assertEquals("en", Preferences.getString(context(), "USER_SPECIFIED_LANGUAGE", ""));
            assertTrue(main != controller.get());
            main = controller.get();
            SettingsFragment english = shownFragment(SettingsFragment.class);
            ImageView englishMark = english.requireView().findViewById(R.id.img_english);
            assertEquals(R.drawable.rb_green_selected, shadowOf(englishMark.getDrawable()).getCreatedFromResId());
            assertEquals("Language", text(english, R.id.txt_language_setting));
            assertEquals("Show notifications", text(english, R.id.txt_show_notification));
            assertEquals("Settings", toolbarTitle());
            BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
            assertEquals("My account", tabs.getMenu().findItem(R.id.img_account_menu).getTitle().toString());

            main.onBackPressed();
            AccountFragment tab = shownFragment(AccountFragment.class);
            assertEquals("My account", toolbarTitle());
            assertEquals("My orders", optionRow(tab, 0));
            assertEquals("Settings", optionRow(tab, 6));

            // Started again, in a new process: the device's Spanish, a new Application on the saved preferences.
            controller.pause().stop().destroy();
            Locale.setDefault(before);
            RuntimeEnvironment.setQualifiers("+es-rMX");
            ApplicationController next = new ApplicationController();
            shadowOf(next).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
            next.onCreate();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            tabs = main.findViewById(R.id.bottom_navigation);
            assertEquals("My account", tabs.getMenu().findItem(R.id.img_account_menu).getTitle().toString());

            settings = settingsFromTheAccountTab();
            settings.requireView().findViewById(R.id.img_spanish).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("es", Locale.getDefault().getLanguage());
            assertEquals("es", Preferences.getString(context(), "USER_SPECIFIED_LANGUAGE", ""));
            main = controller.get();
            SettingsFragment spanish = shownFragment(SettingsFragment.class);
            ImageView spanishMark = spanish.requireView().findViewById(R.id.img_spanish);
            assertEquals(R.drawable.rb_green_selected, shadowOf(spanishMark.getDrawable()).getCreatedFromResId());
            assertEquals("Idioma", text(spanish, R.id.txt_language_setting));
            assertEquals("Configuración", toolbarTitle());
            tabs = main.findViewById(R.id.bottom_navigation);
            assertEquals("Mi cuenta", tabs.getMenu().findItem(R.id.img_account_menu).getTitle().toString());
            main.onBackPressed();
            assertEquals("Mis pedidos", optionRow(shownFragment(AccountFragment.class), 0));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The account tab, then its settings row (the seventh). */
    private SettingsFragment settingsFromTheAccountTab() {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.img_account_menu);
        AccountFragment tab = shownFragment(AccountFragment.class);
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_account_options);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        return shownFragment(SettingsFragment.class);
    }

    private static String optionRow(AccountFragment tab, int position) {
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_account_options);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private String toolbarTitle() {
        MainNavBinding nav = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        return nav.cartBadge.titleText.getText().toString();
    }

    private JsonObject user() {
        return server.state.accounts.get(account.getUser().getUserId()).user;
    }

    private <F extends Fragment> F host(F fragment) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private boolean shown(Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return true;
        }
        return false;
    }

    private <F extends Fragment> F shownFragment(Class<F> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    private boolean sheetHolds(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) return true;
        }
        return false;
    }

    /** Clicks the view of that id in whichever shown sheet holds it. */
    private void clickInSheets(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                fragment.getView().findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no sheet shows that view");
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
