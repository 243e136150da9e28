package vendor.sdk.client.core.session;

/** One risk session and its token (stand-in SDK; see SessionManager). */
public final class Session {

    private final String token;

    Session(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
