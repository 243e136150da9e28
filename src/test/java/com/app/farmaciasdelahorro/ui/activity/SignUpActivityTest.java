package com.app.farmaciasdelahorro.ui.activity;

import com.app.farmaciasdelahorro.OnScreen;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/** Sign up from the sign-up screen (and its terms link), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class SignUpActivityTest {

    private static BackendServer server;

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
    public void newAccountIsRegisteredSignedInAndSentToCompleteItsProfile() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fill(signUp, "ana@example.com");
        typeKeys(signUp, R.id.et_mobile, "5512345678");
        ((CheckBox) signUp.findViewById(R.id.checkbox)).setChecked(true);
        OnScreen.tap(signUp.findViewById(R.id.txt_register));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(signUp).getNextStartedActivity()) != null);

        assertEquals(ProfileDetailActivity.class.getName(), next[0].getComponent().getClassName());
        BackendState.Account account = server.state.accountByUsername("ana@example.com");
        assertEquals("5512345678", account.str("mobileNumber"));
        // The password travels encrypted, the same way the login screen sends it.
        assertEquals(CryptoUtil.encrypt("Clave123"), account.password);
        assertEquals(account.userId, server.state.sessions.get(Preferences.getString(context(), "ApiSession", "")));
    }

    @Test
    public void withoutAcceptingTheTermsNothingIsSent() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fill(signUp, "luis@example.com");
        signUp.findViewById(R.id.txt_register).performClick();

        assertEquals(signUp.getString(R.string.signup_term_validation),
                ((TextView) signUp.findViewById(R.id.txt_checkbox)).getText().toString());
        assertNull(server.state.accountByUsername("luis@example.com"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void passwordsAreHiddenAsTypedUntilTheEyeIsTapped() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(signUp, "ana@example.com");
        EditText password = signUp.findViewById(R.id.et_set_password);

        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) signUp.findViewById(R.id.et_confirm_password)).getTransformationMethod() instanceof PasswordTransformationMethod);

        // The eye at the field's end shows what was typed.
        password.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, password.getRight() - 1, 1, 0));
        assertNull(password.getTransformationMethod());
    }

    @Test
    public void privacyLinkShowsTheStoredPrivacyNotice() {
        Preferences.putString(context(), "KEY_PRIVACY_POLICY_URL", "http://www.pharmacy.example/aviso-de-privacidad/");
        Intent intent = new Intent(context(), TermConditionActivity.class).putExtra("LINK_TYPE", "aviso-de-privacidad/");

        TermConditionActivity terms = Robolectric.buildActivity(TermConditionActivity.class, intent).setup().get();

        WebView page = terms.findViewById(R.id.wv_load_link);
        assertEquals("http://www.pharmacy.example/aviso-de-privacidad/", shadowOf(page).getLastLoadedUrl());
    }

    private static void fill(Activity signUp, String email) {
        ((EditText) signUp.findViewById(R.id.et_first_name)).setText("Ana");
        ((EditText) signUp.findViewById(R.id.et_last_name)).setText("López");
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_set_password)).setText("Clave123");
        ((EditText) signUp.findViewById(R.id.et_confirm_password)).setText("Clave123");
    }

    /** One key at a time, as a user types, so the phone formatter shapes the number. */
    private static void typeKeys(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
