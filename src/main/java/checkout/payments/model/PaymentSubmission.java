/*
 * Payment request for a stored card, built through setters and written by Gson. It shares several
 * keys with PaymentRequest: amount, applicationInfo, deviceFingerprint, merchantAccount,
 * reference, shopperInteraction, shopperReference and additionalData. Its paymentMethod, however,
 * is a StoredCardDetails rather than a PaymentMethod, and it carries no addresses, session,
 * shopper contact or account fields.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentSubmission implements Serializable {

    /**
     * Uses the same RiskData type as PaymentRequest, written as one dotted key inside
     * additionalData.
     */
    @Expose
    @SerializedName("additionalData")
    private RiskData additionalData;

    public void setAdditionalData(RiskData additionalData) {
        this.additionalData = additionalData;
    }

    @Expose
    @SerializedName("amount")
    private Amount amount;

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    @Expose
    @SerializedName("applicationInfo")
    private ApplicationInfo2 applicationInfo;

    public void setApplicationInfo(ApplicationInfo2 applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    @Expose
    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    @Expose
    @SerializedName("merchantAccount")
    private String merchantAccount;

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    /**
     * The StoredCardDetails here carries a stored method id with plain expiry month, expiry year
     * and holder strings, the same kinds of values that Card exposes through its getters.
     */
    @Expose
    @SerializedName("paymentMethod")
    private StoredCardDetails paymentMethod;

    public void setPaymentMethod(StoredCardDetails paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Expose
    @SerializedName("reference")
    private String reference;

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Expose
    @SerializedName("shopperInteraction")
    private String shopperInteraction;

    public void setShopperInteraction(String shopperInteraction) {
        this.shopperInteraction = shopperInteraction;
    }

    @Expose
    @SerializedName("shopperReference")
    private String shopperReference;

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }

}
