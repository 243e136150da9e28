/*
 * Wraps the transaction-history response. getRecords returns null, not an empty list, when the
 * JSON has no records key.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionHistory implements Serializable {

    @Expose
    @SerializedName("records")
    private List<LoyaltyTransaction> records = null;

    public List<LoyaltyTransaction> getRecords() {
        return records;
    }
}
