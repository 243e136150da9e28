/*
 * Gson request body for changing one cart line: the sku, the quantity and the donation amount have
 * setters. addedFrom and addedFromId have no setter here, so they stay null, and Gson's default
 * settings omit null fields from the output.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItemUpdate implements Serializable
{
    @Expose
    @SerializedName("sku")
    private String sku;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("addedFrom")
    private String addedFrom;

    @Expose
    @SerializedName("addedFromId")
    private String addedFromId;
    
    /**
     * This is a primitive int, so a donation amount that is never set is sent as 0 rather than
     * omitted.
     */
    @Expose
    @SerializedName("donationAmount")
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
