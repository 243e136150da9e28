package app.tango.support;

import app.tango.o.EncryptClass;
import app.tango.protection.Encoding;

import java.security.MessageDigest;
import java.util.Collection;

/**
 * Digests a collection of names, in its iteration order.
 */
public final class CollectionHasher {
    public static byte[] hash(EncryptClass algorithm, Collection<String> names) {
        MessageDigest digest = algorithm.createDigest();
        for (String name : names) {
            digest.update(name.getBytes(Encoding.charset));
            digest.update((byte) 0);
        }
        return digest.digest();
    }
}
