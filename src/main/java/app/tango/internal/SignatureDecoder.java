package app.tango.internal;

/**
 * The package signature the app gives, as it is sent on: it is passed on as given.
 */
public final class SignatureDecoder {
    public static String decode(String packageSignature) {
        return packageSignature;
    }
}
