/*
 * Request body for updating a user. Setters fill the name, gender, birth date and loyalty card,
 * and the whole object is sent as the JSON body of updateUser.
 */
package app.remote.user.model;

import com.app.farmaciasdelahorro.model.LoyaltyCardForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("motherLastName")
    private String motherLastName;
    @SerializedName("gender")
    private String gender;
    /**
     * dob is a plain String, and nothing here checks its format.
     */
    @SerializedName("dob")
    private String dob;
    /**
     * countryCode and mobileNumber have no setters here, so code that builds this object leaves
     * them null.
     */
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("userLoyaltyCard")
    private LoyaltyCardForm userLoyaltyCard;

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }

    public void setUserLoyaltyCard(LoyaltyCardForm userLoyaltyCard) {
        this.userLoyaltyCard = userLoyaltyCard;
    }

}
