/*
 * Address as returned by the server, used both as a Gson response model and as an Android
 * Parcelable so it can be passed between components. Gson fills the annotated fields by reflection
 * on an instance from the public no-argument constructor. The Parcel constructor and writeToParcel
 * copy the same fields in one fixed order, and CREATOR is how Android rebuilds an instance from a
 * Parcel. Apart from alias and street1, fields cannot be changed once the object is built.
 */
package adyen.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAddress implements Serializable, Parcelable {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("userAddressId")
    @Expose
    private String userAddressId;

    /**
     * Declared third here but written and read last in the parcel; the parcel order follows
     * writeToParcel, not the order of the declarations.
     */
    @SerializedName("cvvVerified")
    @Expose
    private boolean cvvVerified;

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

    @SerializedName("telephone")
    @Expose
    private String telephone;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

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
     * serviceStatus and serviceStatusMessage only come from the server; Address2 has no matching
     * keys, so they are never sent back on create or update.
     */
    @SerializedName("serviceStatus")
    @Expose
    private String serviceStatus;

    @SerializedName("serviceStatusMessage")
    @Expose
    private String serviceStatusMessage;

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

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Primitive here although Address2 boxes it, so a response without a selfAddress key leaves it
     * false.
     */
    @SerializedName("selfAddress")
    @Expose
    private boolean selfAddress;

    /**
     * Gives Gson and callers a way to build an empty instance; every String starts null and every
     * flag false.
     */
    public UserAddress() {}

    public boolean isCvvVerified() {
        return cvvVerified;
    }

    public boolean isDefaultBilling() {
        return defaultBilling;
    }

    public boolean isDefaultShipping() {
        return defaultShipping;
    }

    public boolean isHomeLocation() {
        return homeLocation;
    }

    public boolean isSelfAddress() {
        return selfAddress;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * alias and street1 are the only fields with setters, so everything else keeps its
     * deserialized or unparcelled value.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getCity() {
        return city;
    }

    public String getColony() {
        return colony;
    }

    public String getBetweenCalle1() {
        return betweenCalle1;
    }

    public String getBetweenCalle2() {
        return betweenCalle2;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getReference() {
        return reference;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceStatusMessage() {
        return serviceStatusMessage;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel holds no field
     * names. Adding, removing or reordering a field on only one side shifts every later value; for
     * example, swapping the region and regionId reads would put each value into the other field.
     */
    protected UserAddress(Parcel in) {
        firstName = in.readString();
        userAddressId = in.readString();
        lastName = in.readString();
        regionCode = in.readString();
        region = in.readString();
        regionId = in.readString();
        countryId = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        company = in.readString();
        telephone = in.readString();
        countryCode = in.readString();
        postCode = in.readString();
        city = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        alias = in.readString();
        colony = in.readString();
        betweenCalle1 = in.readString();
        betweenCalle2 = in.readString();
        motherLastName = in.readString();
        municipality = in.readString();
        externalNumber = in.readString();
        internalNumber = in.readString();
        reference = in.readString();
        businessName = in.readString();
        serviceStatus = in.readString();
        serviceStatusMessage = in.readString();
        // Each flag travels as one byte, and any nonzero byte becomes true, matching the 1 or 0
        // written for it.
        homeLocation = in.readByte() != 0;
        defaultShipping = in.readByte() != 0;
        defaultBilling = in.readByte() != 0;
        verified = in.readByte() != 0;
        // address sits between the flag bytes, so its read must stay at this exact position to
        // line up with the write side.
        address = in.readString();
        selfAddress = in.readByte() != 0;
        cvvVerified = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, which is why it has to stay
     * public, static and final.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in the fixed order.
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when
            // unparcelling typed arrays.
            return new UserAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset String fields come back as null after a round trip.
        dest.writeString(firstName);
        dest.writeString(userAddressId);
        dest.writeString(lastName);
        dest.writeString(regionCode);
        dest.writeString(region);
        dest.writeString(regionId);
        dest.writeString(countryId);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(company);
        dest.writeString(telephone);
        dest.writeString(countryCode);
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(alias);
        dest.writeString(colony);
        dest.writeString(betweenCalle1);
        dest.writeString(betweenCalle2);
        dest.writeString(motherLastName);
        dest.writeString(municipality);
        dest.writeString(externalNumber);
        dest.writeString(internalNumber);
        dest.writeString(reference);
        dest.writeString(businessName);
        dest.writeString(serviceStatus);
        dest.writeString(serviceStatusMessage);
        // true is written as 1 and false as 0, one byte per flag, in the order the constructor
        // reads them.
        dest.writeByte((byte) (homeLocation ? 1 : 0));
        dest.writeByte((byte) (defaultShipping ? 1 : 0));
        dest.writeByte((byte) (defaultBilling ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        // Written between the flag bytes to match the read order in the Parcel constructor.
        dest.writeString(address);
        dest.writeByte((byte) (selfAddress ? 1 : 0));
        dest.writeByte((byte) (cvvVerified ? 1 : 0));
    }
}
