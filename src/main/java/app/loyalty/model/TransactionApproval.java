/*
 * Approval record returned by the approval PUT. Gson fills its audit fields, identifiers, token,
 * send time and card number, but callers can read only the status string.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionApproval implements Serializable {
    @Expose
    @SerializedName("deleted")
    private boolean deleted;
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
    @Expose
    @SerializedName("loyaltyTransactionApprovalId")
    private String loyaltyTransactionApprovalId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Like createdAt and updatedAt, this is a primitive long, so a missing value reads as 0, not
     * null.
     */
    @Expose
    @SerializedName("sentAt")
    private long sentAt;
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    public String getStatus() {
        return status;
    }
}
