package app.tango.protection;

import java.net.URL;
import java.util.Map;

/**
 * One request to the token service: a GET, or a POST with a text body.
 */
public final class HttpRequest {
    public final String method;
    public final URL url;
    public final Map<String, String> headers;
    public final String body;

    private HttpRequest(String method, URL url, Map<String, String> headers, String body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public static HttpRequest get(URL url, Map<String, String> headers) {
        return new HttpRequest("GET", url, headers, null);
    }

    public static HttpRequest post(URL url, Map<String, String> headers, String body) {
        return new HttpRequest("POST", url, headers, body);
    }
}
