/*
 * Holds the id of one chosen user address, which Gson writes under the JSON key userAddressId when
 * building a request body.
 */
package app.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressSelection implements Serializable
{
    @Expose
    @SerializedName("userAddressId")
    private String userAddressId;

    public void setUserAddressId(String userAddressId)
    {
        this.userAddressId = userAddressId;
    }
}
