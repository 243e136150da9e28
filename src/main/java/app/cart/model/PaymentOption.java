/*
 * Gson model of one payment method offered at checkout: its option name, whether it is enabled,
 * whether a CVV must be asked for, and a nested list of sub-options that each carry their own
 * minimum purchase amount.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentOption implements Serializable
{
    /**
     * Null when the JSON omits the key, so code iterating it needs a null check.
     */
    @Expose
    @SerializedName("options")
    private List<PaymentSubOption> options;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("option")
    private String option;

    @Expose
    @SerializedName("askCvv")
    private boolean askCvv;

    public String getOption()
    {
        return option;
    }

    public List<PaymentSubOption> getOptions()
    {
        return options;
    }

    public boolean isAskCvv()
    {
        return askCvv;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
