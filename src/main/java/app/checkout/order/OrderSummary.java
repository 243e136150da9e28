/*
 * Order summary that travels two ways: Gson turns it into the JSON body of the plain order POST,
 * and Android Parcel support passes it between components. Callers fill it with setters, and only
 * getPaymentMethod reads a field back. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel holds no field names and a mismatch shifts every
 * later read.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummary implements Parcelable {

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("products")
    @Expose
    private List<CartItem> products;
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("paidWithAmount")
    @Expose
    private String paidWithAmount;
    @SerializedName("delivery")
    @Expose
    private String delivery;
    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("scheduleTime")
    @Expose
    private String scheduleTime;
    @SerializedName("tip")
    @Expose
    private String tip;
    @SerializedName("filalCode")
    @Expose
    private Long filalCode;
    @SerializedName("interestFreeMonths")
    @Expose
    private Integer interestFreeMonths;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setFilalCode(Long filalCode) {
        this.filalCode = filalCode;
    }

    public void setInterestFreeMonths(Integer interestFreeMonths) {
        this.interestFreeMonths = interestFreeMonths;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setPaidWithAmount(String paidWithAmount) {
        this.paidWithAmount = paidWithAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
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

    /**
     * Android finds this field by its exact name and type when unparcelling, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel in) {
            return new OrderSummary(in);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(paymentMethod);
        parcel.writeString(paymentStatus);
        // writeTypedList needs each CartItem to be Parcelable. The constructor reads the list back
        // with CartItem.CREATOR into a new ArrayList.
        parcel.writeTypedList(products);
        parcel.writeString(orderAmount);
        parcel.writeString(paidWithAmount);
        // tip is written before interestFreeMonths here and read at the same point in the
        // constructor. Keep the two sequences matched when adding a field.
        parcel.writeString(tip);
        // interestFreeMonths and filalCode are written as values, so null is kept.
        parcel.writeValue(interestFreeMonths);
        parcel.writeString(delivery);
        parcel.writeString(scheduleDate);
        parcel.writeString(scheduleTime);
        parcel.writeValue(filalCode);
    }

    /**
     * Used by CREATOR. Reads the fields in exactly the order writeToParcel wrote them,
     * paymentMethod first and filalCode last.
     */
    protected OrderSummary(Parcel in) {
        paymentMethod = in.readString();
        paymentStatus = in.readString();
        products = in.createTypedArrayList(CartItem.CREATOR);
        orderAmount = in.readString();
        paidWithAmount = in.readString();
        tip = in.readString();
        interestFreeMonths = (Integer) in.readValue(Integer.class.getClassLoader());
        delivery = in.readString();
        scheduleDate = in.readString();
        scheduleTime = in.readString();
        // Read back as values, so after a round trip interestFreeMonths and filalCode keep null.
        filalCode = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Empty constructor for building the summary by hand with setters and for Gson
     * deserialization.
     */
    public OrderSummary() {
    }

}
