package app.tango.internal;

/**
 * Told when a fetched resource's certificate was refused.
 */
public interface CertificateErrorListener {
    void onCertificateError();
}
