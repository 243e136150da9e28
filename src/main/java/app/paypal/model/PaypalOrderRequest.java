/*
 * Request body for the agreement-token and order endpoints, filled through setters after the empty
 * constructor.
 */
package app.paypal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalOrderRequest implements Serializable{

    /**
     * If never set, the primitive fields serialize as 0.0 and false, whereas filalCode and
     * magnesToken stay null; Gson's default settings drop null fields from the JSON.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("useNewPaypalUrls")
    private boolean useNewPaypalUrls;

    @Expose
    @SerializedName("filalCode")
    private Long filalCode;

    @Expose
    @SerializedName("magnesToken")
    private String magnesToken;


    public PaypalOrderRequest() {
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFilalCode(Long filalCode) {
        this.filalCode = filalCode;
    }

    public void setMagnesToken(String magnesToken) {
        this.magnesToken = magnesToken;
    }

    public void setUseNewPaypalUrls(boolean useNewPaypalUrls) {
        this.useNewPaypalUrls = useNewPaypalUrls;
    }
}
