/*
 * Holds the JSON response of the agreement-token endpoint; Gson fills the private fields by
 * reflection, and the class offers only getters.
 */
package app.paypal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillingAgreementToken {

    @Expose
    @SerializedName("token_id")
    private String tokenId;


    @Expose
    @SerializedName("links")
    private List<PaypalLink> links;

    /**
     * Unlike token_id, this key is camelCase in the JSON.
     */
    @Expose
    @SerializedName("paypalOrderId")
    private Long paypalOrderId;


    public List<PaypalLink> getLinks() {
        return links;
    }

    public Long getPaypalOrderId() {
        return paypalOrderId;
    }

    public String getTokenId() {
        return tokenId;
    }
}
