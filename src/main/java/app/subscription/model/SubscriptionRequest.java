/*
 * Body for the POST to api/subscriptions made by SubscriptionManager.createSubscription. It is
 * write-only: every field has a setter and none has a getter, so its values reach the server only
 * through Gson serialization.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionRequest implements Serializable {

  /**
   * A primitive, so Gson always writes it and sends 0 if setRepeatFrequency was never called.
   * Under Gson's default settings the String and list fields are left out while they are null.
   */
  @Expose @SerializedName("repeatFrequency")
  private int repeatFrequency;

  @Expose @SerializedName("amount")
  private String amount;

  @Expose @SerializedName("startDate")
  private String startDate;

  @Expose @SerializedName("repeatUnit")
  private String repeatUnit;

  @Expose @SerializedName("subscriptionItems")
  private List<SubscriptionItem> subscriptionItems;

  @Expose @SerializedName("addressId")
  private String addressId;

  @Expose @SerializedName("prescriptionId")
  private String prescriptionId;

  public void setAddressId(String addressId){
    this.addressId = addressId;
  }
  public void setAmount(String amount){
    this.amount = amount;
  }
  public void setPrescriptionId(String prescriptionId){
    this.prescriptionId = prescriptionId;
  }

  public void setRepeatFrequency(int repeatFrequency){
    this.repeatFrequency = repeatFrequency;
  }

  public void setRepeatUnit(String repeatUnit){
    this.repeatUnit = repeatUnit;
  }

  public void setStartDate(String startDate){
    this.startDate = startDate;
  }

  /**
   * Stores the caller's list itself rather than a copy, so changing that list before the request
   * is serialized changes what is sent.
   */
  public void setSubscriptionItems(List<SubscriptionItem> subscriptionItems){
    this.subscriptionItems = subscriptionItems;
  }

}
