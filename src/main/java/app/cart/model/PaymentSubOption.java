package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * There are no setters, so a default instance reads false, null and 0.0.
 */
public class PaymentSubOption implements Serializable
{
    @a
    @c_2("enabled")
    private boolean enabled;

    @a
    @c_2("option")
    private String option;

    @a
    @c_2("minPurchaseAmount")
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
