package app.paypal.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Built with the no-arg constructor and setters. Unset fields keep Java defaults: amount 0.0,
 * useNewPaypalUrls false, filalCode and magnesToken null.
 */
public class PaypalOrderRequest implements Serializable{

    @a
    @c_2("amount")
    private double amount;

    @a
    @c_2("useNewPaypalUrls")
    private boolean useNewPaypalUrls;

    @a
    @c_2("filalCode")
    private Long filalCode;

    @a
    @c_2("magnesToken")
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
