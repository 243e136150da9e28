package mx.com.fahorro2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.api.clinic.ClinicAppointmentService;
import app.cart.CartService;
import app.cart.model.CheckoutResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.user.model.LoginRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in, then the app as a device starts it (the
 * Application and the launcher activity that the manifest names), lets it settle, prints the
 * texts on screen and writes a screenshot to target/start-screen.png.
 * -Dstart.seen=true: the walkthrough was seen on an earlier start.
 * -Dstart.session=true: also a signed-in user (an account made on the stand-in, logged in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-mdpi")
public class StartApp {

    private static BackendServer server;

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

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        boolean session = Boolean.getBoolean("start.session");
        if (session || Boolean.getBoolean("start.seen")) {
            Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        }
        if (session) {
            signIn(app);
        }
        Device device = new Device(app);
        device.launch();
        Activity screen = device.settle(6_000, 60_000);
        System.out.println("App: " + app.getClass().getName() + ", screen: " + screen.getClass().getName());
        for (String text : device.visibleTexts()) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        screenshot(screen.getWindow().getDecorView(), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Makes an account on the stand-in, logs in and keeps the session, the payment customer id and
     * the cart id as LoginActivity does, with the user's profile as the app stores it once the mobile
     * number is verified and the profile complete (so the start goes to the main screen, not to
     * those steps).
     */
    private static void signIn(Context context) {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail("ana@example.com");
        registration.setCountryCode("52");
        registration.setMobileNumber("5512345678");
        registration.setPassword("clave1");
        StartApp.<SessionResponse>await(callback -> ClinicAppointmentService.getInstance().cancelAppointment(context,
                HeaderFactory.defaultHeaders(), registration, callback));
        LoginRequest login = new LoginRequest();
        login.setUsername("ana@example.com");
        login.setPassword("clave1");
        SessionResponse session = await(callback -> ClinicAppointmentService.getInstance().loadAppointmentData(context,
                HeaderFactory.defaultHeaders(), login, callback));
        Preferences.putString(context, "ApiSession", session.getSessionKey());
        Preferences.putString(context, "userId", session.getUser().getUserId());
        Preferences.putString(context, "openPayCustomerId", session.getUser().getOpenPayId());
        CheckoutResponse cart = await(callback -> CartService.getInstance().getCartsByTypeAsync(context,
                HeaderFactory.buildRequestHeaders(session.getSessionKey(), context), "", callback));
        Preferences.putString(context, "CART_ID", cart.getCartId());
        UserProfile user = session.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(context).insert(user);
    }

    private interface Call<T> {
        void send(ResultCallback<T> callback);
    }

    private static <T> T await(Call<T> call) {
        Object[] result = new Object[1];
        List<?>[] errors = new List<?>[1];
        call.send(new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            public void onError(List<ApiError> list) {
                errors[0] = list;
            }
        });
        long end = System.currentTimeMillis() + 60_000;
        while (result[0] == null && errors[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (result[0] == null) {
            throw new AssertionError("sign-in on the backend stand-in failed: " + errors[0]);
        }
        @SuppressWarnings("unchecked") T found = (T) result[0];
        return found;
    }

    private static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
