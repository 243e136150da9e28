/*
 * Holds a Gson-mapped message made of a type string and a payload that is a list of lists of
 * ProductDetailData entries. Only the payload has a getter, and toString prints both fields for
 * logging.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddAllProductToCartDetailModel implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("payload")
    @Expose
    private List<List<ProductDetailData>> payload = new ArrayList<List<ProductDetailData>>();

    public List<List<ProductDetailData>> getPayload() {
        return this.payload;
    }

    public String toString() {
        return "RevieveAddAllProductToCartDetailModel{type='" + this.type + '\'' + ", payload=" + this.payload + '}';
    }
}
