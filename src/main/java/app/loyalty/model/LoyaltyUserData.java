/*
 * Response to the loyalty-card registration PUT. Gson fills the user profile and the list of
 * matching card records, and either one is null if the JSON leaves it out.
 */
package app.loyalty.model;

import com.app.farmaciasdelahorro.model.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyUserData implements Serializable {

    @Expose
    @SerializedName("user")
    private UserProfile user;

    @Expose
    @SerializedName("records")
    private List<LoyaltyRecord> records;

    public List<LoyaltyRecord> getRecords() {
        return records;
    }

    public UserProfile getUser() {
        return user;
    }
}
