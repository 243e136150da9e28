/*
 * Card payment payload that PaymentRequest nests under paymentMethod. It holds four strings for
 * the card number, expiry month, expiry year and security code, plus a holder name and a type. The
 * class stores each string exactly as set and does no encryption itself.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentMethod implements Serializable {

    @Expose
    @SerializedName("encryptedCardNumber")
    private String encryptedCardNumber;

    public void setEncryptedCardNumber(String encryptedCardNumber) {
        this.encryptedCardNumber = encryptedCardNumber;
    }

    @Expose
    @SerializedName("encryptedExpiryMonth")
    private String encryptedExpiryMonth;

    public void setEncryptedExpiryMonth(String encryptedExpiryMonth) {
        this.encryptedExpiryMonth = encryptedExpiryMonth;
    }

    @Expose
    @SerializedName("encryptedExpiryYear")
    private String encryptedExpiryYear;

    public void setEncryptedExpiryYear(String encryptedExpiryYear) {
        this.encryptedExpiryYear = encryptedExpiryYear;
    }

    @Expose
    @SerializedName("encryptedSecurityCode")
    private String encryptedSecurityCode;

    /**
     * This is the only getter, so it lets callers check whether a security code was supplied. It
     * returns null until setEncryptedSecurityCode runs.
     */
    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        this.encryptedSecurityCode = encryptedSecurityCode;
    }

    @Expose
    @SerializedName("holderName")
    private String holderName;

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    /**
     * The type is a free string with no validation and is sent as set.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }

}
