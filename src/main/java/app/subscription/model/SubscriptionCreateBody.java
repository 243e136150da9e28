/*
 * JSON body with the snake_case keys source_id, trial_end_date and plan_id, filled only through
 * its three setters. Any value left unset stays null and, under Gson's default settings, is left
 * out of the JSON.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionCreateBody implements Serializable {

  @Expose @SerializedName("source_id") private String sourceId;

  @Expose @SerializedName("trial_end_date") private String trialEndDate;

  @Expose @SerializedName("plan_id") private String planId;

  public void setSourceId(String sourceId){
    this.sourceId = sourceId;
  }

  public void setPlanId(String planId){
    this.planId = planId;
  }

  public void setTrialEndDate(String trialEndDate){
    this.trialEndDate = trialEndDate;
  }
}
