/*
 * Request body that names one stored payment method by merchant account, shopper reference and
 * recurringDetailReference, with a RiskData under additionalData. It is set through setters and
 * written by Gson.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RecurringDetailRequest implements Serializable {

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

    /**
     * Takes the same kind of value that RecurringDetail.getRecurringDetailReference returns. If
     * unset, it stays null and is left out under Gson's default null handling.
     */
    @Expose
    @SerializedName("recurringDetailReference")
    private String recurringDetailReference;

    public void setRecurringDetailReference(String recurringDetailReference) {
        this.recurringDetailReference = recurringDetailReference;
    }

    @Expose
    @SerializedName("shopperReference")
    private String shopperReference;

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }
}
