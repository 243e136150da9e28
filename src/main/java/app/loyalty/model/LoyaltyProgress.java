package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** How far the card is toward its next reward: the amount bought so far and the amount left. */
public class LoyaltyProgress implements Serializable {
    @Expose
    @SerializedName("accumulatedAmount")
    private double accumulatedAmount;
    @Expose
    @SerializedName("remainingAmount")
    private double remainingAmount;

    public double getAccumulatedAmount() {
        return accumulatedAmount;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }
}
