package app.tango.core;

/**
 * Something that holds bytes.
 */
public interface ByteSource {
    byte[] getData();
}
