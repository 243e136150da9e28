package app.tango.internal;

import app.tango.o.ResponseHolder;
import app.tango.protection.HttpRequest;
import app.tango.util.StreamUtils;

import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.ThrowingFunction;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the SDK's requests over HttpURLConnection.
 */
public final class HttpClientFactory {
    private static final int TIMEOUT_MILLIS = 15000;

    public static ThrowingFunction<HttpRequest, ResponseHolder, IOException> create() {
        return request -> {
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setUseCaches(false);
                connection.setRequestMethod(request.method);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    // HTTP has no header without a name.
                    if (!header.getKey().isEmpty()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (request.body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String body = "";
                if (in != null) {
                    try {
                        body = new String(StreamUtils.Reader.readAll(in), StandardCharsets.UTF_8);
                    } finally {
                        in.close();
                    }
                }
                return new ResponseHolder(status, body, connection.getHeaderFields(), OptionalValue.empty());
            } finally {
                connection.disconnect();
            }
        };
    }
}
