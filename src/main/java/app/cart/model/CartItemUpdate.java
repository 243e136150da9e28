package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Only sku, quantity and donationAmount have setters. addedFrom and addedFromId stay null unless
 * filled by deserialization.
 */
public class CartItemUpdate implements Serializable
{
    @a
    @c_2("sku")
    private String sku;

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

    public void setDonationAmount(int donationAmount)
    {
        this.donationAmount = donationAmount;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public void setSku(String sku)
    {
        this.sku = sku;
    }
}
