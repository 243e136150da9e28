/*
 * Incoming result of the order POSTs, built by Gson from the response JSON, which maps each key
 * named in a SerializedName annotation to its field. Only a few fields have getters: the order
 * ids, the status, the result code, the action details and the extended-catalogue flag. The other
 * fields have no accessor here. A key absent from the JSON leaves its field at the Java default.
 */
package app.checkout.order;

import com.app.farmaciasdelahorro.model.PaymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("exclusiveOrderId")
    @Expose
    private String exclusiveOrderId;
    @SerializedName("cartId")
    @Expose
    private String cartId;
    /**
     * Timestamps and counts are primitive longs, so a missing key reads as 0 rather than null, and
     * callers cannot tell an absent value from zero.
     */
    @SerializedName("orderPlacedOn")
    @Expose
    private long orderPlacedOn;
    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("scheduleTime")
    @Expose
    private String scheduleTime;
    @SerializedName("totalQtyOrdered")
    @Expose
    private long totalQtyOrdered;
    @SerializedName("totalItemCount")
    @Expose
    private long totalItemCount;
    @SerializedName("magentoOrderIncrementId")
    @Expose
    private String magentoOrderIncrementId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("jelpOrderReferenceId")
    @Expose
    private String jelpOrderReferenceId;
    @SerializedName("magentoCustomerId")
    @Expose
    private long magentoCustomerId;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("orderPickupCode")
    @Expose
    private String orderPickupCode;
    @SerializedName("customerNoteNotify")
    @Expose
    private long customerNoteNotify;
    /**
     * Boxed Long, unlike the other numeric fields, so a missing filalCode stays null.
     */
    @SerializedName("filalCode")
    @Expose
    private Long filalCode;
    @SerializedName("delivaryOption")
    @Expose
    private String delivaryOption;
    @SerializedName("delivery")
    @Expose
    private String delivery;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("orderRating")
    @Expose
    private double orderRating;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("firstOrder")
    @Expose
    private boolean firstOrder;
    @SerializedName("loyaltyRewardPoints")
    @Expose
    private String loyaltyRewardPoints;
    @SerializedName("hasCatalogeExtended")
    @Expose
    private boolean hasCatalogeExtended;
    /**
     * The action key is typed as PaymentDetails. getAction returns null when the response has no
     * action object, so check for null before use.
     */
    @SerializedName("action")
    @Expose
    private PaymentDetails action;
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    public String getOrderId() {
        return orderId;
    }

    public PaymentDetails getAction() { return action; }

    public String getStatus() {
        return status;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getExclusiveOrderId() {
        return exclusiveOrderId;
    }

    public String getMagentoOrderIncrementId() {
        return magentoOrderIncrementId;
    }

    /**
     * Primitive boolean, so this returns false both when the key is false and when it is missing.
     */
    public boolean getHasCatalogeExtended() {
        return hasCatalogeExtended;
    }
}
