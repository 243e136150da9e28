/*
 * Outcome of a payment as read from JSON: a result code, a refusal reason and the refusal reason
 * code. Each has a getter and is null when the response omits it.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentResult implements Serializable {

    @Expose
    @SerializedName("refusalReason")
    private String refusalReason;

    @Expose
    @SerializedName("refusalReasonCode")
    private String refusalReasonCode;

    @Expose
    @SerializedName("resultCode")
    private String resultCode;

    public String getRefusalReason() {
        return refusalReason;
    }

    public String getRefusalReasonCode() {
        return refusalReasonCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
