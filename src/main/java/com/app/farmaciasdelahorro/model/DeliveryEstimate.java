/*
 * Carries a delivery-time estimate that Gson reads from JSON and Android passes between components
 * as a Parcel. Its getters expose the fields under other names: getLabel returns the title,
 * getMessage the time text, getColor the color string, and getStartTime and getEndTime the minimum
 * and maximum epoch values. The Parcel constructor and writeToParcel move all five fields in the
 * same order.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryEstimate implements Serializable, Parcelable {

    @Expose
    @SerializedName("deliveryEstimationTitle")
    private String deliveryEstimationTitle;

    @Expose
    @SerializedName("deliveryTimeText")
    private String deliveryTimeText;

    @Expose
    @SerializedName("deliveryTimeColor")
    private String deliveryTimeColor;

    @Expose
    @SerializedName("deliveryTimeMinEpoch")
    private long deliveryTimeMinEpoch;

    @Expose
    @SerializedName("deliveryTimeMaxEpoch")
    private long deliveryTimeMaxEpoch;

    /**
     * Reads the three strings, then the two longs, in the order writeToParcel writes them;
     * changing one side without the other shifts every later field.
     */
    protected DeliveryEstimate(Parcel in) {
        deliveryEstimationTitle = in.readString();
        deliveryTimeText = in.readString();
        deliveryTimeColor = in.readString();
        deliveryTimeMinEpoch = in.readLong();
        deliveryTimeMaxEpoch = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from parcels written by writeToParcel.
     */
    public static final Creator<DeliveryEstimate> CREATOR = new Creator<DeliveryEstimate>() {
        @Override
        public DeliveryEstimate createFromParcel(Parcel in) {
            return new DeliveryEstimate(in);
        }

        @Override
        public DeliveryEstimate[] newArray(int size) {
            return new DeliveryEstimate[size];
        }
    };

    public String getLabel() {
        return deliveryEstimationTitle;
    }

    public String getColor() {
        return deliveryTimeColor;
    }

    public long getEndTime() {
        return deliveryTimeMaxEpoch;
    }

    public long getStartTime() {
        return deliveryTimeMinEpoch;
    }

    public String getMessage() {
        return deliveryTimeText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryEstimationTitle);
        dest.writeString(deliveryTimeText);
        dest.writeString(deliveryTimeColor);
        dest.writeLong(deliveryTimeMinEpoch);
        dest.writeLong(deliveryTimeMaxEpoch);
    }
}
