package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.headers;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.farmaciasdelahorro.dao.LoyaltyCardDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.crypto.CryptoUtil;
import app.loyalty.api.LoyaltyApi;
import app.loyalty.model.CardSearchRequest;
import app.network.api.RetrofitProvider;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * Log in with email and password, continue as guest and the country-code entry,
 * from the login screen as the program opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class LoginActivityTest {

    private static BackendServer server;

    /** Before the Application exists: it reads backend.url once. */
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
    public void connect() {
        connectNetwork();
    }

    @Test
    public void typedEmailAndPasswordStoreTheSessionAndOpenTheMainScreen() throws Exception {
        SessionResponse ana = register(server, "ana@example.com", "5511111111", CryptoUtil.encrypt("Clave123"));
        linkCard(ana);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_email, "ana@example.com");
        type(login, R.id.et_passowrd, "Clave123");
        // What is typed in the password field is hidden.
        assertTrue(((EditText) login.findViewById(R.id.et_passowrd)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        login.findViewById(R.id.txt_sign_in).performClick();
        Intent next = awaitNextActivity(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String session = Preferences.getString(context(), "ApiSession", "");
        assertEquals(ana.getUser().getUserId(), server.state.sessions.get(session));
        assertEquals(ana.getUser().getUserId(), Preferences.getString(context(), "userId", ""));
        assertFalse(Preferences.getString(context(), "CART_ID", "").isEmpty());
        assertFalse(Preferences.getBoolean(context(), "GUEST_USER_LOGIN", true));
        // The signed-in user and the linked card were stored on the device.
        assertEquals("ana@example.com", UserDao.getInstance(context()).findByUserId(ana.getUser().getUserId()).getEmail());
        assertEquals("7700000000019", LoyaltyCardDao.getInstance(context()).getByUserId(ana.getUser().getUserId()).getCardNumber());
    }

    @Test
    public void incompleteProfileGoesToTheProfileScreen() throws Exception {
        register(server, "luis@example.com", null, CryptoUtil.encrypt("Clave123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_email, "luis@example.com");
        type(login, R.id.et_passowrd, "Clave123");
        login.findViewById(R.id.txt_sign_in).performClick();

        assertEquals(ProfileDetailActivity.class.getName(), awaitNextActivity(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerErrorAndStays() throws Exception {
        register(server, "eva@example.com", null, CryptoUtil.encrypt("Clave123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_email, "eva@example.com");
        type(login, R.id.et_passowrd, "Otra1234");
        login.findViewById(R.id.txt_sign_in).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Usuario o contraseña incorrectos.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Preferences.getString(context(), "ApiSession", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void invalidEmailIsMarkedAndNothingIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int sessions = server.state.sessions.size();

        type(login, R.id.et_email, "ana@example");
        type(login, R.id.et_passowrd, "Clave123");
        login.findViewById(R.id.txt_sign_in).performClick();

        assertFalse(login.findViewById(R.id.txt_sign_in).isEnabled());
        assertEquals(login.getString(R.string.signup_email_inValid),
                ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.til_email_or_mobile_no)).getError().toString());
        assertEquals(sessions, server.state.sessions.size());
    }

    @Test
    public void guestGetsACartAndTheMainScreen() {
        Preferences.putBoolean(context(), "KEY_ALLOW_TO_SKIP_LOGIN", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.txt_proceed_as_guest).performClick();
        Intent next = awaitNextActivity(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Preferences.getBoolean(context(), "GUEST_USER_LOGIN", false));
        assertFalse(Preferences.getString(context(), "CART_ID", "").isEmpty());
        assertEquals("", Preferences.getString(context(), "ApiSession", ""));
    }

    @Test
    public void countryFieldOpensThePickerAndTakesItsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.et_country_code).performClick();
        Intent picker = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), picker.getComponent().getClassName());

        shadowOf(login).receiveResult(picker, Activity.RESULT_FIRST_USER,
                new Intent().putExtra("SELECT_COUNTRY_CODE_KEY", "+1"));
        assertEquals("+1", ((TextView) login.findViewById(R.id.et_country_code)).getText().toString());
    }

    /** Links a seeded card so that the account's profile counts as complete. */
    private static void linkCard(SessionResponse account) throws Exception {
        CardSearchRequest request = new CardSearchRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setDateOfBirth("19900115");
        request.setCardNumber("7700000000019");
        request.setLoyaltyCardExist(true);
        RetrofitProvider.getRetrofit().create(LoyaltyApi.class)
                .registerLoyaltyCard(headers(server, account.getSessionKey()), account.getUser().getUserId(), request).execute();
    }

    private static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
