/*
 * Holds one order update as read from JSON, with each field bound to the key named in its
 * SerializedName. Only the payment method id and the status have getters.
 */
package app.remote.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOrder implements Serializable {

    @Expose
    @SerializedName("deleted")
    public boolean deleted;
    @Expose
    @SerializedName("createdBy")
    public String createdBy;
    @Expose
    @SerializedName("updatedBy")
    public String updatedBy;
    @Expose
    @SerializedName("createdAt")
    public long createdAt;
    @Expose
    @SerializedName("updatedAt")
    public long updatedAt;
    @Expose
    @SerializedName("paypalOrderUpdateId")
    public String paypalOrderUpdateId;
    @Expose
    @SerializedName("orderId")
    public String orderId;
    @Expose
    @SerializedName("paymentMethodId")
    public String paymentMethodId;
    @Expose
    @SerializedName("status")
    public String status;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getStatus() {
        return status;
    }

}
