/*
 * Holds the cart-count endpoint's reply as Gson maps it: totalAmount as a double, cartCount as a
 * String and cartQuantity as an int. Fields missing from the JSON keep the Java defaults of 0.0,
 * null and 0. The setters let callers overwrite these values locally.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartCount implements Serializable {

    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("cartCount")
    private String cartCount;
    @SerializedName("cartQuantity")
    private int cartQuantity;

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getCartCount() {
        return cartCount;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }
}
