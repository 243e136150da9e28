/*
 * Body for the password login, and also reused for account deletion. It holds the username, the
 * password and a device description, each set by the caller. Gson serializes them and, by default,
 * leaves null fields out.
 */
package app.user.model;

import com.app.farmaciasdelahorro.model.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest implements Serializable {
    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("userDevice")
    private DeviceInfo userDevice;

    public void setUserDevice(DeviceInfo userDevice) {
        this.userDevice = userDevice;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
