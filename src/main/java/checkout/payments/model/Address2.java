/*
 * Carries a postal address as six strings that callers fill through setters. It offers setters
 * only, so values leave the object through Gson serialization.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Address2 implements Serializable {

    /**
     * Every field is a String and stays null until its setter runs. A null field is left out of
     * the JSON unless the Gson instance is set to serialize nulls.
     */
    @Expose
    @SerializedName("city")
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    @Expose
    @SerializedName("country")
    private String country;

    public void setCountry(String country) {
        this.country = country;
    }

    @Expose
    @SerializedName("houseNumberOrName")
    private String houseNumberOrName;

    public void setHouseNumberOrName(String houseNumberOrName) {
        this.houseNumberOrName = houseNumberOrName;
    }

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Expose
    @SerializedName("stateOrProvince")
    private String stateOrProvince;

    public void setStateOrProvince(String stateOrProvince) {
        this.stateOrProvince = stateOrProvince;
    }

    @Expose
    @SerializedName("street")
    private String street;

    public void setStreet(String street) {
        this.street = street;
    }

}
