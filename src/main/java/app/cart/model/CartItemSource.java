package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * This records where a cart item was added from and how many. It has setters only and no getters.
 */
public class CartItemSource implements Serializable
{
    @a
    @c_2("addedFrom")
    String addedFrom;

    @a
    @c_2("addedFromId")
    String addedFromId;

    @a
    @c_2("quantity")
    int quantity;

    public void setAddedFrom(String addedFrom)
    {
        this.addedFrom = addedFrom;
    }

    public void setAddedFromId(String addedFromId)
    {
        this.addedFromId = addedFromId;
    }

    /**
     * The value is stored as given, with no check for zero or negative quantities.
     */
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }
}
