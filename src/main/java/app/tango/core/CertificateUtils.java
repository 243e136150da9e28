package app.tango.core;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class CertificateUtils {
    /**
     * The platform's X509 trust manager for the key store (the system's when null).
     */
    static X509TrustManager defaultTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no X509 trust manager");
    }

    /**
     * The chain as the trust manager checks it.
     */
    static X509Certificate[] adaptChain(X509Certificate[] chain) {
        return chain;
    }

    /**
     * Whether the SHA-256 digest of the certificate's public key (SPKI) is one of the pins.
     */
    static boolean matchesPin(X509Certificate certificate, LongBuffer[] pins) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
        LongBuffer spki = ByteBuffer.wrap(digest).asLongBuffer();
        for (LongBuffer pin : pins) {
            if (LongBuffer.wrap(pin.array()).equals(spki)) {
                return true;
            }
        }
        return false;
    }
}
