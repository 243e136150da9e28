/*
 * Holds one cart line as a mutable bean: a product id, a quantity, where and from which id it was
 * added, and a delivery estimate kept as a long plus a message. It is filled through the setters
 * after the no-argument constructor, and Gson maps each field to the JSON key of the same name.
 * The object can also pass between Android components as a Parcel or through Java serialization.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, because a
 * Parcel carries no field names.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItem implements Parcelable, Serializable {
    @SerializedName("productId")
    @Expose
    private String productId;
    /**
     * The quantity stays a String exactly as set or read from JSON, and nothing here parses it as
     * a number.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("addedFrom")
    @Expose
    private String addedFrom;
    @SerializedName("addedFromId")
    @Expose
    private String addedFromId;
    @SerializedName("estimatedDeliveryTime")
    @Expose
    private long estimatedDeliveryTime;
    @SerializedName("estimatedDeliveryMsg")
    @Expose
    private String estimatedDeliveryMsg;

    public void setAddedFrom(String addedFrom) {
        this.addedFrom = addedFrom;
    }

    public void setAddedFromId(String addedFromId) {
        this.addedFromId = addedFromId;
    }

    public void setEstimatedDeliveryMsg(String estimatedDeliveryMsg) {
        this.estimatedDeliveryMsg = estimatedDeliveryMsg;
    }

    public void setEstimatedDeliveryTime(long estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    /**
     * Reads the fields in the exact sequence writeToParcel writes them. A String written as null
     * comes back as null.
     */
    public CartItem(Parcel in) {
        productId = in.readString();
        quantity = in.readString();
        addedFrom = in.readString();
        addedFromId = in.readString();
        estimatedDeliveryTime = in.readLong();
        estimatedDeliveryMsg = in.readString();
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    public CartItem() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(quantity);
        dest.writeString(addedFrom);
        dest.writeString(addedFromId);
        dest.writeLong(estimatedDeliveryTime);
        dest.writeString(estimatedDeliveryMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
