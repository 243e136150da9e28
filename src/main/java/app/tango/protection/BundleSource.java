package app.tango.protection;

import java.util.Map;

/**
 * Named values that came with an answer of the token service.
 */
public final class BundleSource {
    public final Map<String, String> values;

    public BundleSource(Map<String, String> values) {
        this.values = values;
    }
}
