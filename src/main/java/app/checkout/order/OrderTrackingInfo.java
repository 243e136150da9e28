/*
 * Delivery-person tracking details for an order, filled by Gson from JSON and passed between
 * Android components as a Parcelable. The only constructor reads a Parcel. writeToParcel writes
 * the same seven fields in the same order, starting with the primitive id. The class has no
 * getters or setters.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingInfo implements Parcelable {

    public static final Creator<OrderTrackingInfo> CREATOR = new Creator<OrderTrackingInfo>() {
        @Override
        public OrderTrackingInfo createFromParcel(Parcel in) {
            return new OrderTrackingInfo(in);
        }

        @Override
        public OrderTrackingInfo[] newArray(int size) {
            return new OrderTrackingInfo[size];
        }
    };

    @SerializedName("orderTrackingInfoId")
    @Expose
    private long orderTrackingInfoId;
    @SerializedName("deliveryManId")
    @Expose
    private String deliveryManId;
    @SerializedName("deliveryManFirstName")
    @Expose
    private String deliveryManFirstName;
    @SerializedName("deliveryManSecondName")
    @Expose
    private String deliveryManSecondName;
    @SerializedName("deliveryManFirstLastName")
    @Expose
    private String deliveryManFirstLastName;
    @SerializedName("deliveryManSecondLastName")
    @Expose
    private String deliveryManSecondLastName;
    @SerializedName("deliveryManPhoto")
    @Expose
    private String deliveryManPhoto;

    /**
     * Reads must mirror writeToParcel: the long id first, then the six strings from deliveryManId
     * to deliveryManPhoto. Reordering either side mixes up the names.
     */
    protected OrderTrackingInfo(Parcel in) {
        orderTrackingInfoId = in.readLong();
        deliveryManId = in.readString();
        deliveryManFirstName = in.readString();
        deliveryManSecondName = in.readString();
        deliveryManFirstLastName = in.readString();
        deliveryManSecondLastName = in.readString();
        deliveryManPhoto = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong cannot carry null, so after a round trip the id is always present, and it is 0
        // if it was never set.
        parcel.writeLong(orderTrackingInfoId);
        parcel.writeString(deliveryManId);
        parcel.writeString(deliveryManFirstName);
        parcel.writeString(deliveryManSecondName);
        parcel.writeString(deliveryManFirstLastName);
        parcel.writeString(deliveryManSecondLastName);
        parcel.writeString(deliveryManPhoto);
    }

}
