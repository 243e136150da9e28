package app.tango.internal;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlResolver {
    /**
     * The address of path relative to base.
     */
    public static URL resolve(URL base, String path) {
        try {
            return new URL(base, path);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
