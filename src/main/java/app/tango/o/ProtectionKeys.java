package app.tango.o;

import java.nio.ByteBuffer;

/**
 * Unpacks the words the native guard gives back.
 */
final class ProtectionKeys {
    /** The keys the native library registers; it is not in this tree, so there are none. */
    static final String[] keys = new String[0];

    static byte[] unpack(long packed) {
        return ByteBuffer.allocate(8).putLong(packed).array();
    }

    static int toIntValue(byte[] bytes) {
        return ByteBuffer.wrap(bytes, bytes.length - 4, 4).getInt();
    }
}
