/*
 * Gson model holding three strings read from the keys PaReq, TermUrl and MD, with read-only
 * getters. It implements Parcelable through CREATOR, describeContents and writeToParcel.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreeDSecureData implements Parcelable {


    @SerializedName("PaReq")
    @Expose
    private String paReq;

    @SerializedName("TermUrl")
    @Expose
    private String termUrl;

    @SerializedName("MD")
    @Expose
    private String md;

    protected ThreeDSecureData(Parcel in) {
    }

    public static final Creator<ThreeDSecureData> CREATOR = new Creator<ThreeDSecureData>() {
        @Override
        public ThreeDSecureData createFromParcel(Parcel in) {
            return new ThreeDSecureData(in);
        }

        @Override
        public ThreeDSecureData[] newArray(int size) {
            return new ThreeDSecureData[size];
        }
    };

    public String getMd() {
        return md;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getTermUrl() {
        return termUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
