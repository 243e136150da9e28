/*
 * Loyalty card record that Gson fills from server JSON and that Android can also pass as a
 * Parcelable. The Parcel form carries only seven strings, loyaltyCardId, cardNumber, userId,
 * loyaltyPoints, validity, barCode and dateOfBirth. writeToParcel writes them, and the Parcel
 * constructor reads them back in the same order. Every other field, such as the balance, names,
 * status and verified flags, comes back as null, 0 or false after a Parcel round trip.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyCard implements Parcelable {
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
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
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    /**
     * Filled only under this exact JSON key; changing the key string leaves the field null on
     * parse.
     */
    @SerializedName("origionalCardNumber")
    @Expose
    private String originalCardNumber;
    @SerializedName("cardBalance")
    @Expose
    private double cardBalance;
    @SerializedName("operationDate")
    @Expose
    private String operationDate;
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;
    @SerializedName("verified")
    @Expose
    private boolean verified;
    @SerializedName("loyaltyCardExist")
    @Expose
    private boolean loyaltyCardExist;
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
    @SerializedName("loyaltyCardId")
    @Expose
    private String loyaltyCardId;
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * A string, not a number, so any arithmetic on points needs parsing first.
     */
    @SerializedName("loyaltyPoints")
    @Expose
    private String loyaltyPoints;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("barCode")
    @Expose
    private String barCode;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /** The card's state as the server names it, for example "ACTIVE". */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Reads the seven strings in the exact order writeToParcel writes them. Adding or moving a
     * field on one side without the other shifts every later value into the wrong field.
     */
    public LoyaltyCard(Parcel in) {
        loyaltyCardId = in.readString();
        cardNumber = in.readString();
        userId = in.readString();
        loyaltyPoints = in.readString();
        validity = in.readString();
        barCode = in.readString();
        dateOfBirth = in.readString();
    }

    /**
     * Leaves every field at its default of null, 0 or false until Gson or the setters fill it.
     */
    public LoyaltyCard() {
    }

    /**
     * Android looks up this static field by name to rebuild cards from a Parcel; createFromParcel
     * hands the Parcel to the constructor above.
     */
    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        @Override
        public LoyaltyCard createFromParcel(Parcel in) {
            return new LoyaltyCard(in);
        }

        @Override
        public LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getBarCode() {
        return barCode;
    }

    public double getCardBalance() {
        return cardBalance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getOriginalCardNumber() {
        return originalCardNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidity() {
        return validity;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setLoyaltyCardId(String loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so an unset field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(loyaltyCardId);
        dest.writeString(cardNumber);
        dest.writeString(userId);
        dest.writeString(loyaltyPoints);
        dest.writeString(validity);
        dest.writeString(barCode);
        dest.writeString(dateOfBirth);
    }
}
