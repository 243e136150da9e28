/*
 * Read-only subscription record that Gson fills from snake_case JSON keys such as trial_end_date
 * and plan_id, with the card nested as a Card object. Dates stay as the strings received.
 */
package app.subscription.model;

import app.payments.model.Card;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StripeSubscription implements Serializable {

  @Expose @SerializedName("trial_end_date") private String trialEndDate;

  @Expose @SerializedName("period_end_date") private String periodEndDate;

  @Expose @SerializedName("current_period_number") private int currentPeriodNumber;

  @Expose @SerializedName("creation_date") private String creationDate;

  @Expose @SerializedName("charge_date") private String chargeDate;

  @Expose
  @SerializedName("cancel_at_period_end")
  private boolean cancelAtPeriodEnd;

  @Expose @SerializedName("plan_id") private String planId;

  @Expose @SerializedName("customer_id") private String customerId;

  @Expose @SerializedName("status") private String status;

  /**
   * Null when the JSON has no card object, so callers of getCard must handle null.
   */
  @Expose @SerializedName("card") private Card card;

  @Expose @SerializedName("id") private String id;

  /**
   * Returns the primitive field boxed as a Boolean, so the result is never null; a missing key
   * reads as false.
   */
  public Boolean getCancelAtPeriodEnd(){
    return cancelAtPeriodEnd;
  }

  public Card getCard() {
    return card;
  }

  public String getChargeDate() {
    return chargeDate;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public int getCurrentPeriodNumber() {
    return currentPeriodNumber;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getId() {
    return id;
  }

  public String getPeriodEndDate() {
    return periodEndDate;
  }

  public String getPlanId() {
    return planId;
  }

  public String getStatus() {
    return status;
  }

  public String getTrialEndDate() {
    return trialEndDate;
  }
}
