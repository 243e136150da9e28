/*
 * Holds a checkout order so Gson can read or write it as JSON under the listed keys, and so it can
 * pass between Android components either as Serializable or through a Parcel. Callers fill it with
 * setters, and only the payment method can be read back. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel stores values in sequence with no
 * field names. CREATOR is what Android uses to rebuild an Order from that stream.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable, Parcelable {

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("products")
    @Expose
    private List<CartItem> products;
    /**
     * Amounts are kept as text exactly as they were set, so no number format or rounding is
     * applied here.
     */
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("paidWithAmount")
    @Expose
    private String paidWithAmount;

    @SerializedName("tip")
    @Expose
    private String tip;

    /**
     * Because writeToParcel passes this to writeParcelable, PaymentTransaction has to be
     * Parcelable as well as Serializable.
     */
    @SerializedName("paymentInformation")
    @Expose
    private PaymentTransaction paymentInformation;

    @SerializedName("delivery")
    @Expose
    private String delivery;

    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;

    @SerializedName("scheduleTime")
    @Expose
    private String scheduleTime;

    @SerializedName("cartId")
    @Expose
    private String cartId;

    /**
     * No-argument constructor that Gson and callers use before filling the fields with setters.
     */
    public Order() {
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPaidWithAmount(String paidWithAmount) {
        this.paidWithAmount = paidWithAmount;
    }

    public void setPaymentInformation(PaymentTransaction paymentInformation) {
        this.paymentInformation = paymentInformation;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentMethod);
        dest.writeString(this.paymentStatus);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the round trip.
        dest.writeTypedList(products);
        dest.writeString(this.orderAmount);
        dest.writeString(this.paidWithAmount);
        dest.writeString(this.tip);
        // writeParcelable records the concrete class before its contents, and a null value is read
        // back as null.
        dest.writeParcelable(this.paymentInformation, flags);
        dest.writeString(this.delivery);
        dest.writeString(this.scheduleDate);
        dest.writeString(this.scheduleTime);
        dest.writeString(this.cartId);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A new field must go at the
     * same position in both methods, or every later value lands in the wrong field.
     */
    protected Order(Parcel in) {
        this.paymentMethod = in.readString();
        this.paymentStatus = in.readString();
        // Needs CartItem.CREATOR, so each item type must be Parcelable to match writeTypedList.
        products = in.createTypedArrayList(CartItem.CREATOR);
        this.orderAmount = in.readString();
        this.paidWithAmount = in.readString();
        this.tip = in.readString();
        // This class loader is used to find the class whose name was recorded in the parcel.
        this.paymentInformation = in.readParcelable(PaymentTransaction.class.getClassLoader());
        this.delivery = in.readString();
        this.scheduleDate = in.readString();
        this.scheduleTime = in.readString();
        this.cartId = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new Order[size];
        }
    };
}
