/*
 * Body for the registration POST. It carries the name, email, phone country code and number,
 * password, and two external account ids, with setters for the first six. Under Gson's default
 * settings, any field still null is left out of the JSON. That includes facebookId and googleId
 * when nothing sets them.
 */
package app.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationRequest implements Serializable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("facebookId")
    private String facebookId;

    @Expose
    @SerializedName("googleId")
    private String googleId;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
