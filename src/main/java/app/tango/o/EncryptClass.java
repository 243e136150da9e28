package app.tango.o;

import com.welrorel.protection.functional.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A digest algorithm; applied to bytes, it gives their digest.
 */
public final class EncryptClass implements Function<byte[], byte[]> {
    private final String algorithm;

    public EncryptClass(String algorithm) {
        this.algorithm = algorithm;
    }

    public final MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final byte[] apply(byte[] bytes) {
        return createDigest().digest(bytes);
    }
}
