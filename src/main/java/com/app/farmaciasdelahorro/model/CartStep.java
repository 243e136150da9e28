/*
 * Request body that callers fill through setters and Gson serializes; it names a cart, the step
 * being reported and the SKUs involved.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CartStep implements Serializable {

    @SerializedName("cartId")
    @Expose
    private String cartId;
    @SerializedName("step")
    @Expose
    private String step;
    @SerializedName("skus")
    @Expose
    private List<String> skus;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the serialized
     * body.
     */
    public void setSkus(List<String> skus) {
        this.skus = skus;
    }

    public void setStep(String step) {
        this.step = step;
    }

}
