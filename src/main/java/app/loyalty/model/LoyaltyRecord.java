/*
 * One card record from the records list of LoyaltyUserData. It gives the holder's first and last
 * name, card number and date of birth as strings taken straight from JSON, and it is read-only,
 * with no setters.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyRecord implements Serializable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
