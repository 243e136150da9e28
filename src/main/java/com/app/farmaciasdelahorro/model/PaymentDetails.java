/*
 * Holds a payment-step response parsed by Gson, including a nested ThreeDSecureData object, and
 * exposes only url and data through getters. It also implements Parcelable through a public Parcel
 * constructor and a CREATOR.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("subtype")
    @Expose
    private String subtype;
    @SerializedName("authorisationToken")
    @Expose
    private String authorisationToken;
    @SerializedName("paymentData")
    @Expose
    private String paymentData;
    @SerializedName("paymentMethodType")
    @Expose
    private String paymentMethodType;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("method")
    @Expose
    private String method;
    /**
     * Nested object that Gson builds from the data key; it is null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private ThreeDSecureData data;

    public PaymentDetails(Parcel in) {
    }

    public ThreeDSecureData getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Android finds this static field by name when a PaymentDetails is read from a parcel;
     * newArray gives typed arrays for parcelled lists.
     */
    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
