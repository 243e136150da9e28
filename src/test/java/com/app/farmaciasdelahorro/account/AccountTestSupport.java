package com.app.farmaciasdelahorro.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.api.RetrofitProvider;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import app.user.model.SessionResponse;
import stubs.backend.BackendServer;
import com.welrorel.protection.android.ProtectionTestTokens;

/** What the account screen tests share: a connected device, a waiting loop, accounts made on the server. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** A device on Wi-Fi whose app may read the network state, as NetworkMonitor checks it. */
    public static void connectNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Registers an account on the server as the sign-up screen would (the password as sent, encrypted). */
    public static SessionResponse register(BackendServer server, String email, String mobileNumber,
                                           String sentPassword) throws Exception {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName("Ana");
        request.setLastName("López");
        request.setEmail(email);
        if (mobileNumber != null) {
            request.setCountryCode("+52");
            request.setMobileNumber(mobileNumber);
        }
        request.setPassword(sentPassword);
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        return RetrofitProvider.getRetrofit().create(UserApi.class).register(headers(server, null), request)
                .execute().body();
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    public static Map<String, String> headers(BackendServer server, String sessionKey) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (sessionKey != null) headers.put("Authorization", "Bearer " + sessionKey);
        return headers;
    }
}
