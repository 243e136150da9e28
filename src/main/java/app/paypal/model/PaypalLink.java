/*
 * One link entry from a PayPal response, read by Gson from the href, rel and method keys; method
 * has no getter.
 */
package app.paypal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalLink implements Serializable {

    @Expose
    @SerializedName("href")
    private String href;

    @Expose
    @SerializedName("rel")
    private String rel;


    @Expose
    @SerializedName("method")
    private String method;

    public String getHref() {
        return href;
    }

    public String getRel() {
        return rel;
    }
}
