package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Body for both cart-level and item-level promo codes. promoCode is package-private as well as
 * settable.
 */
public class PromoCodeRequest implements Serializable {
    @a
    @c_2("promoCode")
    String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
