package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line in a cart, with its nested Product and the promo-code and delivery-estimate details
 * sent for it. Only getters are defined.
 */
public class CartItem implements Serializable {
    @SerializedName("productSkuId")
    @Expose
    private String productSkuId;
    /**
     * quantity and freeQuantity are separate ints, and getQuantity returns only the first.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("freeQuantity")
    @Expose
    private int freeQuantity;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * cartSaving is a double amount. Its label and message arrive as separate strings.
     */
    @SerializedName("cartSaving")
    @Expose
    private double cartSaving;
    @SerializedName("cartSavingMessage")
    @Expose
    private String cartSavingMessage;
    @SerializedName("cartSavingLabel")
    @Expose
    private String cartSavingLabel;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("promoCodeDescription")
    @Expose
    private String promoCodeDescription;
    @SerializedName("promoCodeApplied")
    @Expose
    private boolean promoCodeApplied;
    @SerializedName("promoCodeId")
    @Expose
    private String promoCodeId;
    @SerializedName("catalogExtended")
    @Expose
    private boolean catalogExtended;
    /**
     * A missing key leaves estimatedDeliveryTime at 0; estimatedDeliveryMsg is a separate string.
     */
    @SerializedName("estimatedDeliveryTime")
    @Expose
    private long estimatedDeliveryTime;
    @SerializedName("estimatedDeliveryMsg")
    @Expose
    private String estimatedDeliveryMsg;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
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
    @SerializedName("cartItemId")
    @Expose
    private String cartItemId;
    /**
     * lastInventoryCheckedAt and inventoryQty both default to 0 when their keys are absent. An
     * absent check and a zero stock count therefore look the same.
     */
    @SerializedName("lastInventoryCheckedAt")
    @Expose
    private long lastInventoryCheckedAt;
    @SerializedName("inventoryQty")
    @Expose
    private int inventoryQty;
    @SerializedName("addedFrom")
    @Expose
    private String addedFrom;
    /**
     * Ids are Strings here, unlike SkuStock, which holds productSkuId and productId as doubles.
     */
    @SerializedName("cartId")
    @Expose
    private String cartId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("addedFromId")
    @Expose
    private String addedFromId;

    public String getAddedFrom() {
        return addedFrom;
    }

    public String getAddedFromId() {
        return addedFromId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getEstimatedDeliveryMsg() {
        return estimatedDeliveryMsg;
    }

    public long getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public int getInventoryQty() {
        return inventoryQty;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoCodeDescription() {
        return promoCodeDescription;
    }

    public String getPromoCodeId() {
        return promoCodeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isPromoCodeApplied() {
        return promoCodeApplied;
    }
}
