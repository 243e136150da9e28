package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Result of addProducts: a product id and its quantity, which is 0 if never set.
 */
public class CartProduct implements Serializable {

    @f.d.e.x.a
    @c_2("productId")
    private String productId;

    @f.d.e.x.a
    @c_2("quantity")
    private int quantity;

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }
}
