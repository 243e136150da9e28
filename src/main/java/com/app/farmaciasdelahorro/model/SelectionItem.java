/*
 * Plain holder of three string values that Android can pass between screens as a Parcelable, with
 * no Gson mapping. writeToParcel and the Parcel constructor must handle the fields in the same
 * first, second, third order, because a parcel is read back by position.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionItem implements Parcelable {
    /**
     * Static factory that Android looks up to rebuild SelectionItem instances and arrays from a
     * parcel.
     */
    public static final Creator<SelectionItem> CREATOR = new Creator<SelectionItem>() {
        public SelectionItem createFromParcel(Parcel in) {
            return new SelectionItem(in);
        }

        public SelectionItem[] newArray(int size) {
            return new SelectionItem[size];
        }
    };
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public SelectionItem() {
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstValue);
        dest.writeString(this.secondValue);
        dest.writeString(this.thirdValue);
    }

    /**
     * Protected, so outside code rebuilds from a parcel through CREATOR. Null strings written by
     * writeString read back as null.
     */
    protected SelectionItem(Parcel in) {
        this.firstValue = in.readString();
        this.secondValue = in.readString();
        this.thirdValue = in.readString();
    }
}
