/*
 * A promo code and its description, filled by Gson and able to be written to an Android Parcel.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode implements Parcelable {
    /**
     * The fields are package-private, so code in the same package can set them directly as well as
     * through Gson.
     */
    @Expose
    @SerializedName("promoCode")
    String promoCode;
    @Expose
    @SerializedName("promoCodeDescription")
    String promoCodeDescription;

    /**
     * Reads both strings in the order writeToParcel writes them; swapping either side would swap
     * the code and the description.
     */
    protected PromoCode(Parcel in) {
        promoCode = in.readString();
        promoCodeDescription = in.readString();
    }

    /**
     * Required by Parcelable; rebuilds each instance through the Parcel constructor.
     */
    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoCodeDescription() {
        return promoCodeDescription;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(promoCode);
        parcel.writeString(promoCodeDescription);
    }
}
