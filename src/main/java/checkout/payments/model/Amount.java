/*
 * Pairs a payment value with its currency code, both fixed by the constructor. The value is a
 * double, so Gson writes 150 as 150.0.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Amount implements Serializable {

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("value")
    private double value;

    public Amount(double value, String currency) {
        this.value = value;
        this.currency = currency;
    }



}
