/*
 * One-field JSON body; the value given to setSourceId is written under the key source_id.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSourceRequest implements Serializable {

  @Expose @SerializedName("source_id") private String sourceId;

  public void setSourceId(String sourceId){
    this.sourceId = sourceId;
  }
}
