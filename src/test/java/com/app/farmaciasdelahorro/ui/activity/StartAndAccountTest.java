package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.binding.RegisterBinding;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * Start and account jobs run from the launcher as a user runs them, on the w360dp-h640dp device,
 * against the backend stand-in: sign-up's country picker and terms page, a new account
 * that links its wallet and reaches its cart, a guest's sign-in prompt and account tab,
 * the promotions tab after the network comes back, the help's tutorial, the forgot-password
 * confirmation. Each
 * writes its last screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp", application = ApplicationController.class)
public class StartAndAccountTest {

    private static BackendServer server;
    private Application app;
    private Device device;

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

    /** The app, whose walkthrough was seen on an earlier start, opened from its icon on Wi-Fi. */
    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        SyncScheduler.setReady(true);
        connectNetwork();
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        device = new Device(app);
        device.launch();
    }

    // Sign-up's country field opens the picker; the filtered country fills the form.
    @Test
    public void signUpTakesTheCountryPickedInThePicker() throws IOException {
        Activity signUp = signUpScreen();
        signUp.findViewById(R.id.et_country_name).performClick();
        Activity picker = device.settle(500, 60_000);
        ((EditText) picker.findViewById(R.id.et_search_country_code)).setText("colom");
        RecyclerView countries = picker.findViewById(R.id.rv_county_code);
        device.settle(200, 60_000);
        assertEquals(1, countries.getAdapter().getItemCount());
        countries.getChildAt(0).performClick();

        assertEquals(signUp, device.settle(500, 60_000));
        RegisterBinding form = DataBindingUtil.findBinding(signUp.findViewById(R.id.txt_register));
        assertEquals("+57", form.etCountryCode.getText().toString());
        assertEquals("Colombia", form.etCountryName.getText().toString());
        screenshot(signUp, "sign-up-country");
    }

    // The terms link of sign-up opens the terms page the stand-in serves; back returns.
    @Test
    public void signUpsTermsLinkOpensTheTermsPage() throws IOException {
        Activity signUp = signUpScreen();
        RegisterBinding form = DataBindingUtil.findBinding(signUp.findViewById(R.id.txt_register));
        Spanned terms = (Spanned) form.txtTermsCondition.getText();
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(form.txtTermsCondition);

        Activity page = device.settle(500, 60_000);
        assertEquals(TermConditionActivity.class, page.getClass());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_load_link)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "pages/terminos-y-condiciones"));
        screenshot(page, "terms");
        page.onBackPressed();
        assertEquals(signUp, device.settle(500, 60_000));
    }

    // A new account links its scanned wallet card and reaches the main screen with its cart.
    @Test
    public void aNewAccountLinksItsWalletAndHasItsCart() throws IOException {
        Activity signUp = signUpScreen();
        // "Registro" shows on the empty form: its words on the pale blue its code paints then (they were white on white).
        TextView register = signUp.findViewById(R.id.txt_register);
        int pale = ((GradientDrawable) register.getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(register.getCurrentTextColor(), ColorUtils.compositeColors(pale, Color.WHITE)) > 2);
        type(signUp, R.id.et_first_name, "Ana");
        type(signUp, R.id.et_last_name, "López");
        type(signUp, R.id.et_email, "nueva@example.com");
        type(signUp, R.id.et_set_password, "Clave123");
        type(signUp, R.id.et_confirm_password, "Clave123");
        ((CheckBox) signUp.findViewById(R.id.checkbox)).setChecked(true);
        // "Registro" reads on the blue the valid form paints (it was grey on it).
        int blue = ((GradientDrawable) register.getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(register.getCurrentTextColor(), blue) > 3);
        register.performClick();
        Activity profile = device.settle(1_000, 60_000);
        assertEquals(ProfileDetailActivity.class, profile.getClass());
        assertFalse(Preferences.getString(app, "CART_ID", "").isEmpty());

        profile.findViewById(R.id.txt_have_loyalty_card).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // the user allows the camera
        profile.findViewById(R.id.img_card).performClick();
        Activity scanner = device.settle(500, 60_000);
        ZXingScannerView camera = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.container)).getChildAt(0);
        assertTrue(camera.deliverScan("7700000000019", BarcodeFormat.EAN_13));
        assertEquals(profile, device.settle(500, 60_000));
        assertEquals("7700000000019", ((EditText) profile.findViewById(R.id.et_card_number)).getText().toString());
        type(profile, R.id.et_name, "Ana");
        type(profile, R.id.et_last_name, "López");
        OnScreen.tap(profile.findViewById(R.id.view_birthdate_click));
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Its "Cancelar" and "Aceptar" read on the picker's background (they were white on white).
        TypedValue background = new TypedValue();
        birthDate.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(ColorUtils.calculateContrast(birthDate.getButton(button).getCurrentTextColor(), background.data) > 3);
        }
        birthDate.updateDate(1990, 0, 15);
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle(100, 60_000);
        profile.findViewById(R.id.txt_save).performClick();

        // The success message closes by itself after two seconds: looked at in steps shorter than that.
        Activity main = device.settle(100, 500);
        for (int step = 0; step < 30 && !(main instanceof MainActivity); step++) {
            main = device.settle(100, 500);
        }
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().contains(main.getString(R.string.your_wallet_added_successfully)));
        device.settle(2_000, 60_000);
        assertFalse(ShadowToast.showedToast("El carrito no existe."));
        screenshot(main, "new-account-main");
    }

    // A guest's main screen shows the sign-in prompt after the metadata's interval, across the screen's width and
    // without the address prompt's words; it opens login, and its sign-up row opens sign-up.
    @Test
    public void aGuestIsPromptedToSignInAfterTheInterval() throws IOException {
        Activity main = guestMainScreen();
        assertEquals(30, Preferences.getInt(app, "KEY_LOGIN_PROMPT_INTERVAL_IN_MINS", 0));
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        assertFalse(prompt(main));

        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(prompt(main));
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getWindow().getDecorView().getWidth(), dialog.getWindow().getDecorView().getWidth());
        assertTrue(dialog.findViewById(R.id.text_login).isShown());
        assertEquals(main.getString(R.string.no_account_sign_up), ((TextView) OnScreen.reach(dialog.findViewById(R.id.signup_txt))).getText().toString());
        assertFalse(dialog.findViewById(R.id.textView2).isShown());
        assertFalse(dialog.findViewById(R.id.later_txt).isShown());
        OnScreen.tap(dialog.findViewById(R.id.login_btn));
        Activity login = device.settle(500, 60_000);
        assertEquals(LoginActivity.class, login.getClass());

        login.onBackPressed();
        assertEquals(main, device.settle(500, 60_000));
        OnScreen.tap(dialog.findViewById(R.id.container_signup));
        assertEquals(SignUpActivity.class, device.settle(500, 60_000).getClass());
    }

    // The sign-in prompt on screen when the screen turns comes back over the main screen made again, and opens login.
    @Test
    public void theSignInPromptComesBackWhenTheScreenTurns() {
        Activity main = guestMainScreen();
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertTrue(prompt(main));
        main.recreate();
        Activity turned = device.settle(500, 60_000);
        assertTrue(turned != main && prompt(turned));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn));
        assertEquals(LoginActivity.class, device.settle(500, 60_000).getClass());
    }

    // A guest's account tab lists its rows and makes no profile call (no error shown).
    @Test
    public void aGuestsAccountTabShowsItsRowsWithoutAnError() throws IOException {
        Activity main = guestMainScreen();
        int toasts = ShadowToast.shownToastCount();
        tab(main, R.id.img_account_menu);

        assertTrue(device.visibleTexts().contains(main.getString(R.string.help)));
        assertEquals(toasts, ShadowToast.shownToastCount());
        screenshot(main, "guest-account");
    }

    // The promotions tab, covered by the no-internet screen, loads again once the network is back.
    @Test
    public void thePromotionsTabLoadsAgainWhenTheNetworkComesBack() throws IOException {
        Activity main = guestMainScreen();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        tab(main, R.id.img_promotion_menu);
        assertTrue(device.visibleTexts().contains(main.getString(R.string.try_again)));

        shadowOf(connectivity).setDefaultNetworkActive(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // as the system does
        device.settle(1_000, 60_000);
        assertFalse(device.visibleTexts().contains(main.getString(R.string.try_again)));
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().contains("Cuidado personal"));
        screenshot(main, "promotions-back-online");
    }

    // The help's tutorial row, reached from the account tab, shows the walkthrough again.
    @Test
    public void theHelpsTutorialRowShowsTheWalkthrough() throws IOException {
        Activity main = guestMainScreen();
        tab(main, R.id.img_account_menu);
        tapText(main, main.getString(R.string.help));
        device.settle(500, 60_000);
        screenshot(main, "help");
        OnScreen.tap(main.findViewById(R.id.cl_tutorial));

        Activity walkthrough = device.settle(500, 60_000);
        assertEquals(WalkThroughActivity.class, walkthrough.getClass());
        assertTrue(walkthrough.getIntent().getBooleanExtra("IS_FROM_ACCOUNT", false));
        walkthrough.onBackPressed();
        assertEquals(main, device.settle(500, 60_000));
    }

    // The login screen's forgot-password link; once the reset is mailed, its confirmation shows across the screen's
    // width and closes the screen.
    @Test
    public void forgotPasswordConfirmationShowsAcrossTheScreen() throws Exception {
        String userId = com.app.farmaciasdelahorro.account.AccountTestSupport.register(server, "olvido@example.com", null,
                CryptoUtil.encrypt("Clave123")).getUser().getUserId();
        Activity login = device.settle(2_000, 60_000);
        login.findViewById(R.id.txt_forgot_password).performClick();
        Activity forgot = device.settle(500, 60_000);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        type(forgot, R.id.et_email, "olvido@example.com");
        forgot.findViewById(R.id.txt_submit).performClick();

        com.app.farmaciasdelahorro.account.AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.state.passwordResets.containsKey(userId));
        ShadowLooper.idleMainLooper();
        View confirmation = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(forgot.getWindow().getDecorView().getWidth(), confirmation.getWidth());
        assertEquals(login, device.settle(3_000, 60_000));
    }

    private Activity signUpScreen() {
        Activity login = device.settle(2_000, 60_000);
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.txt_sign_up).performClick();
        Activity signUp = device.settle(500, 60_000);
        assertEquals(SignUpActivity.class, signUp.getClass());
        return signUp;
    }

    private Activity guestMainScreen() {
        Activity login = device.settle(2_000, 60_000);
        login.findViewById(R.id.txt_proceed_as_guest).performClick();
        Activity main = device.settle(2_000, 60_000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    private void tab(Activity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        device.settle(1_000, 60_000);
    }

    private static boolean prompt(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("login_signup_prompt") != null
                && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps the row that holds the text, as a finger on the text does. */
    private static void tapText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void screenshot(Activity screen, String name) throws IOException {
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
