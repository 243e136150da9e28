/*
 * Records one payment operation: ids, amount, authorization code, method, card details, status,
 * currency, dates, fees and interest-free months. It is filled either by Gson from the annotated
 * JSON keys or field by field through the setters. It moves between Android components as a
 * Parcel, with writeToParcel and the Parcel constructor walking the values in one fixed order and
 * CREATOR linking the two.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTransaction implements Parcelable {
    @Expose
    @SerializedName("paymentTransactionId")
    private String paymentTransactionId;

    @Expose
    @SerializedName("appOrderReferenceId")
    private String appOrderReferenceId;

    /**
     * amount, feeAmount and feeTax are doubles, so a value such as 0.1 is held only as a binary
     * approximation. Each defaults to 0.0 when its key is absent.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("authorizationCode")
    private String authorizationCode;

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

    /**
     * Holds the last four card digits as a String, so leading zeros such as 0042 are kept.
     */
    @Expose
    @SerializedName("cardNumberLastFour")
    private String cardNumberLastFour;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    @Expose
    @SerializedName("operationDate")
    private String operationDate;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The JSON key is fee_amount while the field is feeAmount, and SerializedName bridges the two;
     * fee_tax and fee_currency follow the same pattern.
     */
    @Expose
    @SerializedName("fee_amount")
    private double feeAmount;

    @Expose
    @SerializedName("fee_tax")
    private double feeTax;

    @Expose
    @SerializedName("fee_currency")
    private String feeCurrency;

    /**
     * This is a boxed Integer, so an absent JSON value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("interestFreeMonths")
    private Integer interestFreeMonths;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
     * Double, a List or a map.
     */
    @Expose
    @SerializedName("errorMessage")
    private Object errorMessage;

    /**
     * Reads in the order writeToParcel writes: two strings, a double, twelve strings, two doubles,
     * one string, then an Integer that may be null.
     */
    public PaymentTransaction(Parcel in) {
        paymentTransactionId = in.readString();
        appOrderReferenceId = in.readString();
        amount = in.readDouble();
        authorizationCode = in.readString();
        method = in.readString();
        operationType = in.readString();
        transactionType = in.readString();
        cardType = in.readString();
        cardBrand = in.readString();
        cardNumberLastFour = in.readString();
        status = in.readString();
        currency = in.readString();
        creationDate = in.readString();
        operationDate = in.readString();
        description = in.readString();
        feeAmount = in.readDouble();
        feeTax = in.readDouble();
        feeCurrency = in.readString();
        // readValue returns Object, so the cast restores the Integer. A null written by writeValue
        // comes back as null.
        interestFreeMonths = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The setters assign without checks, so a negative amount or a null String is stored as given.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAppOrderReferenceId(String appOrderReferenceId) {
        this.appOrderReferenceId = appOrderReferenceId;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardNumberLastFour(String cardNumberLastFour) {
        this.cardNumberLastFour = cardNumberLastFour;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeCurrency(String feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    public void setFeeTax(double feeTax) {
        this.feeTax = feeTax;
    }

    public void setInterestFreeMonths(Integer interestFreeMonths) {
        this.interestFreeMonths = interestFreeMonths;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Parcel finds this public static CREATOR to rebuild objects, and uses newArray to size
     * arrays.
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

    /**
     * A new value must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentTransactionId);
        dest.writeString(appOrderReferenceId);
        dest.writeDouble(amount);
        dest.writeString(authorizationCode);
        dest.writeString(method);
        dest.writeString(operationType);
        dest.writeString(transactionType);
        dest.writeString(cardType);
        dest.writeString(cardBrand);
        dest.writeString(cardNumberLastFour);
        dest.writeString(status);
        dest.writeString(currency);
        dest.writeString(creationDate);
        dest.writeString(operationDate);
        dest.writeString(description);
        dest.writeDouble(feeAmount);
        dest.writeDouble(feeTax);
        dest.writeString(feeCurrency);
        dest.writeValue(interestFreeMonths);
    }

    /**
     * Leaves every field at its default, null for references and 0.0 for the doubles, for the
     * setters or Gson to fill.
     */
    public PaymentTransaction() {

    }

    /**
     * Returns 0 because the contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
