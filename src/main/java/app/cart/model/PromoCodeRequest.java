/*
 * Body shared by applyPromoCode and applyItemPromoCode. Its single promoCode field goes out under
 * the same key whether the target is the whole cart or one item.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCodeRequest implements Serializable {
    @Expose
    @SerializedName("promoCode")
    String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
