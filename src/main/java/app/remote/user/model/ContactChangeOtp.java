/*
 * Request body for confirming a contact change: the same contact fields as ContactInfo plus the
 * one-time code, sent to the verify endpoint.
 */
package app.remote.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactChangeOtp implements Serializable {

    /**
     * The fields can only be written from code. Unset ones stay null, and whether nulls appear in
     * the JSON depends on the serializer's settings.
     */
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("otp")
    private String otp;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setType(String type) {
        this.type = type;
    }

}
