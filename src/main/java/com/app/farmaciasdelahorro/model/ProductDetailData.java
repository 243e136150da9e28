/*
 * One product reference from JSON holding an id and a parent id. Only the parent id has a getter,
 * and toString prints both for logging.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductDetailData implements Serializable {
    @SerializedName("parent_id")
    @Expose
    private String parent_id;
    @SerializedName("id")
    @Expose
    private String id;

    public String getParentId() {
        return this.parent_id;
    }

    public String toString() {
        return "RevieveProductDetailData{parent_id='" + this.parent_id + '\'' + ", id='" + this.id + '\'' + '}';
    }
}
