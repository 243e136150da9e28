/*
 * A coded, named group of OptionChoice entries that Gson fills from JSON and Android can pass
 * between components as a Parcelable. Only code and name travel through the parcel. Options are
 * not written, so a group rebuilt from a parcel has null options until setOptions is called.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OptionGroup implements Parcelable {
    /**
     * Static factory that Android looks up to rebuild OptionGroup instances and arrays from a
     * parcel.
     */
    public static final Creator<OptionGroup> CREATOR = new Creator<OptionGroup>() {
        public OptionGroup createFromParcel(Parcel in) {
            return new OptionGroup(in);
        }

        public OptionGroup[] newArray(int size) {
            return new OptionGroup[size];
        }
    };
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("options")
    @Expose
    List<OptionChoice> options;

    /**
     * Reads code, then name, the same order writeToParcel writes them; changing the order on
     * either side would swap the two values.
     */
    public OptionGroup(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Empty constructor that lets Gson and callers create a group before filling it.
     */
    public OptionGroup() {
    }

    public String getCode() {
        return this.code;
    }

    public List<OptionChoice> getOptions() {
        return this.options;
    }

    public String getName() {
        return this.name;
    }

    public void setOptions(List<OptionChoice> options) {
        this.options = options;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }
}
