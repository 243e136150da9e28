/*
 * Gson model of one sub-choice under a payment option, with its name, an enabled flag and a
 * minimum purchase amount. All three fields only have getters.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSubOption implements Serializable
{
    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("option")
    private String option;

    /**
     * A primitive double, so it stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("minPurchaseAmount")
    private double minPurchaseAmount;

    public double getMinPurchaseAmount()
    {
        return minPurchaseAmount;
    }

    public String getOption()
    {
        return option;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
