/*
 * Wraps the payments value that ChargeRequest nests under its payment_plan key; it is set once,
 * through the constructor.
 */
package app.payments.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPlan implements Serializable {

    @Expose
    @SerializedName("payments")
    private String payments;

    public PaymentPlan(String payments) {
        this.payments = payments;
    }
}
