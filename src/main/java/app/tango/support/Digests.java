package app.tango.support;

import app.tango.o.EncryptClass;

/**
 * The digests of a device report: standard for files, lists and names, signature for signing
 * certificates.
 */
public final class Digests {
    public static final EncryptClass standard = new EncryptClass("SHA-256");
    public static final EncryptClass signature = new EncryptClass("SHA-256");
}
