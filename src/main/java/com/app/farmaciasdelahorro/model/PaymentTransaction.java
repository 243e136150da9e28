/*
 * Gson model of one payment transaction tied to an order, with audit fields, amount, method,
 * operation and transaction types, card details, status and messages. It also implements
 * Parcelable so it can move between Android components: writeToParcel flattens a fixed list of
 * fields, and the protected constructor, reached through CREATOR, reads them back in the same
 * order. Several fields are typed Object because their JSON shape is left open, and they are not
 * part of the parcel.
 */
package com.app.farmaciasdelahorro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTransaction implements android.os.Parcelable {

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @Expose
    @SerializedName("orderTransactionId")
    private String orderTransactionId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("orderReferenceId")
    private String orderReferenceId;

    @Expose
    @SerializedName("appOrderReferenceId")
    private String appOrderReferenceId;

    @Expose
    @SerializedName("paymentTransactionId")
    private String paymentTransactionId;

    /**
     * Object lets Gson accept whatever JSON value arrives here, producing a String, Double,
     * Boolean, list or map depending on what it finds.
     */
    @Expose
    @SerializedName("currency")
    private Object currency;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("transactionCreationDate")
    private Object transactionCreationDate;

    @Expose
    @SerializedName("transactionOperationDate")
    private Object transactionOperationDate;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("operationType")
    private String operationType;

    @Expose
    @SerializedName("transactionType")
    private String transactionType;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    @Expose
    @SerializedName("cardBrand")
    private String cardBrand;

    @Expose
    @SerializedName("cardNumberLastFour")
    private String cardNumberLastFour;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("authorizationCode")
    private Object authorizationCode;
    @Expose
    @SerializedName("exchangeFrom")
    private Object exchangeFrom;
    @Expose
    @SerializedName("exchangeDate")
    private Object exchangeDate;
    @Expose
    @SerializedName("exchangeValue")
    private Object exchangeValue;
    @Expose
    @SerializedName("exchangeTo")
    private Object exchangeTo;


    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a field added, removed or moved in one method must change the same way in the other, or
     * every later value lands in the wrong field. deleted comes back true for any nonzero byte.
     */
    protected PaymentTransaction(Parcel in) {
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        orderTransactionId = in.readString();
        orderId = in.readString();
        orderReferenceId = in.readString();
        appOrderReferenceId = in.readString();
        paymentTransactionId = in.readString();
        amount = in.readDouble();
        method = in.readString();
        operationType = in.readString();
        transactionType = in.readString();
        cardType = in.readString();
        cardBrand = in.readString();
        cardNumberLastFour = in.readString();
        status = in.readString();
        description = in.readString();
        errorMessage = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a parcel;
     * newArray only sizes a typed array, which starts filled with nulls.
     */
    public static final Creator<PaymentTransaction> CREATOR = new Creator<PaymentTransaction>() {
        @Override
        public PaymentTransaction createFromParcel(Parcel in) {
            return new PaymentTransaction(in);
        }

        @Override
        public PaymentTransaction[] newArray(int size) {
            return new PaymentTransaction[size];
        }
    };

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the boolean as one byte, 1 or 0, followed by strings, longs and one double in the
     * order the constructor reads them; the Object-typed fields are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(orderTransactionId);
        dest.writeString(orderId);
        dest.writeString(orderReferenceId);
        dest.writeString(appOrderReferenceId);
        dest.writeString(paymentTransactionId);
        // amount sits between two groups of strings, so moving it here without moving its read
        // shifts every later value.
        dest.writeDouble(amount);
        dest.writeString(method);
        dest.writeString(operationType);
        dest.writeString(transactionType);
        dest.writeString(cardType);
        dest.writeString(cardBrand);
        dest.writeString(cardNumberLastFour);
        dest.writeString(status);
        dest.writeString(description);
        dest.writeString(errorMessage);
    }
}
