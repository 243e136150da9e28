/*
 * Result of register, login and one-time-code verification. It holds the signed-in user's profile
 * and the session key string, each null if the JSON leaves it out.
 */
package app.user.model;

import com.app.farmaciasdelahorro.model.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionResponse implements Serializable {

    @Expose
    @SerializedName("user")
    private UserProfile user;
    @Expose
    @SerializedName("sessionKey")
    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public UserProfile getUser() {
        return user;
    }
}
