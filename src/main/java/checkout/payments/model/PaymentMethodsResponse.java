/*
 * Response filled by Gson from JSON and exposed through getters only. It holds an API key, a
 * merchant account, a shopper reference, a currency, a delivery date, a return URL, a session
 * validity value and a list of payment options, plus nested account info and risk indicator
 * objects. With no setters, its values come from deserialization rather than from calling code.
 */
package checkout.payments.model;

import app.cart.model.PaymentOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaymentMethodsResponse implements Serializable {

    @Expose
    @SerializedName("profileId")
    private String profileId;

    public String getProfileId() {
        return profileId;
    }

    @Expose
    @SerializedName("adyenApiKey")
    private String adyenApiKey;

    public String getAdyenApiKey() {
        return adyenApiKey;
    }

    @Expose
    @SerializedName("adyenMerchantAccount")
    private String adyenMerchantAccount;

    public String getAdyenMerchantAccount() {
        return adyenMerchantAccount;
    }

    @Expose
    @SerializedName("adyenPaymentSourceVersion")
    private String adyenPaymentSourceVersion;

    @Expose
    @SerializedName("adyenShopperReference")
    private String adyenShopperReference;

    public String getAdyenShopperReference() {
        return adyenShopperReference;
    }

    @Expose
    @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }

    @Expose
    @SerializedName("deliveryDate")
    private String deliveryDate;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * This is null when the JSON omits paymentOptions, so callers that iterate it must check for
     * null. An empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("paymentOptions")
    private List<PaymentOption> paymentOptions;

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    @Expose
    @SerializedName("returnUrl")
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    @Expose
    @SerializedName("sessionValidity")
    private String sessionValidity;

    public String getSessionValidity() {
        return sessionValidity;
    }

    /**
     * Nested objects such as accountInfo and merchantRiskIndicator are null when their keys are
     * absent. PaymentRequest has fields of the same types under the same key names.
     */
    @Expose
    @SerializedName("accountInfo")
    private AccountInfo accountInfo;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    @Expose
    @SerializedName("merchantRiskIndicator")
    private MerchantRiskIndicator merchantRiskIndicator;

    public MerchantRiskIndicator getMerchantRiskIndicator() {
        return merchantRiskIndicator;
    }

}
