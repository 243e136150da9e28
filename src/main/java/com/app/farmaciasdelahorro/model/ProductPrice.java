/*
 * Holds one product price record as Gson maps it and serves its three values under several names.
 * The price, sale-price and special-price getters all return discountedPrice. The old, original
 * and regular ones return actualPrice, and the label and description getters return labelCurrency.
 * Because these are aliases, a change to one field shows in every getter that reads it.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductPrice implements Serializable {
    @SerializedName("effectiveTo")
    @Expose
    private String effectiveTo;
    @SerializedName("labelCurrency")
    @Expose
    private String labelCurrency;
    /**
     * originalActualPrice and originalDiscountedPrice are primitive, default to 0.0 when absent
     * and have no getters here.
     */
    @SerializedName("originalActualPrice")
    @Expose
    private double originalActualPrice;

    @SerializedName("originalDiscountedPrice")
    @Expose
    private double originalDiscountedPrice;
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
    @SerializedName("productPriceId")
    @Expose
    private double productPriceId;
    @SerializedName("productId")
    @Expose
    private double productId;
    @SerializedName("productSkuId")
    @Expose
    private double productSkuId;
    /**
     * A boxed Double, so a missing or null JSON value stays null, and unboxing it into a double
     * throws NullPointerException.
     */
    @SerializedName("actualPrice")
    @Expose
    private Double actualPrice;
    @SerializedName("discountedPrice")
    @Expose
    private Double discountedPrice;
    @SerializedName("effectiveFrom")
    @Expose
    private String effectiveFrom;

    public Double getActualPrice() {
        return actualPrice;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getLabelCurrency() {
        return labelCurrency;
    }

    /** The price to pay (the discounted one); the card and cart screens call it by these names. */
    public Double getPrice() {
        return discountedPrice;
    }

    public Double getSalePrice() {
        return discountedPrice;
    }

    public Double getSpecialPrice() {
        return discountedPrice;
    }

    /** The list price, struck through beside a discounted one. */
    public Double getOldPrice() {
        return actualPrice;
    }

    public Double getOriginalPrice() {
        return actualPrice;
    }

    public Double getRegularPrice() {
        return actualPrice;
    }

    /** The label shown under the price (the currency note). */
    public String getPriceLabel() {
        return labelCurrency;
    }

    public String getDescription() {
        return labelCurrency;
    }

    public String getPriceDescription() {
        return labelCurrency;
    }
}
