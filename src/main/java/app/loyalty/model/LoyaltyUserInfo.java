/*
 * Loyalty user details returned by the user-data GET. Only the phone country code, phone number
 * and email can be read. Gson fills the audit fields and names, but they have no getters.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyUserInfo implements Serializable {

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    /**
     * A primitive long defaults to 0 when the JSON lacks the key, so a missing timestamp cannot be
     * told apart from one that is really 0.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("email")
    private String email;

    public String getPhoneCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return mobileNumber;
    }
}
