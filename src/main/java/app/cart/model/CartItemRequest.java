package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Same fields and keys as CartProductRequest, used as the addCartItems body. Unset int fields hold
 * 0 and unset strings hold null.
 */
public class CartItemRequest implements Serializable {

    @f.d.e.x.a
    @c_2("productId")
    private String productId;

    @f.d.e.x.a
    @c_2("quantity")
    private int quantity;

    @f.d.e.x.a
    @c_2("addedFrom")
    private String addedFrom;

    @f.d.e.x.a
    @c_2("addedFromId")
    private String addedFromId;

    @f.d.e.x.a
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
