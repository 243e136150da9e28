package app.tango.o;

import app.tango.protection.BundleSource;

import com.welrorel.protection.functional.OptionalValue;

import java.util.List;
import java.util.Map;

/**
 * An answer of the token service: status, whether it is a success (flag), body, headers, and the
 * named values that came with it (payload).
 */
public final class ResponseHolder {
    public final int status;
    public final boolean flag;
    public final String body;
    public final Map<String, List<String>> headers;
    public final OptionalValue<BundleSource> payload;

    public ResponseHolder(int status, String body, Map<String, List<String>> headers,
                          OptionalValue<BundleSource> payload) {
        this.status = status;
        this.flag = status >= 200 && status < 300;
        this.body = body;
        this.headers = headers;
        this.payload = payload;
    }
}
