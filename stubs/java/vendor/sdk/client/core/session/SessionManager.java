/*
 * Stand-in for the checkout fraud-prevention SDK's session manager (the vendor's device session
 * library, not served on the registries reached here). The real one profiles the device and hands
 * back a session token that the checkout sends with the order. This one keeps one session per
 * configured app for the life of the process, with a random token made when the session starts;
 * configuring again for the same app keeps the session, another app starts a new one.
 */
package vendor.sdk.client.core.session;

import android.content.Context;

import java.util.UUID;

public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private ClientConfiguration configuration;
    private Session session;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(ClientConfiguration configuration) {
        if (this.configuration == null || !this.configuration.packageName.equals(configuration.packageName)) {
            session = null;
        }
        this.configuration = configuration;
    }

    /** The current session, started on first use; an unconfigured manager has none (null). */
    public synchronized Session getSession(Context context) {
        if (configuration == null) {
            return null;
        }
        if (session == null) {
            session = new Session(UUID.randomUUID().toString().replace("-", ""));
        }
        return session;
    }

    public static final class Session {

        private final String token;

        Session(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
