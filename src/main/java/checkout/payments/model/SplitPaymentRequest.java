/*
 * Request body with a RiskData additionalData, a merchant account, a shopper reference and a
 * splitCardFundingSources flag. Each is set through a setter and written by Gson.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SplitPaymentRequest implements Serializable {

    @Expose
    @SerializedName("additionalData")
    private RiskData additionalData;

    public void setAdditionalData(RiskData additionalData) {
        this.additionalData = additionalData;
    }

    @Expose
    @SerializedName("merchantAccount")
    private String merchantAccount;

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    @Expose
    @SerializedName("shopperReference")
    private String shopperReference;

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }

    /**
     * A boolean primitive, so it is sent as false unless setSplitCardFundingSources(true) was
     * called, and it never drops out of the JSON.
     */
    @Expose
    @SerializedName("splitCardFundingSources")
    private boolean splitCardFundingSources;

    public void setSplitCardFundingSources(boolean splitCardFundingSources) {
        this.splitCardFundingSources = splitCardFundingSources;
    }

}
