/*
 * Request body that records where a cart item was added from, the id of that source and the
 * quantity. It only has setters, so callers fill it and Gson serializes it.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItemSource implements Serializable
{
    @Expose
    @SerializedName("addedFrom")
    String addedFrom;

    @Expose
    @SerializedName("addedFromId")
    String addedFromId;

    @Expose
    @SerializedName("quantity")
    int quantity;

    public void setAddedFrom(String addedFrom)
    {
        this.addedFrom = addedFrom;
    }

    public void setAddedFromId(String addedFromId)
    {
        this.addedFromId = addedFromId;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }
}
