/*
 * One repeat choice parsed from a Subscription's repeatOptions list, pairing an int frequency with
 * a text unit. Both are read-only, and a missing frequency reads as 0.
 */
package app.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RepeatOption implements Serializable {

  @Expose @SerializedName("frequency") private int frequency;

  @Expose @SerializedName("unit") private String unit;

  public int getFrequency() {
    return frequency;
  }

  public String getUnit() {
    return unit;
  }
}
