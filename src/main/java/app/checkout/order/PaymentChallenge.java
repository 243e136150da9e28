/*
 * Challenge data nested in an OrderRequest under its details key, built from a redirect result
 * string. The other fields are filled only by Gson.
 */
package app.checkout.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentChallenge implements Serializable {

    public PaymentChallenge(String redirectResult) {
        this.redirectResult = redirectResult;
    }

    @SerializedName("MD")
    @Expose
    private String md;
    @SerializedName("PaReq")
    @Expose
    private String paReq;
    @SerializedName("PaRes")
    @Expose
    private String paRes;
    @SerializedName("redirectResult")
    @Expose
    private String redirectResult;
    @SerializedName("billingToken")
    @Expose
    private String billingToken;
    /**
     * The JSON key contains a dot and is matched as one flat key, not as a nested object path.
     */
    @SerializedName("cupsecureplus.smscode")
    @Expose
    private String smsCode;

}
