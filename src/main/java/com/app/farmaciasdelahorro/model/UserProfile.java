/*
 * Holds a user's account record as Gson maps it from JSON, and it can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move a fixed subset of the
 * fields in one shared order, with booleans as single bytes and the loyalty card as a nested
 * Parcelable. Fields outside that subset, such as dob, gender, userDevice, profileImage and
 * profilePercentage, come back as null, 0 or false after a round trip. The no-argument constructor
 * gives Gson an object to fill, and CREATOR lets Android rebuild one from a parcel.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {
    /**
     * Android finds this through the public static field named CREATOR when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read in the order writeToParcel
            // wrote.
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new UserProfile[size];
        }
    };
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("tenantId")
    @Expose
    private String tenantId;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("motherLastName")
    @Expose
    private String motherLastName;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("facebookId")
    @Expose
    private String facebookId;

    @SerializedName("googleId")
    @Expose
    private String googleId;

    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;

    /**
     * Primitive booleans default to false when the JSON omits them, so a missing verifiedEmail
     * reads as false.
     */
    @SerializedName("verifiedEmail")
    @Expose
    private boolean verifiedEmail;

    @SerializedName("verifiedMobileNumber")
    @Expose
    private boolean verifiedMobileNumber;

    @SerializedName("profileUpdated")
    @Expose
    private boolean profileUpdated;

    @SerializedName("expires")
    @Expose
    private long expires;

    @SerializedName("accountExpired")
    @Expose
    private boolean accountExpired;

    @SerializedName("accountLocked")
    @Expose
    private boolean accountLocked;

    @SerializedName("credentialsExpired")
    @Expose
    private boolean credentialsExpired;

    @SerializedName("accountEnabled")
    @Expose
    private boolean accountEnabled;

    @SerializedName("openPayId")
    @Expose
    private String openPayId;
    /**
     * Neither this nor profileImage has an accessor or a parcel entry, so only Gson writes them
     * and no method here reads them.
     */
    @SerializedName("userDevice")
    @Expose
    private DeviceInfo2 userDevice;
    /**
     * Parcelled with writeParcelable, so LoyaltyCard has to implement Parcelable. A null card is
     * written as a null marker and read back as null.
     */
    @SerializedName("userLoyaltyCard")
    @Expose
    private LoyaltyCard userLoyaltyCard;
    @SerializedName("profileImage")
    @Expose
    private FileAttachment profileImage;

    @SerializedName("profilePercentage")
    @Expose
    private long profilePercentage;
    @SerializedName("magentoUserId")
    @Expose
    private String magentoUserId;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so inserting, dropping or swapping one read shifts every later value into the wrong
     * field, for example reading a long where a string was written.
     */
    protected UserProfile(Parcel in) {
        // A boolean comes back true for any nonzero byte; writeToParcel writes only 1 or 0.
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        userId = in.readString();
        tenantId = in.readString();
        username = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        countryCode = in.readString();
        mobileNumber = in.readString();
        motherLastName = in.readString();
        facebookId = in.readString();
        googleId = in.readString();
        profileImageUrl = in.readString();
        verifiedEmail = in.readByte() != 0;
        verifiedMobileNumber = in.readByte() != 0;
        profileUpdated = in.readByte() != 0;
        expires = in.readLong();
        accountExpired = in.readByte() != 0;
        accountLocked = in.readByte() != 0;
        credentialsExpired = in.readByte() != 0;
        accountEnabled = in.readByte() != 0;
        openPayId = in.readString();
        // The LoyaltyCard class loader lets the parcel load the concrete class it recorded when
        // the card was written.
        userLoyaltyCard = in.readParcelable(LoyaltyCard.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default (null, 0 or false). Gson can use it before setting
     * fields by reflection, and callers can then fill values through the setters.
     */
    public UserProfile() {

    }

    public boolean isVerifiedMobileNumber() {
        return verifiedMobileNumber;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isVerifiedEmail() {
        return verifiedEmail;
    }


    /**
     * Only some fields have setters. tenantId, username, dob, gender, expires and openPayId, among
     * others, are set only by Gson or, where they are parcelled, by the Parcel constructor.
     */
    public void setAccountEnabled(boolean accountEnabled) {
        this.accountEnabled = accountEnabled;
    }

    public void setAccountExpired(boolean accountExpired) {
        this.accountExpired = accountExpired;
    }

    public void setAccountLocked(boolean accountLocked) {
        this.accountLocked = accountLocked;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCredentialsExpired(boolean credentialsExpired) {
        this.credentialsExpired = credentialsExpired;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }


    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileUpdated(boolean profileUpdated) {
        this.profileUpdated = profileUpdated;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public boolean isAccountEnabled() {
        return accountEnabled;
    }

    public boolean isAccountLocked() {
        return accountLocked;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setVerifiedEmail(boolean verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setVerifiedMobileNumber(boolean verifiedMobileNumber) {
        this.verifiedMobileNumber = verifiedMobileNumber;
    }

    public boolean isCredentialsExpired() {
        return credentialsExpired;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public long getExpires() {
        return expires;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the held card object itself, so changes made through it alter this profile's card.
     */
    public LoyaltyCard getUserLoyaltyCard() {
        return userLoyaltyCard;
    }

    public String getMagentoUserId() {
        return magentoUserId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMotherLastName() {
        return motherLastName;
    }

    public String getOpenPayId() {
        return openPayId;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean isProfileUpdated() {
        return profileUpdated;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }


    @Override
    public int describeContents() {
        // Declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as one byte each: 1 for true, 0 for false.
        parcel.writeByte((byte) (deleted ? 1 : 0));
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);
        // Timestamps and expires go out as 8-byte longs and must be read back with readLong at the
        // matching position.
        parcel.writeLong(createdAt);
        parcel.writeLong(updatedAt);
        parcel.writeString(userId);
        parcel.writeString(tenantId);
        parcel.writeString(username);
        parcel.writeString(email);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(countryCode);
        parcel.writeString(mobileNumber);
        parcel.writeString(motherLastName);
        parcel.writeString(facebookId);
        parcel.writeString(googleId);
        parcel.writeString(profileImageUrl);
        parcel.writeByte((byte) (verifiedEmail ? 1 : 0));
        parcel.writeByte((byte) (verifiedMobileNumber ? 1 : 0));
        parcel.writeByte((byte) (profileUpdated ? 1 : 0));
        parcel.writeLong(expires);
        parcel.writeByte((byte) (accountExpired ? 1 : 0));
        parcel.writeByte((byte) (accountLocked ? 1 : 0));
        parcel.writeByte((byte) (credentialsExpired ? 1 : 0));
        parcel.writeByte((byte) (accountEnabled ? 1 : 0));
        parcel.writeString(openPayId);
        // The flags argument i is passed on, so the card writes itself under the same flags as
        // this profile.
        parcel.writeParcelable(userLoyaltyCard, i);
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserId() {
        return userId;
    }
}
