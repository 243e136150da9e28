/*
 * One page from the list endpoint: records holds that page's Subscription objects, and pagination
 * holds a RecordQuery that has no getter here. records is null when its key is missing.
 */
package app.subscription.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionListResponse implements Serializable {

  @Expose @SerializedName("records") private List<Subscription> records;

  @Expose @SerializedName("pagination") private RecordQuery pagination;

  public List<Subscription> getRecords() {
    return records;
  }
}
