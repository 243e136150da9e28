/*
 * Models one charge result from the charge endpoint and lets it cross Android component boundaries
 * as a Parcelable. Gson maps JSON keys to fields, including a nested Card object and a nested Fee
 * object. Both are Parcelable themselves, so writeToParcel nests them and the Parcel constructor
 * rebuilds them through their CREATOR fields. The Parcel order differs from the declaration order,
 * but it is the same on both sides, which is what matters.
 */
package app.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Charge implements Parcelable {

    @Expose
    @SerializedName("creation_date")
    private String creationDate;


    @Expose
    @SerializedName("operation_date")
    private String operationDate;


    @Expose
    @SerializedName("authorization")
    private String authorization;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("card")
    private Card card;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("transaction_type")
    private String transactionType;

    /**
     * Declared as a double, so a JSON amount such as 10.5 maps directly; a missing amount leaves
     * 0.0.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("operation_type")
    private String operationType;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("fee")
    private Fee fee;

    /**
     * Must read in the order writeToParcel writes: id, amount, authorization, method,
     * operationType, transactionType, card, status, currency, creationDate, operationDate,
     * description, fee, orderId. A mismatch silently misaligns every later value.
     */
    protected Charge(Parcel in) {
        id = in.readString();
        amount = in.readDouble();
        authorization = in.readString();
        method = in.readString();
        operationType = in.readString();
        transactionType = in.readString();
        // Passing Card's class loader lets the Parcel resolve Card.CREATOR; a null card written by
        // writeParcelable reads back as null.
        card = in.readParcelable(Card.class.getClassLoader());
        status = in.readString();
        currency = in.readString();
        creationDate = in.readString();
        operationDate = in.readString();
        description = in.readString();
        // Same pattern for the nested Fee, resolved through Fee.CREATOR.
        fee = in.readParcelable(Fee.class.getClassLoader());
        orderId = in.readString();
    }


    public static final Creator<Charge> CREATOR = new Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }

        @Override
        public Charge[] newArray(int size) {
            return new Charge[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getAuthorization() {
        return authorization;
    }

    public Card getCard() {
        return card;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Fee getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeDouble(amount);
        dest.writeString(authorization);
        dest.writeString(method);
        dest.writeString(operationType);
        dest.writeString(transactionType);
        // writeParcelable records the class name before the card's own fields, which is how
        // readParcelable later knows to use Card.CREATOR; a null card is written as a null marker.
        dest.writeParcelable(card, flags);
        dest.writeString(status);
        dest.writeString(currency);
        dest.writeString(creationDate);
        dest.writeString(operationDate);
        dest.writeString(description);
        dest.writeParcelable(fee, flags);
        dest.writeString(orderId);
    }

    /**
     * Fee is static, so instances hold no reference to an enclosing Charge.
     */
    public static class Fee implements Parcelable {
        @Expose
        @SerializedName("amount")
        private double amount;

        @Expose
        @SerializedName("tax")
        private double tax;

        @Expose
        @SerializedName("currency")
        private String currency;

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public double getTax() {
            return tax;
        }

        /**
         * Builds a Fee with the implicit no-argument constructor, then fills the private fields
         * directly, which compiles because the creator is nested inside Fee. Reads amount, tax and
         * currency in the order writeToParcel writes them.
         */
        public static final Creator<Fee> CREATOR = new Creator<Fee>() {
            @Override
            public Fee createFromParcel(Parcel in) {
                Fee fee = new Fee();
                fee.amount = in.readDouble();
                fee.tax = in.readDouble();
                fee.currency = in.readString();
                return fee;
            }

            @Override
            public Fee[] newArray(int size) {
                return new Fee[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeDouble(tax);
            dest.writeString(currency);
        }
    }
}
