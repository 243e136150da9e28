/*
 * Request body for creating or updating a user address through AddressApi. Callers fill it through
 * setters, and Gson turns each annotated field into a JSON key of the same name. Only a few
 * getters exist, so most fields are written from Java and read only by serialization. Implementing
 * Serializable lets the whole object be written with Java serialization.
 */
package adyen.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address2 implements Serializable {

    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("alias")
    @Expose
    private String alias;

    @SerializedName("colony")
    @Expose
    private String colony;

    @SerializedName("betweenCalle1")
    @Expose
    private String betweenCalle1;

    @SerializedName("betweenCalle2")
    @Expose
    private String betweenCalle2;

    @SerializedName("motherLastName")
    @Expose
    private String motherLastName;

    @SerializedName("municipality")
    @Expose
    private String municipality;

    @SerializedName("externalNumber")
    @Expose
    private String externalNumber;

    @SerializedName("internalNumber")
    @Expose
    private String internalNumber;

    @SerializedName("reference")
    @Expose
    private String reference;

    @SerializedName("businessName")
    @Expose
    private String businessName;

    /**
     * address is its own key, separate from street, street1 and street2; setting one never fills
     * the others.
     */
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Boxed Boolean, unlike the primitive flags below, so it stays null when never set, and Gson's
     * default settings leave a null out of the JSON.
     */
    @SerializedName("selfAddress")
    @Expose
    private Boolean selfAddress;

    /**
     * homeLocation, defaultShipping, defaultBilling and verified start false on a new instance, so
     * a request built from a fresh Address2 sends false for each unless a setter changes it.
     */
    @SerializedName("homeLocation")
    @Expose
    private boolean homeLocation;

    @SerializedName("defaultShipping")
    @Expose
    private boolean defaultShipping;

    @SerializedName("defaultBilling")
    @Expose
    private boolean defaultBilling;

    @SerializedName("verified")
    @Expose
    private boolean verified;

    /**
     * street is a separate key from street1 and street2; the server receives whichever of them the
     * caller set.
     */
    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("regionCode")
    @Expose
    private String regionCode;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("regionId")
    @Expose
    private String regionId;

    @SerializedName("countryId")
    @Expose
    private String countryId;

    @SerializedName("street1")
    @Expose
    private String street1;

    @SerializedName("street2")
    @Expose
    private String street2;

    @SerializedName("company")
    @Expose
    private String company;

    /**
     * company, telephone and countryCode have setters but no getters, so their values leave the
     * object only through serialization.
     */
    @SerializedName("telephone")
    @Expose
    private String telephone;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * Setters store the value as given, with no trimming or null checks, so an empty or null
     * string is sent exactly as passed.
     */
    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Accepts null, which puts the flag back into the unset state described on the field.
     */
    public void setSelfAddress(Boolean selfAddress) {
        this.selfAddress = selfAddress;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Getters return the stored field with no default substituted, so a field never set comes back
     * null.
     */
    public String getAlias() {
        return alias;
    }

    public String getCity() {
        return city;
    }

    public String getColony() {
        return colony;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBetweenCalle1(String betweenCalle1) {
        this.betweenCalle1 = betweenCalle1;
    }

    public void setBetweenCalle2(String betweenCalle2) {
        this.betweenCalle2 = betweenCalle2;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDefaultBilling(boolean defaultBilling) {
        this.defaultBilling = defaultBilling;
    }

    public void setDefaultShipping(boolean defaultShipping) {
        this.defaultShipping = defaultShipping;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHomeLocation(boolean homeLocation) {
        this.homeLocation = homeLocation;
    }
}
