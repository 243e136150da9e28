package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Body for adding one product. The int fields cannot be null, so an unset quantity or
 * donationAmount holds 0 rather than being absent.
 */
public class CartProductRequest implements Serializable {

    @a
    @c_2("productId")
    private String productId;

    @a
    @c_2("quantity")
    private int quantity;

    @a
    @c_2("addedFrom")
    private String addedFrom;

    @a
    @c_2("addedFromId")
    private String addedFromId;

    @a
    @c_2("donationAmount")
    private int donationAmount;

    public void setAddedFrom(String addedFrom) {
        this.addedFrom = addedFrom;
    }

    public void setAddedFromId(String addedFromId) {
        this.addedFromId = addedFromId;
    }

    public void setDonationAmount(int donationAmount) {
        this.donationAmount = donationAmount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
