/*
 * A service menu entry parsed by Gson: identifiers, type and entity type, label, subcategory,
 * image and link URLs, module, SKUs and a preference used for ordering. compareTo orders entries
 * by preference, and setters let code replace the type, type reference, module and SKUs after
 * parsing.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceMenuItem implements Serializable, Comparable<ServiceMenuItem> {
    @Expose
    @SerializedName("serviceId")
    private String serviceId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("subcategoryName")
    private String subcategoryName;

    /**
     * This is a primitive int, so an entry missing the key gets 0 and sorts ahead of positive
     * preferences.
     */
    @Expose
    @SerializedName("preference")
    private int preference;

    @Expose
    @SerializedName("serviceImage")
    private String serviceImage;

    @Expose
    @SerializedName("typeReference")
    private String typeReference;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("module")
    private String module;
    /**
     * All SKUs arrive as one string; nothing here splits it.
     */
    @Expose
    @SerializedName("skus")
    private String skus;

    /**
     * Overwrites the parsed type; getType returns whatever was set last.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setTypeReference(String typeReference) {
        this.typeReference = typeReference;
    }

    /**
     * Sorts in ascending preference through Integer.compare, which cannot overflow the way
     * subtraction could. With preferences 4 and 1, the entry with 1 comes first, and equal
     * preferences compare as 0.
     */
    @Override public int compareTo(ServiceMenuItem o) {
        return Integer.compare(preference, o.getPreference());
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getModule() {
        return module;
    }

    public int getPreference() {
        return preference;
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

    public String getTypeReference() {
        return typeReference;
    }

    public String getUrl() {
        return url;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }
}
