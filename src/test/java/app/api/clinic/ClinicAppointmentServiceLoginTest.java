package app.api.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelraro.application.ApplicationController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.user.model.LoginRequest;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import stubs.backend.BackendServer;

/**
 * Sign-up and login as AccountPresenter runs them for SignUpActivity and LoginActivity: the user
 * service (ClinicAppointmentService), HeaderFactory's headers with the protection token, and
 * ApiRequester's success and error paths, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ClinicAppointmentServiceLoginTest {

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
    public void newAccountLogsInWithItsPassword() {
        Outcome<SessionResponse> signUp = new Outcome<>();
        ClinicAppointmentService.getInstance().cancelAppointment(context(), HeaderFactory.defaultHeaders(),
                registration("luis@example.com", "clave1"), signUp);
        String userId = signUp.await().getUser().getUserId();

        Outcome<SessionResponse> login = new Outcome<>();
        ClinicAppointmentService.getInstance().loadAppointmentData(context(), HeaderFactory.defaultHeaders(),
                login("luis@example.com", "clave1"), login);

        assertEquals(userId, login.await().getUser().getUserId());
        assertNotNull(login.result.getSessionKey());
    }

    @Test
    public void wrongPasswordReachesTheErrorCallbackWithTheServerMessage() {
        Outcome<SessionResponse> signUp = new Outcome<>();
        ClinicAppointmentService.getInstance().cancelAppointment(context(), HeaderFactory.defaultHeaders(),
                registration("eva@example.com", "clave1"), signUp);
        signUp.await();

        Outcome<SessionResponse> login = new Outcome<>();
        ClinicAppointmentService.getInstance().loadAppointmentData(context(), HeaderFactory.defaultHeaders(),
                login("eva@example.com", "clave2"), login);
        login.await();

        assertNull(login.result);
        assertEquals("login.invalid_credentials", login.errors.get(0).getCode());
        assertEquals("Usuario o contraseña incorrectos.", login.errors.get(0).getMessage());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static RegistrationRequest registration(String email, String password) {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Luis");
        request.setLastName("Pérez");
        request.setEmail(email);
        request.setPassword(password);
        return request;
    }

    private static LoginRequest login(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(password);
        return request;
    }

    /** One call's outcome; await() runs the main looper until ApiRequester has called back. */
    private static final class Outcome<T> implements ResultCallback<T> {
        T result;
        List<ApiError> errors;
        boolean done;

        @Override
        public void onSuccess(T data) {
            result = data;
            done = true;
        }

        @Override
        public void onError(List<ApiError> errors) {
            this.errors = errors;
            done = true;
        }

        T await() {
            long end = System.currentTimeMillis() + 60_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (!done) throw new AssertionError("no callback");
            return result;
        }
    }
}
