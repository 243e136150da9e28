package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * This is one payment method with its nested sub-options. getOptions returns the stored list
 * itself, or null when none was set.
 */
public class PaymentOption implements Serializable
{
    @a
    @c_2("options")
    private List<PaymentSubOption> options;

    @a
    @c_2("enabled")
    private boolean enabled;

    @a
    @c_2("option")
    private String option;

    @a
    @c_2("askCvv")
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
