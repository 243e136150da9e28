/*
 * Forms the JSON body for the card-creation POST, with each field sent under its SerializedName
 * key. Callers fill it through the setters before passing it to PaymentsClient.createCard.
 */
package app.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRequest {
    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    @Expose
    @SerializedName("holder_name")
    private String holderName;

    @Expose
    @SerializedName("expiration_year")
    private String expirationYear;

    @Expose
    @SerializedName("expiration_month")
    private String expirationMonth;

    /**
     * Sent under the cvv2 key; Card has no matching field, so this value is never read back from a
     * response.
     */
    @Expose
    @SerializedName("cvv2")
    private String cvv2;

    @Expose
    @SerializedName("device_session_id")
    private String deviceSessionId;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }
}
