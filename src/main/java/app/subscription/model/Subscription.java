/*
 * The subscription record returned by the get, create, preview and update endpoints; the list
 * endpoint returns these inside a SubscriptionListResponse. Gson fills it from camelCase keys and
 * nests the address, prescription, payment summary, items and repeat choices as their own types.
 * Most fields are read-only. Only address, repeat frequency, repeat unit and start date have
 * setters, so those four can be changed on a parsed instance. Because it implements Serializable,
 * every nested object it holds must also be Serializable for Java serialization of a Subscription
 * to succeed.
 */
package app.subscription.model;

import adyen.address.model.UserAddress;
import com.app.farmaciasdelahorro.model.Prescription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subscription implements Serializable {

  /**
   * repeatFrequency and repeatUnit hold an int and text pair, the same shape as a RepeatOption
   * entry; a missing repeatFrequency reads as 0.
   */
  @Expose
  @SerializedName("repeatFrequency")
  private int repeatFrequency;

  /**
   * amount and loyaltyRewardPoints are kept as strings, so callers must parse them if they need
   * numbers.
   */
  @Expose
  @SerializedName("amount")
  private String amount;

  @Expose
  @SerializedName("startDate")
  private String startDate;

  @Expose
  @SerializedName("repeatUnit")
  private String repeatUnit;

  /**
   * Null, not an empty list, when the key is absent. getSubscriptionItems returns this same list
   * object, so changes made through it alter this subscription.
   */
  @Expose
  @SerializedName("subscriptionItems")
  private List<SubscriptionItem> subscriptionItems;

  @Expose
  @SerializedName("address")
  private UserAddress address;

  @Expose
  @SerializedName("prescription")
  private Prescription prescription;

  @Expose
  @SerializedName("paymentInfo")
  private PaymentInfo paymentInfo;

  @Expose
  @SerializedName("repeatOptions")
  private List<RepeatOption> repeatOptions;

  @Expose
  @SerializedName("trialEndDate")
  private String trialEndDate;

  @Expose
  @SerializedName("periodEndDate")
  private String periodEndDate;

  @Expose
  @SerializedName("currentPeriodNumber")
  private int currentPeriodNumber;

  @Expose
  @SerializedName("creationDate")
  private String creationDate;

  @Expose
  @SerializedName("chargeDate")
  private String chargeDate;

  @Expose
  @SerializedName("cancelAtPeriodEnd")
  private boolean cancelAtPeriodEnd;

  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("loyaltyRewardPoints")
  private String loyaltyRewardPoints;

  @Expose
  @SerializedName("currency")
  private String currency;

  @Expose
  @SerializedName("planId")
  private String planId;

  @Expose
  @SerializedName("userId")
  private String userId;

  @Expose
  @SerializedName("subscriptionId")
  private String subscriptionId;

  @Expose
  @SerializedName("openpaySubscriptionId")
  private String openpaySubscriptionId;

  @Expose
  @SerializedName("prescriptionId")
  private String prescriptionId;

  @Expose
  @SerializedName("addressId")
  private String addressId;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("deleted")
  private boolean deleted;

  /**
   * A boxed Integer, unlike the other numeric fields, so it stays null when the key is absent
   * instead of reading as 0.
   */
  @Expose
  @SerializedName("retryTimes")
  private Integer retryTimes;

  @Expose
  @SerializedName("openpayStatus")
  private String openpayStatus;

  /**
   * pmUpdateReminder, createdAt and updatedAt are longs and read as 0 when absent.
   */
  @Expose
  @SerializedName("pmUpdateReminder")
  private long pmUpdateReminder;

  @Expose
  @SerializedName("userAddressId")
  private String userAddressId;

  @Expose
  @SerializedName("createdBy")
  private String createdBy;

  @Expose
  @SerializedName("updatedBy")
  private String updatedBy;

  @Expose
  @SerializedName("createdAt")
  private long createdAt;

  @Expose
  @SerializedName("updatedAt")
  private long updatedAt;

  public UserAddress getAddress(){
    return address;
  }

  public String getAmount() {
    return amount;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public String getLoyaltyRewardPoints() {
    return loyaltyRewardPoints;
  }

  public String getName() {
    return name;
  }

  public String getOpenpaySubscriptionId() {
    return openpaySubscriptionId;
  }

  public PaymentInfo getPaymentInfo() {
    return paymentInfo;
  }

  public String getPlanId() {
    return planId;
  }

  public String getPrescriptionId() {
    return prescriptionId;
  }

  public int getRepeatFrequency() {
    return repeatFrequency;
  }

  public List<RepeatOption> getRepeatOptions() {
    return repeatOptions;
  }

  public String getRepeatUnit() {
    return repeatUnit;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getStatus() {
    return status;
  }

  public String getSubscriptionId() {
    return subscriptionId;
  }

  public List<SubscriptionItem> getSubscriptionItems() {
    return subscriptionItems;
  }

  public void setAddress(UserAddress address){
    this.address = address;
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
}
