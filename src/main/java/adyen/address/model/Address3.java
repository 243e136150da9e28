/*
 * Carries one address record between JSON, Java serialization and Android parcels. Gson fills the
 * fields from the key named in each @SerializedName. The Parcel constructor and writeToParcel copy
 * the same fields in one fixed order, and CREATOR lets Android rebuild an instance from a Parcel.
 * The class has getters and no setters, so its values are set only by Gson, by Java
 * deserialization or by unparcelling.
 */
package adyen.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable and Parcelable work independently: Java serialization writes the fields by
 * reflection, while parcelling goes only through writeToParcel and the Parcel constructor.
 */
public class Address3 implements Serializable, Parcelable {
    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("userAddressId")
    @Expose
    private String userAddressId;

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

    @SerializedName("exteriorNumber")
    @Expose
    private String exteriorNumber;

    @SerializedName("interiorNumber")
    @Expose
    private String interiorNumber;

    @SerializedName("reference")
    @Expose
    private String reference;

    @SerializedName("businessName")
    @Expose
    private String businessName;

    /**
     * The three flags are primitives, so a JSON body without these keys leaves them false rather
     * than null.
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

    /**
     * Reads the fields in exactly the order writeToParcel writes them: 26 strings, then three
     * bytes. Adding, removing or reordering a field in one method but not the other shifts every
     * later read, so values land in the wrong fields. A string written as null comes back as null.
     */
    protected Address3(Parcel in) {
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
        exteriorNumber = in.readString();
        interiorNumber = in.readString();
        reference = in.readString();
        businessName = in.readString();
        // A byte reads as true when it is non-zero; writeToParcel writes 1 for true, so a true
        // flag round-trips as true.
        homeLocation = in.readByte() != 0;
        defaultShipping = in.readByte() != 0;
        defaultBilling = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so the
     * name and modifiers must stay.
     */
    public static final Creator<Address3> CREATOR = new Creator<Address3>() {
        @Override
        public Address3 createFromParcel(Parcel in) {
            return new Address3(in);
        }

        @Override
        public Address3[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new Address3[size];
        }
    };

    /**
     * Getters cover only part of the fields; region, street2, the flags and several others have no
     * getter in this class.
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

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getExteriorNumber() {
        return exteriorNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInteriorNumber() {
        return interiorNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getStreet1() {
        return street1;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because only strings and
        // bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor, so keep both lists in step
        // when changing fields. The flags argument is not consulted.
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
        dest.writeString(exteriorNumber);
        dest.writeString(interiorNumber);
        dest.writeString(reference);
        dest.writeString(businessName);
        // Each flag is stored with writeByte as 1 for true and 0 for false, matching the != 0 test
        // on read.
        dest.writeByte((byte) (homeLocation ? 1 : 0));
        dest.writeByte((byte) (defaultShipping ? 1 : 0));
        dest.writeByte((byte) (defaultBilling ? 1 : 0));
    }
}
