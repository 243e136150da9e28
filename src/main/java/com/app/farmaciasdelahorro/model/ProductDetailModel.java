/*
 * Gson-mapped message with a type string and a flat list of ProductDetailData entries, the
 * single-list counterpart of AddAllProductToCartDetailModel's nested payload. Both fields have
 * getters.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductDetailModel implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("payload")
    @Expose
    private List<ProductDetailData> payload = null;

    public List<ProductDetailData> getPayload() {
        return this.payload;
    }

    public String getType() {
        return this.type;
    }

    public String toString() {
        return "RevieveProductDetailModel{type='" + this.type + '\'' + ", payload=" + this.payload + '}';
    }
}
