package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card payment recorded on an order: the gateway's transaction id and the card it was charged
 * to. Carried inside OrderDetail, which writes it to a parcel.
 */
public class OrderTransaction implements Parcelable {

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    protected OrderTransaction(Parcel in) {
        transactionId = in.readString();
        brand = in.readString();
        cardType = in.readString();
    }

    public static final Creator<OrderTransaction> CREATOR = new Creator<OrderTransaction>() {
        @Override
        public OrderTransaction createFromParcel(Parcel in) {
            return new OrderTransaction(in);
        }

        @Override
        public OrderTransaction[] newArray(int size) {
            return new OrderTransaction[size];
        }
    };

    public String getTransactionId() {
        return transactionId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardType() {
        return cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(brand);
        dest.writeString(cardType);
    }
}
