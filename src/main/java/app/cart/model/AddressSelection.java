package app.cart.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * This carries only the chosen address id, which is null until the setter is called.
 */
public class AddressSelection implements Serializable
{
    @a
    @c_2("userAddressId")
    private String userAddressId;

    public void setUserAddressId(String userAddressId)
    {
        this.userAddressId = userAddressId;
    }
}
