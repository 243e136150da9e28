package app.tango.o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * Computes the digest of a file's contents.
 *
 * <p>The {@code seed} and {@code lastCode} counters only steer the control flow: depending on
 * their parity a call either returns normally or fails on purpose.
 */
public final class FileDigest {

    private static int seed = 1;
    private static int lastCode;

    public static byte[] computeDigest(final EncryptClass algorithm, final File file)
            throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        MessageDigest messageDigest = algorithm.createDigest();
        InputStream stream = new DigestInputStream(fileInputStream, messageDigest);
        byte[] chunk = new byte[4096];
        seed = (lastCode + 97) % 128;
        // Reading the whole stream feeds every byte into the digest.
        while (stream.read(chunk) != -1) {
        }
        seed = (lastCode + 93) % 128;
        stream.close();
        byte[] digest = messageDigest.digest();
        int next = seed + 1;
        lastCode = next % 128;
        if (next % 2 == 0) {
            return digest;
        }
        throw null;
    }
}
