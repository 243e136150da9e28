package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Unlike the other models, these fields carry only the name annotation.
 */
public class CartCount implements Serializable {

    @c_2("totalAmount")
    private double totalAmount;
    /**
     * cartCount is a String while cartQuantity is an int, so the count needs parsing before any
     * arithmetic.
     */
    @c_2("cartCount")
    private String cartCount;
    @c_2("cartQuantity")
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
