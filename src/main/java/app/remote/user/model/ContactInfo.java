/*
 * Request body naming the phone or email to change to, posted to ask for a contact-change code.
 * ContactChangeOtp repeats these fields along with the code.
 */
package app.remote.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * type is free text, and nothing here limits its values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

}
