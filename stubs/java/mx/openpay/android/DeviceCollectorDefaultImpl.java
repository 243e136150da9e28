package mx.openpay.android;

import android.app.Activity;
import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** Device session ids for charges (stand-in SDK; see Openpay). */
public final class DeviceCollectorDefaultImpl {

    private final String baseUrl;
    private final String merchantId;
    private final String apiKey;

    DeviceCollectorDefaultImpl(String baseUrl, String merchantId, String apiKey) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.merchantId = merchantId;
        this.apiKey = apiKey;
    }

    /** A new device session id, returned at once; the device is reported in the background. */
    public String setup(Activity activity) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        String body;
        try {
            body = new JSONObject()
                    .put("device_session_id", sessionId)
                    .put("os", "Android " + Build.VERSION.RELEASE)
                    .put("model", Build.MANUFACTURER + " " + Build.MODEL)
                    .put("package", activity == null ? null : activity.getPackageName())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Thread report = new Thread(() -> send(body), "openpay-device-collector");
        report.setDaemon(true);
        report.start();
        return sessionId;
    }

    private void send(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "v1/" + merchantId + "/device-sessions").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((apiKey + ":").getBytes(StandardCharsets.UTF_8)));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // The collector is best effort, as the real one: a charge goes on without its report.
        }
    }
}
