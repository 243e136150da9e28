package app.tango.security;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Reads an encrypted asset. Decrypting it is not done in this tree: the bytes pass through as they
 * are, so the manifest they hold does not read back, and the manifest check fails.
 */
final class DecryptingInputStream extends FilterInputStream {
    DecryptingInputStream(InputStream in, int feedKey, int keyD, short skip, int keyA, int seed) {
        super(in);
    }
}
