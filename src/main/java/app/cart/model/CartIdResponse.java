/*
 * Carries the id returned by createCart; Gson fills the package-private field and getCartId is the
 * only accessor.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartIdResponse implements Serializable {

    @com.google.gson.annotations.Expose
    @SerializedName("cartId")
    String cartId;

    public String getCartId() {
        return cartId;
    }
}
