package app.tango.internal;

import app.tango.core.PinningTrustManager;

import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Makes a connection check the server's certificates with a pinning trust manager.
 */
public final class ConnectionValidator {
    private final SSLSocketFactory socketFactory;

    public ConnectionValidator(PinningTrustManager trustManager) {
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            factory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            factory = null;
        }
        this.socketFactory = factory;
    }

    /**
     * Sets the connection up to check certificates with the trust manager; false when that could
     * not be set up.
     */
    public final boolean validate(HttpsURLConnection connection) {
        if (socketFactory == null) {
            return false;
        }
        connection.setSSLSocketFactory(socketFactory);
        return true;
    }
}
