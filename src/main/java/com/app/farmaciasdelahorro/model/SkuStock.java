/*
 * Gson model of stock for one SKU, with ids, title, bar code and available stock; only sku has a
 * getter.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkuStock implements Serializable {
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
    /**
     * Both ids are parsed as doubles, not as strings or ints.
     */
    @SerializedName("productSkuId")
    @Expose
    private double productSkuId;
    @SerializedName("productId")
    @Expose
    private double productId;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("skuTitle")
    @Expose
    private String skuTitle;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * A string, not a number, so it needs parsing before any comparison, and it is null when the
     * key is missing.
     */
    @SerializedName("availableStock")
    @Expose
    private String availableStock;

    public String getSku() {
        return sku;
    }
}
