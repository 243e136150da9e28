package com.app.farmaciasdelahorro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.api.clinic.ClinicAppointmentService;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.user.model.LoginRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The app started from its launcher, as the manifest names it, against the backend stand-in:
 * the walkthrough on the first start, Login on the next, the main screen with a session, and
 * the update prompt for a version the backend no longer supports.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static BackendServer server;
    private Application app;

    /** Before the Application exists: it reads backend.url once, for the protection SDK. */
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

    /** Each test is a new process: the metadata has not been fetched yet. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SyncScheduler.setReady(true);
    }

    @Test
    public void firstStartShowsTheWalkthroughAndTheNextStartLogin() {
        assertTrue(app instanceof ApplicationController);
        Device first = new Device(app);
        first.launch();
        Activity screen = first.settle(2_000, 60_000);
        assertEquals(WalkThroughActivity.class, screen.getClass());
        assertTrue(Preferences.getBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, false));
        screen.finish();

        Device next = new Device(app);
        next.launch();
        assertEquals(LoginActivity.class, next.settle(2_000, 60_000).getClass());
    }

    @Test
    public void theWalkthroughsLastPageGoesOnToLogin() {
        Device device = new Device(app);
        device.launch();
        Activity walkthrough = device.settle(2_000, 60_000);
        View next = walkthrough.findViewById(R.id.button_next);
        for (int page = 1; page < 5; page++) {
            next.performClick();
            device.settle(200, 60_000);
        }
        assertEquals(walkthrough.getString(R.string.start),
                ((TextView) walkthrough.findViewById(R.id.txt_next)).getText().toString());
        next.performClick();
        assertEquals(LoginActivity.class, device.settle(2_000, 60_000).getClass());
    }

    @Test
    public void aStoredSessionOpensTheMainScreenWithItsBottomNavigation() {
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        SessionResponse session = signUpAndLogIn("ana@example.com", "clave1");
        Preferences.putString(app, "ApiSession", session.getSessionKey());
        Preferences.putString(app, "userId", session.getUser().getUserId());
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);

        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(2_000, 60_000);

        assertEquals(MainActivity.class, screen.getClass());
        MainNavBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, binding.bottomNav.getVisibility());
        assertEquals(5, binding.bottomNav.getMenu().size());
        assertEquals(R.id.img_home_menu, binding.bottomNav.getSelectedItemId());
        assertEquals(screen.getString(R.string.title_home), binding.cartBadge.titleText.getText().toString());

        binding.bottomNav.setSelectedItemId(R.id.img_account_menu);
        device.settle(200, 60_000);
        assertEquals(5, ((MainActivity) screen).getNavSelection());
        assertEquals(screen.getString(R.string.title_account), binding.cartBadge.titleText.getText().toString());
    }

    @Test
    public void anUnsupportedVersionGetsTheUpdatePromptAndGoesNowhere() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.9.0";
        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(2_000, 60_000);

        assertEquals(SplashActivity.class, screen.getClass());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(device.visibleTexts().contains("Esta versión ya no es compatible. Actualiza la aplicación."));

        prompt.findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static SessionResponse signUpAndLogIn(String email, String password) {
        return signUpAndLogIn(email, password, "5512345678");
    }

    /** An account made on the stand-in and logged in through the app's user service (StartJobsTest too). */
    public static SessionResponse signUpAndLogIn(String email, String password, String mobile) {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail(email);
        registration.setCountryCode("52");
        registration.setMobileNumber(mobile);
        registration.setPassword(password);
        Outcome signUp = new Outcome();
        ClinicAppointmentService.getInstance().cancelAppointment(RuntimeEnvironment.getApplication(),
                HeaderFactory.defaultHeaders(), registration, signUp);
        signUp.await();
        LoginRequest login = new LoginRequest();
        login.setUsername(email);
        login.setPassword(password);
        Outcome logIn = new Outcome();
        ClinicAppointmentService.getInstance().loadAppointmentData(RuntimeEnvironment.getApplication(),
                HeaderFactory.defaultHeaders(), login, logIn);
        return logIn.await();
    }

    private static final class Outcome implements ResultCallback<SessionResponse> {
        SessionResponse result;
        boolean done;

        @Override
        public void onSuccess(SessionResponse data) {
            result = data;
            done = true;
        }

        @Override
        public void onError(List<ApiError> errors) {
            done = true;
        }

        SessionResponse await() {
            long end = System.currentTimeMillis() + 60_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (result == null) throw new AssertionError("no session from the backend stand-in");
            return result;
        }
    }
}
