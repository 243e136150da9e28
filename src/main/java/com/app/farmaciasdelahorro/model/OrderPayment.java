/*
 * Holds the money breakdown of an order, read by Gson from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same fields in
 * the same sequence, so a value is matched to its field only by position. Getters expose a renamed
 * subset, and tip2 is the one field that can be changed after parsing.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Without a no-arg constructor, Gson builds instances without running a constructor, so absent
 * keys leave fields at null, 0 or false.
 */
public class OrderPayment implements Parcelable {

    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("orderPaymentId")
    @Expose
    private String orderPaymentId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("accountStatus")
    @Expose
    private String accountStatus;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("magentoPaymentMethod")
    @Expose
    private String magentoPaymentMethod;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("subtotal")
    @Expose
    private double subtotal;
    @SerializedName("calculatedSubtotal")
    @Expose
    private double calculatedSubtotal;
    @SerializedName("tax")
    @Expose
    private double tax;
    @SerializedName("discount")
    @Expose
    private double discount;
    /**
     * The only amount held as a long. It is written with writeLong and must be read with readLong,
     * since mixing it with the double reads would shift every later value.
     */
    @SerializedName("shipping")
    @Expose
    private long shipping;
    @SerializedName("tip")
    @Expose
    private double tip;
    @SerializedName("tip2")
    @Expose
    private double tip2;
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;
    @SerializedName("totalPaid")
    @Expose
    private double totalPaid;
    @SerializedName("totalDue")
    @Expose
    private double totalDue;
    /**
     * Returned by getInstallments; it is 0 when the key is absent because Gson leaves the int at
     * its default.
     */
    @SerializedName("interestFreeMonths")
    @Expose
    private int interestFreeMonths;
    @SerializedName("finalSaving")
    @Expose
    private double finalSaving;
    @SerializedName("finalSavingMessage")
    @Expose
    private String finalSavingMessage;
    @SerializedName("finalSavingAmountString")
    @Expose
    private String finalSavingAmountString;

    /**
     * Android reads this static field by name to rebuild payments from a parcel; newArray supplies
     * typed arrays for parcelled collections.
     */
    public static final Creator<OrderPayment> CREATOR = new Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel in) {
            return new OrderPayment(in);
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };

    /**
     * Reads the fields in the exact order writeToParcel writes them, 26 in all. Adding a field
     * means adding its read here at the same position as its write there.
     */
    protected OrderPayment(Parcel in) {
        // Booleans travel as one byte: 1 for true, 0 for false.
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        orderPaymentId = in.readString();
        orderId = in.readString();
        wallet = in.readString();
        accountStatus = in.readString();
        paymentMethod = in.readString();
        magentoPaymentMethod = in.readString();
        currency = in.readString();
        subtotal = in.readDouble();
        calculatedSubtotal = in.readDouble();
        tax = in.readDouble();
        discount = in.readDouble();
        shipping = in.readLong();
        tip = in.readDouble();
        tip2 = in.readDouble();
        totalAmount = in.readDouble();
        totalPaid = in.readDouble();
        totalDue = in.readDouble();
        interestFreeMonths = in.readInt();
        finalSaving = in.readDouble();
        finalSavingMessage = in.readString();
        finalSavingAmountString = in.readString();
    }

    /**
     * Returns calculatedSubtotal, not subtotal; getSubtotal is the getter that returns the
     * subtotal key.
     */
    public double getItemsTotal() {
        return calculatedSubtotal;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscount() {
        return discount;
    }

    public double getSavings() {
        return finalSaving;
    }

    /**
     * String form of the saving as sent in the response, alongside the numeric getSavings value;
     * no formatting happens here.
     */
    public String getSavingsAmount() {
        return finalSavingAmountString;
    }

    public String getSavingsMessage() {
        return finalSavingMessage;
    }

    public int getInstallments() {
        return interestFreeMonths;
    }

    public String getMagentoPaymentMethod() {
        return magentoPaymentMethod;
    }

    public String getPaymentType() {
        return paymentMethod;
    }

    public long getShippingFee() {
        return shipping;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTax() {
        return tax;
    }

    public double getTip() {
        return tip;
    }

    public double getTipTwo() {
        return tip2;
    }

    public double getTotal() {
        return totalAmount;
    }

    /**
     * The one setter. Since writeToParcel writes tip2, a value set here survives a parcel round
     * trip, while tip stays as received.
     */
    public void setTipTwo(double tip2) {
        this.tip2 = tip2;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(orderPaymentId);
        dest.writeString(orderId);
        dest.writeString(wallet);
        dest.writeString(accountStatus);
        dest.writeString(paymentMethod);
        dest.writeString(magentoPaymentMethod);
        dest.writeString(currency);
        dest.writeDouble(subtotal);
        dest.writeDouble(calculatedSubtotal);
        dest.writeDouble(tax);
        dest.writeDouble(discount);
        dest.writeLong(shipping);
        dest.writeDouble(tip);
        dest.writeDouble(tip2);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalPaid);
        dest.writeDouble(totalDue);
        dest.writeInt(interestFreeMonths);
        dest.writeDouble(finalSaving);
        dest.writeString(finalSavingMessage);
        dest.writeString(finalSavingAmountString);
    }
}
