/*
 * Read-only view of a stored card's expiry month, expiry year, holder name and number. Gson fills
 * it from JSON, and callers reach it through RecurringDetail.getCard.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Card implements Serializable {

    /**
     * Expiry month and year are strings, so a value such as 03 keeps its leading zero.
     */
    @Expose
    @SerializedName("expiryMonth")
    private String expiryMonth;

    public String getExpiryMonth() {
        return expiryMonth;
    }

    @Expose
    @SerializedName("expiryYear")
    private String expiryYear;

    public String getExpiryYear() {
        return expiryYear;
    }

    @Expose
    @SerializedName("holderName")
    private String holderName;

    public String getHolderName() {
        return holderName;
    }

    @Expose
    @SerializedName("number")
    private String number;

    public String getNumber() {
        return number;
    }
}
