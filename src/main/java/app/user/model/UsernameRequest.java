/*
 * Body for the password-reset POST, holding only the username the caller sets.
 */
package app.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsernameRequest implements Serializable {
    @Expose
    @SerializedName("username")
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
