/*
 * Forms the JSON body for the charge POST; callers fill it through the setters before handing it
 * to PaymentsClient.createCharge. Fields keep their SerializedName keys, and paymentPlan nests as
 * an object holding a payments string.
 */
package app.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeRequest {

    @Expose
    @SerializedName("cvv2")
    private String cvv2;


    @Expose
    @SerializedName("source_id")
    private String sourceId;


    @Expose
    @SerializedName("method")
    private String method;


    /**
     * A primitive double, so an amount that was never set is still sent as 0.0 rather than left
     * out.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("device_session_id")
    private String deviceSessionId;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * Null unless setPaymentPlan is called; with Gson's default settings a null field is left out
     * of the JSON.
     */
    @Expose
    @SerializedName("payment_plan")
    private PaymentPlan paymentPlan;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceSessionId(String deviceSessionId) {
        this.deviceSessionId = deviceSessionId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentPlan(PaymentPlan paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

}
