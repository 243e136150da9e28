/*
 * Stored card reference for PaymentSubmission: a storedPaymentMethodId with expiry month, expiry
 * year and holder name as plain strings. Values are set through setters and written by Gson, and
 * there are no getters.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StoredCardDetails implements Serializable {

    @Expose
    @SerializedName("expiryMonth")
    private String expiryMonth;

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    @Expose
    @SerializedName("expiryYear")
    private String expiryYear;

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    @Expose
    @SerializedName("holderName")
    private String holderName;

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    /**
     * Unlike in PaymentMethod, nothing here is named as encrypted, and the values are sent exactly
     * as set.
     */
    @Expose
    @SerializedName("storedPaymentMethodId")
    private String storedPaymentMethodId;

    public void setStoredPaymentMethodId(String storedPaymentMethodId) {
        this.storedPaymentMethodId = storedPaymentMethodId;
    }

}
