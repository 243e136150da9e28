/*
 * Stores six strings and two ints set once at construction and never changed. The two-int
 * constructor leaves every string field null, while the eight-argument one sets all fields. Each
 * getter reads its field and rewrites the two static counters, which all instances share. The
 * order in which getters run, across any objects, therefore changes the values that later parity
 * checks see.
 */
package app.tango.internal;

public class TokenInfo {
    private final String accessToken;
    private final String idToken;
    private final String tokenType;
    private final String scope;
    private final int expiresIn;
    private final int issuedAt;
    private final String refreshToken;

    private final String sessionToken;
    // Opaque counters, updated on each call
    private static int flowMirror = 0;
    private static int flowCounter = 1;

    /**
     * Only the two ints are set here; every string field stays null for instances built this way.
     */
    public TokenInfo(int expiresIn, int issuedAt) {
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.accessToken = null;
        this.refreshToken = null;
        this.tokenType = null;
        this.scope = null;
        this.idToken = null;
        this.sessionToken = null;
    }

    public String getTokenType() {
        int mirror = flowMirror;
        // ((m | 7) << 1) - (m ^ 7) equals m + 7, so from the starting mirror of 0 the step is 7,
        // which is odd, and tokenType is returned.
        int step = ((mirror | 7) << 1) - (mirror ^ 7);
        int stepMod = step % 128;
        flowCounter = stepMod;
        if (step % 2 != 0) {
            String result = tokenType;
            stepMod += 46;
            int check = stepMod - 1;
            flowMirror = check % 128;
            return result;
        }
        throw null;
    }

    public String getRefreshToken() {
        int mirror = flowMirror;
        // The step equals m + 119 and the check below equals stepMod + 69.
        int step = ((mirror | 0x77) << 1) - (mirror ^ 0x77);
        int stepMod = step % 128;
        flowCounter = stepMod;
        String result = refreshToken;
        int check = (stepMod ^ 0x45) + ((stepMod & 0x45) << 1);
        flowMirror = check % 128;
        if (check % 2 != 0) {
            int trap = 34 / 0;
            return result;
        }
        return result;
    }

    public String getAccessToken() {
        int counter = flowCounter;
        int step = ((counter | 0x27) << 1) - (counter ^ 0x27);
        flowMirror = step % 128;
        if (step % 2 == 0) {
            return accessToken;
        }
        throw null;
    }

    public int getExpiresIn() {
        // From a mirror of 0 the step is 47, which is odd; the check after it equals stepMod +
        // 105.
        int step = flowMirror + 47;
        int stepMod = step % 128;
        flowCounter = stepMod;
        if (step % 2 != 0) {
            int result = expiresIn;
            int check = (stepMod ^ 0x69) + ((stepMod & 0x69) << 1);
            flowMirror = check % 128;
            return result;
        }
        throw null;
    }

    public int getIssuedAt() {
        int counter = flowCounter;
        int step = ((counter | 0x33) << 1) - (counter ^ 0x33);
        flowMirror = step % 128;
        if (step % 2 == 0) {
            return issuedAt;
        }
        throw null;
    }

    public String getIdToken() {
        // flowMirror + 90 - 1 is flowMirror + 89, so a mirror of 0 gives 89, which is odd.
        int step = flowMirror + 90 - 1;
        int stepMod = step % 128;
        flowCounter = stepMod;
        if (step % 2 != 0) {
            String result = idToken;
            int check = (stepMod & 0x29) + (stepMod | 0x29);
            flowMirror = check % 128;
            return result;
        }
        throw null;
    }

    public String getSessionToken() {
        int mirror = flowMirror;
        // Both checks must be odd: mirror + 23 and, below, mirror + 121; they differ by 98, so for
        // any mirror they share parity.
        int step = mirror + 24 - 1;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            String result = sessionToken;
            int check = ((mirror | 0x79) << 1) - (mirror ^ 0x79);
            flowCounter = check % 128;
            if (check % 2 != 0) {
                return result;
            }
            throw null;
        }
        throw null;
    }

    public String getScope() {
        int counter = flowCounter;
        // The step equals counter + 45 and the check equals stepMod + 111; the field is returned
        // whatever either value is.
        int step = ((counter | 0x2d) << 1) - (counter ^ 0x2d);
        int stepMod = step % 128;
        flowMirror = stepMod;
        String result = scope;
        int check = (stepMod & 0x6f) + (stepMod | 0x6f);
        flowCounter = check % 128;
        return result;
    }

    /**
     * Sets all eight fields as given, with no null checks, so any string argument may be null like
     * the two-int constructor's defaults.
     */
    public TokenInfo(int expiresIn, int issuedAt, String accessToken, String refreshToken, String tokenType, String scope, String idToken, String sessionToken) {
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.scope = scope;
        this.idToken = idToken;
        this.sessionToken = sessionToken;
    }
}
