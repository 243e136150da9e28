/*
 * Request body for the PUT to the user's loyalty-cards endpoint, which the client exposes as
 * searchCard. It carries the holder's name, card number, date of birth and phone, two boolean
 * flags, and the same device type, version and device identifier fields as the other loyalty
 * requests.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardSearchRequest implements Serializable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Primitive booleans are always serialized, as false if never set. The String fields differ:
     * Gson drops them while they are null, by default.
     */
    @Expose
    @SerializedName("loyaltyCardExist")
    private boolean loyaltyCardExist;
    @Expose
    @SerializedName("search")
    private boolean search;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    @Expose
    @SerializedName("versionNo")
    private String versionNo;
    @Expose
    @SerializedName("deviceUid")
    private String deviceUid;

    /**
     * Returns the value last passed to setLoyaltyCardExist, or false if it was never set.
     */
    public boolean isLoyaltyCardExist() {
        return loyaltyCardExist;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The date is sent as a plain string in whatever format the caller supplies. Nothing here
     * parses or checks it.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoyaltyCardExist(boolean loyaltyCardExist) {
        this.loyaltyCardExist = loyaltyCardExist;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
