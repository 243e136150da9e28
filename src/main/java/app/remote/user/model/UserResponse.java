/*
 * Wraps the user object of a user reply. The field has the imported UserProfile type, not this
 * package's request class of the same name.
 */
package app.remote.user.model;

import com.app.farmaciasdelahorro.model.UserProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserResponse implements Serializable {

    @Expose
    @SerializedName("user")
    public UserProfile user;

    public UserProfile getUser() {
        return user;
    }

}
