/*
 * Models a placed order as read from JSON: identifiers, schedule, status timestamps, items,
 * shipping address, payment and transaction records, tracking steps, promotion, rating and
 * feedback, delivery estimate and contact details. Gson fills it from the keys named in each
 * annotation, and setRating and setRatingComment are the only mutators after that. To pass it
 * between Android components, writeToParcel flattens it into a Parcel, and CREATOR rebuilds it
 * through the Parcel constructor. That constructor must read every field back in the same order
 * and with the same encoding.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import adyen.address.model.Address3;

import com.app.farmaciasdelahorro.model.DeliveryEstimate;
import com.app.farmaciasdelahorro.model.OrderItem;
import com.app.farmaciasdelahorro.model.OrderPayment;
import com.app.farmaciasdelahorro.model.OrderTransaction;
import com.app.farmaciasdelahorro.model.PaymentAuthorization;
import com.app.farmaciasdelahorro.model.PromoCode;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetail implements Parcelable {
    /**
     * Booleans such as this one cross the Parcel as a single byte. True is written as 1 and false
     * as 0, and the value is read back as byte != 0.
     */
    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    /**
     * createdAt, updatedAt and the other long timestamps are stored exactly as received, and this
     * class applies no unit or time zone conversion.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("cartId")
    private String cartId;

    @Expose
    @SerializedName("orderReferenceId")
    private String orderReferenceId;

    @Expose
    @SerializedName("jelpOrderReferenceId")
    private String jelpOrderReferenceId;

    @Expose
    @SerializedName("jelpBranchCode")
    private String jelpBranchCode;

    @Expose
    @SerializedName("scheduleDate")
    private String scheduleDate;

    @Expose
    @SerializedName("scheduleTime")
    private String scheduleTime;

    /**
     * Gson matches the key delivaryOption exactly as spelled in the annotation, and
     * getDeliveryType returns this value.
     */
    @Expose
    @SerializedName("delivaryOption")
    private String delivaryOption;

    @Expose
    @SerializedName("totalItemCount")
    private long totalItemCount;

    @Expose
    @SerializedName("totalQtyOrdered")
    private long totalQtyOrdered;

    @Expose
    @SerializedName("customerNoteNotify")
    private long customerNoteNotify;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("orderPlacedOn")
    private long orderPlacedOn;
    @Expose
    @SerializedName("deliveredAt")
    private long deliveredAt;

    @Expose
    @SerializedName("magentoOrderEntityId")
    private long magentoOrderEntityId;

    /**
     * The list is parcelled with writeTypedList and rebuilt with OrderItem.CREATOR, so the element
     * type must be Parcelable with a CREATOR. A null list is written as a marker and comes back as
     * null.
     */
    @Expose
    @SerializedName("orderItems")
    private ArrayList<OrderItem> orderItems;

    @Expose
    @SerializedName("shippingAddress")
    private Address3 shippingAddress;

    @Expose
    @SerializedName("orderPayment")
    private OrderPayment orderPayment;

    @Expose
    @SerializedName("trackingUrl")
    private String trackingUrl;

    @Expose
    @SerializedName("delivery")
    private OrderTrackingInfo delivery;

    /**
     * Uses the same typed-list scheme as orderItems and is rebuilt through
     * OrderTrackingStep.CREATOR.
     */
    @Expose
    @SerializedName("orderSteps")
    private ArrayList<OrderTrackingStep> orderSteps;

    @Expose
    @SerializedName("orderTransaction")
    private OrderTransaction orderTransaction;


    @Expose
    @SerializedName("magentoOrderIncrementId")
    private String magentoOrderIncrementId;

    /**
     * setRating and setRatingComment change orderRating and feedback after Gson has filled them,
     * and both values are carried in the Parcel.
     */
    @Expose
    @SerializedName("orderRating")
    private double orderRating;

    @Expose
    @SerializedName("feedback")
    private String feedback;

    @Expose
    @SerializedName("requestTip2")
    private boolean requestTip2;

    @Expose
    @SerializedName("orderPickupCode")
    private String orderPickupCode;

    /**
     * This is a boxed Long rather than a long, so a missing JSON value stays null. The Parcel uses
     * writeValue and readValue, which record a type tag and so keep a null intact.
     */
    @Expose
    @SerializedName("filalCode")
    private Long filalCode;

    @Expose
    @SerializedName("enableCnCStatusUpdate")
    private boolean enableCnCStatusUpdate;

    @Expose
    @SerializedName("promoCodeId")
    private String promoCodeId;

    @Expose
    @SerializedName("appliedPromoCode")
    private PromoCode appliedPromoCode;

    @Expose
    @SerializedName("firstOrder")
    private boolean firstOrder;

    @Expose
    @SerializedName("donationOnly")
    private boolean donationOnly;

    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;

    @Expose
    @SerializedName("payingFor")
    private String payingFor;

    @Expose
    @SerializedName("folioId")
    private String folioId;

    @Expose
    @SerializedName("hasCatalogeExtended")
    private boolean hasCatalogeExtended;

    @Expose
    @SerializedName("deliveryEstimation")
    private DeliveryEstimate deliveryEstimation;

    /**
     * laboratoryDetails, contactInfo and the PaymentAuthorization field go through the Parcel with
     * writeSerializable, which is Java serialization embedded in the Parcel. Their classes must
     * therefore stay Serializable.
     */
    @SerializedName("laboratoryDetails")
    @Expose
    private Laboratory laboratoryDetails;

    @SerializedName("estimatedDeliveryMsg")
    @Expose
    private String estimatedDeliveryMsg;

    @SerializedName("module")
    @Expose
    private String module;

    @SerializedName("estimatedDeliveryTime")
    @Expose
    private long estimatedDeliveryTime;

    @SerializedName("adyenOrderTransaction")
    @Expose
    private PaymentAuthorization adyenOrderTransaction;

    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;

    @SerializedName("loyaltyRewardPoints")
    @Expose
    private String loyaltyRewardPoints;
    @SerializedName("orderSource")
    @Expose
    private String orderSource;

    public String getPayingFor() {
        return payingFor;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getOrderSource() {
        return orderSource;
    }

    /**
     * Returns the requestTip2 flag under a different name.
     */
    public boolean isTipTwoEnabled() {
        return requestTip2;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public Address3 getShippingAddress() {
        return shippingAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public boolean isDonationOnly() {
        return donationOnly;
    }

    /**
     * Returns the hasCatalogeExtended flag, which is false when the key is absent.
     */
    public boolean isExclusive() {
        return hasCatalogeExtended;
    }

    public void setRatingComment(String feedback) {
        this.feedback = feedback;
    }

    public void setRating(double orderRating) {
        this.orderRating = orderRating;
    }

    public PaymentAuthorization getAdyenAuthorization() {
        return adyenOrderTransaction;
    }

    public PromoCode getPromotion() {
        return appliedPromoCode;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public ContactInfo getSupportContact() {
        return contactInfo;
    }

    public long getDeliveredAt() {
        return deliveredAt;
    }

    public DeliveryEstimate getDeliveryEstimate() {
        return deliveryEstimation;
    }

    public String getDeliveryType() {
        return delivaryOption;
    }

    /**
     * Returns enableCnCStatusUpdate, which stays false when the JSON omits the key.
     */
    public boolean isTrackingAvailable() {
        return enableCnCStatusUpdate;
    }

    public String getEtaMessage() {
        return estimatedDeliveryMsg;
    }

    public String getRatingComment() {
        return feedback;
    }

    /**
     * May return null, because filalCode is a boxed Long that Gson leaves unset when the key is
     * absent.
     */
    public Long getStoreId() {
        return filalCode;
    }

    public String getFolio() {
        return folioId;
    }

    /**
     * Returns jelpOrderReferenceId, not orderReferenceId; the two are separate fields.
     */
    public String getTrackingCode() {
        return jelpOrderReferenceId;
    }

    public Laboratory getLaboratory() {
        return laboratoryDetails;
    }

    /**
     * Returns the loyaltyRewardPoints value as the raw String.
     */
    public String getWalletAmount() {
        return loyaltyRewardPoints;
    }

    public String getMagentoOrderId() {
        return magentoOrderIncrementId;
    }

    public String getModuleType() {
        return module;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made by the caller show up in
     * later Parcel writes.
     */
    public ArrayList<OrderItem> getItems() {
        return orderItems;
    }

    public OrderPayment getPayment() {
        return orderPayment;
    }

    /**
     * Returns orderPickupCode as received.
     */
    public String getPickupMessage() {
        return orderPickupCode;
    }

    public long getOrderPlacedOn() {
        return orderPlacedOn;
    }

    public double getRating() {
        return orderRating;
    }

    /**
     * Returns the OrderTransaction field, one of two payment records the order holds.
     */
    public OrderTransaction getOpenPayTransaction() {
        return orderTransaction;
    }

    /**
     * Rebuilds the order from a Parcel written by writeToParcel, reading every field in the same
     * position and encoding. Adding, removing or reordering a read here without the matching write
     * shifts every later value, which corrupts the object or throws.
     */
    public OrderDetail(Parcel in) {
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        orderId = in.readString();
        userId = in.readString();
        cartId = in.readString();
        orderReferenceId = in.readString();
        jelpOrderReferenceId = in.readString();
        jelpBranchCode = in.readString();
        scheduleDate = in.readString();
        scheduleTime = in.readString();
        delivaryOption = in.readString();
        totalItemCount = in.readLong();
        totalQtyOrdered = in.readLong();
        customerNoteNotify = in.readLong();
        status = in.readString();
        orderPlacedOn = in.readLong();
        deliveredAt = in.readLong();
        magentoOrderEntityId = in.readLong();
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        // readParcelable reads the class name first and loads the class with the given loader. A
        // null written by writeParcelable comes back as null.
        shippingAddress = in.readParcelable(Address3.class.getClassLoader());
        orderPayment = in.readParcelable(OrderPayment.class.getClassLoader());
        trackingUrl = in.readString();
        delivery = in.readParcelable(OrderTrackingInfo.class.getClassLoader());
        orderSteps = in.createTypedArrayList(OrderTrackingStep.CREATOR);
        orderTransaction = in.readParcelable(OrderTransaction.class.getClassLoader());
        magentoOrderIncrementId = in.readString();
        orderRating = in.readDouble();
        feedback = in.readString();
        requestTip2 = in.readByte() != 0;
        orderPickupCode = in.readString();
        // The cast is needed because readValue returns Object, and a stored null passes through
        // the cast unchanged.
        filalCode = (Long) in.readValue(Long.class.getClassLoader());
        enableCnCStatusUpdate = in.readByte() != 0;
        promoCodeId = in.readString();
        appliedPromoCode = in.readParcelable(Address3.class.getClassLoader());
        firstOrder = in.readByte() != 0;
        donationOnly = in.readByte() != 0;
        appointmentId = in.readString();
        payingFor = in.readString();
        folioId = in.readString();
        hasCatalogeExtended = in.readByte() != 0;
        deliveryEstimation = in.readParcelable(DeliveryEstimate.class.getClassLoader());
        // readSerializable returns a Serializable, so each such field is cast to its declared
        // type.
        laboratoryDetails = (Laboratory) in.readSerializable();
        estimatedDeliveryMsg = in.readString();
        module = in.readString();
        estimatedDeliveryTime = in.readLong();
        adyenOrderTransaction = (PaymentAuthorization) in.readSerializable();
        contactInfo = (ContactInfo) in.readSerializable();
        loyaltyRewardPoints = in.readString();
        orderSource = in.readString();
    }

    /**
     * Writes the fields in declaration order, choosing the encoding by type. Strings, longs and
     * the double go in directly, booleans as one byte, and lists through writeTypedList. Nested
     * Parcelables are written with their class name, the boxed Long through writeValue, and three
     * objects through Java serialization. flags is passed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeString(cartId);
        dest.writeString(orderReferenceId);
        dest.writeString(jelpOrderReferenceId);
        dest.writeString(jelpBranchCode);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleTime);
        dest.writeString(delivaryOption);
        dest.writeLong(totalItemCount);
        dest.writeLong(totalQtyOrdered);
        dest.writeLong(customerNoteNotify);
        dest.writeString(status);
        dest.writeLong(orderPlacedOn);
        dest.writeLong(deliveredAt);
        dest.writeLong(magentoOrderEntityId);
        dest.writeTypedList(orderItems);
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(orderPayment, flags);
        dest.writeString(trackingUrl);
        dest.writeParcelable(delivery, flags);
        dest.writeTypedList(orderSteps);
        dest.writeParcelable(orderTransaction, flags);
        dest.writeString(magentoOrderIncrementId);
        dest.writeDouble(orderRating);
        dest.writeString(feedback);
        dest.writeByte((byte) (requestTip2 ? 1 : 0));
        dest.writeString(orderPickupCode);
        dest.writeValue(filalCode);
        dest.writeByte((byte) (enableCnCStatusUpdate ? 1 : 0));
        dest.writeString(promoCodeId);
        dest.writeParcelable(appliedPromoCode, flags);
        dest.writeByte((byte) (firstOrder ? 1 : 0));
        dest.writeByte((byte) (donationOnly ? 1 : 0));
        dest.writeString(appointmentId);
        dest.writeString(payingFor);
        dest.writeString(folioId);
        dest.writeByte((byte) (hasCatalogeExtended ? 1 : 0));
        dest.writeParcelable(deliveryEstimation, flags);
        dest.writeSerializable(laboratoryDetails);
        dest.writeString(estimatedDeliveryMsg);
        dest.writeString(module);
        dest.writeLong(estimatedDeliveryTime);
        dest.writeSerializable(adyenOrderTransaction);
        dest.writeSerializable(contactInfo);
        dest.writeString(loyaltyRewardPoints);
        dest.writeString(orderSource);
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild OrderDetail objects and arrays from a Parcel. The constant must be
     * public, static and named CREATOR for Parcel to find it.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

}
