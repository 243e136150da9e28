/*
 * Stand-in for the payment-risk SDK (vendor.sdk.client.core.session), which is not served. The app
 * sends its session token with PayPal payments ("magnesToken") so that the wallet can tie the
 * payment to the device. Here getSession makes a new client metadata id and reports the device
 * behind it to the backend stand-in (POST paypal/risk-sessions on the address of the system
 * property backend.url), in the background as the real SDK does.
 */
package vendor.sdk.client.core.session;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private ClientConfiguration configuration;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    /** A new session: a fresh token, reported with the device's details. */
    public synchronized Session getSession(Context context) {
        if (configuration == null) throw new IllegalStateException("configure the session manager first");
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        String body;
        try {
            body = new JSONObject()
                    .put("token", session.getToken())
                    .put("appId", configuration.appId)
                    .put("os", "Android " + Build.VERSION.RELEASE)
                    .put("model", Build.MANUFACTURER + " " + Build.MODEL)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String base = System.getProperty("backend.url");
        if (base != null && !base.isEmpty()) {
            String url = (base.endsWith("/") ? base : base + "/") + "paypal/risk-sessions";
            Thread report = new Thread(() -> send(url, body), "risk-session-report");
            report.setDaemon(true);
            report.start();
        }
        return session;
    }

    private static void send(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // Best effort, as the real SDK: the payment goes on without the report.
        }
    }
}
