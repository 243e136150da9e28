/*
 * Carries one order as parsed by Gson from JSON and exposes a subset of its fields through
 * getters, several of which are named differently from the fields they return; for example,
 * getFolio reads folioId and getOrderType reads status. There are no setters, so values come only
 * from deserialization, and the payment breakdown sits in a nested OrderPayment.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    /**
     * Boxed Boolean, unlike the other flags, so it stays null rather than false when the key is
     * missing.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("cartId")
    @Expose
    private String cartId;
    @SerializedName("scheduledDate")
    @Expose
    private long scheduledDate;
    @SerializedName("deliveredAt")
    @Expose
    private long deliveredAt;
    @SerializedName("totalItemCount")
    @Expose
    private long totalItemCount;
    @SerializedName("totalQtyOrdered")
    @Expose
    private long totalQtyOrdered;
    @SerializedName("orderReferenceId")
    @Expose
    private String orderReferenceId;

    @SerializedName("orderPlacedOn")
    @Expose
    private long orderPlacedOn;

    @SerializedName("payingFor")
    @Expose
    private String payingFor;

    @SerializedName("folioId")
    @Expose
    private String folioId;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("magentoOrderEntityId")
    @Expose
    private String magentoOrderEntityId;
    @SerializedName("customerNoteNotify")
    @Expose
    private String customerNoteNotify;
    @SerializedName("jelpOrderReferenceId")
    @Expose
    private String jelpOrderReferenceId;
    @SerializedName("jelpBranchCode")
    @Expose
    private String jelpBranchCode;
    @SerializedName("delivaryOption")
    @Expose
    private String delivaryOption;
    @SerializedName("magentoOrderIncrementId")
    @Expose
    private String magentoOrderIncrementId;
    /**
     * Amount kept as a String exactly as received; getTotal returns it unparsed and unformatted.
     */
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("loyaltyRewardPoints")
    @Expose
    private String loyaltyRewardPoints;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("orderPayment")
    @Expose
    private OrderPayment orderPayment;

    /**
     * The JSON key is spelled hasCatalogeExtended, so the annotation, not the field name, must
     * match the incoming data; isBodyVisible returns this flag.
     */
    @SerializedName("hasCatalogeExtended")
    @Expose
    private boolean catalogExtended;

    @SerializedName("appointmentId")
    @Expose
    private String appointmentId;

    public String getFolio() {
        return folioId;
    }

    public String getOrderNumber() {
        return magentoOrderIncrementId;
    }

    public String getTotal() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the nested payment object, which is null when the response has no orderPayment key.
     */
    public OrderPayment getCharges() {
        return orderPayment;
    }

    /**
     * Returns orderPlacedOn as a raw long, which is 0 when the key is absent.
     */
    public long getOrderDate() {
        return orderPlacedOn;
    }

    public String getServiceType() {
        return payingFor;
    }

    public String getOrderType() {
        return status;
    }

    public long getItemsCount() {
        return totalItemCount;
    }

    public boolean isBodyVisible() {
        return catalogExtended;
    }
}
