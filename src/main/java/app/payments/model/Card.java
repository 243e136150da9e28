/*
 * Holds one card as returned by the card endpoints and carries it between Android components as a
 * Parcelable. Gson fills the fields from JSON through the SerializedName keys. The Parcel
 * constructor and writeToParcel copy the same thirteen fields in one fixed order, while the
 * getters expose only some of them.
 */
package app.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    @Expose
    @SerializedName("holder_name")
    private String holderName;

    @Expose
    @SerializedName("expiration_year")
    private String expirationYear;

    @Expose
    @SerializedName("expiration_month")
    private String expirationMonth;

    @Expose
    @SerializedName("allows_charges")
    private boolean allowsCharges;

    @Expose
    @SerializedName("allows_payouts")
    private boolean allowsPayouts;

    @Expose
    @SerializedName("creation_date")
    private String creationDate;

    @Expose
    @SerializedName("bank_name")
    private String bankName;

    @Expose
    @SerializedName("customer_id")
    private String customerId;

    @Expose
    @SerializedName("bank_code")
    private String bankCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no names,
     * so reordering or adding a field on one side only shifts every later value into the wrong
     * field.
     */
    protected Card(Parcel in) {
        id = in.readString();
        type = in.readString();
        brand = in.readString();
        cardNumber = in.readString();
        holderName = in.readString();
        expirationYear = in.readString();
        expirationMonth = in.readString();
        // Each boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        allowsCharges = in.readByte() != 0;
        allowsPayouts = in.readByte() != 0;
        creationDate = in.readString();
        bankName = in.readString();
        customerId = in.readString();
        bankCode = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because the Parcel machinery finds it by that
     * name when rebuilding a Card, including the one nested in Charge.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public String getBankName() {
        return bankName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(brand);
        dest.writeString(cardNumber);
        dest.writeString(holderName);
        dest.writeString(expirationYear);
        dest.writeString(expirationMonth);
        dest.writeByte((byte) (allowsCharges ? 1 : 0));
        dest.writeByte((byte) (allowsPayouts ? 1 : 0));
        dest.writeString(creationDate);
        dest.writeString(bankName);
        dest.writeString(customerId);
        dest.writeString(bankCode);
    }
}
