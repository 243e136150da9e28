/*
 * An offer on a product. Gson fills it from the offers list, and it is also Parcelable so it can
 * travel in an Android Intent or Bundle. The Parcel constructor and writeToParcel move the same
 * nine strings in the same order. CREATOR lets Android rebuild single instances and arrays from a
 * Parcel.
 */
package app.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyOffer implements Serializable, Parcelable {

    @Expose
    @SerializedName("productSkuId")
    private String productSkuId;
    @Expose
    @SerializedName("bonusRule")
    private String bonusRule;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("validity")
    private String validity;
    @Expose
    @SerializedName("missingBoxesForBonus")
    private String missingBoxesForBonus;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("shortMessage")
    private String shortMessage;
    @Expose
    @SerializedName("listMessage")
    private String listMessage;
    @Expose
    @SerializedName("fullMessage")
    private String fullMessage;

    /**
     * Reads must follow the exact order of writeToParcel. Adding or reordering a field in one
     * place but not the other shifts every later value into the wrong field.
     */
    protected LoyaltyOffer(Parcel in) {
        productSkuId = in.readString();
        bonusRule = in.readString();
        description = in.readString();
        validity = in.readString();
        missingBoxesForBonus = in.readString();
        productName = in.readString();
        shortMessage = in.readString();
        listMessage = in.readString();
        fullMessage = in.readString();
    }

    public static final Creator<LoyaltyOffer> CREATOR = new Creator<LoyaltyOffer>() {
        @Override
        public LoyaltyOffer createFromParcel(Parcel in) {
            return new LoyaltyOffer(in);
        }

        @Override
        public LoyaltyOffer[] newArray(int size) {
            return new LoyaltyOffer[size];
        }
    };

    public String getBonusRule() {
        return bonusRule;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns listMessage. shortMessage and fullMessage have no getter and travel only through
     * serialization and the Parcel.
     */
    public String getOfferText() {
        return listMessage;
    }

    /**
     * The count is kept as the raw string from JSON, so a caller that needs a number must parse it
     * and handle null or non-numeric text.
     */
    public String getPendingCount() {
        return missingBoxesForBonus;
    }

    public String getProductName() {
        return productName;
    }

    public String getSku() {
        return productSkuId;
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productSkuId);
        parcel.writeString(bonusRule);
        parcel.writeString(description);
        parcel.writeString(validity);
        parcel.writeString(missingBoxesForBonus);
        parcel.writeString(productName);
        parcel.writeString(shortMessage);
        parcel.writeString(listMessage);
        parcel.writeString(fullMessage);
    }
}
