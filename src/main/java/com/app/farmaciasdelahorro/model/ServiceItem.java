/*
 * Describes a service entry that Gson parses from JSON. It has getters for most fields, plus
 * setters for url, module, skus, type and categoryId so callers can adjust an entry after parsing.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceItem implements Serializable, Comparable<ServiceItem> {
    public String getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public String getModule() {
        return module;
    }

    public String getSkus() {
        return skus;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * serviceId, entityType, serviceImage and preference are held as parsed but have no getters or
     * setters in this class.
     */
    @Expose
    @SerializedName("serviceId")
    private String serviceId;
    @Expose
    @SerializedName("skus")
    private String skus;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("serviceImage")
    private String serviceImage;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("subcategoryName")
    private String subcategoryName;

    public void setModule(String module) {
        this.module = module;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Expose
    @SerializedName("categoryId")
    private String categoryId;

    @Expose
    @SerializedName("preference")
    private int preference;

    /**
     * Reports every pair as equal, so a stable sort such as Collections.sort leaves a list of
     * these in its original order; preference plays no part in ordering.
     */
    @Override
    public int compareTo(ServiceItem o) {
        return 0;
    }
}
