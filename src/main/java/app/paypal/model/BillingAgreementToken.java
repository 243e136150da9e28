package app.paypal.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.util.List;

/**
 * paypalOrderId is a boxed Long, so check for null before unboxing it.
 */
public class BillingAgreementToken {

    @a
    @c_2("token_id")
    private String tokenId;


    @a
    @c_2("links")
    private List<PaypalLink> links;

    @a
    @c_2("paypalOrderId")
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
