/*
 * First and last name fixed by the constructor, with no setters or getters. PaymentRequest nests
 * it as an object under shopperName.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShopperName implements Serializable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    public ShopperName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
