package app.tango.support;

import java.util.Base64;

/**
 * Writes bytes as text (URL-safe Base64, no padding).
 */
public final class ByteEncoding {
    public static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
