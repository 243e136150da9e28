package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Result of createCart; getCartId returns null until cartId is set.
 */
public class CartIdResponse implements Serializable {

    @f.d.e.x.a
    @c_2("cartId")
    String cartId;

    public String getCartId() {
        return cartId;
    }
}
