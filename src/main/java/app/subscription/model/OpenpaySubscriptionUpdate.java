/*
 * Holds the JSON body that SubscriptionManager.updateSubscription sends with the PUT to
 * api/subscriptions/{subscriptionId}. Callers can only fill it through setters; it has no getters,
 * so its values are read only when Gson serializes it. @SerializedName maps each field to a
 * camelCase JSON key of the same name.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenpaySubscriptionUpdate implements Serializable {

  @Expose
  @SerializedName("trialEndDate")
  private String trialEndDate;

  @Expose @SerializedName("periodEndDate") private String periodEndDate;

  /**
   * This is a primitive, so when Gson writes the body the key is present even if it was never set,
   * with the value 0. String fields left null are omitted unless the Gson instance serializes
   * nulls.
   */
  @Expose
  @SerializedName("currentPeriodNumber")
  private int currentPeriodNumber;

  @Expose @SerializedName("creationDate") private String creationDate;

  @Expose @SerializedName("chargeDate") private String chargeDate;

  /**
   * Like currentPeriodNumber, this boolean is always written and defaults to false, so an update
   * built without calling setCancelAtPeriodEnd still sends false.
   */
  @Expose
  @SerializedName("cancelAtPeriodEnd")
  private boolean cancelAtPeriodEnd;

  @Expose @SerializedName("planId") private String planId;

  @Expose @SerializedName("customerId") private String customerId;

  @Expose @SerializedName("openpayStatus") private String openpayStatus;

  /**
   * Kept as a String, so leading zeros in the last four digits are preserved.
   */
  @Expose
  @SerializedName("cardNumberLastFour")
  private String cardNumberLastFour;

  @Expose @SerializedName("cardBrand") private String cardBrand;

  @Expose @SerializedName("cardType") private String cardType;

  @Expose
  @SerializedName("openpaySubscriptionId")
  private String openpaySubscriptionId;

  @Expose @SerializedName("addressId") private String addressId;

  public void setAddressId(String addressId){
    this.addressId = addressId;
  }

  /**
   * The parameter name differs from the field name, but the value is stored unchanged.
   */
  public void setCancelAtPeriodEnd(boolean isCanceledAtPeriodEnd) {
    this.cancelAtPeriodEnd = isCanceledAtPeriodEnd;
  }

  public void setCardBrand(String cardBrand) {
    this.cardBrand = cardBrand;
  }

  public void setCardNumberLastFour(String cardNumberLastFour) {
    this.cardNumberLastFour = cardNumberLastFour;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setChargeDate(String chargeDate) {
    this.chargeDate = chargeDate;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public void setCurrentPeriodNumber(int currentPeriodNumber) {
    this.currentPeriodNumber = currentPeriodNumber;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setOpenpayStatus(String openpayStatus){
    this.openpayStatus = openpayStatus;
  }

  public void setOpenpaySubscriptionId(String openpaySubscriptionId) {
    this.openpaySubscriptionId = openpaySubscriptionId;
  }

  public void setPeriodEndDate(String periodEndDate) {
    this.periodEndDate = periodEndDate;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public void setTrialEndDate(String trialEndDate) {
    this.trialEndDate = trialEndDate;
  }
}
