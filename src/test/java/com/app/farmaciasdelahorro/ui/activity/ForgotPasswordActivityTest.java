package com.app.farmaciasdelahorro.ui.activity;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/** Forgot password's errors, on the screen the login screen opens, against the backend stand-in (the mailed reset: StartAndAccountTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ForgotPasswordActivityTest {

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
    public void unknownEmailShowsTheServerErrorAndStays() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        ((EditText) forgot.findViewById(R.id.et_email)).setText("nadie@example.com");
        forgot.findViewById(R.id.txt_submit).performClick();
        await(() -> "No existe una cuenta con este correo.".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(forgot.isFinishing());
    }

    @Test
    public void invalidEmailIsMarkedAndNothingIsSent() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        int resets = server.state.passwordResets.size();

        ((EditText) forgot.findViewById(R.id.et_email)).setText("nadie@");
        forgot.findViewById(R.id.txt_submit).performClick();

        assertEquals(View.VISIBLE, forgot.findViewById(R.id.txt_email_validation).getVisibility());
        assertEquals(resets, server.state.passwordResets.size());
    }
}
