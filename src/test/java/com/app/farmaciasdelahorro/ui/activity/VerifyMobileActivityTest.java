package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.farmaciasdelahorro.OnScreen;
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
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/**
 * Verify the mobile number by OTP, resend it, change the number and (add a number to a
 * web-registered account), from their screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class VerifyMobileActivityTest {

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
    public void resentCodeVerifiesTheNumberAndSignsIn() throws Exception {
        String userId = signedIn(register(server, "ana@example.com", "5511111111", CryptoUtil.encrypt("Clave123")));
        VerifyMobileActivity verify = open(new Intent().putExtra("mobileNumber", "5511111111").putExtra("countryCode", "+52"));

        verify.findViewById(R.id.txt_resend).performClick();
        await(() -> server.state.otps.containsKey(userId));
        typeCode(verify, server.state.otps.get(userId));
        verify.findViewById(R.id.txt_verify).performClick();
        Intent next = awaitNext(verify);

        assertEquals(ProfileDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.state.accounts.get(userId).user.get("verifiedMobileNumber").getAsBoolean());
        assertEquals(userId, server.state.sessions.get(Preferences.getString(context(), "ApiSession", "")));
    }

    @Test
    public void wrongCodeShowsTheServerErrorAndStays() throws Exception {
        String userId = signedIn(register(server, "eva@example.com", "5522222222", CryptoUtil.encrypt("Clave123")));
        VerifyMobileActivity verify = open(new Intent().putExtra("mobileNumber", "5522222222").putExtra("countryCode", "+52"));
        verify.findViewById(R.id.txt_resend).performClick();
        await(() -> server.state.otps.containsKey(userId));

        typeCode(verify, server.state.otps.get(userId).equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.txt_verify).performClick();
        await(() -> "El código de verificación es incorrecto.".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(server.state.accounts.get(userId).user.get("verifiedMobileNumber").getAsBoolean());
    }

    @Test
    public void changedNumberIsVerifiedWithTheCodeSentToIt() throws Exception {
        String userId = signedIn(register(server, "luis@example.com", "5533333333", CryptoUtil.encrypt("Clave123")));
        VerifyMobileActivity verify = open(new Intent().putExtra("mobileNumber", "5533333333").putExtra("countryCode", "+52"));

        // The edit control beside the number shows its word.
        assertEquals(verify.getString(R.string.edit), ((TextView) OnScreen.reach(verify.findViewById(R.id.view_edit_mobile_no))).getText().toString());
        OnScreen.tap(verify.findViewById(R.id.view_edit_mobile_no));
        typeKeys(verify, R.id.et_mobile, "5544444444");
        verify.findViewById(R.id.txt_save_button).performClick();
        // The code is typed once the screen is back on the code form (the answer clears its fields).
        await(() -> server.state.otps.containsKey(userId) && verify.findViewById(R.id.cl_edit_mobile_no).getVisibility() == View.GONE);
        typeCode(verify, server.state.otps.get(userId));
        verify.findViewById(R.id.txt_verify).performClick();
        awaitNext(verify);

        BackendState.Account account = server.state.accounts.get(userId);
        assertEquals("5544444444", account.str("mobileNumber"));
        assertTrue(account.user.get("verifiedMobileNumber").getAsBoolean());
    }

    @Test
    public void webUserAddsANumberAndConfirmsItByCode() throws Exception {
        SessionResponse web = register(server, "web@example.com", null, CryptoUtil.encrypt("Clave123"));
        String userId = signedIn(web);
        UserDao.getInstance(context()).insert(web.getUser());
        WebUserMobileNoActivity entry = Robolectric.buildActivity(WebUserMobileNoActivity.class).setup().get();

        typeKeys(entry, R.id.et_mobile, "5555555555");
        entry.findViewById(R.id.txt_save_button).performClick();
        Intent toVerify = awaitNext(entry);

        assertEquals(VerifyMobileActivity.class.getName(), toVerify.getComponent().getClassName());
        assertTrue(toVerify.getBooleanExtra("WEB_USER", false));
        VerifyMobileActivity verify = open(toVerify);
        typeCode(verify, server.state.otps.get(userId));
        verify.findViewById(R.id.txt_verify).performClick();
        Intent next = awaitNext(verify);

        assertEquals(ProfileDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5555555555", server.state.accounts.get(userId).str("mobileNumber"));
        assertEquals("5555555555", UserDao.getInstance(context()).findByUserId(userId).getMobileNumber());
        assertTrue(UserDao.getInstance(context()).findByUserId(userId).isVerifiedMobileNumber());
    }

    /** The session and user id the login or sign-up screen stores. */
    private static String signedIn(SessionResponse session) {
        Preferences.putString(context(), "ApiSession", session.getSessionKey());
        Preferences.putString(context(), "userId", session.getUser().getUserId());
        return session.getUser().getUserId();
    }

    private static VerifyMobileActivity open(Intent intent) {
        return Robolectric.buildActivity(VerifyMobileActivity.class,
                intent.setClass(context(), VerifyMobileActivity.class)).setup().get();
    }

    private static void typeCode(Activity verify, String code) {
        int[] digits = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
    }

    /** One key at a time, as a user types, so the phone formatter shapes the number. */
    private static void typeKeys(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    private static Intent awaitNext(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
