package app.checkout.order;

import f.d.e.x.Expose;
import f.d.e.x.SerializedName;

import java.io.Serializable;

/**
 * Read-only model filled by deserialization. It has no setters, so both values are null unless the
 * JSON carries them.
 */
public class ContactInfo implements Serializable {

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

}
