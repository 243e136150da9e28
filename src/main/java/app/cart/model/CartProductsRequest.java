/*
 * Body for addProductSkus: one products array of CartItemUpdate entries. setProducts keeps the
 * caller's list reference.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartProductsRequest implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("products")
    private List<CartItemUpdate> products;

    public void setProducts(List<CartItemUpdate> products) {
        this.products = products;
    }
}
