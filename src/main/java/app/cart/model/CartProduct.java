/*
 * Reply of addProducts, read from JSON: the product id and a quantity that stays 0 if the key is
 * missing.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartProduct implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("productId")
    private String productId;

    @com.google.gson.annotations.Expose
    @SerializedName("quantity")
    private int quantity;

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }
}
